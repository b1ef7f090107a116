/*
 * Measure counting supported series, with -1 standing for no count. Merging overwrites the count
 * only from an import whose count is not -1.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "QuantityOfSupportedSeries")
public class QuantityOfSupportedSeries extends MeasureValue {

	private static final long serialVersionUID = 1L;
	/**
	 * -1 means unset, and 0 counts as a real value.
	 */
	private int count = -1;

	public int getCount() {
		return count;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		// A mismatched import class makes the cast throw, and the catch leaves the count
		// unchanged.
		try {
			QuantityOfSupportedSeries importedValue = (QuantityOfSupportedSeries) imported;
			if (importedValue == null)
				return;
			// For example, 3 merged with -1 stays 3, and 3 merged with 7 becomes 7.
			if (importedValue.getCount() != -1)
				this.setCount(importedValue.getCount());
		} catch (Exception exc) {
			// bad instance
		}
	}

	public void setCount(int count) {
		this.count = count;
	}
}
