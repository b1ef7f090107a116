/*
 * Lists, as a deprecated enum, the translation keys for functional message codes: intensity
 * levels, muscle groups, profile models, issue fields and their responses, and goal themes. Each
 * constant holds one dotted key string, set by the constructor. Both getResourceNameCode and
 * toString return that key, so printing a constant or concatenating it into text yields the key
 * rather than the constant name.
 */
package com.aldebex.soldatro.fitboard.core.bo;

import java.io.Serializable;

/**
 * <p>
 * Class referential of codes/labels for translating funcionnal message code as i18n string message
 * </p>
 * 
 * 
 * 
 */
@Deprecated
public enum TranslatingCode implements Serializable {

    /**
     * Intensity level Code 
     */
    CURVATURE_NONE_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.None.label"),
    /**
     * Keys follow "IntensityLevel.Curvatures.<Level>.label". ordinal() and compareTo follow
     * declaration order, so moving a constant changes those results.
     */
    CURVATURE_FEW_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Few.label"),
    CURVATURE_LOT_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Lot.label"),
    CURVATURE_EXTREME_INTENSITY_LEVEL_LABEL("IntensityLevel.Curvatures.Extreme.label"),
    
    /**
     * Muscle group Code 
     */

    MAJOR_MUSCLE_GROUP_PECTORAL_LABEL("MuscleGroup.Major.Pectoral.label"),
    MAJOR_MUSCLE_GROUP_BACK_LABEL("MuscleGroup.Major.Back.label"),
    MAJOR_MUSCLE_GROUP_LEGS_LABEL("MuscleGroup.Major.Legs.label"),
    /**
     * This is the key for the group as a whole and has no sub-part, unlike the three constants
     * above it.
     */
    MAJOR_MUSCLE_GROUP_LABEL("MuscleGroup.Major.label"),
    
    SMALL_MUSCLE_GROUP_LABEL("MuscleGroup.Small.label"),
    SMALL_MUSCLE_GROUP_ABDOMINAL_LABEL("MuscleGroup.Small.Abdominal.label"),
    SMALL_MUSCLE_GROUP_ARM_LABEL("MuscleGroup.Small.Arm.label"),
    SMALL_MUSCLE_GROUP_SHOUDLERS_LABEL("MuscleGroup.Small.Shoudlers.label"),
    
    /**
     * Matchmaking Code 
     */

    IDENTITY_PROFILE_MODEL_LABEL("IdentityProfileModel.label"),
    /**
     * Profile models come in pairs, a label key and a describe key for the same model.
     */
    IDENTITY_PROFILE_MODEL_DESCRIBE("IdentityProfileModel.describe"),
    
    PHYSICAL_PROFILE_MODEL_LABEL("PhysicalProfileModel.label"),
    PHYSICAL_PROFILE_MODEL_DESCRIBE("PhysicalProfileModel.describe"),
    
    /**
     * Issue Code 
     */
    
    ISSUE_MODEL_SEX_LABEL_BYTHIRDPARTY("IssueModel.sex.label.byThirdParty"),
    /**
     * Each byThirdParty key has a bySelf counterpart below with the same field segment, so adding
     * a field means adding both.
     */
    ISSUE_MODEL_LASTNAME_LABEL_BYTHIRDPARTY("IssueModel.lastname.label.byThirdParty"),
    ISSUE_MODEL_FIRSTNAME_LABEL_BYTHIRDPARTY("IssueModel.firstname.label.byThirdParty"),
    ISSUE_MODEL_DATEOFBIRTH_LABEL_BYTHIRDPARTY("IssueModel.dateOfBirth.label.byThirdParty"),
    ISSUE_MODEL_EMAILADDRESS_LABEL_BYTHIRDPARTY("IssueModel.emailAddress.label.byThirdParty"),
    ISSUE_MODEL_PHONENUMBER_LABEL_BYTHIRDPARTY("IssueModel.phoneNumber.label.byThirdParty"),
    
    ISSUE_MODEL_SEX_LABEL_BYSELF("IssueModel.sex.label.bySelf"),
    ISSUE_MODEL_LASTNAME_LABEL_BYSELF("IssueModel.lastname.label.bySelf"),
    ISSUE_MODEL_FIRSTNAME_LABEL_BYSELF("IssueModel.firstname.label.bySelf"),
    ISSUE_MODEL_DATEOFBIRTH_LABEL_BYSELF("IssueModel.dateOfBirth.label.bySelf"),
    ISSUE_MODEL_EMAILADDRESS_LABEL_BYSELF("IssueModel.emailAddress.label.bySelf"),
    ISSUE_MODEL_PHONENUMBER_LABEL_BYSELF("IssueModel.phoneNumber.label.bySelf"),
    
    ISSUE_MODEL_WEIGHTVALUE_LABEL_BYTHIRDPARTY("IssueModel.weightValue.label.byThirdParty"),
    ISSUE_MODEL_WEIGHTUNIT_LABEL_BYTHIRDPARTY("IssueModel.weightUnit.label.byThirdParty"),
    ISSUE_MODEL_SIZEVALUE_LABEL_BYTHIRDPARTY("IssueModel.sizeValue.label.byThirdParty"),
    ISSUE_MODEL_SIZEUNIT_LABEL_BYTHIRDPARTY("IssueModel.sizeUnit.label.byThirdParty"),    
    /**
     * The constant says BMIVALUE but the key segment is just "bmi", so constant names and key text
     * do not always match; match on the key string.
     */
    ISSUE_MODEL_BMIVALUE_LABEL_BYTHIRDPARTY("IssueModel.bmi.label.byThirdParty"),    
    ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYTHIRDPARTY("IssueModel.bodyFatPercentage.label.byThirdParty"),    
    ISSUE_MODEL_HIPVALUE_LABEL_BYTHIRDPARTY("IssueModel.hipValue.label.byThirdParty"),    
    ISSUE_MODEL_HIPUNIT_LABEL_BYTHIRDPARTY("IssueModel.hipUnit.label.byThirdParty"),
    
    ISSUE_MODEL_WEIGHTVALUE_LABEL_BYSELF("IssueModel.weightValue.label.bySelf"),
    ISSUE_MODEL_WEIGHTUNIT_LABEL_BYSELF("IssueModel.weightUnit.label.bySelf"),
    ISSUE_MODEL_SIZEVALUE_LABEL_BYSELF("IssueModel.sizeValue.label.bySelf"),
    ISSUE_MODEL_SIZEUNIT_LABEL_BYSELF("IssueModel.sizeUnit.label.bySelf"),    
    ISSUE_MODEL_BMIVALUE_LABEL_BYSELF("IssueModel.bmi.label.bySelf"),    
    ISSUE_MODEL_BODYFATPERCENTAGE_LABEL_BYSELF("IssueModel.bodyFatPercentage.label.bySelf"),    
    ISSUE_MODEL_HIPVALUE_LABEL_BYSELF("IssueModel.hipValue.label.bySelf"),    
    ISSUE_MODEL_HIPUNIT_LABEL_BYSELF("IssueModel.hipUnit.label.bySelf"),
    
    /**
     * Only four fields have an autoSubmit key: dateOfBirth, phoneNumber, weightValue and
     * sizeValue.
     */
    ISSUE_MODEL_DATEOFBIRTH_LABEL_AUTOSUBMIT("IssueModel.dateOfBirth.label.autoSubmit"),
    ISSUE_MODEL_PHONENUMBER_LABEL_AUTOSUBMIT("IssueModel.phoneNumber.label.autoSubmit"),
    ISSUE_MODEL_WEIGHTVALUE_LABEL_AUTOSUBMIT("IssueModel.weightValue.label.autoSubmit"),    
    ISSUE_MODEL_SIZEVALUE_LABEL_AUTOSUBMIT("IssueModel.sizeValue.label.autoSubmit"),
    
    /**
     * Issue Response Code 
     */

    ISSUE_RESPONSE_MODEL_SEX_LABEL_MALE("IssueResponseModel.sex.label.male"),
    ISSUE_RESPONSE_MODEL_SEX_LABEL_FEMALE("IssueResponseModel.sex.label.female"),
    
    /**
     * Only one unit per measure is listed, kg for weight and cm for size and hip.
     */
    ISSUE_RESPONSE_MODEL_WEIGHTUNIT_LABEL_KG("IssueResponseModel.weightUnit.label.kg"),
    ISSUE_RESPONSE_MODEL_SIZEUNIT_LABEL_CM("IssueResponseModel.sizeUnit.label.cm"),    
    ISSUE_RESPONSE_MODEL_HIPUNIT_LABEL_CM("IssueResponseModel.hipUnit.label.cm"),
    
    /**
     * Goal Theme Code 
     */

    GOALTHEME_LOSEOFBODYFAT_LABEL("GoalTheme.LoseOfBodyFat.label"),
    GOALTHEME_MUSCLETONING_LABEL("GoalTheme.MuscleToning.label"),
    GOALTHEME_STRENGTHENING_ABDOMINAL_LABEL("GoalTheme.StrengtheningAbdominal.label"),
    GOALTHEME_GLUTEALTHIGHABDO_LABEL("GoalTheme.GlutealThighAbdo.label"),
    GOALTHEME_STRENGTHENINGOFBACK_LABEL("GoalTheme.StrengtheningOfBack.label"),
    GOALTHEME_MUSCLEMASS_LABEL("GoalTheme.MuscleMass.label"),
    /**
     * Goal theme keys follow "GoalTheme.<Theme>.label", with the theme in camel case.
     */
    GOALTHEME_IMPROVINGCARDIOVASCULARENDURANCE_LABEL("GoalTheme.ImprovingCardiovascularEndurance.label"),
    GOALTHEME_INCREASINGOFFLEXIBILITY_LABEL("GoalTheme.IncreasingOfFlexibility.label"),
    GOALTHEME_OUTLETCOMBATSTRESS_LABEL("GoalTheme.OutletCombatStress.label"),
    GOALTHEME_BETTERSELFIMAGE_LABEL("GoalTheme.BetterSelfImage.label"),
    GOALTHEME_MEETPEOPLE_LABEL("GoalTheme.MeetPeople.label"),
    GOALTHEME_IMPROVINGOFLIFESTYLE_LABEL("GoalTheme.ImprovingOfLifestyle.label"),
    GOALTHEME_IMPROVEDSELFCONFIDENCE_LABEL("GoalTheme.ImprovedSelfConfidence.label"),
    GOALTHEME_MAINTAINOFWEIGHT_LABEL("GoalTheme.MaintainOfWeight.label"),
    GOALTHEME_MAINTAINSTRENGTH_LABEL("GoalTheme.MaintainStrength.label"),
    GOALTHEME_MAINTAINOFFLEXIBILITY_LABEL("GoalTheme.MaintainOfFlexibility.label"),
    GOALTHEME_SPECIFICHEALTHCONCERN_LABEL("GoalTheme.SpecificHealthConcern.label"),
    GOALTHEME_GETINSHAPE_LABEL("GoalTheme.GetInShape.label"),
    GOALTHEME_TOIMPRESSOTHERS_LABEL("GoalTheme.ToImpressOthers.label"),
    GOALTHEME_GAINOFWEIGHT_LABEL("GoalTheme.GainOfWeight.label"),
    GOALTHEME_FEELBETTERABOUTMYSELF_LABEL("GoalTheme.FeelBetterAboutMyself.label"),
    
    
    /**
     * This lone semicolon ends the constant list and must come before the field and constructor;
     * Java allows the trailing comma before it.
     */
    ;

    /**
     * code of key to translating
     */
    private final String resourceNameCode;

    /**
     * The constructor runs once per constant when the enum class loads, fixing each key for the
     * life of the program.
     */
    private TranslatingCode(String resourceNameCode) {
        this.resourceNameCode = resourceNameCode;
    }

    public String getResourceNameCode() {
        return resourceNameCode;
    }

    /**
     * toString returns the key, not name(), so valueOf cannot parse its output back. Java
     * serializes enum constants by name, so renaming a constant breaks reading stored values while
     * changing a key does not.
     */
    @Override
    public String toString() {
        return resourceNameCode;
    }
    
    
}
