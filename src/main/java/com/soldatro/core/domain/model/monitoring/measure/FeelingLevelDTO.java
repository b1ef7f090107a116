/*
 * Abstract serializable feeling level whose Jackson "type" property picks the concrete subclass,
 * with UnknownDifficultyLevelDTO used as the default implementation. Each subclass supplies the
 * authorized values through getLevelAuthorizedValues, and setValue uses them to bound the stored
 * value. The comment and scale source are free fields, and the scale source starts at
 * BorgScaleDTO.SCALE_8_LEVELS_COUNT.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Class modelling a feeling level regarding the practised exercise, part of the
 * Borg's Scale.
 * 
 */
@JsonTypeName("FeelingLevelDTO")
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, property = "type", defaultImpl = UnknownDifficultyLevelDTO.class)
@JsonSubTypes({
			@JsonSubTypes.Type(name = "DifficultLevelDTO", value = DifficultLevelDTO.class),
			@JsonSubTypes.Type(name = "FairlyEasyLevelDTO", value = FairlyEasyLevelDTO.class),
			@JsonSubTypes.Type(name = "SomewhatDifficultLevelDTO", value = SomewhatDifficultLevelDTO.class),
			@JsonSubTypes.Type(name = "UnknownDifficultyLevelDTO", value = UnknownDifficultyLevelDTO.class),
			@JsonSubTypes.Type(name = "VeryDifficultLevelDTO", value = VeryDifficultLevelDTO.class),
			@JsonSubTypes.Type(name = "VeryEasyLevelDTO", value = VeryEasyLevelDTO.class),
			@JsonSubTypes.Type(name = "VeryVeryDifficultLevelDTO", value = VeryVeryDifficultLevelDTO.class),
			@JsonSubTypes.Type(name = "VeryVeryDifficultLevelDTO", value = VeryVeryDifficultLevelDTO.class) })
public abstract class FeelingLevelDTO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String comment;
	private int value;
	private int scaleSource = BorgScaleDTO.SCALE_8_LEVELS_COUNT;

	@Override
	public boolean equals(Object o) {

		// Equality depends only on the numeric value, so two different subclasses holding the same
		// value are equal.
		boolean isEquals = true;

		if (o != this) {
			if (o instanceof FeelingLevelDTO) {

				if (((FeelingLevelDTO) o).getValue() != this.getValue()) {
					isEquals = false;
				}

			} else {
				isEquals = false;
			}
		}

		return isEquals;
	}

	public String getComment() {
		return comment;
	}

	// The authorized values are derived per subclass and are not written to JSON.
	@JsonIgnore
	public abstract int[] getLevelAuthorizedValues();

	public int getScaleSource() {
		return scaleSource;
	}

	public int getValue() {
		return value;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setScaleSource(int scaleSource) {
		this.scaleSource = scaleSource;
	}

	public void setValue(int value) {

		// Any value between the first and last authorized entries, inclusive, is accepted,
		// including values absent from the array. Anything outside is silently dropped and the old
		// value (0 initially) stays. For example, GoodFitnessDTO with {2} keeps 2 when given 3.
		// The array must be non-empty.
		if (	value >= getLevelAuthorizedValues()[0] && 
				value <= getLevelAuthorizedValues()[getLevelAuthorizedValues().length - 1]) {
			this.value = value;
		}

	}

	@Override
	public String toString() {
		// Only the numeric value is printed, with no comment or subclass name.
		return Integer.toString(value);
	}
}
