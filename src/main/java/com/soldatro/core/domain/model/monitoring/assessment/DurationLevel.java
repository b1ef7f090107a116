package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Physical tracking indicator past as survey method from the outside.<br>
 * Each level is defined by a label key, a duration range in seconds
 * and a range label key.
 */
public enum DurationLevel implements Serializable {

	/**
	 * Inappropriate condition
	 */
	 VERY_LOW("durationlevel.verylow.label",
			 Long.valueOf(0), 
			 Long.valueOf(19),
			 "durationlevel.verylow.range"),
	 /**
	  * Week condition
	  */
	 LOW("durationlevel.low.label",
			 Long.valueOf(20), 
			 Long.valueOf(30),
			 "durationlevel.low.range"),
	 /**
	  * Beginner condition
	  */
	 MEDIUM("durationlevel.medium.label",
			 Long.valueOf(31), 
			 Long.valueOf(69),
			 "durationlevel.medium.range"),
	 /**
	  * Standard condition
	  */
	 GOOD("durationlevel.good.label",
			 Long.valueOf(70), 
			 Long.valueOf(90),
			 "durationlevel.good.range"),
	 /**
	  * Outstanding condition
	  */
	 EXCELLENT("durationlevel.excellent.label",
			 Long.valueOf(91), 
			 null,
			 "durationlevel.excellent.range"),
	 /**
	  * Ranges are contiguous integer seconds: 0-19, 20-30, 31-69, 70-90, then 91 and above. A
	  * value like 19.5 falls between two levels if callers compare fractional durations.
	  */
	 ;

	/** Bundle name for all languages */
	private String		RESOURCE_BUNDLE = "durationlevel_bundle";
	/** Key resource for described level */
	private String		labelResourceId;
	/** Starting duration for physical tracking level */
	private Long fromDurationInSeconds;
	/** Ending duration for physical tracking level */
	private Long toDurationInSeconds;
	/** Key resource for described level range */
	private String		rangeLabelResourceId;

	/**
	 * @param labelResourceId        Key resource for level's label
	 * @param fromDurationInSeconds  Starting duration for physical tracking level
	 * @param toDurationInSeconds    Ending duration for physical tracking level
	 * @param rangeLabelResourceId   Key resource for level tracking range's label
	 */
	DurationLevel(String labelResourceId,
			Long fromDurationInSeconds,
			Long toDurationInSeconds,
			String rangeLabelResourceId) {
		// Each level needs both resource keys present in the bundle, or the label lookups fail.
		this.labelResourceId	= labelResourceId;
		this.fromDurationInSeconds = fromDurationInSeconds;
		this.toDurationInSeconds = toDurationInSeconds;
		this.rangeLabelResourceId	= rangeLabelResourceId;
	}

	
	
	/**
	 * Scale of levels for the lower limbs muscular endurance.
	 * 
	 * @return Scale of levels
	 */
	@JsonIgnore
	public static DurationLevel[] getLowerLimbsMuscularEnduranceScale() {
		// A new array is built on each call, so callers may modify it without affecting other
		// callers; order runs from weakest to best.
		DurationLevel[] scale = {
		   DurationLevel.VERY_LOW, 
		   DurationLevel.LOW,
		   DurationLevel.MEDIUM,
		   DurationLevel.GOOD,
		   DurationLevel.EXCELLENT};
		
		return scale;
	}

	/**
	 * Starting duration for physical tracking level
	 * 
	 * @return Starting duration for physical tracking level
	 */
	@JsonIgnore
	public Long getFromDurationInSeconds() {
		return fromDurationInSeconds;
	}
	
	
	/**
	 * Retrieve described level as appropriate language
	 * 
	 * @param language User preferred language as {@link Locale} descriptor
	 * @return {@link String} described level
	 * @throws IllegalArgumentException if the language is not defined
	 */
	@JsonIgnore
	public String getLabel(Locale language) throws IllegalArgumentException {
		// A null locale would fail inside ResourceBundle, so it is rejected here with a clearer
		// message.
		if (language == null) {
			throw new IllegalArgumentException("The language parameter must be defined !");
		}
		
		// Throws MissingResourceException if no bundle exists for the base name; a missing key
		// throws on getString.
		ResourceBundle descriptions = ResourceBundle.getBundle(RESOURCE_BUNDLE, language);
		
		return descriptions.getString(this.getLabelResourceId());
	}

	/**
	 * Key resource for described level
	 * 
	 * @return Key resource for described level
	 */
	@JsonIgnore
	public String getLabelResourceId() {
		return labelResourceId;
	}

	/**
	 * Retrieve described level's range as appropriate language
	 * 
	 * @param language User preferred language as {@link Locale} descriptor
	 * @return {@link String} described level's range
	 * @throws IllegalArgumentException if the language is not defined
	 */
	@JsonIgnore
	public String getRangeLabel(Locale language) throws IllegalArgumentException {
		if (language == null) {
			throw new IllegalArgumentException("The language parameter must be defined !");
		}
		
		// Same bundle as getLabel, so both keys for a level must live in the same files.
		ResourceBundle descriptions = ResourceBundle.getBundle(RESOURCE_BUNDLE, language);
		
		return descriptions.getString(this.getRangeLabelResourceId());
	}

	/**
	 * Key resource for described level range
	 * 
	 * @return Key resource for described level range
	 */
	@JsonIgnore
	public String getRangeLabelResourceId() {
		return rangeLabelResourceId;
	}

	/**
	 * Ending duration for physical tracking level
	 * 
	 * @return Ending duration for physical tracking level
	 */
	@JsonIgnore
	public Long getToDurationInSeconds() {
		// Null for EXCELLENT, meaning the range has no upper bound; callers must handle null
		// before comparing.
		return toDurationInSeconds;
	}
}
