/*
 * Produces a training-session template for a person, always with the sex FEMALE, via the inherited
 * createWorkoutTemplate. The assessment factory is a FemaleExerciseAssessmentFactory built from
 * the plain aloneSportPractice context, which has no place-specific variant, and the constructor's
 * locale.
 */
package com.soldatro.core.domain.model.templating.factories;

import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateID;
import com.soldatro.core.domain.model.templating.TrainingSessionTemplate;
import com.soldatro.core.domain.model.templating.exercises.FemaleExerciseAssessmentFactory;
import com.soldatro.core.domain.model.templating.exercises.ReferentialExerciseAssessmentAbstractFactory;

import java.util.Locale;

public class AssessmentMajorFemaleWithoutEquipmentTrainingSessionTemplateFactory extends AbstractTrainingSessionTemplateFactory {

	/**
	 * Set only in the constructor and never reassigned, so getAssessmentContext returns one shared
	 * instance each time.
	 */
	private ReferentialExerciseAssessmentAbstractFactory assessmentContext;
	
	public AssessmentMajorFemaleWithoutEquipmentTrainingSessionTemplateFactory(ReferentialTrainingSessionTemplateID referentialTrainingSessionTemplateID, Locale locale) throws IllegalArgumentException {
		super(referentialTrainingSessionTemplateID, locale);
		
		// This comes after the super call, so the field is still null for the whole run of the
		// parent constructor.
		this.assessmentContext = new FemaleExerciseAssessmentFactory(SportivePracticeContextFactory.aloneSportPractice(), locale);
	}
	
	@Override
	protected ReferentialExerciseAssessmentAbstractFactory getAssessmentContext() {
		return this.assessmentContext;
	}

	@Override
	public TrainingSessionTemplate instance(Person person) throws RuntimeException {
		// The person is passed through unchanged, while the sex is fixed to FEMALE.
		return this.createWorkoutTemplate(person, Sex.FEMALE);
	}
}
