/*
 * Walks every referential template ID and checks the library's factory for that ID's sex,
 * generation and place. The three keys come from the ID itself, and the factory must carry them
 * back through its class name, its sex-specific assessment context and the place that context is
 * executed in.
 */
package com.soldatro.core.domain.model.templating.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.soldatro.core.context.SportivePracticeContextFactory.ContextType;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateID;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateLibrary;
import com.soldatro.core.domain.model.templating.exercises.FemaleExerciseAssessmentFactory;
import com.soldatro.core.domain.model.templating.exercises.MaleExerciseAssessmentFactory;

import org.junit.Test;

import java.util.Locale;

/**
 * The assessment template chosen for an age group, a sex and a place is built for that sex and
 * that place.
 */
public class AssessmentTrainingSessionTemplateFactoryTest {

	@Test
	public void eachAgeGroupSexAndPlaceGetsItsOwnFactory() {
		ReferentialTrainingSessionTemplateLibrary library = new ReferentialTrainingSessionTemplateLibrary(Locale.ENGLISH);
		for (ReferentialTrainingSessionTemplateID id : ReferentialTrainingSessionTemplateID.values()) {
			Sex sex = id.getTargetedPopulationSex();
			Generation generation = id.getTargetedPopulationGeneration();
			ContextType place = id.getRequiredEquipmentContext().accessibleEquipment().contextType();

			AbstractTrainingSessionTemplateFactory factory = (AbstractTrainingSessionTemplateFactory) library.findSupported(sex, generation, place);
			assertNotNull(id.name(), factory);

			// Upper-cased in English so the check holds under any default locale: for sex MALE the
			// name must start with ASSESSMENT, then the generation's constant name, then MALE.
			String name = factory.getClass().getSimpleName().toUpperCase(Locale.ENGLISH);
			assertTrue(id + " -> " + name, name.startsWith("ASSESSMENT" + generation.name() + sex.name()));
			// Every sex other than MALE is expected to get the female assessment factory.
			assertTrue(id + " -> " + name, sex == Sex.MALE
					? factory.getAssessmentContext() instanceof MaleExerciseAssessmentFactory
					: factory.getAssessmentContext() instanceof FemaleExerciseAssessmentFactory);
			assertEquals(id.name(), place, factory.getAssessmentContext().getSportExecutedIn().accessibleEquipment().contextType());
		}
	}
}
