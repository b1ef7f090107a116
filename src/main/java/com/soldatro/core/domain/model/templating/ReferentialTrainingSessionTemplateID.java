/*
 * Enumerates the reference assessment session templates, one constant per combination of sex,
 * generation and practice context (club, home, outdoor, or aloneSportPractice() for the
 * without-equipment ones), giving 24 constants. Each constant carries a property key, its target
 * sex and generation, the equipment context returned by a factory call, and a weekly availability
 * in hours. The getters are hidden from Jackson by @JsonIgnore.
 */
package com.soldatro.core.domain.model.templating;

import static com.soldatro.core.context.SportivePracticeContextFactory.aloneSportPractice;
import static com.soldatro.core.context.SportivePracticeContextFactory.aloneSportPracticeAtHome;
import static com.soldatro.core.context.SportivePracticeContextFactory.aloneSportPracticeInClub;
import static com.soldatro.core.context.SportivePracticeContextFactory.aloneSportPracticeOutdoor;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.soldatro.core.context.ISportivePracticeContext;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.Sex;

/**
 * ReferentialTrainingSessionTemplateID a list of Template IDs
 *
 */
public enum ReferentialTrainingSessionTemplateID implements Comparable<ReferentialTrainingSessionTemplateID> {

	//ASSESSMENT TEMPLATES
	
	ASSESSMENT_JUNIOR_MALE_CLUB("assessment.junior.male.club", Sex.MALE,Generation.JUNIOR   , aloneSportPracticeInClub(),1),
	/**
	 * Most keys follow the constant name in lower-case dotted form, for example
	 * ASSESSMENT_JUNIOR_MALE_HOME with assessment.junior.male.home.
	 */
	ASSESSMENT_JUNIOR_MALE_HOME("assessment.junior.male.home", Sex.MALE,Generation.JUNIOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_JUNIOR_MALE_OUTDOOR("assessment.junior.male.outdoor", Sex.MALE,Generation.JUNIOR   , aloneSportPracticeOutdoor(),1),
	

	ASSESSMENT_JUNIOR_FEMALE_CLUB("assessment.junior.female.club", Sex.FEMALE,Generation.JUNIOR   , aloneSportPracticeInClub(),1),
	ASSESSMENT_JUNIOR_FEMALE_HOME("assessment.junior.female.home", Sex.FEMALE,Generation.JUNIOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_JUNIOR_FEMALE_OUTDOOR("assessment.junior.female.outdoor", Sex.FEMALE,Generation.JUNIOR   , aloneSportPracticeOutdoor(),1),
	

	//MAJOR
	ASSESSMENT_MAJOR_MALE_CLUB("assessment.major.male.club", Sex.MALE,Generation.MAJOR   , aloneSportPracticeInClub(),1),
	ASSESSMENT_MAJOR_MALE_HOME("assessment.major.male.home", Sex.MALE,Generation.MAJOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_MAJOR_MALE_OUTDOOR("assessment.major.male.outdoor", Sex.MALE,Generation.MAJOR   , aloneSportPracticeOutdoor(),1),
	
	ASSESSMENT_MAJOR_FEMALE_CLUB("assessment.major.female.club", Sex.FEMALE,Generation.MAJOR   , aloneSportPracticeInClub(),1),
	ASSESSMENT_MAJOR_FEMALE_HOME("assessment.major.female.home", Sex.FEMALE,Generation.MAJOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_MAJOR_FEMALE_OUTDOOR("assessment.major.female.outdoor", Sex.FEMALE,Generation.MAJOR   , aloneSportPracticeOutdoor(),1),

	//SENIOR
	ASSESSMENT_SENIOR_MALE_CLUB("assessment.senior.male.club", Sex.MALE,Generation.SENIOR   , aloneSportPracticeInClub(),1),
	ASSESSMENT_SENIOR_MALE_HOME("assessment.senior.male.home", Sex.MALE,Generation.SENIOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_SENIOR_MALE_OUTDOOR("assessment.senior.male.outdoor", Sex.MALE,Generation.SENIOR   , aloneSportPracticeOutdoor(),1),

	ASSESSMENT_SENIOR_FEMALE_CLUB("assessment.senior.female.club", Sex.FEMALE,Generation.SENIOR   , aloneSportPracticeInClub(),1),
	ASSESSMENT_SENIOR_FEMALE_HOME("assessment.senior.female.home", Sex.FEMALE,Generation.SENIOR   , aloneSportPracticeAtHome(),1),
	ASSESSMENT_SENIOR_FEMALE_OUTDOOR("assessment.senior.female.outdoor", Sex.FEMALE,Generation.SENIOR   , aloneSportPracticeOutdoor(),1),

	/**
	 * These keys say withoutequipment while the constant names say WITHOUTANYEQUIPMENT, so a key
	 * cannot be derived from name() by lower-casing and swapping underscores for dots.
	 */
	ASSESSMENT_SENIOR_FEMALE_WITHOUTANYEQUIPMENT("assessment.senior.female.withoutequipment", Sex.FEMALE,Generation.SENIOR   , aloneSportPractice(),1),
	ASSESSMENT_SENIOR_MALE_WITHOUTANYEQUIPMENT("assessment.senior.male.withoutequipment", Sex.MALE,Generation.SENIOR   , aloneSportPractice(),1),

	ASSESSMENT_MAJOR_FEMALE_WITHOUTANYEQUIPMENT("assessment.major.female.withoutequipment", Sex.FEMALE,Generation.MAJOR   , aloneSportPractice(),1),
	ASSESSMENT_MAJOR_MALE_WITHOUTANYEQUIPMENT("assessment.major.male.withoutequipment", Sex.MALE,Generation.MAJOR   , aloneSportPractice(),1),

	ASSESSMENT_JUNIOR_FEMALE_WITHOUTANYEQUIPMENT("assessment.junior.female.withoutequipment", Sex.FEMALE,Generation.JUNIOR   , aloneSportPractice(),1),
	ASSESSMENT_JUNIOR_MALE_WITHOUTANYEQUIPMENT("assessment.junior.male.withoutequipment", Sex.MALE,Generation.JUNIOR   , aloneSportPractice(),1),

	
    /**
     * This semicolon closes the constant list; a new constant goes above it and must supply all
     * five constructor arguments in order.
     */
    ;

	/**
	 * Constructor for Template ID
	 * @param bundleIdPropertyName
	 * @param targetedPopulationGenre
	 * @param targetedPopulationGeneration
	 * @param requiredEquipmentContext
	 * @param populationWeeklyAvailabilityInHours
	 */
	ReferentialTrainingSessionTemplateID(String bundleIdPropertyName, Sex targetedPopulationGenre, Generation targetedPopulationGeneration, ISportivePracticeContext requiredEquipmentContext, Integer populationWeeklyAvailabilityInHours) {
		// The factory calls in the constant list run once, while the enum class is being
		// initialized, and each constant keeps the context object its call returned.
		this.bundleIdPropertyName = bundleIdPropertyName;
		// The parameter is named Genre but is stored as targetedPopulationSex, so
		// getTargetedPopulationSex returns the second constructor argument.
		this.targetedPopulationSex = targetedPopulationGenre;
		this.targetedPopulationGeneration = targetedPopulationGeneration;
		this.requiredEquipmentContext = requiredEquipmentContext;
		this.populationWeeklyAvailabilityInHours = populationWeeklyAvailabilityInHours;
	}

		
	/**
	 * For the current constants this is always one of JUNIOR, MAJOR or SENIOR.
	 */
	private Generation targetedPopulationGeneration;


	/**
	 * The first constructor argument; every constant's key starts with assessment.
	 */
	private String bundleIdPropertyName;
	
	private Sex targetedPopulationSex;

	/**
	 * Unlike the private fields, this one and the next are public, so they can be read directly as
	 * well as through their getters.
	 */
	public ISportivePracticeContext requiredEquipmentContext;

	/**
	 * A boxed Integer autoboxed from the int literal; every current constant passes 1.
	 */
	public Integer populationWeeklyAvailabilityInHours;

	@JsonIgnore
	public String getBundleIdPropertyName() {
		return bundleIdPropertyName;
	}

	@JsonIgnore
	public Integer getPopulationWeeklyAvailabilityInHours() {
		return populationWeeklyAvailabilityInHours;
	}

	@JsonIgnore
	public ISportivePracticeContext getRequiredEquipmentContext() {
		return requiredEquipmentContext;
	}

	/**
	 * 
	 * @return AgeGeneration : Junior,Major,Senior
	 */
	@JsonIgnore
	public Generation getTargetedPopulationGeneration() {
		return targetedPopulationGeneration;
	}

	/**
	 * 
	 * @return targeted population Sex
	 */
	@JsonIgnore
	public Sex getTargetedPopulationSex() {
		return targetedPopulationSex;
	}

}
