package com.soldatro.core.domain.model.monitoring.indicator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

/**
 * The assessment score after the completion of the depression and anxiety
 * rating scales.
 * 
 */
@JsonTypeName(value = "AnxietyAndDepressionScore")
public class AnxietyAndDepressionScore extends MeasurementIndicatorOfEffectivenessOfSolutionOfProblem {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The measured anxiety disorder score.
	 */
	private Integer anxietyScore;
	/**
	 * The measured depression disorder score.
	 */
	private Integer depressionScore;

	public Integer getAnxietyScore() {
		return anxietyScore;
	}
	public Integer getDepressionScore() {
		return depressionScore;
	}

	/**
	 * Indicate whether the anxiety score is above 11.
	 * 
	 * @return true when the score is above 11, false otherwise, or null when
	 *         there is no anxiety score defined for this indicator.
	 */
	@JsonIgnore
	public Boolean isAnxious() {
		// The threshold is strict: a score of exactly 11 gives false, 12 gives true. A missing
		// score yields null rather than false, so callers must null-check before unboxing.
		return this.anxietyScore != null ? (this.anxietyScore > 11 ? Boolean.TRUE
				: Boolean.FALSE) : null;
	}

	/**
	 * Indicate whether the depression score is above 11.
	 * 
	 * @return true when the score is above 11, false otherwise, or null when
	 *         there is no depression score defined for this indicator.
	 */
	@JsonIgnore
	public Boolean isDepressed() {
		// Same strict threshold as the anxiety check: 11 is not depressed, 12 is; null score gives
		// null.
		return this.depressionScore != null ? (this.depressionScore > 11 ? Boolean.TRUE
				: Boolean.FALSE) : null;
	}

	/**
	 * Check if the object attributes is valid.
	 * 
	 * @return true in valid case or false otherwise.
	 */
	@Override
	@JsonIgnore
	public boolean isValid() {
		boolean valid = super.isValid();

		// At least one of the two scores must be set; either one alone is enough to pass this
		// check, but the parent's validation result still applies.
		if (this.getAnxietyScore() == null && this.getDepressionScore() == null)
			return false;

		return valid;
	}

	public void setAnxietyScore(Integer level) {
		this.anxietyScore = level;
	}
	public void setDepressionScore(Integer level) {
		this.depressionScore = level;
	}
}
