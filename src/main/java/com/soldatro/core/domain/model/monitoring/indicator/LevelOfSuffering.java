package com.soldatro.core.domain.model.monitoring.indicator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;
import com.soldatro.core.domain.model.monitoring.measure.PainRatingScale;

import java.util.Locale;

/**
 * Indicate an estimative related to the perceived level of suffering about a
 * bothersome.
 */
@JsonTypeName(value = "LevelOfSuffering")
public class LevelOfSuffering extends
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Retrieve the pain rating scale related to this indicator.
	 */
	@Override
	@JsonIgnore
	public MetricsScale baseScale(Locale locale) {
		return new PainRatingScale(locale);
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

		if (this.getPainLevel() == null)
			return false;

		return valid;
	}

	/**
	 * Indicate that the given level is an existent or not measured perceived
	 * pain.
	 * 
	 * @param level
	 *            The given perceived pain level.
	 * @return true means that the level is valid. Otherwise, contrary case (an
	 *         illegal/invalid value).
	 */
	@Override
	@JsonIgnore
	protected boolean isValidLevel(int level) {
		// A null locale is passed because only the level rules of the scale are needed here, not
		// its localized texts.
		return ((PainRatingScale) this.baseScale(null)).isValidLevel(level);
	}

	/**
	 * Retrieve the position index in the given scale of the perceived pain
	 * level.
	 * 
	 * @return the position in the pain rating scale, or -1 when no pain level
	 *         is defined.
	 */
	@Override
	@JsonIgnore
	public int positionInBaseScale() {
		// -1 marks a missing pain level, so the scale lookup is never asked to place an undefined
		// level.
		return this.getPainLevel() != null ? ((PainRatingScale) this
				.baseScale(null)).getPosition(this) : -1;
	}

	/**
	 * Indicate the dashboard monitoring success level (below the maximum value
	 * of the metric scale).
	 * 
	 * @return a number or null for unknown case (no pain level informed).
	 */
	@Override
	@JsonIgnore
	public Integer successLevel() {
		Integer result = null;

		if (super.getPainLevel() != null) {
			int painLevel = super.getPainLevel();
			int maxLevelPosition = ((PainRatingScale) this.baseScale(null))
					.maxLevelPosition();
			// Inverts the pain level onto the scale: with maxLevelPosition 10 and pain 3, 10 * (1
			// - 0.3) = 7; pain 0 gives the full 10 and pain 10 gives 0. Math.round rounds halves
			// up. A maxLevelPosition of 0 would give a NaN quotient.
			result = Long.valueOf(
					Math.round(maxLevelPosition * (1.0 - painLevel
							/ (double) maxLevelPosition))).intValue();
		}

		return result;
	}
}
