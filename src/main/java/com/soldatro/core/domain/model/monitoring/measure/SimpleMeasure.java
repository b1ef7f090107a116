/*
 * Measure pairing an untyped value with a feeling level. Merging copies each of the two from the
 * import only when that field is non-null.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName(value = "SimpleMeasure")
public class SimpleMeasure extends MeasureValue {
	private static final long serialVersionUID = 1L;
	private FeelingLevel level;
	private Object value;

	public FeelingLevel getLevel() {
		return level;
	}

	public Object getValue() {
		return value;
	}

	@Override
	@JsonIgnore
	public void merge(MeasureValue imported) {
		super.merge(imported);
		// An import of another class throws on the cast, and after the superclass merge it is
		// silently ignored.
		try {
			SimpleMeasure importedValue = (SimpleMeasure) imported;
			if (importedValue == null)
				return;
			// For example, an import with value 8 and a null level replaces the value and keeps
			// the current level.
			if (importedValue.getValue() != null)
				this.setValue(importedValue.getValue());
			if (importedValue.getLevel() != null)
				this.setLevel(importedValue.getLevel());
		} catch (Exception exc) {
			// bad instance
		}
	}

	public void setLevel(FeelingLevel level) {
		this.level = level;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
