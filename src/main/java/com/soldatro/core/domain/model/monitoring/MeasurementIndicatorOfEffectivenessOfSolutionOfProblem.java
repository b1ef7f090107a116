/*
 * Serves as the common base for problem-effectiveness indicators. Each instance records when it
 * was taken and an optional pain level, and it orders against other instances by that timestamp.
 * Jackson reads and writes the concrete subtype through a "type" property, falling back to this
 * class itself. The scale, position and success methods return empty defaults here. setPainLevel
 * consults the overridable isValidLevel hook before storing a value.
 */
package com.soldatro.core.domain.model.monitoring;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.indicator.AnxietyAndDepressionScore;
import com.soldatro.core.domain.model.monitoring.indicator.BodyPostureType;
import com.soldatro.core.domain.model.monitoring.indicator.BodyShapeType;
import com.soldatro.core.domain.model.monitoring.indicator.BoneDensityScore;
import com.soldatro.core.domain.model.monitoring.indicator.LevelOfSuffering;
import com.soldatro.core.domain.model.monitoring.indicator.StressScore;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.domain.model.monitoring.measure.PainRate;
import com.soldatro.core.domain.model.monitoring.measure.SuccessRate;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;

/**
 * Measuring of problem occurrence.
 */
@JsonSubTypes({ 
	// Each name here is the value written to or read from the "type" property to pick the concrete
	// class.
	@JsonSubTypes.Type(name = "LevelOfSuffering", value = LevelOfSuffering.class),
	@JsonSubTypes.Type(name = "BoneDensityScore", value = BoneDensityScore.class),
	@JsonSubTypes.Type(name = "AnxietyAndDepressionScore", value = AnxietyAndDepressionScore.class),
	@JsonSubTypes.Type(name = "BodyPostureType", value = BodyPostureType.class),
	@JsonSubTypes.Type(name = "BodyShapeType", value = BodyShapeType.class),
	@JsonSubTypes.Type(name = "StressScore", value = StressScore.class)
	})
@JsonTypeName(value = "MeasurementIndicatorOfEffectivenessOfSolutionOfProblem")
@JsonTypeInfo(defaultImpl = MeasurementIndicatorOfEffectivenessOfSolutionOfProblem.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
public class MeasurementIndicatorOfEffectivenessOfSolutionOfProblem implements PainRate, SuccessRate, Serializable,
		Comparable<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> {

	private static final long serialVersionUID = 1L;

	// Set to the current time at construction; setAt ignores null, so once set it cannot be
	// cleared.
	private Date at;

	private Integer painLevel;

	public MeasurementIndicatorOfEffectivenessOfSolutionOfProblem() {
		super();
		// Deserialization goes through this constructor first, so a JSON "at" value replaces this
		// default afterwards through setAt.
		this.setAt(TimeConverter.getNow());
	}

	@JsonIgnore
	public MetricsScale baseScale(Locale language) {
		return null;
	}

	@JsonIgnore
	@Override
	public int compareTo(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem assessmentMeasure) {
		int relValue = 0;

		// When either timestamp is missing the result stays 0, so the two instances compare as
		// equal.
		if (assessmentMeasure != null && assessmentMeasure.getAt() != null && this.getAt() != null) {
			relValue = this.getAt().compareTo(assessmentMeasure.getAt());
		}

		return relValue;
	}

	public Date getAt() {
		return at;
	}

	@Override
	public Integer getPainLevel() {
		return painLevel;
	}

	@JsonIgnore
	public boolean isValid() {
		// Only the timestamp is checked; a null pain level still counts as valid.
		return this.getAt() != null;
	}

	@JsonIgnore
	protected boolean isValidLevel(int levelValue) {
		// Accepts every level here; a subclass can override it to limit what setPainLevel stores.
		return true;
	}

	@JsonIgnore
	public int positionInBaseScale() {
		// -1 stands for no position, in line with baseScale returning null.
		return -1;
	}

	public void setAt(Date at) {
		if (at != null) {
			this.at = at;
		}
	}

	// A null painLevel is stored without being passed to isValidLevel.
	@Override
	public void setPainLevel(Integer painLevel) {
		// A rejected value is dropped silently and the previous pain level is kept.
		if (painLevel == null || this.isValidLevel(painLevel)) {
			this.painLevel = painLevel;
		}
	}

	@JsonIgnore
	@Override
	public Integer successLevel() {
		return null;
	}
}
