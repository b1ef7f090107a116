/*
 * Planned serie of exercise repeats with an executing quantity, extending AbstractSerie. Besides
 * its accessors, it derives the heaviest load weight among its repeats.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.monitoring.measure.LoadWeight;

import java.util.List;

@JsonTypeName("ExerciseSerie")
public class ExerciseSerie extends AbstractSerie {

	private static final long serialVersionUID = 1L;
	private Integer executingQuantity;
	private List<ExerciseRepeat> repeats;

	public ExerciseSerie() {
		super();
	}

	public Integer getExecutingQuantity() {
		return executingQuantity;
	}

	public List<ExerciseRepeat> getRepeats() {
		return repeats;
	}

	/**
	 * Returns the LoadWeight of the repeat with the largest weight value, compared with compareTo.
	 * It returns null when the list is null, empty or holds no repeat with a weight value. Null
	 * repeats and null weights are skipped, and on ties the first one seen is kept: values 20, 35,
	 * 35 return the second repeat's weight.
	 */
	@JsonIgnore
	public LoadWeight maxWeightToApply() {
		LoadWeight result = null;
		if (this.getRepeats() != null && !this.getRepeats().isEmpty()) {
			for (ExerciseRepeat oneRepeat : this.getRepeats()) {
				if (oneRepeat != null) {
					if (oneRepeat.getWeightToApply() != null
							&& oneRepeat.getWeightToApply().getWeightValue() != null) {
						if (result == null) {
							result = oneRepeat.getWeightToApply();
						} else {
							if (result.getWeightValue()
									.compareTo(oneRepeat.getWeightToApply().getWeightValue()) < 0) {
								result = oneRepeat.getWeightToApply();
							}
						}
					}
				}

			}
		}

		return result;
	}

	public void setExecutingQuantity(Integer executingQuantity) {
		this.executingQuantity = executingQuantity;
	}

	public void setRepeats(List<ExerciseRepeat> repeats) {
		this.repeats = repeats;
	}

}
