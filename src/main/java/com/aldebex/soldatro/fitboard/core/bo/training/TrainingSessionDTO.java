/*
 * Holds one client training session's data: dates, location, body measures, exercises, goals,
 * tips, state and identifiers. The constructor converts a domain-model session into this form,
 * converting nested exercises, health problems and goals one at a time and dropping null entries.
 * Several getters compute a value on demand and store it in the field: age from the birthday, BMI
 * from height and weight, a default prepare state, and the deprecated single goal turned into a
 * targeted goal. merge copies the non-null fields of another session into this one. equals matches
 * sessions by technical identifier first, then by calendar event, then by the same practicer
 * starting on the same day and hour.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

import com.aldebex.soldatro.fitboard.core.bo.goals.GoalDTO;
import com.aldebex.soldatro.fitboard.core.bo.goals.TrainingGoalDTO;
import com.aldebex.soldatro.fitboard.core.bo.goals.TrainingGoalThemeDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.FeelingLevel;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.PhysicalFeelingDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.SportPracticeLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.profiling.UserAccountDTO;
import com.aldebex.soldatro.fitboard.core.bo.profiling.health.HealthProblemDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.status.TrainingSessionPrepareStatus;
import com.aldebex.soldatro.fitboard.core.bo.training.status.TrainingSessionState;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A utility class to centralize some of information about an instance of custom sport
 * training for one client.
 */
@Deprecated
public class TrainingSessionDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both null and zero mean "unknown": getAge then recomputes this from birthday and stores the
	 * result here.
	 */
	private Integer age;
	private Date birthday;
	/**
	 * Cached by getBmi; null or a non-positive value means it has not been computed yet.
	 */
	private Double bmi;

	private Long calendarEventID;

	/**
	 * Coach of this training session.
	 */
	private UserAccountDTO coachedBy;

	/**
	 * The physical feeling of the practicer when the training session starts.
	 */
	private PhysicalFeelingDTO currentPracticerPhysicalFeeling;
	/**
	 * Left null until getCurrentState is first called, which then stores a prepare status here.
	 */
	private TrainingSessionState currentState;
	private FeelingLevel difficultyLevel;
	private String executedTaskRefId;
	/**
	 * Read by getTargetedPoints, getWinPoints and getTotalTimeInMinutes, which each walk this
	 * list.
	 */
	private List<ExerciseDTO> exercises;
	/**
	 * @deprecated Use {@link #getTargetedGoals()}.
	 */
	@Deprecated
	private String goal;
	/**
	 * getBmi treats this as centimetres and divides it by 100 to get metres.
	 */
	private Integer height;
	private String location;

	private UserAccountDTO practicer;

	/**
	 * List of known health problems notified for the practicer.
	 */
	private List<HealthProblemDTO> practicerNotifiedHealthProblems;
	private String referentialTrainingSessionID;
	private Date sessionEndDate;
	private Date sessionStartDate;
	/**
	 * Training goals chosen for this training session.
	 */
	private List<TrainingGoalDTO> targetedGoals;
	/**
	 * Unique identification used inside Training session BO item.
	 */
	private Long technicalIdentifier;

	private SportPracticeLevelDTO timedStatusOfSportPracticeLevel;

	/**
	 * Tips attached to this training session.
	 */
	private Collection<String> tips;

	private Long trainingSessionDebriefingLocalTechnicalID;
	private Integer trainingSessionLocalID;
	/**
	 * getBmi divides this by the square of the height in metres.
	 */
	private Double weight;

	/**
	 * Copied from the source session by the constructor and always overwritten by merge, even when
	 * the other session leaves it false.
	 */
	private boolean readOnly = false;

	public TrainingSessionDTO() {
	}

	/**
	 * A null source leaves every field at its default. The practicer itself is not copied here;
	 * only its id is used, to stamp the copied health problems.
	 */
	public TrainingSessionDTO(com.soldatro.core.domain.model.training.TrainingSessionDTO trainingSessionDTO) {
		if (trainingSessionDTO != null) {
			setCalendarEventID(trainingSessionDTO.getCalendarEventID());
			setSessionStartDate(trainingSessionDTO.getSessionStartDate());
			setSessionEndDate(trainingSessionDTO.getSessionEndDate());
			setLocation(trainingSessionDTO.getLocation());

			// Only a present difficulty level is converted, so an absent one stays null rather
			// than becoming some default level.
			if (trainingSessionDTO.getDifficultyLevel() != null) {
				setDifficultyLevel(FeelingLevel.getInstance(trainingSessionDTO.getDifficultyLevel()));
			}

			setBirthday(trainingSessionDTO.getBirthday());
			setAge(trainingSessionDTO.getAge());
			setHeight(trainingSessionDTO.getHeight());
			setWeight(trainingSessionDTO.getWeight());
			setBirthday(trainingSessionDTO.getBirthday());

			setExecutedTaskRefId(trainingSessionDTO.getExecutedTaskRefId());

			// The domain session's local id becomes this object's technical identifier, the first
			// key that equals compares.
			setTechnicalIdentifier(trainingSessionDTO.getLocalId());

			setReferentialTrainingSessionID(trainingSessionDTO.getReferentialTrainingSessionID());

			setTrainingSessionLocalID(trainingSessionDTO.getTrainingSessionLocalID());

			setTrainingSessionDebriefingLocalTechnicalID(trainingSessionDTO.getTrainingSessionDebriefingLocalTechnicalID());

			// Builds a new list: null source entries, and entries that ExerciseDTO.getInstance
			// turns into null, are dropped. A null source list leaves exercises null.
			if (trainingSessionDTO.getExercises() != null) {
				Iterator<com.soldatro.core.domain.model.training.ExerciseDTO> iterator = trainingSessionDTO.getExercises()
						.iterator();
				LinkedList<ExerciseDTO> list = new LinkedList<ExerciseDTO>();
				while (iterator.hasNext()) {
					com.soldatro.core.domain.model.training.ExerciseDTO domainExercise = iterator
							.next();
					if (domainExercise != null) {
						ExerciseDTO fitboardExerciseDTO = ExerciseDTO.getInstance(domainExercise);
						if (fitboardExerciseDTO != null) {
							list.add(fitboardExerciseDTO);
						}
					}
				}
				setExercises(list);
			}

			if (trainingSessionDTO.getCurrentState() != null) {
				setCurrentState(TrainingSessionState.getInstance(trainingSessionDTO.getCurrentState()));
			}

			setReadOnly(trainingSessionDTO.isReadOnly());

			if (trainingSessionDTO.getTimedStatusOfSportPracticeLevel() != null) {
				setTimedStatusOfSportPracticeLevel(SportPracticeLevelDTO.getInstance(trainingSessionDTO
						.getTimedStatusOfSportPracticeLevel()));
			}

			if (trainingSessionDTO.getCurrentPracticerPhysicalFeeling() != null) {
				setCurrentPracticerPhysicalFeeling(PhysicalFeelingDTO.getInstance(trainingSessionDTO
						.getCurrentPracticerPhysicalFeeling()));
			}

			// Each copy is stamped with the source practicer's local id, so entries are kept only
			// when that practicer and its id exist. Otherwise the result is an empty list, not
			// null.
			if (trainingSessionDTO.getPracticerNotifiedHealthProblems() != null) {
				Iterator<com.soldatro.core.domain.model.profiling.health.HealthProblemDTO> iterator = trainingSessionDTO
						.getPracticerNotifiedHealthProblems().iterator();
				LinkedList<HealthProblemDTO> list = new LinkedList<HealthProblemDTO>();
				while (iterator.hasNext()) {
					com.soldatro.core.domain.model.profiling.health.HealthProblemDTO eachFd = iterator
							.next();
					if ((eachFd != null) && (trainingSessionDTO.getPracticer() != null)
							&& (trainingSessionDTO.getPracticer().getLocalId() != null)) {
						HealthProblemDTO healthProblemDTO = new HealthProblemDTO(eachFd);
						healthProblemDTO.setPracticerAccountTechnicalIdentifier(trainingSessionDTO
								.getPracticer().getLocalId());
						list.add(healthProblemDTO);
					}

				}
				setPracticerNotifiedHealthProblems(list);
			}

			// Wraps each non-null domain goal in a new TrainingGoalDTO; a null source list leaves
			// targetedGoals null.
			if (trainingSessionDTO.getTargetedGoals() != null) {
				Iterator<com.soldatro.core.domain.model.goals.TrainingGoalDTO> iterator = trainingSessionDTO
						.getTargetedGoals().iterator();
				LinkedList<TrainingGoalDTO> list = new LinkedList<TrainingGoalDTO>();
				while (iterator.hasNext()) {
					com.soldatro.core.domain.model.goals.TrainingGoalDTO eachFd = iterator.next();
					if (eachFd != null) {
						list.add(new TrainingGoalDTO(eachFd));
					}

				}
				setTargetedGoals(list);
			}
		}
	}

	/**
	 * Null is ignored. The list is created on first use, and after each add it is re-sorted by
	 * TrainingGoalDTO's own ordering, so order follows that comparison rather than insertion.
	 * Because this goes through getTargetedGoals, any pending legacy goal is converted first.
	 */
	public void addGoal(TrainingGoalDTO singleGoal) {
		if (singleGoal != null) {
			if (getTargetedGoals() == null) {
				setTargetedGoals(new LinkedList<TrainingGoalDTO>());
			}
			getTargetedGoals().add(singleGoal);
			Collections.sort(getTargetedGoals());
		}
	}

	/**
	 * Null tips are ignored. The collection is created as a LinkedList on first use, and tips keep
	 * their insertion order.
	 */
	public void addTip(String tip) {
		if (tip != null) {
			if (getTips() == null) {
				setTips(new LinkedList<String>());
			}
			getTips().add(tip);
		}
	}

	/**
	 * Returns false for null or non-session objects.
	 */
	@Override
	public boolean equals(Object object) {
		boolean result = false;
		if (object != null) {
			if (this == object) {
				result = true;
			} else if (object instanceof TrainingSessionDTO) {
				TrainingSessionDTO other = (TrainingSessionDTO) object;
				// The keys are tried in order, and a later key is used only when both sessions
				// lack the earlier one. For example, if one session has a technical identifier and
				// the other has none, the calendar event IDs decide.
				if ((other.getTechnicalIdentifier() != null) && (getTechnicalIdentifier() != null)) {
					result = other.getTechnicalIdentifier().equals(getTechnicalIdentifier());
				} else if ((other.getCalendarEventID() != null) && (getCalendarEventID() != null)) {
					result = other.getCalendarEventID().equals(getCalendarEventID());
				} else {
					// Last resort: the same practicer and start times on the same day of year and
					// the same hour of day. Starts at 10:15 and 10:50 on one day match, while
					// 10:50 and 11:05 do not.
					if ((other.getPracticer() != null) && (getPracticer() != null)) {
						if (other.getPracticer().equals(getPracticer())) {
							if ((other.getSessionStartDate() != null)
									&& (getSessionStartDate() != null)) {
								/*
								 * Filter about the @date and @hour.
								 */
								Calendar calendarForOther = Calendar.getInstance();
								calendarForOther.setTime(other.getSessionStartDate());
								int yearForOtherSession = calendarForOther.get(Calendar.DAY_OF_YEAR);
								Calendar calendarForLocalThis = Calendar.getInstance();
								calendarForLocalThis.setTime(getSessionStartDate());
								int yearForLocal = calendarForLocalThis.get(Calendar.DAY_OF_YEAR);
								if (yearForOtherSession == yearForLocal) {
									int hours = calendarForOther.get(Calendar.HOUR_OF_DAY);
									if (hours == calendarForLocalThis.get(Calendar.HOUR_OF_DAY)) {
										result = true;
									}
								}
							}
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Sessions may be equal through different identifiers (technical, calendar event or
	 * practicer and start hour), so a common hash keeps this consistent with equals.
	 */
	@Override
	public int hashCode() {
		return 1;
	}

	public Integer getAge() {
		// Recomputes only when age is null or 0 and a birthday is known, then stores the result.
		// For a birthday on 20 June 2000 and today 10 March 2024, the year difference is 24. Moved
		// to 20 June 2024, the birthday is not before today, so age becomes 23. That branch never
		// goes below zero.
		if (((age == null) || ((age != null) && (age == 0))) && (birthday != null)) {
			Calendar source = new GregorianCalendar();
			Calendar today = new GregorianCalendar();

			source.setTime(birthday);

			int _age = today.get(Calendar.YEAR) - source.get(Calendar.YEAR);
			source.set(Calendar.YEAR, today.get(Calendar.YEAR));

			if (source.before(today)) {
				age = _age;
			} else {
				age = Math.max(0, _age - 1);
			}
		}
		return age;
	}

	public Date getBirthday() {
		return birthday;
	}

	public Double getBmi() {

		// Computed only when no positive BMI is cached and both height and weight are positive.
		// Once stored, the value is kept even if height or weight change later. For example,
		// height 180 and weight 81 give 81 / (1.8 × 1.8) = 25.0.
		if (((bmi == null) || ((bmi != null) && (bmi <= 0))) && (height != null) && (height > 0)
				&& (weight != null) && (weight > 0)) {
			// Then compute it, except if it could not be done !
			double heightInMeters = height.doubleValue() / 100.0;
			bmi = weight / (heightInMeters * heightInMeters);
		}

		return bmi;
	}

	public Long getCalendarEventID() {
		return calendarEventID;
	}

	public UserAccountDTO getCoachedBy() {
		return coachedBy;
	}

	public PhysicalFeelingDTO getCurrentPracticerPhysicalFeeling() {
		return currentPracticerPhysicalFeeling;
	}

	public TrainingSessionState getCurrentState() {
		// Never returns null: a missing state is replaced by a new prepare status and stored, so
		// later calls return the same instance.
		if (currentState == null) {
			currentState = new TrainingSessionPrepareStatus();
		}
		return currentState;
	}

	public FeelingLevel getDifficultyLevel() {
		return difficultyLevel;
	}

	public String getExecutedTaskRefId() {
		return executedTaskRefId;
	}

	public List<ExerciseDTO> getExercises() {
		return exercises;
	}

	@Deprecated
	public String getGoal() {
		return goal;
	}

	public Integer getHeight() {
		return height;
	}

	public String getLocation() {
		return location;
	}

	public UserAccountDTO getPracticer() {
		return practicer;
	}

	/**
	 * 
	 * @see {@link TrainingSessionDTO#practicerNotifiedHealthProblems}
	 */
	public List<HealthProblemDTO> getPracticerNotifiedHealthProblems() {
		return practicerNotifiedHealthProblems;
	}

	public String getReferentialTrainingSessionID() {
		return referentialTrainingSessionID;
	}

	public Date getSessionEndDate() {
		return sessionEndDate;
	}

	public Date getSessionStartDate() {
		return sessionStartDate;
	}

	public List<TrainingGoalDTO> getTargetedGoals() {
		// A blank or whitespace-only legacy goal is left in place and ignored. A non-blank one is
		// converted into the list once.
		if ((goal != null) && (!goal.trim().equals(""))) {
			/*
			 * Compatibility with the deprecated single "goal" : it is turned into a targeted goal
			 * of the list, once.
			 */
			String legacyGoal = goal;
			// Cleared before addGoal runs, because addGoal calls back into this getter; otherwise
			// the conversion would repeat without end.
			goal = null;
			TrainingGoalDTO fakeGoalFromNonBackwardCompatibleRecordedSession = new TrainingGoalDTO();
			fakeGoalFromNonBackwardCompatibleRecordedSession.setLabel(legacyGoal);
			// The converted goal gets a new, empty theme and the targeted state, with the old text
			// as its label.
			TrainingGoalThemeDTO theme = new TrainingGoalThemeDTO();

			fakeGoalFromNonBackwardCompatibleRecordedSession.setKind(theme);

			fakeGoalFromNonBackwardCompatibleRecordedSession.setState(GoalDTO.Status.TARGETED_STATE);

			addGoal(fakeGoalFromNonBackwardCompatibleRecordedSession);
		}

		return targetedGoals;
	}

	/**
	 * Sums each exercise's targeted points; exercises without a value add nothing, and no exercise
	 * list gives 0.
	 */
	public int getTargetedPoints() {
		int result = 0;

		if ((getExercises() != null)) {
			Iterator<ExerciseDTO> allExercisesIterator = getExercises().iterator();
			while (allExercisesIterator.hasNext()) {
				ExerciseDTO nextExercise = allExercisesIterator.next();
				Integer targetedPointsObject = nextExercise.getTargetedPoints();
				if (targetedPointsObject != null) {
					int targetedPointsInt = targetedPointsObject.intValue();
					result = result + targetedPointsInt;
				}
			}
		}
		return result;
	}

	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}

	public SportPracticeLevelDTO getTimedStatusOfSportPracticeLevel() {
		return timedStatusOfSportPracticeLevel;
	}

	public Collection<String> getTips() {
		return tips;
	}

	/**
	 * Returns null when neither the start and end dates nor a non-empty exercise list are
	 * available. If both are available, the exercise total replaces the date span. For example,
	 * 10:00 to 11:30 gives 90.0, but exercises of 20 and 25 minutes give 45.0.
	 */
	public Double getTotalTimeInMinutes() {
		double minutes = 0L;
		boolean onePossibilityToCompute = false;
		if ((getSessionStartDate() != null) && (getSessionEndDate() != null)) {
			long msTimeWithoutHeartRate = getSessionEndDate().getTime()
					- getSessionStartDate().getTime();
			// Whole seconds are taken before dividing, so 90,500 ms becomes 90 s and then 1.5
			// minutes.
			minutes = (msTimeWithoutHeartRate / 1000L) / 60.0;
			onePossibilityToCompute = true;
		}
		if ((getExercises() != null) && (getExercises().isEmpty() == false)) {
			Double minutesObject = 0.0;
			Iterator<ExerciseDTO> iterator = getExercises().iterator();
			while (iterator.hasNext()) {
				ExerciseDTO next = iterator.next();
				// Exercises with no time count as zero but still make the exercise total the
				// result.
				Double totalTimeToExecute = next.getTotalTimeInMinutesToExecute();
				if (totalTimeToExecute != null) {
					minutesObject = minutesObject + totalTimeToExecute;
				}
			}
			onePossibilityToCompute = true;
			minutes = minutesObject;
		}
		Double result = null;
		if (onePossibilityToCompute) {
			result = minutes;
		}
		return result;
	}

	public Long getTrainingSessionDebriefingLocalTechnicalID() {
		return trainingSessionDebriefingLocalTechnicalID;
	}

	public Integer getTrainingSessionLocalID() {
		return trainingSessionLocalID;
	}

	public Double getWeight() {
		return weight;
	}

	/**
	 * Sums each exercise's win points in the same way as getTargetedPoints; missing values add
	 * nothing.
	 */
	public int getWinPoints() {
		int result = 0;

		if ((getExercises() != null)) {
			Iterator<ExerciseDTO> allExercisesIterator = getExercises().iterator();
			while (allExercisesIterator.hasNext()) {
				ExerciseDTO nextExercise = allExercisesIterator.next();
				Integer winPointsObject = nextExercise.getWinPoints();
				if (winPointsObject != null) {
					int winPointsInt = winPointsObject.intValue();
					result = result + winPointsInt;
				}
			}
		}
		return result;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * A null other changes nothing. Lists and objects are copied by reference, so both sessions
	 * then share the same goal, exercise, tip and health-problem collections. The practicer is not
	 * copied either.
	 */
	public void merge(TrainingSessionDTO other) {

		/*
		 * Copies the fields set on the other session, except the technical identifier.
		 */
		if (other != null) {
			if (other.getSessionStartDate() != null) {
				setSessionStartDate(other.getSessionStartDate());
			}
			if (other.getCalendarEventID() != null) {
				setCalendarEventID(other.getCalendarEventID());
			}
			if (other.getSessionEndDate() != null) {
				setSessionEndDate(other.getSessionEndDate());
			}
			if (other.getLocation() != null) {
				setLocation(other.getLocation());
			}
			// Calling this getter on other first turns other's pending legacy goal into a targeted
			// goal.
			if (other.getTargetedGoals() != null) {
				setTargetedGoals(other.getTargetedGoals());
			}

			if (other.getDifficultyLevel() != null) {
				setDifficultyLevel(other.getDifficultyLevel());
			}
			if (other.getBirthday() != null) {
				setBirthday(other.getBirthday());
			}
			// getAge on other may compute and store other's age from its birthday, so a derived
			// age is copied as well.
			if (other.getAge() != null) {
				setAge(other.getAge());
			}

			if (other.getHeight() != null) {
				setHeight(other.getHeight());
			}

			if (other.getWeight() != null) {
				setWeight(other.getWeight());
			}
			if (other.getExercises() != null) {
				setExercises(other.getExercises());
			}

			// Reads other's field directly instead of the getter, so an unset state on other does
			// not replace this state with the default prepare status.
			if (other.currentState != null) {
				setCurrentState(other.getCurrentState());
			}

			setReadOnly(other.isReadOnly());

			if (other.getTimedStatusOfSportPracticeLevel() != null) {
				setTimedStatusOfSportPracticeLevel(other.getTimedStatusOfSportPracticeLevel());
			}

			if (other.getCurrentPracticerPhysicalFeeling() != null) {
				setCurrentPracticerPhysicalFeeling(other.getCurrentPracticerPhysicalFeeling());
			}

			if (other.getPracticerNotifiedHealthProblems() != null) {
				setPracticerNotifiedHealthProblems(other.getPracticerNotifiedHealthProblems());
			}

			if (other.getTargetedGoals() != null) {
				setTargetedGoals(other.getTargetedGoals());
			}

			if (other.getReferentialTrainingSessionID() != null) {
				setReferentialTrainingSessionID(other.getReferentialTrainingSessionID());
			}

			if (other.getTrainingSessionLocalID() != null) {
				setTrainingSessionLocalID(other.getTrainingSessionLocalID());
			}

			if (other.getTrainingSessionDebriefingLocalTechnicalID() != null) {
				setTrainingSessionDebriefingLocalTechnicalID(other
						.getTrainingSessionDebriefingLocalTechnicalID());
			}

			if (other.getTips() != null) {
				setTips(other.getTips());
			}

			if (other.getCoachedBy() != null) {
				setCoachedBy(other.getCoachedBy());
			}

			if (other.getExecutedTaskRefId() != null) {
				setExecutedTaskRefId(other.getExecutedTaskRefId());
			}

		}
	}

	public void setAge(Integer age) {
		this.age = age;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setCalendarEventID(Long calendarEventID) {
		this.calendarEventID = calendarEventID;
	}

	public void setCoachedBy(UserAccountDTO coachedBy) {
		this.coachedBy = coachedBy;
	}

	public void setCurrentPracticerPhysicalFeeling(PhysicalFeelingDTO currentPracticerPhysicalFeeling) {
		this.currentPracticerPhysicalFeeling = currentPracticerPhysicalFeeling;
	}

	public void setCurrentState(TrainingSessionState currentState) {
		this.currentState = currentState;
	}

	public void setDifficultyLevel(FeelingLevel difficultyLevel) {
		this.difficultyLevel = difficultyLevel;
	}

	public void setExecutedTaskRefId(String executedTaskRefId) {
		this.executedTaskRefId = executedTaskRefId;
	}

	public void setExercises(List<ExerciseDTO> exercises) {
		this.exercises = exercises;
	}

	/**
	 * @deprecated Use {@link #setTargetedGoals(List)}
	 */
	@Deprecated
	public void setGoal(String goal) {
		// A non-blank value is turned into a targeted goal the next time getTargetedGoals is
		// called.
		this.goal = goal;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPracticer(UserAccountDTO practicer) {
		this.practicer = practicer;
	}

	public void setPracticerNotifiedHealthProblems(
			List<HealthProblemDTO> practicerNotifiedHealthProblems) {
		this.practicerNotifiedHealthProblems = practicerNotifiedHealthProblems;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setReferentialTrainingSessionID(String referentialTrainingSessionID) {
		this.referentialTrainingSessionID = referentialTrainingSessionID;
	}

	public void setSessionEndDate(Date sessionEndDate) {
		this.sessionEndDate = sessionEndDate;
	}

	public void setSessionStartDate(Date sessionStartDate) {
		this.sessionStartDate = sessionStartDate;
	}

	/**
	 * Stored as given; addGoal later adds to and sorts this same list in place, so it must be
	 * modifiable.
	 */
	public void setTargetedGoals(List<TrainingGoalDTO> targetedGoals) {
		this.targetedGoals = targetedGoals;
	}

	public void setTechnicalIdentifier(Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}

	public void setTimedStatusOfSportPracticeLevel(
			SportPracticeLevelDTO timedStatusOfSportPracticeLevel) {
		this.timedStatusOfSportPracticeLevel = timedStatusOfSportPracticeLevel;
	}

	/**
	 * Stored as given; addTip adds to this same collection, so it must accept additions.
	 */
	public void setTips(Collection<String> tips) {
		this.tips = tips;
	}

	public void setTrainingSessionDebriefingLocalTechnicalID(
			Long trainingSessionDebriefingLocalTechnicalID) {
		this.trainingSessionDebriefingLocalTechnicalID = trainingSessionDebriefingLocalTechnicalID;
	}

	public void setTrainingSessionLocalID(Integer trainingSessionLocalID) {
		this.trainingSessionLocalID = trainingSessionLocalID;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

}
