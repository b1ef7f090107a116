/*
 * Assembles a diagnostic training-session template from three optional steps: a warm-up, a body of
 * fitness assessments, and a flexibility stretching step. Each assessment comes from the factory
 * returned by the abstract getAssessmentContext and is paired with a MeasureModel describing the
 * answers the practicer is asked for. createSessionBody and createStretching record each exercise
 * and its model in a shared map, and requested reads that map back. The translation builder is not
 * set by the constructor, so set must be called before createWorkoutTemplate or any step builder;
 * those methods call methods on it directly. A step whose factories produce nothing is left out of
 * the template.
 */
package com.soldatro.core.domain.model.templating.factories;

import com.soldatro.core.MeasureLibrary;
import com.soldatro.core.MeasureThemeLibrary;
import com.soldatro.core.TranslatingCode;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.ReferentialMeasureRequestTypeID;
import com.soldatro.core.domain.model.monitoring.assessment.DurationLevel;
import com.soldatro.core.domain.model.monitoring.assessment.FlexibilityLevel;
import com.soldatro.core.domain.model.monitoring.measure.ExerciseDurationMeasure;
import com.soldatro.core.domain.model.monitoring.measure.ExerciseRepeatDebriefing;
import com.soldatro.core.domain.model.monitoring.measure.FlexibilityMeasure;
import com.soldatro.core.domain.model.monitoring.measure.HeartRate;
import com.soldatro.core.domain.model.monitoring.measure.MeasureModel;
import com.soldatro.core.domain.model.monitoring.measure.MeasurePracticerRequestModel;
import com.soldatro.core.domain.model.monitoring.measure.MeasureResponseModel;
import com.soldatro.core.domain.model.monitoring.measure.MeasureTheme;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateID;
import com.soldatro.core.domain.model.templating.TrainingSessionTemplate;
import com.soldatro.core.domain.model.templating.exercises.ReferentialExerciseAssessmentAbstractFactory;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseAssessment;
import com.soldatro.core.domain.model.training.ExerciseSerie;
import com.soldatro.core.domain.model.training.Heating;
import com.soldatro.core.domain.model.training.Stretching;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.domain.model.training.TrainingSessionBody;
import com.soldatro.core.service.TimeCalculator;
import com.soldatro.core.util.TimeConverter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * Subclasses only have to supply getAssessmentContext; every step builder checks that context for
 * null and produces no step when it is missing.
 */
public abstract class AbstractTrainingSessionTemplateFactory
        implements ReferentialTrainingSessionTemplateFactory {

	/**
	 * @return the measure model associated with the exercise
	 */
	@Override
	public MeasureModel requested(Exercise exercise) {
		// Returns null for a null exercise and also for an exercise that was never registered by
		// addBeneficiaryMeasure. The lookup goes through HashMap, so it depends on Exercise's
		// equals and hashCode, and only step builders already run on this instance can have filled
		// the map.
		return exercise != null ? this.beneficiariesMeasures.get(exercise) : null;
	}

    /**
     * Injected through set rather than the constructor, so it stays null until set is called;
     * getTranslationProvider, createWorkoutTemplate and the upper-body, abdominal, balance and
     * flexibility factory calls all read it.
     */
    private I18nReferentialTrainingSessionTemplateBuilder translationProvider;

    /**
     * Never null after construction; it chooses the step labels, session presentation and goals
     * the translation builder returns.
     */
    private ReferentialTrainingSessionTemplateID setting;

    /**
     * Never null after construction; every translated label, theme and presentation language is
     * produced for this locale.
     */
    private java.util.Locale language;

    /**
     * Created once per factory in the constructor and used for every measure-model, request and
     * response label.
     */
    private MeasureLibrary measuresTranslationProvider;

    /**
     * Created once per factory and used to look up the heart-rate, endurance, strength, balance
     * and flexibility themes attached to requests and measures.
     */
    private MeasureThemeLibrary measureThemeTranslationProvider;

    /**
     * Links each generated assessment exercise to the measure model built for it. It is filled
     * only by addBeneficiaryMeasure and read only by requested. It is never cleared, so entries
     * from earlier template builds on the same factory stay in it.
     */
    private Map<Exercise, MeasureModel> beneficiariesMeasures;

    /**
     * Constructeur simple
     *
     * @param setting
     * @param language
     * @throws IllegalArgumentException
     */
    public AbstractTrainingSessionTemplateFactory(
            ReferentialTrainingSessionTemplateID setting, java.util.Locale language)
            throws IllegalArgumentException {
        super();
        // Valorisation du type de mode
        if (setting == null) {
            // The setting is checked first, so when both arguments are null the message names the
            // setting; no field is assigned before a failure.
            throw new IllegalArgumentException(
                    "The instance setting parameter must be defined !");
        }
        this.setting = setting;
        // Valorisation langue utilisateur
        if (language == null) {
            throw new IllegalArgumentException(
                    "The instance locale parameter must be defined !");
        }
        this.language = language;
        // Fournisseur de traductions textuelles
        this.measuresTranslationProvider = new MeasureLibrary();
        // Fournisseur de traductions textuelles sur les thèmes de mesure
        this.measureThemeTranslationProvider = new MeasureThemeLibrary();
        // Construction de la map d'association exercice/MeasureModel
        this.beneficiariesMeasures = new HashMap<>();
    }

    /**
     * Stores the pair only when both arguments are non-null and reports whether it did. A second
     * call with an equal exercise replaces the earlier model and still returns true, because the
     * map keeps one model per key.
     */
    protected boolean addBeneficiaryMeasure(
            MeasureModel model, Exercise exercise) {
        boolean added = false;
        if (model != null && exercise != null) {
            this.beneficiariesMeasures.put(exercise, model);
            added = true;
        }
        return added;
    }

    /**
     * Construction du corps de séance {@link TrainingSessionBody}
     *
     * @param person
     * @return
     */
    protected TrainingSessionBody createSessionBody(Person person) {
        // Adds up to five assessments in a fixed order: cardiovascular endurance, lower-limbs
        // endurance, upper-body strength, abdominal endurance, then static balance. Each factory
        // call gets the equipment of the sport the context reports, or null when no sport is
        // known. Each non-null exercise is appended to the body and registered with its own
        // measure model. When the context is null or every factory returns null, the method
        // returns null instead of an empty body.
        TrainingSessionBody body = new TrainingSessionBody();
        // Construction de la charge d'exercices à exécuter durant cette étape icônique
        // d'exécution de séance d'entraînement
        body.setExercisesToExecute(new LinkedList<>());
        // Libellé de l'étape icône de corps de séance en fonction du mode d'usage
        body.setLabel(this.getTranslationProvider()
                .bodyStepLabel(this.getSetting()));
        // Ajout de tests d'évaluation à pratiquer
        if (this.getAssessmentContext() != null) {
            // Test d'évaluation endurance cardiovasculaire.
            ExerciseAssessment cardiovascularAssessment = this
                    .getAssessmentContext().createCardiovascularEnduranceTest(
                            this.getAssessmentContext().getSportExecutedIn() != null
                                    ?
                                    this.getAssessmentContext()
                                            .getSportExecutedIn()
                                            .accessibleEquipment()
                                    : null,
                            person);
            // The cardiovascular model has one request, built from three heart-rate responses
            // (before the effort, at its end, one minute after). That request is the only one in
            // this class that accepts several answers.
            if (cardiovascularAssessment != null) {
                body.getExercisesToExecute().add(cardiovascularAssessment);
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête d'une mesure fréquence cardiaque
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.CARDIOVASCULAR_ENDURANCE);
                // TRUE lets the practicer fill more than one of the three heart-rate responses;
                // every other request built here is limited to one answer.
                requestModel.setAuthorizedMultipleAnswers(Boolean.TRUE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_CARDIOVASCULAR_ENDURANCE_HR_LABEL_AUTOSUBMIT));
                // The theme is fetched once and shared by the request and by all three HeartRate
                // value templates, so they all report under the same theme object.
                MeasureTheme heartRateMonitoringTheme = this
                        .getMeasureThemeTranslationProvider().getHeartRateMonitoringTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(heartRateMonitoringTheme);
                // Each response gets its own HeartRate instance so the three readings are separate
                // value holders that share only the theme.
                HeartRate heartRateBefore = new HeartRate();
                heartRateBefore.setTheme(heartRateMonitoringTheme);
                requestModel.setPurposedResponses(new Vector<MeasureResponseModel>());
                MeasureResponseModel hrBeforeResponse = new MeasureResponseModel();
                hrBeforeResponse.setResponseLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_BEFORE_EXERCISE_LABEL_AUTOSUBMIT));
                // No difficulty answer is offered alongside any heart-rate reading; every response
                // in this class sets this flag to FALSE.
                hrBeforeResponse.setSupportedDifficultyResponse(Boolean.FALSE);
                hrBeforeResponse.setValueKindToGet(heartRateBefore);
                requestModel.getPurposedResponses().add(hrBeforeResponse);
                MeasureResponseModel hrEndResponse = new MeasureResponseModel();
                hrEndResponse.setResponseLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_ENDOF_EXERCISE_LABEL_AUTOSUBMIT));
                hrEndResponse
                        .setSupportedDifficultyResponse(Boolean.FALSE);
                HeartRate heartRateEnd = new HeartRate();
                heartRateEnd.setTheme(heartRateMonitoringTheme);
                hrEndResponse.setValueKindToGet(heartRateEnd);
                requestModel.getPurposedResponses().add(hrEndResponse);
                MeasureResponseModel hrOneMinuteResponse = new MeasureResponseModel();
                hrOneMinuteResponse.setResponseLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_RESPONSE_CARDIOVASCULAR_ENDURANCE_HR_ONEMINUTEAFTER_EXERCISE_LABEL_AUTOSUBMIT));
                hrOneMinuteResponse.setSupportedDifficultyResponse(
                        Boolean.FALSE);
                HeartRate heartRateOneMinute = new HeartRate();
                heartRateOneMinute.setTheme(heartRateMonitoringTheme);
                hrOneMinuteResponse.setValueKindToGet(heartRateOneMinute);
                // Responses are added in before, end, one-minute order, and that is the order the
                // request lists them in.
                requestModel.getPurposedResponses().add(hrOneMinuteResponse);
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, cardiovascularAssessment);
            }
            // Test d'évaluation endurance musculaire membres inférieurs.
            ExerciseAssessment lowerLimbsAssessment = this
                    .getAssessmentContext().createLowerLimbsMuscularEnduranceTest(
                            this.getAssessmentContext().getSportExecutedIn() != null
                                    ?
                                    this.getAssessmentContext()
                                            .getSportExecutedIn()
                                            .accessibleEquipment()
                                    : null,
                            person);
            // The lower-limbs model turns the duration scale into a set of choices: one response
            // per DurationLevel, each carrying a representative duration.
            if (lowerLimbsAssessment != null) {
                body.getExercisesToExecute().add(lowerLimbsAssessment);
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête durée totale de répétitions
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.LOWER_LIMBS_MUSCULAR_ENDURANCE);
                // Only one answer is allowed, so the practicer picks a single range from the
                // scale.
                requestModel.setAuthorizedMultipleAnswers(Boolean.FALSE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_LOWERLIMBS_MUSCULARENDURANCE_LABEL_AUTOSUBMIT));
                MeasureTheme enduranceTheme = this
                        .getMeasureThemeTranslationProvider().getEnduranceTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(enduranceTheme);
                // On prévoit les réponses avec la même durée comporant la
                // valeur à mesurer
                requestModel.setPurposedResponses(new Vector<MeasureResponseModel>());
                // The scale is fetched from DurationLevel; its array order becomes the order of
                // the proposed responses, and its length sets how many there are.
                DurationLevel[] lowerLimbsMuscularEnduranceScale = DurationLevel
                        .getLowerLimbsMuscularEnduranceScale();
                for (int i = 0; i < lowerLimbsMuscularEnduranceScale.length; i++) {
                    DurationLevel level = lowerLimbsMuscularEnduranceScale[i];
                    MeasureResponseModel responseModel = new MeasureResponseModel();
                    responseModel.setResponseLabel(level.getRangeLabel(this.getLanguage()));
                    responseModel.setSupportedDifficultyResponse(Boolean.FALSE);
                    ExerciseDurationMeasure measure = new ExerciseDurationMeasure();
                    measure.setTheme(enduranceTheme);
                    // A level with an upper bound is represented by that bound. An open-ended
                    // level has a null upper bound, so a value is derived from its lower bound.
                    // For example, a level with an upper bound of 45 s yields 45 s.
                    if (level.getToDurationInSeconds() != null) {
                        measure.setDurationInSeconds(level.getToDurationInSeconds()
                                .longValue());
                    } else {
                        // For an open-ended level the lower bound is multiplied by ten; a level
                        // starting at 90 s with no upper bound yields 900 s. The lower bound is
                        // unboxed here, so it must be non-null whenever the upper bound is null.
                        measure.setDurationInSeconds(
                                level.getFromDurationInSeconds() * 10L);
                    }
                    // The measure serves as the value template: choosing this response reports the
                    // duration set just above.
                    responseModel.setValueKindToGet(measure);
                    // Ajout de la réponse avec sa valeur modèle
                    requestModel.getPurposedResponses().add(responseModel);
                }
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, lowerLimbsAssessment);
            }
            // Test d'évaluation force membres supérieurs.
            Exercise upperBodyExercise = this.getAssessmentContext()
                    .createUpperBodyStrengthTest(
                            this.getAssessmentContext().getSportExecutedIn() != null
                                    ?
                                    this.getAssessmentContext()
                                            .getSportExecutedIn()
                                            .accessibleEquipment()
                                    : null,
                            person, this.translationProvider);
            // Unlike the first two tests, this factory call also receives the translation builder.
            // The model holds a single response whose value template is a repeat debriefing.
            if (upperBodyExercise != null) {
                body.getExercisesToExecute().add(upperBodyExercise);
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête répétition unique force membres supérieurs
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.UPPER_BODY_STRENGTH);
                requestModel.setAuthorizedMultipleAnswers(Boolean.FALSE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_UPPERBODYSTRENGTH_LABEL_AUTOSUBMIT));
                MeasureTheme strengthTheme = this
                        .getMeasureThemeTranslationProvider().getStrengthTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(strengthTheme);
                // debrief pour valeurs de l'exercice
                ExerciseRepeatDebriefing debriefing = new ExerciseRepeatDebriefing();
                debriefing.setTheme(strengthTheme);
                // The planned value is the first repeat of the first item the exercise has to
                // execute. That item must be an ExerciseSerie with at least one repeat, or the
                // cast or the get call throws, and the body is not returned.
                debriefing.setPlanned(((ExerciseSerie) upperBodyExercise
                        .getToExecute().get(0)).getRepeats().get(0));
                // Réponses attendues à l'exercice
                MeasureResponseModel responseModel = new MeasureResponseModel();
                responseModel.setResponseLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_RESPONSE_UPPERBODYSTRENGTH_EXERCISE_LABEL_AUTOSUBMIT));
                responseModel.setSupportedDifficultyResponse(
                        Boolean.FALSE);
                responseModel.setValueKindToGet(debriefing);
                // The response list is created after the response is built, just before the
                // response is added; nothing reads the list in between, so the order does not
                // matter.
                requestModel
                        .setPurposedResponses(new Vector<MeasureResponseModel>());
                requestModel.getPurposedResponses().add(responseModel);
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, upperBodyExercise);
            }
            // Test d'évaluation endurance musculaire abdominaux.
            ExerciseAssessment abdominalAssessment = this
                    .getAssessmentContext().createAbdominalMuscularEnduranceTest(
                            this.getAssessmentContext().getSportExecutedIn() != null
                                    ?
                                    this.getAssessmentContext()
                                            .getSportExecutedIn()
                                            .accessibleEquipment()
                                    : null,
                            person, this.translationProvider);
            // The abdominal model is built like the lower-limbs one. It proposes one response per
            // level of the same DurationLevel scale, under the endurance theme, with a single
            // answer allowed.
            if (abdominalAssessment != null) {
                body.getExercisesToExecute().add(abdominalAssessment);
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête durée exécution totale
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.ABDOMINAL_MUSCULAR_ENDURANCE);
                requestModel.setAuthorizedMultipleAnswers(Boolean.FALSE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_ABDOMINAL_MUSCULARENDURANCE_LABEL_AUTOSUBMIT));
                MeasureTheme enduranceTheme = this
                        .getMeasureThemeTranslationProvider().getEnduranceTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(enduranceTheme);
                // On prévoit les réponses avec la même durée comporant la
                // valeur à mesurer
                requestModel.setPurposedResponses(new Vector<MeasureResponseModel>());
                // This is the same lower-limbs scale used by the previous test, so both endurance
                // requests offer identical ranges and labels.
                DurationLevel[] lowerLimbsMuscularEnduranceScale = DurationLevel
                        .getLowerLimbsMuscularEnduranceScale();
                for (int i = 0; i < lowerLimbsMuscularEnduranceScale.length; i++) {
                    DurationLevel level = lowerLimbsMuscularEnduranceScale[i];
                    MeasureResponseModel responseModel = new MeasureResponseModel();
                    responseModel.setResponseLabel(level.getRangeLabel(this.getLanguage()));
                    responseModel.setSupportedDifficultyResponse(Boolean.FALSE);
                    ExerciseDurationMeasure measure = new ExerciseDurationMeasure();
                    measure.setTheme(enduranceTheme);
                    // When the upper bound is present it is used directly, just as in the
                    // lower-limbs request.
                    if (level.getToDurationInSeconds() != null) {
                        measure.setDurationInSeconds(level.getToDurationInSeconds()
                                .longValue());
                    } else {
                        // Here an open-ended level gets one second past its lower bound instead of
                        // ten times it: a level starting at 90 s yields 91 s, where the
                        // lower-limbs request gives 900 s.
                        measure.setDurationInSeconds(level.getFromDurationInSeconds() + 1L);
                    }
                    responseModel.setValueKindToGet(measure);
                    // Ajout de la réponse avec sa valeur modèle
                    requestModel.getPurposedResponses().add(responseModel);
                }
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, abdominalAssessment);
            }
            // Test d'évaluation équilibre statique.
            ExerciseAssessment balanceAssessment = this.getAssessmentContext()
                    .createBalanceTest(
                            this.getAssessmentContext().getSportExecutedIn() != null
                                    ? this.getAssessmentContext()
                                    .getSportExecutedIn()
                                    .accessibleEquipment() : null,
                            person, this.translationProvider);
            // The balance model has one fixed response rather than a scale; the
            // ExerciseDurationMeasure serves both as the value template and as the source of the
            // response's unit.
            if (balanceAssessment != null) {
                body.getExercisesToExecute().add(balanceAssessment);
                // Mesure support certificatif de la réussite du test d'équilibre
                // statique
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête temps total de maintien de l'équilibre statique
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.BALANCE_ENDURANCE);
                requestModel.setAuthorizedMultipleAnswers(Boolean.FALSE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_BALANCEENDURANCE_LABEL_AUTOSUBMIT));
                MeasureTheme balanceTheme = this
                        .getMeasureThemeTranslationProvider().getBalanceTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(balanceTheme);
                // objet de mesure pour récupération de l'unité
                ExerciseDurationMeasure measure = new ExerciseDurationMeasure();
                measure.setTheme(balanceTheme);
                requestModel.setPurposedResponses(
                        new Vector<MeasureResponseModel>());
                // Une seule réponse basique
                MeasureResponseModel responseModel = new MeasureResponseModel();
                // The response label is translated, and the unit is read from the blank measure,
                // which has only its theme set. This response carries no preset duration, unlike
                // the scale-based endurance responses.
                responseModel.setResponseLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_RESPONSE_BALANCEENDURANCE_LABEL_AUTOSUBMIT));
                // Unité de mesure pour réponse
                responseModel.setUnit(measure.getUnit());
                responseModel.setSupportedDifficultyResponse(
                        Boolean.FALSE);
                // The same measure instance is used as the value template, so the unit shown
                // matches the kind of value collected.
                responseModel.setValueKindToGet(measure);
                // Ajout de la réponse
                requestModel.getPurposedResponses().add(responseModel);
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, balanceAssessment);
            }
        }
        // A null result tells createWorkoutTemplate to leave the body out. That happens when the
        // context is null or when no factory produced an exercise.
        return body.getExercisesToExecute().isEmpty() ? null : body;
    }

    /**
     * Construction de la phase d'étirements (ou dégagement articulations et muscles) {@link Stretching}.<br/>
     * Dans le cas où aucune pratique ne peut être prévue pour l'entraîné, la phase est annulée.
     *
     * @return
     */
    protected Stretching createStretching(Person person, Sex sex) throws IllegalArgumentException {
        // Stays null and is only the fallback returned when no flexibility test was produced.
        Stretching result = null;
        Stretching stretching = new Stretching();
        // Construction de la charge d'exercices à exécuter durant cette étape
        // icônique d'exécution de séance d'entraînement
        stretching.setExercisesToExecute(new LinkedList<>());
        // Libellé de l'étape icône de corps de séance en fonction du mode d'usage
        stretching.setLabel(this.getTranslationProvider()
                .stretchingStepLabel(this.getSetting()));
        // Ajout de tests d'évaluation à pratiquer en intégralité et dans cet objectif
        if (this.getAssessmentContext() != null) {
            // Un test d'évaluation unique : le test de flexibilité ou test
            // d'assouplissement
            ExerciseAssessment assessment = this.getAssessmentContext()
                    .createFlexibilityTest(
                            this.getAssessmentContext().getSportExecutedIn() != null ?
                                    this.getAssessmentContext().getSportExecutedIn()
                                            .accessibleEquipment() : null,
                            person, this.translationProvider);
            // At most one exercise ends up in this step: the flexibility test, registered with a
            // model whose single request lists one response per flexibility level.
            if (assessment != null) {
                stretching.getExercisesToExecute().add(assessment);
                MeasureModel measureModel = new MeasureModel();
                measureModel.setDescribe(new Presentation());
                measureModel.getDescribe().setLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_LABEL));
                measureModel.getDescribe().setDescribe(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_MODEL_PRESENTATION_GENERIC_DESCRIPTION));
                measureModel.getDescribe().setLanguage(this.getLanguage());
                measureModel.setPracticerRequests(
                        new Vector<MeasurePracticerRequestModel>());

                // requête niveau de flexibilité
                MeasurePracticerRequestModel requestModel = new MeasurePracticerRequestModel();
                requestModel.setRequestTypeId(
                        ReferentialMeasureRequestTypeID.FLEXIBILITY);
                requestModel.setAuthorizedMultipleAnswers(Boolean.FALSE);
                requestModel.setRequestLabel(
                        this.getMeasuresTranslationProvider().translate(
                                this.getLanguage(),
                                TranslatingCode.MEASURE_REQUEST_MODEL_FLEXIBILITY_LABEL_AUTOSUBMIT));
                MeasureTheme flexibilityTheme = this
                        .getMeasureThemeTranslationProvider().getFlexibilityTheme(
                                this.getLanguage());
                requestModel.setRequestedTheme(flexibilityTheme);
                // Une réponse par niveau de l'échelle de flexibilité
                requestModel.setPurposedResponses(new Vector<MeasureResponseModel>());
                // The scale depends on the sex argument. Each level becomes a response labelled
                // with its description and carrying a FlexibilityMeasure set to that level, so the
                // chosen response reports the level directly.
                FlexibilityLevel[] scale = FlexibilityLevel.getScale(sex);
                for (int i = 0; i < scale.length; i++) {
                    FlexibilityLevel level = scale[i];
                    MeasureResponseModel responseModel = new MeasureResponseModel();
                    responseModel.setResponseLabel(level.getDescription(this.getLanguage()));
                    responseModel.setSupportedDifficultyResponse(Boolean.FALSE);
                    FlexibilityMeasure measure = new FlexibilityMeasure();
                    measure.setTheme(flexibilityTheme);
                    measure.setLevel(level);
                    responseModel.setValueKindToGet(measure);
                    // Ajout de la réponse avec sa valeur modèle
                    requestModel.getPurposedResponses().add(responseModel);
                }
                // Ajout de la requête
                measureModel.getPracticerRequests().add(requestModel);
                // Log dernière mise à jour
                measureModel.setLastModified(TimeConverter.getNow());
                // Ajout de bénéficiaire lié à l'exercice
                this.addBeneficiaryMeasure(measureModel, assessment);
            }
        }
        // An empty step collapses to null so the template leaves stretching out, as the javadoc
        // describes.
        return !stretching.getExercisesToExecute().isEmpty() ? stretching : result;
    }

	/**
	 * Construction de l'activité d'échauffement (warm-up) selon les spécifications de profil
	 * @param person
	 * @return
	 */
	protected Heating createWarmUp(Person person) {
	    // Stays null when there is no assessment context or when the context creates no warm-up
	    // exercise, and the template then has no warm-up step.
	    Heating heating = null;
		if (this.getAssessmentContext() != null) {
			// Exercice d'échauffement
			Exercise exercise = this.getAssessmentContext().createWarmupExercise(
					this.getAssessmentContext().getSportExecutedIn() != null 
						? this.getAssessmentContext().getSportExecutedIn().accessibleEquipment() : null, person);
			if (exercise != null) {
				heating = new Heating();
		        // Ajout de cet exercice
				heating.setExercisesToExecute(new LinkedList<>());
				heating.getExercisesToExecute().add(exercise);
		        // Libellé de l'étape icône d'échauffement en fonction du mode d'usage
				heating
					.setLabel(this.getTranslationProvider().warmupStepLabel(this.getSetting()));
				// The warm-up step lasts as long as its single exercise's planned total, in
				// minutes.
				heating.setStepDurationInMinutes(exercise.totalPlannedDurationInMinutes());
			}
		}
		return heating;
	}

	/**
	 * Construction d'un modèle de séance d'entraînement pour la séance en mode
	 * diagnostic.
	 *
	 * @param person
	 * @param sex
	 */
	protected TrainingSessionTemplate createWorkoutTemplate(Person person, Sex sex) {
		// Builds the session metadata, then adds the steps in order: warm-up, body, stretching,
		// skipping each one whose builder returned null. The template is flagged as diagnostic
		// whichever steps were produced.
		TrainingSessionTemplate template = new TrainingSessionTemplate();
		// Valorisation de la séance
		template.setSession(new TrainingSession());
		// On suppose le délai de réalisation
		template.getSession().waitPerformance();
		// Le délai attendu pour la production d'un débriefing en heures
		template.getSession().setDebriefingReturnDelayInHours(Double.valueOf(24));
		// Presentation and goals depend on the factory setting and the coach tips depend on the
		// person. The translation field is read directly, so set must have been called first.
		template.getSession().setPresentation(
				this.translationProvider.trainingSessionPresentation(this.getSetting()));
		template.getSession().setCoachAdvices(
				this.translationProvider.trainingSessionTips(person));
		template.getSession().setGoals(
				this.translationProvider.trainingSessionGoals(this.getSetting()));
		// Une séance requiert un débriefing par défaut
		template.getSession().setRequiredDebriefing(Boolean.valueOf(true));
		// Etapes de construction de la séance pour un bénéficiaire
		template.getSession().setTrainingSteps(new LinkedList<>());
		// Ajout d'étape d'échauffement
		Heating warmUp = this.createWarmUp(person);
		// Keeping the null check here also lets the body-duration calculation below treat a
		// missing warm-up as zero minutes.
		if (warmUp != null) {
			template.getSession().getTrainingSteps().add(warmUp);
		}
		// Ajout du corps de séance
		TrainingSessionBody body = this.createSessionBody(person);
		if (body != null) {
			// Le temps total disponible pour le corps de séance
			body.setStepDurationInMinutes(Double.valueOf(60 - (warmUp != null ? TimeCalculator
					.convertSecondsToMinutes(warmUp.getStepDurationInSeconds().longValue()) : 0)));
			template.getSession().getTrainingSteps().add(body);
		}
		// Ajout d'étape d'assouplissement (étirements ou dégagement)
		Stretching stretching = this.createStretching(person, sex);
		// Stretching is built after the body and appended last. Its assessment is registered in
		// the same map, so requested can resolve it as well.
		if (stretching != null) {
			template.getSession().getTrainingSteps().add(stretching);
		}
		// Modèle diagnostique
		template.setDiagnosisWorkout(true);
		// Retour du modèle généré
		return template;
	}

	/**
	 * @return the assessment context
	 */
	protected abstract ReferentialExerciseAssessmentAbstractFactory getAssessmentContext();

	/**
	 * @return the language
	 */
	protected java.util.Locale getLanguage() {
		return language;
	}

	/**
	 * @return the measureThemeTranslationProvider
	 */
	protected MeasureThemeLibrary getMeasureThemeTranslationProvider() {
		return measureThemeTranslationProvider;
	}

	/**
	 * @return the measuresTranslationProvider
	 */
	protected MeasureLibrary getMeasuresTranslationProvider() {
		return measuresTranslationProvider;
	}

	/*
	 * (non-Javadoc)
	 * @see com.soldatro.core.domain.model.templating.factories.ReferentialTrainingSessionTemplateFactory#getSetting()
	 */
	@Override
	public ReferentialTrainingSessionTemplateID getSetting() {
		return setting;
	}

	/**
	 * @return the translationProvider
	 */
	protected I18nReferentialTrainingSessionTemplateBuilder getTranslationProvider() {
		// Returns null until set has been called; the step builders call methods on it without
		// checking.
		return translationProvider;
	}

	/*
	 * (non-Javadoc)
	 * @see com.soldatro.core.domain.model.templating.factories.ReferentialTrainingSessionTemplateFactory#set(com.
	 * soldatro.core.domain.model.templating.factories.I18nReferentialTrainingSessionTemplateBuilder)
	 */
	@Override
	public void set(I18nReferentialTrainingSessionTemplateBuilder translationProvider) {
		// Replaces any earlier builder without validation, so passing null returns the factory to
		// its unusable initial state.
		this.translationProvider = translationProvider;
	}

}
