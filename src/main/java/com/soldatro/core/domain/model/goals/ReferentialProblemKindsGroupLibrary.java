package com.soldatro.core.domain.model.goals;

import com.soldatro.core.domain.model.goals.factories.I18nReferentialProblemKindsGroupBuilder;
import com.soldatro.core.domain.model.goals.factories.PersonalConstraintSupportedFactory;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * ReferentialProblemKindsGroupLibrary stores references to characteristics that may motivate practicing a sport,
 * either by reducing suffering or by seeking improvement.
 * </p>
 * <p>
 * Each characteristic can then be used to contribute to some {@link GoalTheme}.
 * </p>
 * <p>
 * Each {@link ReferentialProblemKindsGroup} is identified by a {@link ReferentialProblemKindsGroupID}. A group
 * represents a theme of characteristics, for example <code>BODY_PAINS_GROUP</code>, built in the language of this
 * library.
 * </p>
 *
 * @see ReferentialProblemKindsGroup
 * @see I18nReferentialProblemKindsGroupBuilder
 */
public class ReferentialProblemKindsGroupLibrary {

    /**
     * Desires labels by group.
     */
    private Map<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> desiresRepo;

    /**
     * Problems labels by group.
     */
    private Map<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> problemsRepo;

    /**
     * In which language the {@link ReferentialProblemKindsGroup} managed by this
     * {@link ReferentialProblemKindsGroupLibrary} must be.
     */
    private Locale language;

    /**
     * Default constructor.
     *
     * @param aLanguage must not be <code>null</code> and must not indicated a not supported language.
     * @throws IllegalArgumentException if constraints of the parameter are not respected
     */
    public ReferentialProblemKindsGroupLibrary(Locale aLanguage) throws IllegalArgumentException {

        // The field is assigned before the checks, so a rejected language never leaves a usable
        // library: the constructor throws and no instance escapes.
        this.language = aLanguage;

        // A null language would otherwise fail later inside getISO3Language; rejecting it here
        // gives a clear argument error instead.
        if (this.language == null) {
            throw new IllegalArgumentException("The language parameter must be defined !");
        }

        // Only languages listed by supportedLanguages() pass; for example Locale.GERMAN is
        // refused, while Locale.CANADA_FRENCH is accepted because its ISO3 language code matches
        // that of Locale.FRENCH.
        if (!isSupportedLanguage(this.language)) {
            throw new IllegalArgumentException("Not supported language !");
        }

        // Init the problems repository
        initProblemsRepository(this.language);

        // Init the desires repository
        initDesiresRepository(this.language);
    }

    /**
     * Inits the desires repository.
     *
     * @param aLanguage language of the library
     */
    private void initDesiresRepository(Locale aLanguage) {

        // Hashtable gives no iteration order, so allReferentialDesires returns groups in an order
        // that can differ from the insertion order below; callers must not rely on it. Hashtable
        // also rejects null keys and values, so every group ID put here must be non-null.
        this.desiresRepo = new Hashtable<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>();

        // Has to be exposed to diseases or disabilities
        List<ProblemKindReferentialLabelID> theExpositionToDiseasesOrDisabilities = new LinkedList<ProblemKindReferentialLabelID>();
        // The same label ID may appear in several groups and in both repositories; lists keep
        // insertion order and allow duplicates, so adding a label twice to one list would show it
        // twice.
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.CANCER);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.HEARING_IMPAIREMENT);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.OSTEOARTHRITIS);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.AUTOIMMUNE_DISEASE);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.SCOLIOSIS);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.TYPE_2_DIABETES);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.CARDIORESPIRATORY_DISORDER);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.FIBROMYALGIA);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.DISORDER_OF_LANGUAGE);
        theExpositionToDiseasesOrDisabilities.add(ProblemKindReferentialLabelID.CHRONIC_DISEASE);
        // Each group ID is a key at most once per repository; a second put with the same ID would
        // silently replace the earlier list.
        this.desiresRepo.put(ReferentialProblemKindsGroupID.EXPOSED_TO_DISEASES_OR_DISABILITIES_GROUP, theExpositionToDiseasesOrDisabilities);

        // Has to be exposed to risky geographic exposures
        List<ProblemKindReferentialLabelID> theExpositionToRiskyGeographicExposures = new LinkedList<ProblemKindReferentialLabelID>();
        // RISKY_GEOGRAPHIC_EXPOSURES_GROUP also exists in the problems repository, and find looks
        // in problems first, so find returns this ID with REDUCE_SUFFERING, never with
        // DESIRE_OF_IMPROVEMENT.
        theExpositionToRiskyGeographicExposures.add(ProblemKindReferentialLabelID.RESISTANCE_TO_HARSH_CLIMATE);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.RISKY_GEOGRAPHIC_EXPOSURES_GROUP, theExpositionToRiskyGeographicExposures);

        // Has to be overexposed to risk factors
        List<ProblemKindReferentialLabelID> theOverexpositionToRiskFactors = new LinkedList<ProblemKindReferentialLabelID>();
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.INFARCTION_OF_FATHER_BEFORE_55_YEARS);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.INFARCTION_OF_MOTHER_BEFORE_65_YEARS);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.HYPERTENSION);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.RATE_BLOOD_OF_HDL_CHOLESTEROL);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.RATE_BLOOD_OF_LDL_CHOLESTEROL);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.TYPE_2_DIABETES_LEVEL);
        theOverexpositionToRiskFactors.add(ProblemKindReferentialLabelID.PERSONAL_HISTORY_OF_CARDIOVASCULAR_DISEASE);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.OVEREXPOSED_TO_RISK_FACTORS_GROUP, theOverexpositionToRiskFactors);

        // Has to be in vulnerable situations
        List<ProblemKindReferentialLabelID> theVulnerableSituations = new LinkedList<ProblemKindReferentialLabelID>();
        theVulnerableSituations.add(ProblemKindReferentialLabelID.IN_A_AGE_RANGE);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.EXPOSED_TO_OSTEOPOROSIS);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.ALONE_PERSON);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.UNEMPLOYED);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.ON_DEPRESSION);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.IN_SITUATIONS_OF_OBESITY_OR_ANOREXIA);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.SUFFERING_OF_ASTHMA_OR_ALLERGY);
        theVulnerableSituations.add(ProblemKindReferentialLabelID.SUFFERING_OF_DIABETES);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.IN_VULNERABLE_SITUATIONS_GROUP, theVulnerableSituations);

        // Has to be exposed to risks in his/her job
        List<ProblemKindReferentialLabelID> theExpositionToRisksInJob = new LinkedList<ProblemKindReferentialLabelID>();
        theExpositionToRisksInJob.add(ProblemKindReferentialLabelID.VERY_OFTEN_IN_SITTING);
        theExpositionToRisksInJob.add(ProblemKindReferentialLabelID.MUSCLE_FORCE_REQUIRED_EACH_DAY);
        theExpositionToRisksInJob.add(ProblemKindReferentialLabelID.STATES_OF_EMERGENCIES_MANAGED_EACH_DAY);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.IN_JOBS_EXPOSED_TO_RISKS_GROUP, theExpositionToRisksInJob);

        // As a complement for reparative therapy
        List<ProblemKindReferentialLabelID> theMedicalTherapiesComplements = new LinkedList<ProblemKindReferentialLabelID>();
        // POST_TRAUMATIC is also listed under DURING_TEMPORARY_SITUATIONS_GROUP below; a label can
        // belong to several groups.
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.POST_TRAUMATIC);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.PHYSIOTHERAPY_SESSIONS);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.PHARMACEUTICALS_TAKING);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.INTRAMUSCULAR_INJECTION);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.CRYOTHERAPY);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.ACUPUNCTURE_SESSIONS);
        theMedicalTherapiesComplements.add(ProblemKindReferentialLabelID.OSTHEOPATHY_SESSIONS);
        // COMPLEMENT_FOR_REPARATIVE_THERAPY_GROUP is also a problem group, so find resolves it as
        // a problem; the desire version is reachable only through allReferentialDesires.
        this.desiresRepo.put(ReferentialProblemKindsGroupID.COMPLEMENT_FOR_REPARATIVE_THERAPY_GROUP, theMedicalTherapiesComplements);

        // Has to comply with postoperative prescriptions
        List<ProblemKindReferentialLabelID> thePostOperativeTroubles = new LinkedList<ProblemKindReferentialLabelID>();
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.SURGERY_OF_LIGAMENT);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.SURGERY_OF_BACK_OR_SCOLIOSIS);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.CANCER_SURGERY_OR_TUMOR);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.MENISCAL_SURGERY);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.HEART_SURGERY);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.BROKEN_BONES);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.TENDON_RUPTURE);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.SURGERY_FOR_MUSCLE_TEAR);
        thePostOperativeTroubles.add(ProblemKindReferentialLabelID.JOINT_EFFUSION);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.COMPLIANCE_WITH_POSTOPERATIVE_PRESCRIPTIONS_GROUP,
                thePostOperativeTroubles);

        // Has institutional commitments
        List<ProblemKindReferentialLabelID> theInstitutionalCommitments = new LinkedList<ProblemKindReferentialLabelID>();
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_TO_QUIT_SMOKING);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_POOR_NUTRITION);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_ANXIETY);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_HYPERTENSION);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_TYPE2_DIABETES);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_PHYSICAL_INACTIVITY);
        theInstitutionalCommitments
                .add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_CARDIOVASCULAR_DISEASE);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_CANCER);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_OVERWEIGHT);
        theInstitutionalCommitments.add(ProblemKindReferentialLabelID.PROOF_OF_STRUGGLE_AGAINST_CHOLESTEROL);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.INSTITUTIONAL_COMMITMENTS_GROUP,
                theInstitutionalCommitments);

        // Has professional obligations
        List<ProblemKindReferentialLabelID> theProfessionalObligations = new LinkedList<ProblemKindReferentialLabelID>();
        // PROFESSIONAL_OBLIGATIONS_GROUP is keyed in both repositories with the same labels; find
        // returns the problem side for it.
        theProfessionalObligations.add(ProblemKindReferentialLabelID.PROOF_OF_PHYSICAL_ACTIVITY);
        theProfessionalObligations.add(ProblemKindReferentialLabelID.COMMITMENT_RESPECT_FOR_INSURANCE_POLICY);
        theProfessionalObligations.add(ProblemKindReferentialLabelID.PROOF_OF_PHYSICAL_ACTIVITY_BEFORE_SURGERY);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.PROFESSIONAL_OBLIGATIONS_GROUP,
                theProfessionalObligations);

        // As image and recognitions
        List<ProblemKindReferentialLabelID> theRecognitions = new LinkedList<ProblemKindReferentialLabelID>();
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_COMMERCIAL_REPRESENTATION);
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_POSTURE_AS_REPRESENTATIVE_OF_INSTITUTION);
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_IMAGE_TOWARDS_PROFESSIONAL_HIERARCHY);
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_IMAGE_AS_PERFORMANT_EMPLOYEE);
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_IMAGE_LIKE_TOPMODEL_OR_ACTOR);
        theRecognitions.add(ProblemKindReferentialLabelID.BEST_SILHOUETTE_AND_POWER_OF_SEDUCTION);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.IMAGE_AND_RECOGNITIONS_GROUP, theRecognitions);

        // As regards to the calendar
        List<ProblemKindReferentialLabelID> theCalendarIssues = new LinkedList<ProblemKindReferentialLabelID>();
        theCalendarIssues.add(ProblemKindReferentialLabelID.POST_CHILDBIRTH);
        theCalendarIssues.add(ProblemKindReferentialLabelID.POST_TRAUMATIC);
        theCalendarIssues.add(ProblemKindReferentialLabelID.OVERWEIGHT);
        theCalendarIssues.add(ProblemKindReferentialLabelID.POST_DIET);
        theCalendarIssues.add(ProblemKindReferentialLabelID.PRE_OR_POST_COMPETITION);
        theCalendarIssues.add(ProblemKindReferentialLabelID.POST_SURGERY);
        theCalendarIssues.add(ProblemKindReferentialLabelID.POST_NEW_YEAR);
        theCalendarIssues.add(ProblemKindReferentialLabelID.FOR_SCHOOL_YEAR_START);
        theCalendarIssues.add(ProblemKindReferentialLabelID.IN_HOLIDAY_PREPARATION);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.DURING_TEMPORARY_SITUATIONS_GROUP, theCalendarIssues);

        // To get performances and transcendences
        List<ProblemKindReferentialLabelID> thePerformancesAndTranscendences = new LinkedList<ProblemKindReferentialLabelID>();
        thePerformancesAndTranscendences.add(ProblemKindReferentialLabelID.JUMP_HIGHER);
        thePerformancesAndTranscendences.add(ProblemKindReferentialLabelID.BEST_HEART_ROBUSTNESS);
        thePerformancesAndTranscendences.add(ProblemKindReferentialLabelID.LAUNCH_MORE_UP_AND_MORE_FAR);
        thePerformancesAndTranscendences.add(ProblemKindReferentialLabelID.RUN_FASTER_AND_LONGER);
        thePerformancesAndTranscendences.add(ProblemKindReferentialLabelID.LIFT_HEAVIER);
        this.desiresRepo.put(ReferentialProblemKindsGroupID.PERFORMANCE_AND_TRANSCENDENCES_GROUP,
                thePerformancesAndTranscendences);
    }

    /**
     * Inits the problems repository.
     *
     * @param aLanguage language of the library
     */
    private void initProblemsRepository(Locale aLanguage) {

        // Built before the desires repository, but the two maps are independent, so the order of
        // the two init calls does not matter to their contents.
        this.problemsRepo = new Hashtable<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>();

        // Are painful
        List<ProblemKindReferentialLabelID> thePainsReference = new LinkedList<ProblemKindReferentialLabelID>();
        thePainsReference.add(ProblemKindReferentialLabelID.BACK_PAIN);
        thePainsReference.add(ProblemKindReferentialLabelID.JOINT_PAIN);
        thePainsReference.add(ProblemKindReferentialLabelID.PAIN_IN_ORGANS);
        thePainsReference.add(ProblemKindReferentialLabelID.MUSCLE_INJURY);
        thePainsReference.add(ProblemKindReferentialLabelID.MUSCLE_PAIN);
        thePainsReference.add(ProblemKindReferentialLabelID.CARDIOVASCULAR_DISORDER);
        thePainsReference.add(ProblemKindReferentialLabelID.OSTEOPOROSIS);
        thePainsReference.add(ProblemKindReferentialLabelID.OSTEOARTHRITIS);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.BODY_PAINS_GROUP, thePainsReference);

        // Have psychological pains
        List<ProblemKindReferentialLabelID> thePsychologicalPainsReference = new LinkedList<ProblemKindReferentialLabelID>();
        // OVERWEIGHT also sits in the desires group DURING_TEMPORARY_SITUATIONS_GROUP; shared
        // labels are expected.
        thePsychologicalPainsReference.add(ProblemKindReferentialLabelID.OVERWEIGHT);
        thePsychologicalPainsReference.add(ProblemKindReferentialLabelID.LOW_SELFESTIMATE_OF_BODY_OR_POSTURE);
        thePsychologicalPainsReference.add(ProblemKindReferentialLabelID.STRESS);
        thePsychologicalPainsReference.add(ProblemKindReferentialLabelID.POST_EMOTIONAL_GLOOM);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.PSYCHOLOGICAL_PAINS_GROUP,
                thePsychologicalPainsReference);

        // Have to resist risky geographic exposures
        List<ProblemKindReferentialLabelID> theRiskyGeographicalExposuresReference = new LinkedList<ProblemKindReferentialLabelID>();
        theRiskyGeographicalExposuresReference.add(ProblemKindReferentialLabelID.RESISTANCE_TO_HARSH_CLIMATE);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.RISKY_GEOGRAPHIC_EXPOSURES_GROUP,
                theRiskyGeographicalExposuresReference);

        // Are exposed to diseases or disabilities
        List<ProblemKindReferentialLabelID> theExposureToDiseasesOrDisabilitiesReference = new LinkedList<ProblemKindReferentialLabelID>();
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.CANCER);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.HEARING_IMPAIREMENT);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.OSTEOARTHRITIS);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.AUTOIMMUNE_DISEASE);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.SCOLIOSIS);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.TYPE_2_DIABETES);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.CARDIORESPIRATORY_DISORDER);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.FIBROMYALGIA);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.DISORDER_OF_LANGUAGE);
        theExposureToDiseasesOrDisabilitiesReference.add(ProblemKindReferentialLabelID.CHRONIC_DISEASE);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.EXPOSED_TO_DISEASES_OR_DISABILITIES_GROUP,
                theExposureToDiseasesOrDisabilitiesReference);

        // Are overexposed to risk factors
        List<ProblemKindReferentialLabelID> theOverexposureToRiskFactorsReference = new LinkedList<ProblemKindReferentialLabelID>();
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.INFARCTION_OF_FATHER_BEFORE_55_YEARS);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.INFARCTION_OF_MOTHER_BEFORE_65_YEARS);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.HYPERTENSION);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.RATE_BLOOD_OF_HDL_CHOLESTEROL);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.RATE_BLOOD_OF_LDL_CHOLESTEROL);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.TYPE_2_DIABETES_LEVEL);
        theOverexposureToRiskFactorsReference.add(ProblemKindReferentialLabelID.PERSONAL_HISTORY_OF_CARDIOVASCULAR_DISEASE);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.OVEREXPOSED_TO_RISK_FACTORS_GROUP,
                theOverexposureToRiskFactorsReference);

        // Are painful in degraded medical situations
        List<ProblemKindReferentialLabelID> theMedicalTherapiesComplementsReference = new LinkedList<ProblemKindReferentialLabelID>();
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.POST_TRAUMATIC);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.PHYSIOTHERAPY_SESSIONS);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.PHARMACEUTICALS_TAKING);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.INTRAMUSCULAR_INJECTION);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.CRYOTHERAPY);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.ACUPUNCTURE_SESSIONS);
        theMedicalTherapiesComplementsReference.add(ProblemKindReferentialLabelID.OSTHEOPATHY_SESSIONS);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.COMPLEMENT_FOR_REPARATIVE_THERAPY_GROUP,
                theMedicalTherapiesComplementsReference);

        // Have legal obligations
        List<ProblemKindReferentialLabelID> theLegalObligationsReference = new LinkedList<ProblemKindReferentialLabelID>();
        // LEGAL_OBLIGATIONS_GROUP exists only in this repository, so find always resolves it with
        // REDUCE_SUFFERING.
        theLegalObligationsReference.add(ProblemKindReferentialLabelID.PROOF_OF_APPLICATION_OF_PENALTY_OF_JUSTICE);
        theLegalObligationsReference.add(ProblemKindReferentialLabelID.PROOF_OF_APPLICATION_OF_A_LAW_ON_SPORT_WORK);
        theLegalObligationsReference
                .add(ProblemKindReferentialLabelID.PROOF_REGARDING_PROPORTIONS_HOURS_WORKED_VS_SPORT);
        theLegalObligationsReference
                .add(ProblemKindReferentialLabelID.PROOF_OF_APPLICATION_OF_A_LAW_ON_SPORT_DURING_RETIREMENT);
        theLegalObligationsReference
                .add(ProblemKindReferentialLabelID.PROOF_OF_COMMITMENT_AGAINST_OVERWEIGHT_AND_FITNESS_MAINTAIN);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.LEGAL_OBLIGATIONS_GROUP,
                theLegalObligationsReference);

        // Have professional obligations
        List<ProblemKindReferentialLabelID> theProfessionalObligations = new LinkedList<ProblemKindReferentialLabelID>();
        theProfessionalObligations.add(ProblemKindReferentialLabelID.PROOF_OF_PHYSICAL_ACTIVITY);
        theProfessionalObligations.add(ProblemKindReferentialLabelID.COMMITMENT_RESPECT_FOR_INSURANCE_POLICY);
        theProfessionalObligations.add(ProblemKindReferentialLabelID.PROOF_OF_PHYSICAL_ACTIVITY_BEFORE_SURGERY);
        this.problemsRepo.put(ReferentialProblemKindsGroupID.PROFESSIONAL_OBLIGATIONS_GROUP,
                theProfessionalObligations);
    }

    /**
     * Retrieve which languages are supported.
     *
     * @return static array of supported Locales
     */
    public static Locale[] supportedLanguages() {
        // A new array is returned on each call, so a caller modifying it cannot change what
        // isSupportedLanguage accepts.
        return new Locale[]{Locale.ENGLISH, Locale.FRENCH};
    }

    /**
     * Retrieve all known referential desires.
     *
     * @return a list of all {@link ReferentialProblemKindsGroup} desires supported by the library, each built in the
     * language of this library with {@link I18nReferentialProblemKindsGroupBuilder} and associated with
     * {@link GoalTheme.SensitivityToAchievementOfEffort#DESIRE_OF_IMPROVEMENT}.
     * @see GoalTheme.SensitivityToAchievementOfEffort#DESIRE_OF_IMPROVEMENT
     * @see I18nReferentialProblemKindsGroupBuilder#build(ReferentialProblemKindsGroupID, List)
     */
    public List<ReferentialProblemKindsGroup> allReferentialDesires() {

        // Init the result
        List<ReferentialProblemKindsGroup> result = new LinkedList<ReferentialProblemKindsGroup>();

        // Retrieve all desires
        Iterator<Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>> desires = this.findAllSupportedDesires().entrySet()
                .iterator();

        // Instantiate a builder
        PersonalConstraintSupportedFactory constraintFactory = new PersonalConstraintSupportedFactory();
        // One builder is reused for every group; each result is taken with getResult right after
        // its build call, before the next build.
        I18nReferentialProblemKindsGroupBuilder builder = new I18nReferentialProblemKindsGroupBuilder(
                this.language, constraintFactory,
                GoalTheme.SensitivityToAchievementOfEffort.DESIRE_OF_IMPROVEMENT);

        // Transform all desires into ReferentialProblemKindsGroup instances
        while (desires.hasNext()) {

            // Current desire data
            Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> currentDesire = desires
                    .next();

            // Build the current desire with the builder
            builder.build(currentDesire.getKey(), currentDesire.getValue());

            // Add this desire to the result
            result.add(builder.getResult());
        }

        // Return the result
        return result;
    }

    /**
     * Retrieve all known referential problems.
     *
     * @return a list of all {@link ReferentialProblemKindsGroup} problems supported by the library, each built in the
     * language of this library with {@link I18nReferentialProblemKindsGroupBuilder} and associated with
     * {@link GoalTheme.SensitivityToAchievementOfEffort#REDUCE_SUFFERING}.
     * @see GoalTheme.SensitivityToAchievementOfEffort#REDUCE_SUFFERING
     * @see I18nReferentialProblemKindsGroupBuilder#build(ReferentialProblemKindsGroupID, List)
     */
    public List<ReferentialProblemKindsGroup> allReferentialProblems() {

        // Init the result
        List<ReferentialProblemKindsGroup> result = new LinkedList<ReferentialProblemKindsGroup>();

        // Retrieve all problems
        Iterator<Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>> problems = this.findAllSupportedProblems().entrySet()
                .iterator();

        // Instantiate a builder
        PersonalConstraintSupportedFactory constraintFactory = new PersonalConstraintSupportedFactory();
        // Same builder reuse as for desires, but every group built here is tagged
        // REDUCE_SUFFERING.
        I18nReferentialProblemKindsGroupBuilder builder = new I18nReferentialProblemKindsGroupBuilder(
                this.language, constraintFactory,
                GoalTheme.SensitivityToAchievementOfEffort.REDUCE_SUFFERING);

        // Transform all problems into ReferentialProblemKindsGroup instances
        while (problems.hasNext()) {

            // Current problem data
            Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> currentProblem = problems
                    .next();

            // Build the current problem with the builder
            builder.build(currentProblem.getKey(), currentProblem.getValue());

            // Add this problem to the result
            result.add(builder.getResult());
        }

        // The list is freshly built on each call; its order follows the Hashtable iteration order,
        // not insertion order.
        return result;
    }

    /**
     * Find a desire or a problem with its ID in this {@link ReferentialProblemKindsGroupLibrary} instance. Problems
     * are searched first, then desires.
     *
     * @param aGroup the group identifier to look for
     * @return the {@link ReferentialProblemKindsGroup} built for this identifier
     * @throws IllegalArgumentException if aGroup parameter is <code>null</code>
     */
    public ReferentialProblemKindsGroup find(ReferentialProblemKindsGroupID aGroup) throws IllegalArgumentException {

        // The result to return
        ReferentialProblemKindsGroup result = null;

        // If none possible parameter
        if (aGroup == null) {
            // Checked before any lookup, since a null key would never match and would otherwise
            // reach the builder.
            throw new IllegalArgumentException("The id parameter must be defined !");
        }

        // A matching found desire or problem
        List<ProblemKindReferentialLabelID> found = null;

        // Create a constraint supported factory
        PersonalConstraintSupportedFactory constraintFactory = new PersonalConstraintSupportedFactory();

        // Default Sensitivity to achievement of effort
        GoalTheme.SensitivityToAchievementOfEffort sensitivityToAchievementOfEffort = null;

        // Retrieve all problems
        Iterator<Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>> problems = this.findAllSupportedProblems().entrySet()
                .iterator();

        // Identity comparison is used on group IDs; the loop stops at the first match, so problems
        // take precedence over desires with the same ID.
        while ((found == null) && problems.hasNext()) {
            Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> tmp = problems.next();
            // Reference equality assumes each group ID has one instance, as with enum constants.
            if (tmp.getKey() == aGroup) {
                found = tmp.getValue();
                sensitivityToAchievementOfEffort = GoalTheme.SensitivityToAchievementOfEffort.REDUCE_SUFFERING;
            }
        }

        // if the referential problem group is not found
        if (found == null) {

            // Retrieve all desires
            Iterator<Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>>> desires = this.findAllSupportedDesires().entrySet()
                    .iterator();

            // Desires are scanned only when no problem group matched, which is what makes problem
            // entries win for IDs kept in both maps.
            while ((found == null) && desires.hasNext()) {
                Map.Entry<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> tmp = desires.next();
                if (tmp.getKey() == aGroup) {
                    found = tmp.getValue();
                    // If the ID is in neither repository, found and the sensitivity both stay null
                    // and are still passed to the builder below.
                    sensitivityToAchievementOfEffort = GoalTheme.SensitivityToAchievementOfEffort.DESIRE_OF_IMPROVEMENT;
                }
            }
        }

        // Create appropriate referential problem group
        I18nReferentialProblemKindsGroupBuilder builder = new I18nReferentialProblemKindsGroupBuilder(this.language,
                constraintFactory, sensitivityToAchievementOfEffort);

        // Build the group
        builder.build(aGroup, found);

        // Built result
        result = builder.getResult();

        // A new group is built on every call; two finds with the same ID do not return the same
        // instance.
        return result;
    }

    /**
     * Inner use method. Allows tests on the data model.
     *
     * @return desires repository
     */
    Map<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> findAllSupportedDesires() {
        // The live map is returned, not a copy, so changes made by a caller alter what later calls
        // build.
        return this.desiresRepo;
    }

    /**
     * Inner use method. Allows tests on the data model.
     *
     * @return problems repository
     */
    Map<ReferentialProblemKindsGroupID, List<ProblemKindReferentialLabelID>> findAllSupportedProblems() {
        // The live map is returned, not a copy, as for desires.
        return this.problemsRepo;
    }


    /**
     * Tells whether a given language is supported or not, by comparing ISO3 language codes.
     *
     * @param aLanguage Locale to test
     * @return true if this Locale is supported by this library, false otherwise
     */
    public boolean isSupportedLanguage(Locale aLanguage) {

        // The result
        boolean result = false;

        // Test whether the parameter is null or not
        if ((aLanguage != null) && (aLanguage.getISO3Language() != null)
                && (!aLanguage.getISO3Language().equals(""))) {

            // The supported languages
            Locale[] supportedLanguages = supportedLanguages();

            // Search among all supported languages
            for (int i = 0; i < supportedLanguages.length; i++) {
                // Comparison is on ISO3 language code only, ignoring case, so country and variant
                // are ignored: Locale.UK ("eng") matches Locale.ENGLISH.
                if (supportedLanguages[i].getISO3Language().equalsIgnoreCase(aLanguage.getISO3Language())) {
                    result = true;
                    break;
                }
            }
        }

        // False for null, for a Locale whose ISO3 code is empty, and for any language absent from
        // supportedLanguages().
        return result;
    }

}
