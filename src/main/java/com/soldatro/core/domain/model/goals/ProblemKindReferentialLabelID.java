/*
 * Defines a fixed catalogue of problem kinds. Each kind is tied to two message-key strings and an
 * ordered list of impact types. Each constant passes three things to the single constructor: a key
 * prefix, a goal-label key, and zero or more ImpactTypeID values. The constructor stores them
 * unchanged. The accessors hand these back: desiredImpact and goalLabelId return the stored values
 * as they are, while iconId and labelId build keys by appending a fixed suffix to the prefix on
 * each call.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * List of problems that can be managed.
 */
public enum ProblemKindReferentialLabelID {

    /**
     * Each constant follows the same argument pattern: a prefix ending in .presentation, then the
     * goal-label key, then the impacts in the order they are reported. For this constant, iconId()
     * yields problemkind.backpain.presentation.ico and labelId() yields
     * problemkind.backpain.presentation.label. desiredImpact() returns a two-element array with
     * REINFORCEMENT_OF_BACK_MUSCLES at index 0.
     */
    BACK_PAIN("problemkind.backpain.presentation","backpain.subjective.goal.label",ImpactTypeID.REINFORCEMENT_OF_BACK_MUSCLES,ImpactTypeID.REINFORCEMENT_OF_LUMBAR_MUSCLES),
    /**
     * A single impact still arrives as a one-element array, not as the bare value, so callers
     * index it the same way as for longer lists.
     */
    JOINT_PAIN("problemkind.jointpain.presentation","jointpain.subjective.goal.label",ImpactTypeID.REINFORCEMENT_OF_MUSCLES_AROUND_JOINT),
    /**
     * The cast makes null the varargs array itself rather than a one-element array holding null.
     * So desiredImpact() returns null for this constant and for every other one written this way,
     * and reading length on that result throws NullPointerException. Leaving out the impact
     * arguments entirely would instead store an empty array.
     */
    PAIN_IN_ORGANS("problemkind.paininorgans.presentation","paininorgans.subjective.goal.label",(ImpactTypeID[]) null),
    MUSCLE_INJURY("problemkind.muscleinjury.presentation","muscleinjury.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_INJURED_MUSCLES),
    MUSCLE_PAIN("problemkind.musclepain.presentation","musclepain.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_WEAK_MUSCLES,ImpactTypeID.SOFTENING_OF_PAINFUL_MUSCLES),
    /**
     * INCREASING_OF_CARDIOVASCULAR_ENDURANCE appears under many constants. Each constant gets its
     * own freshly built array, so repeating an impact across problem kinds creates no link between
     * their arrays.
     */
    CARDIOVASCULAR_DISORDER("problemkind.cardiovasculardisorder.presentation","cardiovasculardisorder.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING),
    /**
     * Three impacts here. The stored array length always equals the number of impact arguments,
     * and their order is kept, so index 0 is SOLICITUDE_OF_MUSCLES_AND_JOINTS.
     */
    OSTEOPOROSIS("problemkind.osteoporosis.presentation","osteoporosis.subjective.goal.label",ImpactTypeID.SOLICITUDE_OF_MUSCLES_AND_JOINTS,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_BONE_DENSITY_SCORE),
    OSTEOARTHRITIS("problemkind.osteoarthritis.presentation","osteoarthritis.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    OVERWEIGHT("problemkind.overweight.presentation","overweight.subjective.goal.label",ImpactTypeID.FAT_LOST,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),

    LOW_SELFESTIMATE_OF_BODY_OR_POSTURE("problemkind.lowselfestimateofbodyorposture.presentation","lowselfestimateofbodyorposture.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_CORE_MUSCLES,ImpactTypeID.MAINTAIN_BODY_STRAIGHTER),
    STRESS("problemkind.stress.presentation","stress.subjective.goal.label",ImpactTypeID.GENERATION_OF_ENDORPHINS),
    POST_EMOTIONAL_GLOOM("problemkind.postemotionalgloom.presentation","postemotionalgloom.subjective.goal.label",ImpactTypeID.GENERATION_OF_ENDORPHINS,ImpactTypeID.OUT_OF_DEPRESSION_STATUS),
    RESISTANCE_TO_HARSH_CLIMATE("problemkind.resistancetoharshclimate.presentation","resistancetoharshclimate.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    CANCER("problemkind.cancer.presentation","cancer.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    HEARING_IMPAIREMENT("problemkind.hearingimpairement.presentation","hearingimpairement.subjective.goal.label",(ImpactTypeID[]) null),
    AUTOIMMUNE_DISEASE("problemkind.autoimmunedisease.presentation","autoimmunedisease.subjective.goal.label",ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    /**
     * The key stem scoliosisorlordosis differs from the constant name. Keys come only from baseId
     * and goalLabelId, never from name(). Renaming the constant therefore leaves its message keys
     * untouched, and changing a stem changes every key derived from it.
     */
    SCOLIOSIS("problemkind.scoliosisorlordosis.presentation","scoliosisorlordosis.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_CORE_MUSCLES),
    TYPE_2_DIABETES("problemkind.type2diabetes.presentation","type2diabetes.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    CARDIORESPIRATORY_DISORDER("problemkind.cardiorespiratorydisorder.presentation","cardiorespiratorydisorder.subjective.goal.label",ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    FIBROMYALGIA("problemkind.fibromyalgia.presentation","fibromyalgia.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    DISORDER_OF_LANGUAGE("problemkind.disorderoflanguage.presentation","disorderoflanguage.subjective.goal.label",(ImpactTypeID[]) null),
    CHRONIC_DISEASE("problemkind.chronicdisease.presentation","chronicdisease.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    INFARCTION_OF_FATHER_BEFORE_55_YEARS("problemkind.infarctionoffatherbefore55years.presentation","infarctionoffatherbefore55years.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    INFARCTION_OF_MOTHER_BEFORE_65_YEARS("problemkind.infarctionofmotherbefore65years.presentation","infarctionofmotherbefore65years.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    HYPERTENSION("problemkind.hypertension.presentation","hypertension.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    RATE_BLOOD_OF_HDL_CHOLESTEROL("problemkind.ratebloodofhdlcholesterol.presentation","ratebloodofhdlcholesterol.subjective.goal.label",(ImpactTypeID[]) null),
    RATE_BLOOD_OF_LDL_CHOLESTEROL("problemkind.ratebloodofldlcholesterol.presentation","ratebloodofldlcholesterol.subjective.goal.label",(ImpactTypeID[]) null),
    /**
     * This constant has the same impact list as TYPE_2_DIABETES but its own keys. The two stay
     * distinct values for equality, switch and name() even though desiredImpact() gives equal
     * contents.
     */
    TYPE_2_DIABETES_LEVEL("problemkind.type2diabeteslevel.presentation","type2diabeteslevel.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    PERSONAL_HISTORY_OF_CARDIOVASCULAR_DISEASE("problemkind.personalhistoryofcardiovasculardisease.presentation","personalhistoryofcardiovasculardisease.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    POST_TRAUMATIC("problemkind.posttraumatic.presentation","posttraumatic.subjective.goal.label",ImpactTypeID.BUILDING_MUSCLE_AROUND_TRAUMATIZED_AREA),
    PHYSIOTHERAPY_SESSIONS("problemkind.physiotherapysessions.presentation","physiotherapysessions.subjective.goal.label",(ImpactTypeID[]) null),
    PHARMACEUTICALS_TAKING("problemkind.pharmaceuticalstaking.presentation","pharmaceuticalstaking.subjective.goal.label",(ImpactTypeID[]) null),
    INTRAMUSCULAR_INJECTION("problemkind.intramuscularinjection.presentation","intramuscularinjection.subjective.goal.label",(ImpactTypeID[]) null),
    CRYOTHERAPY("problemkind.cryotherapy.presentation","cryotherapy.subjective.goal.label",(ImpactTypeID[]) null),
    ACUPUNCTURE_SESSIONS("problemkind.acupuncturesessions.presentation","acupuncturesessions.subjective.goal.label",(ImpactTypeID[]) null),
    /**
     * The constant name spells OSTHEOPATHY while the key stem spells osteopathysessions. valueOf
     * needs the constant name exactly as written here, not the stem.
     */
    OSTHEOPATHY_SESSIONS("problemkind.osteopathysessions.presentation","osteopathysessions.subjective.goal.label",(ImpactTypeID[]) null),
    PROOF_OF_APPLICATION_OF_PENALTY_OF_JUSTICE("problemkind.proofofapplicationofpenaltyjustice.presentation","proofofapplicationofpenaltyjustice.subjective.goal.label",(ImpactTypeID[]) null),
    /**
     * This goal key ends in .goal.level rather than .goal.label. goalLabelId() adds no suffix and
     * returns the string exactly as given, so the .level ending reaches callers unchanged, here
     * and in the other constants written the same way.
     */
    PROOF_OF_APPLICATION_OF_A_LAW_ON_SPORT_WORK("problemkind.proofofapplicationoflawonsporttowork.presentation","proofofapplicationoflawonsporttowork.subjective.goal.level",ImpactTypeID.QUANTITY_OF_SPORT_HOURS_AT_WORK),
    PROOF_OF_APPLICATION_OF_A_LAW_ON_SPORT_DURING_RETIREMENT("problemkind.proofofapplicationoflawonsportduringretirement.presentation","proofofapplicationoflawonsportduringretirement.subjective.goal.level",ImpactTypeID.QUANTITY_OF_WEEKLY_SPORT_ACTIVITIES),
    PROOF_REGARDING_PROPORTIONS_HOURS_WORKED_VS_SPORT("problemkind.proofregardingproportionshoursworkedsport.presentation","proofregardingproportionshoursworkedsport.subjective.goal.label",ImpactTypeID.QUANTITY_OF_MONTHLY_SPORT_ACTIVITIES),
    PROOF_OF_COMMITMENT_AGAINST_OVERWEIGHT_AND_FITNESS_MAINTAIN("problemkind.proofofcommitmentagainstoverweightandfitnessmaintain.presentation","proofofcommitmentagainstoverweightandfitnessmaintain.subjective.goal.label",ImpactTypeID.FAT_LOST),
    IN_A_AGE_RANGE("problemkind.inagerange.presentation","inagerange.subjective.goal.label",ImpactTypeID.STABILIZING_OF_MUSCLE_MASS_RATE,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    EXPOSED_TO_OSTEOPOROSIS("problemkind.osteoporosisexposed.presentation","osteoporosisexposed.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    ALONE_PERSON("problemkind.aloneperson.presentation","aloneperson.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.GENERATION_OF_ENDORPHINS),
    UNEMPLOYED("problemkind.unemployed.presentation","unemployed.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    /**
     * Four impacts. desiredImpact() returns an array of length 4 in this order, with
     * GENERAL_MUSCLE_STRENGTHENING at index 0 and OUT_OF_ANXIETY_STATUS at index 3.
     */
    ON_DEPRESSION("problemkind.ondepression.presentation","ondepression.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.GENERATION_OF_ENDORPHINS,ImpactTypeID.OUT_OF_DEPRESSION_STATUS,ImpactTypeID.OUT_OF_ANXIETY_STATUS),
    IN_SITUATIONS_OF_OBESITY_OR_ANOREXIA("problemkind.insituationofobesityoranorexia.presentation","insituationofobesityoranorexia.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    SUFFERING_OF_ASTHMA_OR_ALLERGY("problemkind.sufferingofasthmaorallergy.presentation","sufferingofasthmaorallergy.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.DECREASING_HEART_RATE_AT_REST,ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING),
    SUFFERING_OF_DIABETES("problemkind.sufferingofdiabetes.presentation","sufferingofdiabetes.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    VERY_OFTEN_IN_SITTING("problemkind.veryofteninsitting.presentation","veryofteninsitting.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_ABDOMINAL_MUSCLES,ImpactTypeID.STRENGTHENING_OF_CORE_MUSCLES,ImpactTypeID.GENERAL_MUSCLE_SOFTENING),
    MUSCLE_FORCE_REQUIRED_EACH_DAY("problemkind.muscleforcerequiredeachday.presentation","muscleforcerequiredeachday.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    STATES_OF_EMERGENCIES_MANAGED_EACH_DAY("problemkind.statesofemergenciesmanagedeachday.presentation","statesofemergenciesmanagedeachday.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    /**
     * Another constant with a null-cast impact list. desiredImpact() returns null here, unlike
     * MENISCAL_SURGERY below, whose array has two elements.
     */
    SURGERY_OF_LIGAMENT("problemkind.surgeryofligament.presentation","surgeryofligament.subjective.goal.label",(ImpactTypeID[]) null),
    SURGERY_OF_BACK_OR_SCOLIOSIS("problemkind.surgeryofbackorscoliosis.presentation","surgeryofbackorscoliosis.subjective.goal.label",(ImpactTypeID[]) null),
    CANCER_SURGERY_OR_TUMOR("problemkind.cancersurgeryortumor.presentation","cancersurgeryortumor.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.OUT_OF_ANXIETY_STATUS),
    MENISCAL_SURGERY("problemkind.meniscalsurgery.presentation","meniscalsurgery.subjective.goal.label",ImpactTypeID.REINFORCEMENT_OF_MUSCLES_AROUND_JOINT,ImpactTypeID.SOFTENING_OF_MUSCLES_AROUND_JOINT),
    HEART_SURGERY("problemkind.heartsurgery.presentation","heartsurgery.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.INCREASING_SYSTOLIC_EJECTION_VOLUME),
    BROKEN_BONES("problemkind.brokenbones.presentation","brokenbones.subjective.goal.label",ImpactTypeID.STRENGTHENING_OF_BONES),
    TENDON_RUPTURE("problemkind.tendonrupture.presentation","tendonrupture.subjective.goal.label",(ImpactTypeID[]) null),
    SURGERY_FOR_MUSCLE_TEAR("problemkind.surgeryformuscletear.presentation","surgeryformuscletear.subjective.goal.label",(ImpactTypeID[]) null),
    PROOF_OF_STRUGGLE_TO_QUIT_SMOKING("problemkind.proofofstruggletoquitsmoking.presentation","proofofstruggletoquitsmoking.subjective.goal.label",ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    PROOF_OF_STRUGGLE_AGAINST_POOR_NUTRITION("problemkind.proofofstruggleagainstpoornutrition.presentation","proofofstruggleagainstpoornutrition.subjective.goal.label",ImpactTypeID.FAT_LOST),
    PROOF_OF_STRUGGLE_AGAINST_ANXIETY("problemkind.proofofstruggleagainstanxiety.presentation","proofofstruggleagainstanxiety.subjective.goal.label",ImpactTypeID.GENERATION_OF_ENDORPHINS,ImpactTypeID.OUT_OF_ANXIETY_STATUS),
    PROOF_OF_STRUGGLE_AGAINST_HYPERTENSION("problemkind.proofofstruggleagainsthypertension.presentation","proofofstruggleagainsthypertension.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    PROOF_OF_STRUGGLE_AGAINST_TYPE2_DIABETES("problemkind.proofofstruggleagainsttype2diabetes.presentation","proofofstruggleagainsttype2diabetes.subjective.goal.label",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    PROOF_OF_STRUGGLE_AGAINST_PHYSICAL_INACTIVITY("problemkind.proofofstruggleagainstphysicalinactivity.presentation","proofofstruggleagainstphysicalinactivity.subjective.goal.label",ImpactTypeID.INCREASING_OF_MUSCLE_MASS_FOR_WHOLE_BODY,ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING,ImpactTypeID.FAT_LOST),
    PROOF_OF_STRUGGLE_AGAINST_CARDIOVASCULAR_DISEASE("problemkind.proofofstruggleagainstcardiovasculardisease.presentation","proofofstruggleagainstcardiovasculardisease.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.DECREASING_HEART_RATE_AT_REST),
    PROOF_OF_STRUGGLE_AGAINST_CANCER("problemkind.proofofstruggleagainstcancer.presentation","proofofstruggleagainstcancer.subjective.goal.label",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE,ImpactTypeID.STABILIZING_OF_MUSCLE_MASS_RATE),
    /**
     * The goal key here is the same string that OVERWEIGHT uses, so both constants report one goal
     * label. Their presentation prefixes, and hence their icon and label keys, still differ.
     */
    PROOF_OF_STRUGGLE_AGAINST_OVERWEIGHT("problemkind.proofofstruggleagainstoverweight.presentation","overweight.subjective.goal.label",ImpactTypeID.FAT_LOST),
    PROOF_OF_STRUGGLE_AGAINST_CHOLESTEROL("problemkind.proofofstruggleagainstcholesterol.presentation","proofofstruggleagainstcholesterol.subjective.goal.label",ImpactTypeID.INCREASED_MUSCLE_MASS_RATE,ImpactTypeID.FAT_LOST),
    PROOF_OF_PHYSICAL_ACTIVITY("problemkind.proofofphysicalactivity.presentation","proofofphysicalactivity.subjective.goal.level",ImpactTypeID.IMPROVING_PHYSICAL_ABILITIES),
    COMMITMENT_RESPECT_FOR_INSURANCE_POLICY("problemkind.commitmentrespectforinsurancepolicy.presentation","commitmentrespectforinsurancepolicy.subjective.goal.level",ImpactTypeID.IMPROVING_LIPID_BALANCE),
    PROOF_OF_PHYSICAL_ACTIVITY_BEFORE_SURGERY("problemkind.proofofphysicalactivitybeforesurgery.presentation","proofofphysicalactivitybeforesurgery.subjective.goal.level",(ImpactTypeID[]) null),
    BEST_COMMERCIAL_REPRESENTATION("problemkind.bestcommercialrepresentation.presentation","bestcommercialrepresentation.subjective.goal.level",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.FAT_LOST,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    BEST_POSTURE_AS_REPRESENTATIVE_OF_INSTITUTION("problemkind.bestpostureasrepresentativeinstitution.presentation","bestpostureasrepresentativeinstitution.subjective.goal.level",ImpactTypeID.STRENGTHENING_OF_ABDOMINAL_MUSCLES,ImpactTypeID.REINFORCEMENT_OF_BACK_MUSCLES),
    BEST_IMAGE_TOWARDS_PROFESSIONAL_HIERARCHY("problemkind.bestimagetowardsprofessionalhierarchy.presentation","bestimagetowardsprofessionalhierarchy.subjective.goal.level",ImpactTypeID.SHORTNESS_OF_BREATH_DECREASING,ImpactTypeID.GENERATION_OF_ENDORPHINS,ImpactTypeID.OUT_OF_ANXIETY_STATUS),
    BEST_IMAGE_AS_PERFORMANT_EMPLOYEE("problemkind.bestimageasperformantemployee.presentation","bestimageasperformantemployee.subjective.goal.level",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    BEST_IMAGE_LIKE_TOPMODEL_OR_ACTOR("problemkind.bestimageliketopmodeloractor.presentation","bestimageliketopmodeloractor.subjective.goal.level",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    BEST_SILHOUETTE_AND_POWER_OF_SEDUCTION("problemkind.bestsilhouetteandpowerofseduction.presentation","bestsilhouetteandpowerofseduction.subjective.goal.level",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    POST_CHILDBIRTH("problemkind.postchildbirth.presentation","postchildbirth.subjective.goal.level",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING,ImpactTypeID.TONIC_ABDOMINAL,ImpactTypeID.TONING_OF_PERINEUM,ImpactTypeID.REINFORCEMENT_OF_BACK_MUSCLES),
    PRE_OR_POST_COMPETITION("problemkind.prepostcompetition.presentation","prepostcompetition.subjective.goal.level",(ImpactTypeID[]) null),
    POST_DIET("problemkind.postdiet.presentation","postdiet.subjective.goal.level",ImpactTypeID.INCREASED_MUSCLE_MASS_RATE),
    POST_SURGERY("problemkind.postsurgery.presentation","postsurgery.subjective.goal.level",(ImpactTypeID[]) null),
    POST_NEW_YEAR("problemkind.postnewyear.presentation","postnewyear.subjective.goal.level",ImpactTypeID.SWEATING_OVER_PROLONGER_EFFORT,ImpactTypeID.GENERATION_OF_ENDORPHINS),
    FOR_SCHOOL_YEAR_START("problemkind.forschoolyearstart.presentation","forschoolyearstart.subjective.goal.level",ImpactTypeID.OUT_OF_ANXIETY_STATUS),
    IN_HOLIDAY_PREPARATION("problemkind.inholidaypreparation.presentation","inholidaypreparation.subjective.goal.level",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE,ImpactTypeID.INCREASED_MUSCLE_MASS_RATE,ImpactTypeID.FAT_LOST),
    JUMP_HIGHER("problemkind.jumphigher.presentation","jumphigher.subjective.goal.label",ImpactTypeID.STRENGTHENING_LOWER_EXTREMITY_MUSCLES,ImpactTypeID.STRENGTHENING_OF_ABDOMINAL_MUSCLES),
    BEST_HEART_ROBUSTNESS("problemkind.bestheartrobustness.presentation","bestheartrobustness.subjective.goal.level",ImpactTypeID.INCREASING_VO2MAX),
    LAUNCH_MORE_UP_AND_MORE_FAR("problemkind.launchmoreupmorefar.presentation","launchmoreupmorefar.subjective.goal.level",ImpactTypeID.STRENGTHENING_LOWER_EXTREMITY_MUSCLES),
    RUN_FASTER_AND_LONGER("problemkind.runfasterandlonger.presentation","runfasterandlonger.subjective.goal.level",ImpactTypeID.INCREASING_OF_CARDIOVASCULAR_ENDURANCE),
    LIFT_HEAVIER("problemkind.liftheavier.presentation","liftheavier.subjective.goal.level",ImpactTypeID.GENERAL_MUSCLE_STRENGTHENING),
    /**
     * The semicolon after this last constant closes the constant list before the fields. ordinal()
     * and values() follow declaration order, so inserting a constant anywhere but the end shifts
     * the ordinals of every constant after it.
     */
    JOINT_EFFUSION("problemkind.jointeffusion.presentation","jointeffusion.subjective.goal.label",(ImpactTypeID[]) null);

    /**
     * Key prefix shared by iconId and labelId. It is never returned on its own, only with .ico or
     * .label appended.
     */
    private String baseId;
    /**
     * Goal message key, returned exactly as stored by goalLabelId.
     */
    private String goalLabelId;
    /**
     * Impacts in the order listed in the constant. The field is null for constants built with the
     * cast null; otherwise it is an array whose length equals the number of impacts passed.
     */
    private ImpactTypeID[] desiredImpact;

    /**
     * Runs once per constant when the enum class initialises. The varargs parameter collects the
     * trailing impact arguments into a new array, or takes a cast null as the array itself. The
     * order of the three assignments does not matter, since none reads another field.
     */
    private ProblemKindReferentialLabelID(String baseId,String goalLabelId, ImpactTypeID... impacts) {
        this.baseId = baseId;
        this.desiredImpact = impacts;
        this.goalLabelId = goalLabelId;
    }

    @JsonIgnore
    public ImpactTypeID[] desiredImpact() {
        return desiredImpact;
    }
    /**
     * Returns the goal key with no suffix added, unlike iconId and labelId, which both derive from
     * baseId.
     */
    @JsonIgnore
    public String goalLabelId() {
        return goalLabelId;
    }
    /**
     * Builds the icon key by appending .ico to the prefix, giving
     * problemkind.stress.presentation.ico for STRESS. A new string is built on each call.
     */
    @JsonIgnore
    public String iconId() {
        return this.baseId + ".ico";
    }
    /**
     * Uses the same prefix as iconId with .label appended, giving
     * problemkind.stress.presentation.label for STRESS. The label and icon keys of one constant
     * differ only in that suffix.
     */
    @JsonIgnore
    public String labelId() {
        return this.baseId + ".label";
    }


}
