package com.soldatro.core.domain.model.templating.factories;

import com.soldatro.core.domain.model.monitoring.measure.MeasureModel;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.templating.ReferentialTrainingSessionTemplateID;
import com.soldatro.core.domain.model.templating.TrainingSessionTemplate;
import com.soldatro.core.domain.model.training.Exercise;

/**
 * This factory instances a referential training session template as a codified
 * class parametrized by setting a referential instance identifier and
 * then running the instanciation operation.
 */
public interface ReferentialTrainingSessionTemplateFactory {

	/**
	 * @return setting identifier of referential model
	 */
	ReferentialTrainingSessionTemplateID getSetting();

	/**
	 * Retrieve new referential model instance.
	 * 
	 * @param newModelOwner
	 * @return new referential model instance
	 */
	TrainingSessionTemplate instance(Person newModelOwner) throws RuntimeException;
	
	/**
	 * Requested measure model accepted by referential model.
	 * 
	 * @param exercise exercise of which measures come from
	 * 
	 * @return measure model accepted by referential model
	 */
	MeasureModel requested(Exercise exercise);
	
	/**
	 * Set owner builder of this new referential training session template
	 * factory.
	 * 
	 * @param builder owner builder of this new referential training session 
	 * 			template factory
	 */
	void set(I18nReferentialTrainingSessionTemplateBuilder builder);

}
