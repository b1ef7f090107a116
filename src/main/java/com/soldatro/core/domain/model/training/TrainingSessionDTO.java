package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.TrainingGoalDTO;
import com.soldatro.core.domain.model.monitoring.measure.FeelingLevelDTO;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO;
import com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.domain.model.profiling.health.HealthProblemDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionPrepareStatusDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionStateDTO;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

/**
 * Represente une instance de seance d'entrainement planifiee ou executee.
 * Une seance est definie par ses dates de debut et de fin, son lieu,
 * un niveau de difficulte global, un ensemble d'exercices, un etat (en preparation, en cours d'execution...)
 * et l'eventuel professionnel du sport qui coache la seance.
 */
@JsonTypeName(value = "TrainingSessionDTO")
public class TrainingSessionDTO implements Serializable {
	/**
	 * Serialization version for the Serializable contract; changing it makes previously serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Date de debut de la seance
	 */
	private Date sessionStartDate;

	/**
	 * L'éventuel ID de l'evenement calendrier lie a la seance.
	 */
	private Long calendarEventID;

	/**
	 * Date de fin de la seance
	 */
	private Date sessionEndDate;

	/**
	 * Identifiant technique local
	 */
	private Long localId;

	/**
	 * Objectifs de la seance
	 */
	private List<TrainingGoalDTO> targetedGoals;

	/**
	 * Est un diagnotic plutot qu'une seance d'entrainement 
	 */
	private boolean diagnosis = false;

	/**
	 * Niveau de difficulte
	 */
	private FeelingLevelDTO difficultyLevel;
	/**
	 * Date de naissance
	 */
	private Date birthday;
	/**
	 * Lieu
	 */
	private String location;

	/**
	 * Copied verbatim from the incoming object by merge, even when false, unlike most fields which
	 * are only copied when non-null.
	 */
	private boolean readOnly = false;

	/**
	 * Age en nombre d'annees du pratiquant
	 */
	@JsonIgnore
	private Integer age;

	/**
	 * Indice de masse corporelle, i.e. sa corpulence (en Kg / m²).
	 */
	@JsonIgnore
	private Double bmi;

	/**
	 * Taille en cm
	 */
	private Integer height;

	/**
	 * Poids en Kg
	 */
	private Double weight;

	/**
	 * Ensemble des exercices constitutifs de la seance
	 */
	private List<ExerciseDTO> exercises;

	/**
	 * Si saisi, etat de pratique d'une activité dans la période donnée
	 */
	private SportPracticeLevelDTO timedStatusOfSportPracticeLevel;

	/**
	 * Ressenti physique declare par le pratiquant a propos de son activité
	 */
	private PhysicalFeelingDTO currentPracticerPhysicalFeeling;

	/**
	 * Etat d'avancement de la seance (ex: en cours, en preparation, ...)
	 */
	private TrainingSessionStateDTO currentState;

	/**
	 * Eventuels problemes de sante connus du pratiquant lors de la prise en compte de la seance et
	 * eventuellement ceux qu'il declare pendant la prise en compte de la seance.
	 */
	private List<HealthProblemDTO> practicerNotifiedHealthProblems;

	/**
	 * Professionnel du sport qui a planifie l'occurrence de la seance.
	 */
	private PersonDTO coachedBy;

	/**
	 * Eventuel pratiquant cible de la seance.
	 * La seance est executee par un et un seul pratiquant, il n'y a pas d'execution par un groupe de plusieurs pratiquants.
	 */
	private PersonDTO practicer;

	/**
	 * Identifiant de la seance de reference.
	 */
	private String referentialTrainingSessionID;

	/**
	 * Identifiant local de la seance (optionnel).
	 */
	private Integer trainingSessionLocalID;

	/**
	 * Technical ID of the debriefing associated to the session if one.
	 */
	private Long trainingSessionDebriefingLocalTechnicalID;

	/**
	 * Optional local id of the task inside the plan of the container plan to which the
	 *  session is executed.
	 */
	private String executedTaskRefId;

	/**
	 * Optional field to store total points to reach (as an objective)
	 */
	private Integer targetedPointsQuantity;

	public TrainingSessionDTO() {
	}

	/**
	 * Add a target goal of the training session
	 * @param goal
	 */
	public void addGoal(TrainingGoalDTO goal){
		// A null goal is ignored, so the list is never created just for a null.
		if(goal != null){
			if(getTargetedGoals()==null){
				// Created lazily on the first goal; stays null until then.
				setTargetedGoals(new LinkedList<TrainingGoalDTO>());
			}
			// Goals must be mutually comparable, since the whole list is re-sorted after each
			// insertion.
			getTargetedGoals().add(goal);
			// Sort by natural order
			Collections.sort(getTargetedGoals());
		}
	}

	/**
	 * Equality test based on the local id, the calendar event id, or the practicer and start day/hour
	 */
	@Override
	public boolean equals(Object obj) {
		// Identity is checked in priority order: local id, then calendar event id, then practicer
		// plus start day and hour. The first rule where both sides have a value decides.
		if (obj != null) {
			if (this == obj) {
				return true;
			}

			if (obj instanceof TrainingSessionDTO) {
				TrainingSessionDTO tFact = (TrainingSessionDTO) obj;
				// When both local ids are set, they alone decide, even if the calendar ids or
				// dates differ.
				if (tFact.getLocalId() != null && getLocalId() != null) {
					return tFact.getLocalId().equals(getLocalId());
				} else if(tFact.getCalendarEventID() != null && getCalendarEventID() != null) {
					return tFact.getCalendarEventID().equals(getCalendarEventID());                    
				} else if (tFact.getPracticer() != null && this.getPracticer() != null &&
					tFact.getPracticer().equals(getPracticer()) && tFact.getSessionStartDate() != null
					&& this.getSessionStartDate() != null) {
					// Meme jour de l'annee et meme heure de debut
					Calendar calTFact = Calendar.getInstance();
					// Uses the default time zone, so two instants can compare differently
					// depending on where this runs.
					calTFact.setTime(tFact.getSessionStartDate());
					// Only day-of-year and hour are compared, not the year: 10:15 on 3 March of
					// two different years are equal.
					int day = calTFact.get(Calendar.DAY_OF_YEAR);
					Calendar calThisFact = Calendar.getInstance();
					calThisFact.setTime(this.getSessionStartDate());
					int dayThisFact = calThisFact.get(Calendar.DAY_OF_YEAR);
					return day == dayThisFact && calTFact.get(Calendar.HOUR_OF_DAY) == calThisFact
						.get(Calendar.HOUR_OF_DAY);
				}
			}
		}

		// Also reached when no rule applies on both sides, so two sessions with no identifying
		// data are never equal, except to themselves.
		return false;
	}

	/**
	 * Equal sessions may match on the local id, the calendar event id or the practicer and start
	 * hour, so no single field is shared by every equal pair; a constant keeps the hash consistent.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Age en nombre d'annees du pratiquant, calcule a partir de la date de naissance si besoin
	 */
	@JsonIgnore
	public Integer getAge() {
		// An age of 0 counts as unknown and is recomputed from the birthday; the result is cached
		// in the field.
		if ((age == null || age == 0) && birthday != null) {
			final GregorianCalendar dob = new GregorianCalendar();
			final GregorianCalendar now = new GregorianCalendar();
			dob.setTime(birthday);
			final int majorMarker = 0;

			// Raw year difference, one too many if this year's birthday has not yet come.
			final int yearAgo = (now.get(Calendar.YEAR) - dob.get(Calendar.YEAR));
			// Moves the birthday into the current year, so the test below tells whether it has
			// already passed.
			dob.set(Calendar.YEAR, now.get(Calendar.YEAR));

			if (dob.before(now)) {
				age = yearAgo;

			} else {
				// Birthday not yet reached this year: born 2000-12-01, checked 2024-06-01, gives
				// 24 - 1 = 23. Clamped at 0 for future birthdays.
				age = Math.max(majorMarker, yearAgo - 1);
			}
		}
		return age;
	}

	/**
	 * Date de naissance
	 */
	public Date getBirthday() {
		return birthday;
	}

	/**
	 * Indice de masse corporelle, i.e. sa corpulence (en Kg / m²).
	 */
	@JsonIgnore
	public Double getBmi() {
		// Computed only when no positive value is cached and both height and weight are positive.
		// Example: 180 cm and 81 kg give 81 / 1.8² = 25.0.
		if ((bmi == null || !(bmi > 0.0)) && height != null && height > 0.0 && weight != null && weight > 0.0) {
			// Height is stored in centimetres, so it is converted to metres before squaring.
			final double hInM = (double) height / 100.0;
			bmi = weight / (hInM * hInM);
		}

		return bmi;
	}

	public Long getCalendarEventID() {
		return calendarEventID;
	}

	/**
	 * Professionnel du sport qui a planifie l'occurrence de la seance.
	 */
	public PersonDTO getCoachedBy() {
		return coachedBy;
	}

	/**
	 * Ressenti physique declare par le pratiquant a propos de cette session d'entrainement
	 */
	public PhysicalFeelingDTO getCurrentPracticerPhysicalFeeling() {
		return currentPracticerPhysicalFeeling;
	}

	/**
	 * Initialise l'etat a un etat initial par defaut (en cours de preparation) lorsqu'il n'est pas defini.
	 */
	public TrainingSessionStateDTO getCurrentState() {
		// Never returns null: an unset state becomes a new prepare status and is stored.
		if (currentState == null) {
			currentState = new TrainingSessionPrepareStatusDTO();
		}

		return currentState;
	}

	/**
	 * Niveau de difficulte
	 */
	public FeelingLevelDTO getDifficultyLevel() {
		return difficultyLevel;
	}

	public String getExecutedTaskRefId() {
		return executedTaskRefId;
	}

	/**
	 * Ensemble des exercices constitutifs de la seance
	 */
	public List<ExerciseDTO> getExercises() {
		return exercises;
	}

	/**
	 * Taille du pratiquant en cm
	 */
	public Integer getHeight() {
		return height;
	}

	public Long getLocalId() {
		return localId;
	}

	/**
	 * Lieu
	 */
	public String getLocation() {
		return location;
	}

	/**
	 * Eventuel pratiquant cible de la session.
	 * La seance est executee par un et un seul pratiquant, il n'y a pas d'execution par un groupe de plusieurs pratiquants.
	 */
	public PersonDTO getPracticer() {
		return practicer;
	}

	/**
	 * Eventuels problemes de sante connus du pratiquant lors de la prise en compte de la session et
	 * eventuellement ceux qu'il declare pendant la prise en compte de la session.
	 */
	public List<HealthProblemDTO> getPracticerNotifiedHealthProblems() {
		return practicerNotifiedHealthProblems;
	}

	/**
	 * Identifiant de la seance de reference.
	 */
	public String getReferentialTrainingSessionID() {
		return referentialTrainingSessionID;
	}

	/**
	 * Date de fin de la seance
	 */
	public Date getSessionEndDate() {
		return sessionEndDate;
	}

	/**
	 * Date de debut de la seance
	 */
	public Date getSessionStartDate() {
		return sessionStartDate;
	}

	/**
	 * Objectifs de la seance
	 */
	public List<TrainingGoalDTO> getTargetedGoals() {
		return targetedGoals;
	}

	/**
	 * @return the sum of the targeted points of the exercises
	 */
	public int getTargetedPoints() {
		// Exercises with no targeted points count as 0; no exercises gives 0.
		int targetedPoints = 0;
		if (this.getExercises() != null) {
			for (ExerciseDTO exercise : this.getExercises()) {
				Integer exoPoints = exercise.getTargetedPoints();
				if (exoPoints != null){
					targetedPoints += exoPoints;
				}
			}
		}
		return targetedPoints;
	}

	/**
	 * @return the targetedPointsQuantity
	 */
	public Integer getTargetedPointsQuantity() {
		return targetedPointsQuantity;
	}

	/**
	 * Si saisi, etat de pratique d'une activité dans la période donnée
	 */
	public SportPracticeLevelDTO getTimedStatusOfSportPracticeLevel() {
		return timedStatusOfSportPracticeLevel;
	}

	/**
	 * @return the totalTimeInMinutes: sum of the exercise durations if any exercise,
	 * otherwise the time between start and end dates, or null if unknown
	 */
	public Double getTotalTimeInMinutes() {
		double totalTimeInMinutes = 0;
		boolean findAtL = false;
		if (getSessionStartDate() != null && getSessionEndDate() != null) {
			// Integer division by 1000 drops the milliseconds before converting to minutes. 90 s
			// gives 1.5; a negative span, with end before start, gives a negative value.
			double diffInMinutes = (getSessionEndDate().getTime() - getSessionStartDate().getTime()) / 1000 / 60.0;
			totalTimeInMinutes = diffInMinutes;
			findAtL = true;
		}
		// A non-empty exercise list overrides the start/end span, even when every exercise
		// duration is null, which gives 0.0.
		if(getExercises() != null && !getExercises().isEmpty()){
			totalTimeInMinutes = 0;
			for(ExerciseDTO ex : getExercises()){
				Double exMin = ex.getTotalTimeInMinutesToExecute();
				if(exMin != null){
					totalTimeInMinutes += exMin;
				}
			}
			findAtL = true;
		}

		// Null only when neither dates nor exercises are available.
		return  findAtL ? totalTimeInMinutes : null;
	}

	/**
	 * @return the trainingSessionDebriefingLocalTechnicalID
	 */
	public Long getTrainingSessionDebriefingLocalTechnicalID() {
		return trainingSessionDebriefingLocalTechnicalID;
	}

	/**
	 * @return the trainingSessionLocalID
	 */
	public Integer getTrainingSessionLocalID() {
		return trainingSessionLocalID;
	}

	/**
	 * Poids du pratiquant en Kg
	 */
	public Double getWeight() {
		return weight;
	}

	/**
	 * @return the win points (i. e. sum of all exercises of this session)
	 */
	public int getWinPoints() {
		// Same rule as getTargetedPoints: null exercise points are skipped.
		int WinPoints = 0;
		if (this.getExercises() != null) {
			for (ExerciseDTO exercise : this.getExercises()) {
				Integer exoPoints = exercise.getWinPoints();
				if (exoPoints != null){
					WinPoints += exoPoints;
				}
			}
		}
		return WinPoints;
	}

	/**
	 * @return the diagnosis
	 */
	public boolean isDiagnosis() {
		return diagnosis;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * Fusion entre l'objet courant et l'objet passe en parametre. S'il y a conflit de valeur,
	 * l'objet passe en parametre devient prioritaire (dans l'état, quitte à écraser l'information locale).
	 * @param frClient
	 */
	@JsonIgnore
	public void merge(TrainingSessionDTO frClient) {
		// Non-null values of the argument overwrite local ones; nulls leave local values
		// unchanged. A null argument changes nothing.
		if (frClient != null) {
			if (frClient.getSessionStartDate() != null) {
				this.setSessionStartDate(frClient.getSessionStartDate());
			}
			if (frClient.getCalendarEventID() != null) {
				this.setCalendarEventID(frClient.getCalendarEventID());
			}
			if (frClient.getSessionEndDate() != null) {
				this.setSessionEndDate(frClient.getSessionEndDate());
			}
			if (frClient.getLocation() != null) {
				this.setLocation(frClient.getLocation());
			}
			if (frClient.getTargetedGoals() != null) {
				this.setTargetedGoals(frClient.getTargetedGoals());
			}
			if (frClient.getDifficultyLevel() != null) {
				this.setDifficultyLevel(frClient.getDifficultyLevel());
			}
			if (frClient.getBirthday() != null) {
				this.setBirthday(frClient.getBirthday());
			}
			// getAge may derive the age from the other object's birthday and cache it there.
			if (frClient.getAge() != null) {
				this.setAge(frClient.getAge());
			}
			if (frClient.getHeight() != null) {
				this.setHeight(frClient.getHeight());
			}
			if (frClient.getWeight() != null) {
				this.setWeight(frClient.getWeight());
			}
			if (frClient.getExercises() != null) {
				this.setExercises(frClient.getExercises());
			}
			// The raw field is checked, as getCurrentState never returns null: a state left unset
			// in the argument keeps the local state.
			if (frClient.currentState != null) {
				this.setCurrentState(frClient.getCurrentState());
			}
			// Boolean flags have no "unset" value, so they are always overwritten.
			this.setReadOnly(frClient.isReadOnly());
			if (frClient.getTimedStatusOfSportPracticeLevel() != null) {
				this.setTimedStatusOfSportPracticeLevel(frClient.getTimedStatusOfSportPracticeLevel());
			}
			if (frClient.getCurrentPracticerPhysicalFeeling() != null) {
				this.setCurrentPracticerPhysicalFeeling(frClient.getCurrentPracticerPhysicalFeeling());
			}
			if (frClient.getPracticerNotifiedHealthProblems() != null) {
				this.setPracticerNotifiedHealthProblems(frClient.getPracticerNotifiedHealthProblems());
			}
			if (frClient.getTargetedGoals() != null) {
				this.setTargetedGoals(frClient.getTargetedGoals());
			}
			if (frClient.getReferentialTrainingSessionID() != null) {
				this.setReferentialTrainingSessionID(frClient.getReferentialTrainingSessionID());
			}
			if (frClient.getTargetedPointsQuantity() != null) {
				this.setTargetedPointsQuantity(frClient.getTargetedPointsQuantity());
			}
			if (frClient.getReferentialTrainingSessionID() != null) {
				this.setReferentialTrainingSessionID(frClient.getReferentialTrainingSessionID());
			}
			if (frClient.getTrainingSessionLocalID() != null) {
				this.setTrainingSessionLocalID(frClient.getTrainingSessionLocalID());
			}
			if (frClient.getTrainingSessionDebriefingLocalTechnicalID() != null) {
				this.setTrainingSessionDebriefingLocalTechnicalID(frClient.getTrainingSessionDebriefingLocalTechnicalID());
			}
			if(frClient.getExecutedTaskRefId() != null){
				setExecutedTaskRefId(frClient.getExecutedTaskRefId());
			}
			// Overwritten unconditionally, like readOnly.
			setDiagnosis(frClient.isDiagnosis());
		}
	}

	/**
	 * Age en nombre d'annees du pratiquant
	 */
	@JsonIgnore
	public void setAge(Integer age) {
		this.age = age;
	}

	/**
	 * Date de naissance
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public void setCalendarEventID(Long calendarEventID) {
		this.calendarEventID = calendarEventID;
	}

	/**
	 * Professionnel du sport qui a planifie l'occurrence de la seance.
	 */
	public void setCoachedBy(PersonDTO coachedBy) {
		this.coachedBy = coachedBy;
	}

	/**
	 * Ressenti physique declare par le pratiquant a propos de cette session d'entrainement
	 */
	public void setCurrentPracticerPhysicalFeeling(PhysicalFeelingDTO currentPracticerPhysicalFeeling) {
		this.currentPracticerPhysicalFeeling = currentPracticerPhysicalFeeling;
	}

	public void setCurrentState(TrainingSessionStateDTO currentState) {
		this.currentState = currentState;
	}

	/**
	 * @param diagnosis the diagnosis to set
	 */
	public void setDiagnosis(boolean diagnosis) {
		this.diagnosis = diagnosis;
	}

	/**
	 * Niveau de difficulte
	 *
	 * @param pDifficultyLevel
	 */
	public void setDifficultyLevel(FeelingLevelDTO pDifficultyLevel) {
		this.difficultyLevel = pDifficultyLevel;
	}

	public void setExecutedTaskRefId(String executedTaskRefId) {
		this.executedTaskRefId = executedTaskRefId;
	}

	/**
	 * Ensemble des exercices constitutifs de la seance
	 */
	public void setExercises(List<ExerciseDTO> exercises) {
		this.exercises = exercises;
	}

	/**
	 * Taille du pratiquant en cm
	 */
	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setLocalId(Long localId) {
		this.localId = localId;
	}

	/**
	 * Lieu
	 *
	 * @param location
	 */
	public void setLocation(String location) {
		this.location = location;
	}

	/**
	 * Eventuel pratiquant cible de la session.
	 * La seance est executee par un et un seul pratiquant, il n'y a pas d'execution par un groupe de plusieurs pratiquants.
	 */
	public void setPracticer(PersonDTO practicer) {
		this.practicer = practicer;
	}

	/**
	 * Eventuels problemes de sante connus du pratiquant lors de la prise en compte de la session et
	 * eventuellement ceux qu'il declare pendant la prise en compte de la session.
	 */
	public void setPracticerNotifiedHealthProblems(List<HealthProblemDTO> practicerNotifiedHealthProblems) {
		this.practicerNotifiedHealthProblems = practicerNotifiedHealthProblems;
	}

	/**
	 * @param readOnly the readOnly to set
	 */
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setReferentialTrainingSessionID(String referentialTrainingSessionID) {
		this.referentialTrainingSessionID = referentialTrainingSessionID;
	}

	/**
	 * Date de fin de la seance
	 */
	public void setSessionEndDate(Date sessionEndDate) {
		this.sessionEndDate = sessionEndDate;
	}

	/**
	 * Date de debut de la seance
	 */
	public void setSessionStartDate(Date sessionStartDate) {
		this.sessionStartDate = sessionStartDate;
	}

	/**
	 * Objectifs de la seance
	 */
	public void setTargetedGoals(List<TrainingGoalDTO> pTargetedGoals) {
		this.targetedGoals = pTargetedGoals;
	}

	/**
	 * @param pTargetedPointsQuantity the targetedPointsQuantity to set
	 */
	public void setTargetedPointsQuantity(Integer pTargetedPointsQuantity) {
		this.targetedPointsQuantity = pTargetedPointsQuantity;
	}

	/**
	 * Si saisi, etat de pratique d'une activité dans la période donnée
	 */
	public void setTimedStatusOfSportPracticeLevel(SportPracticeLevelDTO timedStatusOfSportPracticeLevel) {
		this.timedStatusOfSportPracticeLevel = timedStatusOfSportPracticeLevel;
	}

	/**
	 * @param trainingSessionDebriefingLocalTechnicalID the trainingSessionDebriefingLocalTechnicalID to set
	 */
	public void setTrainingSessionDebriefingLocalTechnicalID(Long trainingSessionDebriefingLocalTechnicalID) {
		this.trainingSessionDebriefingLocalTechnicalID = trainingSessionDebriefingLocalTechnicalID;
	}

	/**
	 * @param trainingSessionLocalID the trainingSessionLocalID to set
	 */
	public void setTrainingSessionLocalID(Integer trainingSessionLocalID) {
		this.trainingSessionLocalID = trainingSessionLocalID;
	}

	/**
	 * Poids du pratiquant en Kg
	 */
	public void setWeight(Double weight) {
		this.weight = weight;
	}
}
