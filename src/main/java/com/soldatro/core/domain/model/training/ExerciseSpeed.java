/*
 * Speed-based exercise target: the Speed value to hold, a presentation, the training goals it
 * benefits and coach recommendations. It is a Serializable holder registered with Jackson as
 * ExerciseSpeed, and every accessor reads or replaces its field directly. The setters store the
 * given list references, so callers and this object share the same lists.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.measure.Speed;

import java.io.Serializable;
import java.util.List;

@JsonTypeName("ExerciseSpeed")
public class ExerciseSpeed implements Serializable {

	private static final long serialVersionUID = 1L;
	private List<TrainingGoal> benefics;
	private List<Recommendation> coachAdvices;
	private ExerciseSpeedPresentation presentation;
	private Speed speedValue;

	public ExerciseSpeed() {
		super();
	}

	public List<TrainingGoal> getBenefics() {
		return benefics;
	}

	public List<Recommendation> getCoachAdvices() {
		return coachAdvices;
	}

	public ExerciseSpeedPresentation getPresentation() {
		return presentation;
	}

	public Speed getSpeedValue() {
		return speedValue;
	}

	public void setBenefics(List<TrainingGoal> benefics) {
		this.benefics = benefics;
	}

	public void setCoachAdvices(List<Recommendation> coachAdvices) {
		this.coachAdvices = coachAdvices;
	}

	public void setPresentation(ExerciseSpeedPresentation presentation) {
		this.presentation = presentation;
	}

	public void setSpeedValue(Speed speedValue) {
		this.speedValue = speedValue;
	}

}
