package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.training.ExerciseRepeat;

/**
 * This entity represents the trainee debriefing regarding a planned repeat
 * instance inside a training session.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = ExerciseRepeatDebriefing.class)
@JsonTypeName("ExerciseRepeatDebriefing")
@JsonSubTypes({
		@JsonSubTypes.Type(value = ForcedExerciseRepeatDebriefing.class, name = "ForcedExerciseRepeatDebriefing") })
public class ExerciseRepeatDebriefing extends MeasureValue {

	private static final long serialVersionUID = 1L;

	// -1 marks a count not yet reported; merge treats it as absent and keeps the existing count.
	private int count = -1;

	private ExerciseRepeat planned;

	private LoadWeight supportedWeight;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(final Object obj) {
		if (obj == this)
			return true;
		// The base equality must hold first; after that, equality requires both planned repeats to
		// be set and equal.
		if (obj != null && super.equals(obj)) {
			try {
				// A failed cast is swallowed and the method falls through to return false.
				ExerciseRepeatDebriefing anotherInstance = (ExerciseRepeatDebriefing) obj;
				if (anotherInstance.getPlanned() != null && getPlanned() != null)
					return anotherInstance.getPlanned().equals(getPlanned());
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * This is the actual count value the user has carried out.
	 *
	 * @return an int
	 */
	public int getCount() {
		return count;
	}

	/**
	 * The repeat planned info for this debriefing instance.
	 *
	 * @return a {@link ExerciseRepeat} instance
	 */
	public ExerciseRepeat getPlanned() {
		return planned;
	}

	/**
	 * The weight value supported during the exercise repeat execution. When
	 * debriefings are merged, the most recent defined value is kept.
	 *
	 * @return a {@link LoadWeight} instance
	 */
	public LoadWeight getSupportedWeight() {
		return supportedWeight;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.MeasureValue#merge(com.
	 * soldatro.core.domain.model.monitoring.measure.MeasureValue)
	 */
	@Override
	@JsonIgnore
	public void merge(final MeasureValue newMeasure) {
		super.merge(newMeasure);
		try {
			// An incoming measure of another type is ignored after the base merge has already been
			// applied.
			ExerciseRepeatDebriefing newMs = (ExerciseRepeatDebriefing) newMeasure;
			// Each field is overwritten only by a defined incoming value, so merging never clears
			// data already set.
			if (newMs != null) {
				// Merging for the most recent data from the properties
				if (newMs.getCount() != -1)
					setCount(newMs.getCount());
				if (newMs.getPlanned() != null)
					setPlanned(newMs.getPlanned());
				if (newMs.getSupportedWeight() != null)
					setSupportedWeight(newMs.getSupportedWeight());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * @see ExerciseRepeatDebriefing#getCount()
	 */
	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * @see ExerciseRepeatDebriefing#getPlanned()
	 */
	public void setPlanned(ExerciseRepeat planned) {
		this.planned = planned;
	}

	/**
	 * @see ExerciseRepeatDebriefing#getSupportedWeight()
	 */
	public void setSupportedWeight(LoadWeight supportedWeight) {
		this.supportedWeight = supportedWeight;
	}
}
