package com.soldatro.core.domain.model.agreement.kpi;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Enumeration of the possible KPI types supported by the system. Each type carries the
 * <i>translation id</i>s of its label and of its description in the localized resource files.
 *
 */
public enum KPIName {

	/**
	 * The constant names double as wire values, because toString returns name(); renaming a
	 * constant changes serialized and displayed text.
	 */
	Undefined		("kpi.name.undefined.label", "kpi.name.undefined.description"),
	WorkoutCustomizationProductionCapacity	("kpi.name.workoutcustomizationproductioncapacity.label", "kpi.name.workoutcustomizationproductioncapacity.description");

	/**
	 * These hold keys into the localized resource files, not display text.
	 */
	private String labelTranslationId;
	private String descriptionTranslationId;

	KPIName(String labelTranslationId, String descriptionTranslationId) {
		this.labelTranslationId = labelTranslationId;
		this.descriptionTranslationId = descriptionTranslationId;
	}

	/**
	 * The translation ids are kept out of JSON, so only the constant name is serialized.
	 */
	@JsonIgnore
	public String getDescriptionTranslationId() {
		return this.descriptionTranslationId;
	}

	@JsonIgnore
	public String getLabelTranslationId() {
		return this.labelTranslationId;
	}

	@Override
	public String toString() {
		return name();
	}
	
}
