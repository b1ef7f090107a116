/*
 * Holds the data of a sport-practising user role: body size and measurement history, cardio and
 * strength figures, goals, capacities, level, planning, resources and needs. Every field is a
 * plain reference with a getter and a setter and no checks, so all start as null; privileges are
 * set by the constructor. Jackson writes the type name "Practicer" for this subclass of Role.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.environment.UsableResource;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.assessment.SportPracticeLevel;
import com.soldatro.core.domain.model.monitoring.measure.BodyMeasure;
import com.soldatro.core.domain.model.monitoring.measure.ExerciseMaxPowerMeasure;
import com.soldatro.core.domain.model.monitoring.measure.SizeMeasure;
import com.soldatro.core.domain.model.training.Need;

import java.util.Collection;
import java.util.List;

/**
 * The practicer's role of a user who practices a sport. It contains some elements as {@link Capacity},
 * {@link UsableResource}, {@link Need}, etc.
 */
@JsonTypeName("Practicer")
public class Practicer extends Role {

	/**
	 * Changing this makes previously serialized instances unreadable by Java serialization.
	 */
	private static final long serialVersionUID = 1L;

	// body caracteristics

	private SizeMeasure size;

	/**
	 * Kept in whatever order the caller supplied; nothing here sorts or appends.
	 */
	private List<BodyMeasure> measurementHistory;


	// sportive caracteristics
	private Integer theoreticalMaximumCardioFrequency;

	/**
	 * One entry per measure as set by callers; nothing here removes duplicates for the same
	 * exercise.
	 */
	private List<ExerciseMaxPowerMeasure> bestExercisesSupportedPowers;

	/**
	 * A different type from the ContextType nested in PracticerDTO, so values cannot be assigned
	 * between them without conversion.
	 */
	private SportivePracticeContextFactory.ContextType mainSportContext;

	private List<HumanGoal> humanGoals;

	private Collection<Capacity> capacities;
	private SportPracticeLevel sportPracticeLevel;
	/**
	 * Boxed Integer: null means unset, which differs from zero, and unboxing a null value throws
	 * NullPointerException.
	 */
	private Integer desiredWeeklyWorkoutRate;

	private TrainingPlanning trainingPlanning;
	private List<TrainingGoal> trainingGoals;

	private List<UsableResource> usableResources;

	private List<Need> needsList;

	/**
	 * getPracticerDefaultPrivileges builds a new Vector on each call holding only the shared
	 * TRAINING_PROGRAM_READ privilege.
	 */
	public Practicer() {
		setPrivileges(PrivilegesLibrary.getPracticerDefaultPrivileges());
	}

	public List<ExerciseMaxPowerMeasure> getBestExercisesSupportedPowers() {
		return bestExercisesSupportedPowers;
	}

	public Collection<Capacity> getCapacities() {
		return capacities;
	}

	public Integer getDesiredWeeklyWorkoutRate() {
		return desiredWeeklyWorkoutRate;
	}

	public List<HumanGoal> getHumanGoals() {
		return humanGoals;
	}

	public SportivePracticeContextFactory.ContextType getMainSportContext() {
		return mainSportContext;
	}

	/**
	 * Returns the stored list itself, so changes made through it change this Practicer; the other
	 * collection getters behave the same way.
	 */
	public List<BodyMeasure> getMeasurementHistory() {
		return measurementHistory;
	}

	public List<Need> getNeedsList() {
		return needsList;
	}

	public SizeMeasure getSize() {
		return size;
	}

	public SportPracticeLevel getSportPracticeLevel() {
		return sportPracticeLevel;
	}

	public Integer getTheoreticalMaximumCardioFrequency() {
		return theoreticalMaximumCardioFrequency;
	}

	public List<TrainingGoal> getTrainingGoals() {
		return trainingGoals;
	}

	public TrainingPlanning getTrainingPlanning() {
		return trainingPlanning;
	}

	public List<UsableResource> getUsableResources() {
		return usableResources;
	}

	public void setBestExercisesSupportedPowers(
			List<ExerciseMaxPowerMeasure> bestExercisesSupportedPowers) {
		this.bestExercisesSupportedPowers = bestExercisesSupportedPowers;
	}

	public void setCapacities(Collection<Capacity> capacities) {
		this.capacities = capacities;
	}

	public void setDesiredWeeklyWorkoutRate(Integer desiredWeeklyWorkoutRate) {
		this.desiredWeeklyWorkoutRate = desiredWeeklyWorkoutRate;
	}

	public void setHumanGoals(List<HumanGoal> humanGoals) {
		this.humanGoals = humanGoals;
	}

	public void setMainSportContext(SportivePracticeContextFactory.ContextType mainSportContext) {
		this.mainSportContext = mainSportContext;
	}

	/**
	 * Stores the caller's list by reference, so later changes by the caller show up here; the
	 * other collection setters do the same.
	 */
	public void setMeasurementHistory(List<BodyMeasure> measurementHistory) {
		this.measurementHistory = measurementHistory;
	}

	public void setNeedsList(List<Need> needsList) {
		this.needsList = needsList;
	}

	public void setSize(SizeMeasure size) {
		this.size = size;
	}

	public void setSportPracticeLevel(SportPracticeLevel sportPracticeLevel) {
		this.sportPracticeLevel = sportPracticeLevel;
	}

	public void setTheoreticalMaximumCardioFrequency(Integer theoreticalMaximumCardioFrequency) {
		this.theoreticalMaximumCardioFrequency = theoreticalMaximumCardioFrequency;
	}

	public void setTrainingGoals(List<TrainingGoal> trainingGoals) {
		this.trainingGoals = trainingGoals;
	}

	public void setTrainingPlanning(TrainingPlanning trainingPlanning) {
		this.trainingPlanning = trainingPlanning;
	}

	public void setUsableResources(List<UsableResource> usableResources) {
		this.usableResources = usableResources;
	}

}
