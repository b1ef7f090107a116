package com.soldatro.core.domain.model.training.capability.impl;

import com.soldatro.core.context.IBoundedContext;
import com.soldatro.core.domain.model.training.AbstractSerie;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.ExerciseSerie;
import com.soldatro.core.domain.model.training.capability.IExecutableExerciseCapability;

import java.io.Serializable;

/**
 * 
 *         This capability is used for 1 specific objective : Check if some exercice configurations (such as repeats, tabata ) are "executable"
 * 
 *         <br>
 *         <br>
 *         <p>
 *         IMPORTANT NOTE : some checks are ALSO realised into UI to check if our model is "well configured. There is therefore some redondancies !!
 *         <br>
 *         <br>
 * 
 *         So, if some changes are required/needed into capability check, we must ensure to update these.
 * 
 * 
 * 
 * 
 *         <p>
 * 
 *         Note for further more, maybe we require more complex checks than checking that it contents some little good content, asit is naof effective at
 *         generation time.
 *         <p>
 *         For example, we could make some checks versus application context , in case of that workout can be rejected for execution, not depending on
 *         content (but for instance, on some local meteo factor);
 * 
 * 
 *
 */
public class ExecutableExerciseCapabilityImpl implements IExecutableExerciseCapability, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Never null once built, so the check methods do not guard it.
	 */
	private Exercise allowedTo;

	public ExecutableExerciseCapabilityImpl(Exercise item) {

		// this check takes place AT INIT TIME of capability creation (=> not at usage for an executable entity)
		if (item == null) {
			// illegal
			throw new IllegalArgumentException("The subject parameter for capability allocation must be defined !");
		}
		this.allowedTo = item;
	}

	@Override
	public boolean isExecutableContent() {
		// Executable when any of three signals is positive: loop count, total planned minutes, or
		// one qualifying serie.
		boolean ret = false;

		/*
		 * No clue, to consider it is executable, we search for something to say,... at least ONE retained, and less than 0 counted or not found !
		 */

		boolean quantityFound = ((this.allowedTo.getLoopToPerform() != null) ? (this.allowedTo.getLoopToPerform().intValue() > 0) : false);

		// The total is read twice; a zero or negative value counts as no timer.
		boolean timerFound = ((this.allowedTo.totalPlannedDurationInMinutes() != null) ? (this.allowedTo.totalPlannedDurationInMinutes().doubleValue() > 0)
				: false);

		// The first serie that shows positive minutes, a positive quantity or a non-empty repeats
		// list sets this and stops the scan; null series are skipped.
		boolean serieSayingTowardsExistance = false;
		if (this.allowedTo.getToExecute() != null && !this.allowedTo.getToExecute().isEmpty()) {

			// we got some stuff to execute, no doubt
			// now check the quality... just one would give us clue

			for (AbstractSerie current : this.allowedTo.getToExecute()) {
				if (current != null) {
					if (current.getPlannedDurationInMinutes() != null && current.getPlannedDurationInMinutes().doubleValue() > 0) {
						serieSayingTowardsExistance = true;
						break;
					}

					// Only ExerciseSerie carries quantity and repeats; other serie types count
					// only through their planned minutes.
					if (current instanceof ExerciseSerie) {
						ExerciseSerie exSerie = (ExerciseSerie) current;

						if (exSerie.getExecutingQuantity() != null && (exSerie.getExecutingQuantity().intValue() > 0)) {
							serieSayingTowardsExistance = true;
							break;
						}

						if (exSerie.getRepeats() != null && !exSerie.getRepeats().isEmpty()) {
							serieSayingTowardsExistance = true;
							break;
						}
					}
				}

			}
		}

		ret = quantityFound || timerFound || serieSayingTowardsExistance;

		return ret;

	}

	@Override
	public boolean isExecutableInContext(IBoundedContext ctx) {
		// Always false whatever the context, including null.
		return false;
	}

}
