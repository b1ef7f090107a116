/*
 * Names a measure theme by a single label, and equality and hashing depend only on that label.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

@JsonTypeName(value = "MeasureTheme")
public class MeasureTheme implements Serializable {
	private static final long serialVersionUID = 1L;
	private String label;
	
	@Override
	public boolean equals(Object other) {
		boolean result = false;
		if (this == other) {
			result = true;
		} else {
			if (other != null && (other instanceof MeasureTheme)) {
				MeasureTheme themeOther = (MeasureTheme) other;
				if (themeOther.getLabel() != null && this.getLabel() != null) {
					result = themeOther.getLabel().equals(this.getLabel());
				}
			} else {
				result = super.equals(other);
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Returns 0 for a null label, which stays consistent with equals because equal themes
		// always have equal non-null labels.
		return this.getLabel() == null ? 0 : this.getLabel().hashCode();
	}

	public String getLabel() {
		return this.label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
