/*
 * Builds a TrainingSessionTemplate fitted to a given practicer Person, reporting failure as an
 * unchecked RuntimeException.
 */
package com.soldatro.core.domain.model.templating;

import com.soldatro.core.domain.model.profiling.Person;

public interface ReferentialTrainingSessionTemplateBuilder {

	/**
	 * 
	 * @return TrainingSessionTemplate
	 */
	public TrainingSessionTemplate getResult(Person practicer) throws RuntimeException;

}
