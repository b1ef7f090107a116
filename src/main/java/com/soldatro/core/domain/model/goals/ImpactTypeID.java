/*
 * Enumerates the impacts a goal can aim at, each bound to a fixed message key for its readable
 * label. Each constant is created once when the class initializes, and getResourceNameCode returns
 * its key for label lookup. The key is written out separately for each constant rather than built
 * from the constant's name, so the two can differ.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * The type of main impact referenced by an {@code HumanGoal} object as main objective of 
 * hers pursue.
 *
 */
public enum ImpactTypeID {
    
    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting a constant in the
     * middle shifts the ordinal of every constant after it. Renaming a constant leaves its key
     * unchanged, and changing a key leaves the constant name unchanged.
     */
    REINFORCEMENT_OF_BACK_MUSCLES("impacttype.reinforcementofback.label"), 
    REINFORCEMENT_OF_LUMBAR_MUSCLES("impacttype.reinforcementoflumbar.label"), 
    REINFORCEMENT_OF_MUSCLES_AROUND_JOINT("impacttype.reinforcementofmusclesaroundjoint.label"), 
    STRENGTHENING_OF_INJURED_MUSCLES("impacttype.strengtheningofinjuredmuscles.label"), 
    SOFTENING_OF_PAINFUL_MUSCLES("impacttype.softeningofpainfulmuscles.label"), 
    STRENGTHENING_OF_WEAK_MUSCLES("impacttype.strengtheningofweakmucles.label"), 
    SOLICITUDE_OF_MUSCLES_AND_JOINTS("impacttype.solicitudeofmusclesandjoints.label"), 
    GENERAL_MUSCLE_STRENGTHENING("impacttype.generalmusclestrengthening.label"), 
    INCREASING_OF_CARDIOVASCULAR_ENDURANCE("impactype.increasingofcardiovascularendurance.label"), 
    SHORTNESS_OF_BREATH_DECREASING("impacttype.shortnessofbreathdecreasing.label"), 
    STRENGTHENING_OF_CORE_MUSCLES("impacttype.strengtheningofcoremuscles.label"), 
    MAINTAIN_BODY_STRAIGHTER("impacttype.maintainbodystraighter.label"),    
    STRENGTHENING_OF_ABDOMINAL_MUSCLES("impacttype.abdominalstrengthening.label"), 
    GENERAL_MUSCLE_SOFTENING("impacttype.generalmusclessoftening.label"), 
    INCREASED_MUSCLE_MASS_RATE("impacttype.increasedmusclemassrate.label"), 
    GENERATION_OF_ENDORPHINS("impacttype.generationofendorphins.label"), 
    INCREASING_OF_MUSCLE_MASS_FOR_WHOLE_BODY("impacttype.increaseinmusclemassofthewholebody.label"), 
    TONIC_ABDOMINAL("impacttype.tonicabdominal.label"), 
    TONING_OF_PERINEUM("impacttype.toningtheperineum.label"), 
    SWEATING_OVER_PROLONGER_EFFORT("impacttype.sweatingoverprolongedeffort.label"), 
    STRENGTHENING_LOWER_EXTREMITY_MUSCLES("impacttype.strengtheninglowerextremitymuscles.label"), 
    INCREASING_VO2MAX("impacttype.increasemaximumoxygenflow.label"), 
    FAT_LOST("impacttype.fatlost.label"), 
    
    SOFTENING_OF_MUSCLES_AROUND_JOINT("impacttype.softeningofmusclesaroundjoint.label"), 
    DECREASING_HEART_RATE_AT_REST("impacttype.decreaseheartrateatrest.label"), 
    INCREASING_SYSTOLIC_EJECTION_VOLUME("impacttype.increasingsystolicejectionvolume.label"), 
    STABILIZING_OF_MUSCLE_MASS_RATE("impacttype.stabilizingofmusclemassrate.label"), 
    
    QUANTITY_OF_SPORT_HOURS_AT_WORK("impacttype.sporthoursatwork.label"), 
    QUANTITY_OF_WEEKLY_SPORT_ACTIVITIES("impacttype.quantityofweeklysports.label"), 
    QUANTITY_OF_MONTHLY_SPORT_ACTIVITIES("impacttype.quantityofmonthlysports.label"), 
    IMPROVING_LIPID_BALANCE("impacttype.improvementoflipidbalance.label"), 
    IMPROVING_PHYSICAL_ABILITIES("impacttype.improvingphysicalabilities.label"), 
    
    BUILDING_MUSCLE_AROUND_TRAUMATIZED_AREA("impacttype.buildingmusclearoundtraumatizedarea.label"), 
    STRENGTHENING_OF_BONES("impacttype.strengtheningofbones.label"), 
    INCREASING_BONE_DENSITY_SCORE("impacttype.increasebonedensity.score.label"), 
    
    OUT_OF_DEPRESSION_STATUS("impacttype.outofdepression.label"),
    /**
     * The semicolon after the last constant is required before the field and constructor that
     * follow.
     */
    OUT_OF_ANXIETY_STATUS("impacttype.outofanxiety.label");
    
    /**
     * Assigned only in the constructor, so each constant keeps the key it was declared with.
     */
    private String resourceNameCode;
    
    /**
     * Enum constructors can only be private. Each constant's string argument arrives here exactly
     * once.
     */
    private ImpactTypeID(String resourceNameCode) {
        this.resourceNameCode = resourceNameCode;
    }

    @JsonIgnore
    public String getResourceNameCode() {
        return resourceNameCode;
    }
}
