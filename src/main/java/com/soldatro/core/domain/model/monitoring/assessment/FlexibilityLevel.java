package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.soldatro.core.domain.model.profiling.Sex;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Sport assessment test indicator past as survey method from the outside.<br>
 * Each level is defined by a label key, the {@link Sex} it is about,
 * a description key and a {@link Level}.
 */
public enum FlexibilityLevel implements Serializable, Comparable<FlexibilityLevel> {

	/**
	 * Inappropriate flexibility level for an adult male
	 */
	 BELOW_THE_KNEES_BY_FINGERTIPS("flexibilitylevel.belowthekneesbyfingertips.male.label",
			Sex.MALE,
			 "flexibilitylevel.belowthekneesbyfingertips.male.description",
			 FlexibilityLevel.Level.VERY_LOW),
	 /**
	  * Inappropriate flexibility level for an adult female
	  */
	BOTTOM_OF_SHINS_BY_FINGERTIPS("flexibilitylevel.bottomofshinsbyfingertips.female.label",
			Sex.FEMALE,
			 "flexibilitylevel.bottomofshinsbyfingertips.female.description",
			 FlexibilityLevel.Level.VERY_LOW),
	 /**
	  * Week flexibility level for an adult male
	  */
	MID_SHIN_BY_FINGERTIPS("flexibilitylevel.midshinbyfingertips.male.label",
			Sex.MALE,
			 "flexibilitylevel.midshinbyfingertips.male.description",
			 FlexibilityLevel.Level.LOW),
	 /**
	  * Week flexibility level for an adult female
	  */
	ANKLES_BY_FEMALE_FINGERTIPS("flexibilitylevel.ankledbyfingertips.female.label",
			Sex.FEMALE,
			 "flexibilitylevel.ankledbyfingertips.female.description",
			 FlexibilityLevel.Level.LOW),
	 /**
	  * Beginner flexibility level for an adult male
	  */
	ANKLES_BY_MALE_FINGERTIPS("flexibilitylevel.ankledbyfingertips.male.label",
			Sex.MALE,
			 "flexibilitylevel.ankledbyfingertips.male.description",
			 FlexibilityLevel.Level.MEDIUM),
	 /**
	  * Beginner flexibility level for an adult female
	  */
	FLOOR_BY_FEMALE_FINGERTIPS("flexibilitylevel.floorbyfingertips.female.label",
			Sex.FEMALE,
			 "flexibilitylevel.floorbyfingertips.female.description",
			 FlexibilityLevel.Level.MEDIUM),
	 /**
	  * Standard flexibility level for an adult male
	  */
	FLOOR_BY_MALE_FINGERTIPS("flexibilitylevel.floorbyfingertips.male.label",
			Sex.MALE,
			 "flexibilitylevel.floorbyfingertips.male.description",
			 FlexibilityLevel.Level.GOOD),
	 /**
	  * Standard flexibility level for an adult female
	  */
	FLOOR_BY_FEMALE_CLOSEDHAND("flexibilitylevel.floorbyclosedhand.female.label",
			Sex.FEMALE,
			 "flexibilitylevel.floorbyclosedhand.female.description",
			 FlexibilityLevel.Level.GOOD),
	 /**
	  * Outstanding flexibility level for an adult male
	  */
	FLOOR_BY_MALE_CLOSEDHAND("flexibilitylevel.floorbyclosedhand.male.label",
			Sex.MALE,
			 "flexibilitylevel.floorbyclosedhand.male.description",
			 FlexibilityLevel.Level.EXCELLENT),
	 /**
	  * Outstanding flexibility level for an adult female
	  */
	FLOOR_BY_FEMALE_HANDPALM("flexibilitylevel.floorbypalmhand.female.label",
			Sex.FEMALE,
			 "flexibilitylevel.floorbypalmhand.female.description",
			 FlexibilityLevel.Level.EXCELLENT),
	 /**
	  * Each level is either male or female; the per-sex scales in getScale pair one entry of each
	  * sex with each Level value.
	  */
	 ;

	/** Bundle name for all languages */
	private String		RESOURCE_BUNDLE = "flexibilitylevel_bundle";
	/** Key resource for described level */
	private String		labelResourceId;
	/** About this level {@link Sex}, defined by {@link Sex#MALE} or {@link Sex#FEMALE} */
	private Sex			about;
	/** Key resource for described level */
	private String		descriptionResourceId;
	/**
	 * Ranks this entry within its sex's scale; entries of different sexes share the same Level
	 * values.
	 */
	private Level 		level;
	
	/**
	 * Declaration order runs from weakest to best, matching the order of the arrays from getScale.
	 */
	public static enum Level {
		VERY_LOW,
		LOW,
		MEDIUM,
		GOOD,
		EXCELLENT;
	}

	/**
	 * @param labelResourceId Key resource for level's label
	 * @param about {@link Sex} about performance level
	 * @param descriptionResourceId Key resource for level's description
	 * @param level Level as {@link Level}
	 */
	FlexibilityLevel(String labelResourceId,
			Sex about,
			String descriptionResourceId,
			FlexibilityLevel.Level level) {
		// The resource bundle keys must exist for each sex-specific entry or lookups throw.
		this.labelResourceId	= labelResourceId;
		this.about				= about;
		this.descriptionResourceId	= descriptionResourceId;
		this.level				= level;
	}

	/**
	 * Retrieve proper scale depending on about {@link Sex}<br>
	 * {@link Sex#MALE} default.
	 * 
	 * @param about {@link Sex} of this test performance level
	 * @return {@link FlexibilityLevel} whole scale for sport assessment test performance results
	 * @throws IllegalArgumentException if the sex is not defined
	 */
	@JsonIgnore
	public static FlexibilityLevel [] getScale(Sex about) throws IllegalArgumentException {
		// Any sex other than FEMALE falls through to the male scale.
		if (about == null) {
			throw new IllegalArgumentException("The sex parameter must be defined !");
		}
		// Each call returns a new array ordered from VERY_LOW to EXCELLENT.
		return Sex.FEMALE == about ? 
				new FlexibilityLevel [] {
						BOTTOM_OF_SHINS_BY_FINGERTIPS, 
						ANKLES_BY_FEMALE_FINGERTIPS, 
						FLOOR_BY_FEMALE_FINGERTIPS,
						FLOOR_BY_FEMALE_CLOSEDHAND,
						FLOOR_BY_FEMALE_HANDPALM
						}
				: new FlexibilityLevel [] {
						BELOW_THE_KNEES_BY_FINGERTIPS, 
						MID_SHIN_BY_FINGERTIPS, 
						ANKLES_BY_MALE_FINGERTIPS,
						FLOOR_BY_MALE_FINGERTIPS,
						FLOOR_BY_MALE_CLOSEDHAND
						};
	}

	/**
	 * About this level {@link Sex}, defined by {@link Sex#MALE} or {@link Sex#FEMALE}
	 * 
	 * @return About this level {@link Sex}
	 */
	@JsonIgnore
	public Sex getAbout() {
		return about;
	}

	/**
	 * Retrieve described level as appropriate language
	 * 
	 * @param language User preferred language as {@link Locale} descriptor
	 * @return {@link String} described level
	 * @throws IllegalArgumentException if the language is not defined
	 */
	@JsonIgnore
	public String getDescription(Locale language) throws IllegalArgumentException {
		if (language == null) {
			throw new IllegalArgumentException("The language parameter must be defined !");
		}
		
		// Throws MissingResourceException when the bundle or the key is absent for the locale
		// chain.
		ResourceBundle descriptions = ResourceBundle.getBundle(RESOURCE_BUNDLE, language);
		
		return descriptions.getString(this.getDescriptionResourceId());
	}
	
	/**
	 * Key resource for described level
	 * 
	 * @return Key resource for described level
	 */
	@JsonIgnore
	public String getDescriptionResourceId() {
		return descriptionResourceId;
	}

	/**
	 * Retrieve described levelas appropriate language
	 * 
	 * @param language User preferred language as {@link Locale} descriptor
	 * @return {@link String} described level
	 * @throws IllegalArgumentException if the language is not defined
	 */
	@JsonIgnore
	public String getLabel(Locale language) throws IllegalArgumentException {
		if (language == null) {
			throw new IllegalArgumentException("The language parameter must be defined !");
		}
		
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

	@JsonIgnore
	public Level getLevel() {
		return level;
	}

	/**
	 * These setters change a shared enum constant, affecting every user of that constant in the
	 * JVM.
	 */
	@JsonIgnore
	public void setAbout(Sex about) {
		this.about = about;
	}

	@JsonIgnore
	public void setDescriptionResourceId(String descriptionResourceId) {
		this.descriptionResourceId = descriptionResourceId;
	}

	@JsonIgnore
	public void setLabelResourceId(String labelResourceId) {
		this.labelResourceId = labelResourceId;
	}

	@JsonIgnore
	public void setLevel(FlexibilityLevel.Level level) {
		this.level = level;
	}
}
