/*
 * Builds an exercise serie debriefing by handing the serie, its exercise, the measure to request
 * and both indexes to ExerciseSerieDebriefing.Builder. The calls run in the order constructor,
 * planned, measureToRequest, then build.
 */
package com.soldatro.core.domain.model.monitoring.measure.factories;

import com.soldatro.core.domain.model.monitoring.measure.ExerciseSerieDebriefing;
import com.soldatro.core.domain.model.monitoring.measure.MeasureModel;
import com.soldatro.core.domain.model.training.AbstractSerie;
import com.soldatro.core.domain.model.training.Exercise;

public class ExerciseSerieDebriefingFactory {

	public ExerciseSerieDebriefingFactory() {
		super();
	}
	
	public ExerciseSerieDebriefing prepare(AbstractSerie serie, Exercise exercise, MeasureModel measureToRequest, int exerciseIndex, int serieIndex) throws IllegalArgumentException {

		// Only the serie is checked, so the exercise and measureToRequest reach the builder as
		// given, possibly null.
		if(serie == null)
			throw new IllegalArgumentException("The serie parameter must be defined !");
		
		ExerciseSerieDebriefing.Builder builder = new ExerciseSerieDebriefing.Builder(exercise, exerciseIndex, serieIndex);
		builder.planned(serie, serieIndex);
		builder.measureToRequest(measureToRequest);
		return builder.build();
	}

}
