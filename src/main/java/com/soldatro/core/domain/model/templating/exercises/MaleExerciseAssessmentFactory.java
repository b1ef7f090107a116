/*
 * Produces the same referential assessment and warm-up exercises as its parent factory, then
 * restricts each one to the male population through the inherited retainOnly step before returning
 * it. Every overridden creator follows the same order: delegate to the superclass with unchanged
 * arguments, then apply retainOnly to the result. The only state this class adds is the fixed
 * population field, which all creators share. Construction is delegated entirely to the parent.
 */
package com.soldatro.core.domain.model.templating.exercises;

import com.soldatro.core.context.IEquipmentAccessContext;
import com.soldatro.core.context.ISportivePracticeContext;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.factories.I18nReferentialTrainingSessionTemplateBuilder;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseAssessment;

import java.util.Locale;

/**
 * Differs from the female factory only in the population value, so a creator added to or changed
 * in the parent needs a matching override in both classes.
 */
public class MaleExerciseAssessmentFactory extends ReferentialExerciseAssessmentAbstractFactory {

    /**
     * The population the created exercises are restricted to.
     */
    private Sex targetedPopulation = Sex.MALE;

    /**
     * Constructor
     *
     * @param sportivePracticeContext : Sportive Practice Context
     */
    public MaleExerciseAssessmentFactory(ISportivePracticeContext sportivePracticeContext, Locale locale) {
        // Both arguments go straight to the parent. The population field is assigned only after
        // this call returns, so an overridden creator invoked from inside the parent constructor
        // would read null instead of the male value.
        super(sportivePracticeContext, locale);
    }

    /**
     * Abdominal Muscular Endurance Test Exercise
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @param commandBuilder
     * @return
     */
    @Override
    public ExerciseAssessment createAbdominalMuscularEnduranceTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary, I18nReferentialTrainingSessionTemplateBuilder commandBuilder) {
        // The parent builds the exercise from exactly the arguments received, so equipment access,
        // beneficiary and command builder shape it before any population restriction.
        ExerciseAssessment exercise = super.createAbdominalMuscularEnduranceTest(equipmentAccessContext, beneficiary, commandBuilder);
        // The return value of retainOnly is discarded, so its effect can reach the caller only
        // through the exercise object itself. It has to run after the parent call because it needs
        // the built exercise.
        this.retainOnly(exercise, targetedPopulation);
        // Returns the same reference the parent created.
        return exercise;
    }

    /**
     * Balance Test Exercise
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @param commandBuilder
     * @return
     */
    @Override
    public ExerciseAssessment createBalanceTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary, I18nReferentialTrainingSessionTemplateBuilder commandBuilder) {
        // Follows the same delegate-then-restrict order as the abdominal test and forwards the
        // command builder untouched.
        ExerciseAssessment exercise = super.createBalanceTest(equipmentAccessContext, beneficiary, commandBuilder);
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }

    /**
     * Cardiovascular Endurance Test Exercise
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @return
     */
    @Override
    public ExerciseAssessment createCardiovascularEnduranceTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary) {
        ExerciseAssessment exercise = super.createCardiovascularEnduranceTest(equipmentAccessContext, beneficiary);
        // This creator and the lower-limb one take no command builder, matching the parent
        // signatures they override. The restriction step is identical.
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }

    /**
     * Flexibility Exercise Test
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @param commandBuilder
     * @return
     */
    @Override
    public ExerciseAssessment createFlexibilityTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary, I18nReferentialTrainingSessionTemplateBuilder commandBuilder) {
        ExerciseAssessment exercise = super.createFlexibilityTest(equipmentAccessContext, beneficiary, commandBuilder);
        // The flexibility exercise is restricted in the same way, after the parent has fully built
        // it.
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }

    /**
     * Lower Limbs Muscular Endurance Exercise Test
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @return
     */
    @Override
    public ExerciseAssessment createLowerLimbsMuscularEnduranceTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary) {
        ExerciseAssessment exercise = super.createLowerLimbsMuscularEnduranceTest(equipmentAccessContext, beneficiary);
        // Same restriction as the other creators, applied to the result of the two-argument parent
        // method.
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }

    /**
     * Upper Body Strength Test Exercise
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @param commandBuilder
     * @return
     */
    @Override
    public ExerciseAssessment createUpperBodyStrengthTest(IEquipmentAccessContext equipmentAccessContext, Person beneficiary, I18nReferentialTrainingSessionTemplateBuilder commandBuilder) {
        ExerciseAssessment exercise = super.createUpperBodyStrengthTest(equipmentAccessContext, beneficiary, commandBuilder);
        // The upper-body test gets the same male restriction before it reaches the caller.
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }

    /**
     * Create Warmup Exercise
     *
     * @param equipmentAccessContext
     * @param beneficiary
     * @return
     */
    @Override
    public Exercise createWarmupExercise(IEquipmentAccessContext equipmentAccessContext, Person beneficiary) {
        Exercise exercise = super.createWarmupExercise(equipmentAccessContext, beneficiary);
        // The warm-up is typed as a plain Exercise rather than an assessment, yet it still goes
        // through retainOnly with the same population.
        this.retainOnly(exercise, targetedPopulation);
        return exercise;
    }
}
