/*
 * Describes one level of a training program: advices, expected goals, spacing between session
 * deliveries, length in weeks, a presentation and the sessions to run. JSON writes a "type"
 * property naming the macro, meso or micro subtype, and reading falls back to this class when the
 * property is absent. Fields are set and read only through plain accessors, with no validation.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonSubTypes.Type;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.TrainingGoal;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Part of a TrainingProgram.
 */
@JsonTypeName("TrainingCycle")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TrainingCycle.class)
@JsonSubTypes({ @Type(value = TrainingMacroCycle.class, name = "TrainingMacroCycle"),
		@Type(value = TrainingMesoCycle.class, name = "TrainingMesoCycle"),
		@Type(value = TrainingMicroCycle.class, name = "TrainingMicroCycle") })
public class TrainingCycle implements Serializable {

	private static final long serialVersionUID = 1L;

	// Getters hand back the stored collections themselves, so changes made by callers alter this
	// cycle.
	private Collection<Recommendation> coachAdvices; //Advices to respect before and during this cycle.
	
	private List<TrainingGoal> cycleBenefics; //Benefics planned from this cycle when well done.
	
	// No range check; it stays null until set.
	private Integer delayInDaysBetweenEachTrainingSessionDelivery; //Delay to respect in days between each trainingSessions delivered. 
	
	private TrainingCyclePresentation presentation;
	
	// Sessions of this cycle, in a list; the flag below tells whether their order binds.
	private List<TrainingSession> sportSessionsToExecute;
	
	private Integer timeInWeeks; //Time to execute this cycle by the Practicer.
	
	// Defaults to FALSE, but the setter accepts null, so the getter can return null.
	private Boolean trainingSessionCanBeExecuteWithoutOrder = Boolean.FALSE;

	public Collection<Recommendation> getCoachAdvices() {
		return coachAdvices;
	}

	public List<TrainingGoal> getCycleBenefics() {
		return cycleBenefics;
	}

	public Integer getDelayInDaysBetweenEachTrainingSessionDelivery() {
		return delayInDaysBetweenEachTrainingSessionDelivery;
	}

	public TrainingCyclePresentation getPresentation() {
		return presentation;
	}

	public List<TrainingSession> getSportSessionsToExecute() {
		return sportSessionsToExecute;
	}

	public Integer getTimeInWeeks() {
		return timeInWeeks;
	}

	public Boolean isTrainingSessionCanBeExecuteWithoutOrder() {
		return trainingSessionCanBeExecuteWithoutOrder;
	}

	public void setCoachAdvices(Collection<Recommendation> coachAdvices) {
		this.coachAdvices = coachAdvices;
	}

	public void setCycleBenefics(List<TrainingGoal> cycleBenefics) {
		this.cycleBenefics = cycleBenefics;
	}

	public void setDelayInDaysBetweenEachTrainingSessionDelivery(
			Integer delaysInDaysBetweenEachTrainingSessionDelivery) {
		this.delayInDaysBetweenEachTrainingSessionDelivery = delaysInDaysBetweenEachTrainingSessionDelivery;
	}

	public void setPresentation(TrainingCyclePresentation presentation) {
		this.presentation = presentation;
	}

	public void setSportSessionsToExecute(List<TrainingSession> sportSessionsToExecute) {
		this.sportSessionsToExecute = sportSessionsToExecute;
	}

	public void setTimeInWeeks(Integer timeInWeeks) {
		this.timeInWeeks = timeInWeeks;
	}

	public void setTrainingSessionCanBeExecuteWithoutOrder(
			Boolean trainingSessionCanBeExecuteWithoutOrder) {
		this.trainingSessionCanBeExecuteWithoutOrder = trainingSessionCanBeExecuteWithoutOrder;
	}	

}
