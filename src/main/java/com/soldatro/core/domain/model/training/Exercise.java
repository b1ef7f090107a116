/*
 * Describes one exercise as a kind, a list of series to run, presentations, benefits, coach
 * advices and a loop count, mapped to JSON by Jackson. Equality follows the kind, which compares
 * presentations. Total planned time, whether the series mix types, and the first video are derived
 * from the fields on each call. A runtime execution capability, excluded from JSON, can be
 * attached and removed.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.VideoPresentation;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.training.capability.IExecutableExerciseCapability;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

@JsonTypeName("Exercise")
@JsonSubTypes({
	// A type property of ExerciseAssessment yields that subclass; when the property is absent
	// Jackson builds a plain Exercise.
	@JsonSubTypes.Type(name="ExerciseAssessment", value=ExerciseAssessment.class)
})
@JsonTypeInfo(defaultImpl=Exercise.class, include=JsonTypeInfo.As.PROPERTY, property="type", use=JsonTypeInfo.Id.NAME)
public class Exercise implements Serializable {

	private static final long serialVersionUID = 1L;

	private ExerciseKind kind;

	private List<AbstractSerie> toExecute;

	private Integer loopToPerform;

	private Collection<ExercisePresentation> presentations;

	private Collection<TrainingGoal> exerciseBenefics;

	private Collection<Recommendation> coachAdvices;

	@JsonIgnore
	private IExecutableExerciseCapability executionCapability;

	@JsonIgnore
	public void changeCapability(IExecutableExerciseCapability capability) {
		this.executionCapability = capability;
	}

	@Override
	public boolean equals(Object target) {
		boolean equals = false;
		if (target == this) {
			equals = true;
		} else {
			try {
				Exercise targetExercise = (Exercise) target;
				if (targetExercise.getKind() == null || getKind() == null) {
					equals = super.equals(target);
				} else {
					equals = targetExercise.getKind().equals(getKind());
				}
			} catch (Exception e) {
				// Reached when target is null (getKind fails on it) or is not an Exercise (the
				// cast fails); the fallback then gives false.
				equals = super.equals(target);
			}
		}
		return equals;
	}

	@JsonIgnore
	public IExecutableExerciseCapability executableCapability() {
		return executionCapability;
	}

	public Collection<Recommendation> getCoachAdvices() {
		return coachAdvices;
	}

	public Collection<TrainingGoal> getExerciseBenefics() {
		return exerciseBenefics;
	}

	public ExerciseKind getKind() {
		return kind;
	}

	public Integer getLoopToPerform() {
		return loopToPerform;
	}

	public Collection<ExercisePresentation> getPresentations() {
		return presentations;
	}

	public List<AbstractSerie> getToExecute() {
		return toExecute;
	}

	// True only when a serie in toExecute has a runtime class different from the first serie's
	// class; e.g. ExerciseDuration then ExerciseSerie gives true, two ExerciseDuration give false,
	// and a null list or a list of zero or one serie gives false.
	@JsonIgnore
	public boolean isCombinedSeries() {
		Class<?> executedClass = null;
		if (getToExecute() != null && getToExecute().size() > 1) {
			for (AbstractSerie serie : getToExecute()) {
				Class<?> serieClass = serie.getClass();
				if (executedClass == null) {
					executedClass = serieClass;
				} else if (serieClass != null && !executedClass.equals(serieClass)) {
					return true;
				}
			}
		}
		return false;
	}

	@JsonIgnore
	public void removeExecutableCapability() {
		this.executionCapability = null;
	}

	public void setCoachAdvices(final Collection<Recommendation> coachAdvices) {
		this.coachAdvices = coachAdvices;
	}

	public void setExerciseBenefics(final Collection<TrainingGoal> exerciseBenefics) {
		this.exerciseBenefics = exerciseBenefics;
	}

	public void setKind(final ExerciseKind kind) {
		this.kind = kind;
	}

	public void setLoopToPerform(final Integer loopToPerform) {
		this.loopToPerform = loopToPerform;
	}

	public void setPresentations(final Collection<ExercisePresentation> presentations) {
		this.presentations = presentations;
	}

	public void setToExecute(final List<AbstractSerie> toExecute) {
		this.toExecute = toExecute;
	}

	// Sums each serie's planned minutes plus its rest delay converted from seconds; e.g. 2.0
	// minutes with 90 s rest adds 3.5. A serie with no planned duration is skipped entirely, rest
	// included, and a null list gives 0.0.
	@JsonIgnore
	public Double totalPlannedDurationInMinutes() {
		Double totalPlannedDuration = 0.0d;
		if (getToExecute() != null) {
			for (AbstractSerie serie : getToExecute()) {
				Double serieDurationInMinutes = serie.getPlannedDurationInMinutes();
				if (serieDurationInMinutes != null) {
					Double currentSerieDuration = serieDurationInMinutes.doubleValue();
					if (serie.getAfterSerieExecutePracticerRestDelayInSeconds() != null) {
						// Dividing by the double 60.0 keeps the fraction: 90 s becomes 1.5 minutes
						// rather than the 1 an integer divisor would give.
						currentSerieDuration += (serie.getAfterSerieExecutePracticerRestDelayInSeconds() / 60.0d);
					}
					totalPlannedDuration += currentSerieDuration;
				}
			}
		}
		return totalPlannedDuration;
	}

	// Returns the first media, in the presentations' iteration order, whose class is
	// VideoPresentation or a subclass; null when there is none or presentations is null.
	public VideoPresentation videoPresentation() {
		VideoPresentation videoPresentation = null;
		if (getPresentations() != null) {
			for (ExercisePresentation presentation : getPresentations()) {
				if (presentation != null && presentation.getMediaToExecute() != null) {
					MediaPresentation media = presentation.getMediaToExecute()
							.getMedia();
					if (media != null && VideoPresentation.class.isAssignableFrom(media.getClass())) {
						videoPresentation = (VideoPresentation) media;
						break;
					}
				}
			}
		}
		return videoPresentation;
	}

}
