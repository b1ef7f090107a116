package com.soldatro.core.domain.model.monitoring.indicator;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;

@JsonTypeName(value = "BoneDensityScore")
public class BoneDensityScore extends
		MeasurementIndicatorOfEffectivenessOfSolutionOfProblem {

	/**
	 * Default serial ID.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The selectable osteoporotic distance decision list.
	 * 
	 */
	public enum ScoreDistance {
                /**
                 * Osteopenia
                 */
		OSTEOPENIA,
		/**
		 * Normal
		 */
                NORMAL,
		/**
                 * Osteoporosis
                 */
                OSTEOPOROSIS
	}

	/**
	 * The Dual-energy X-ray absorptiometry (DXA) T-score (difference between
	 * the practicer's measure scored and the young adult norm).
	 */
	private Double score;

	/**
	 * Determine if there is an osteoporotic distance deviation.
	 * 
	 * @return one of the <code>ScoreDistance</code> enum values or null when
	 *         no score is defined.
	 */
	@JsonIgnore
	public ScoreDistance deviation() {
		ScoreDistance decision = null;

		if (this.getScore() != null) {
			double score = this.getScore();

			// Normal: T-score is above -1 ;
			// Low bone mass (osteopenia): T-score is between -1 and -2.5 ;
			// Osteoporosis: T-score is -2.5 or lower.
			if (score <= -1 && score > -2.5)
				decision = ScoreDistance.OSTEOPENIA;
			else if (score > -1)
				decision = ScoreDistance.NORMAL;
			else if (score <= -2.5)
				decision = ScoreDistance.OSTEOPOROSIS;
		}

		return decision;
	}

	public Double getScore() {
		return score;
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

		// The score is required; deviation() would return null without it.
		if (this.getScore() == null)
			return false;

		return valid;
	}

	public void setScore(Double value) {
		this.score = value;
	}
}
