package com.soldatro.core.domain.model.training.capability.impl;

import com.soldatro.core.context.IBoundedContext;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.domain.model.training.TrainingSessionStepKind;
import com.soldatro.core.domain.model.training.capability.IExecutableExerciseCapability;
import com.soldatro.core.domain.model.training.capability.IExecutableWorkoutCapability;

import java.io.Serializable;

/**
 * 
 *         This capability is used for 1 specific objective : Check if a workout (=sesssion) is "executable"
 * 
 * 
 *         <br>
 *         <br>
 *         <p>
 * 
 *         Note for further usage, maybe we require more complex checks than checking that it contents some little good content, asit is naof effective at
 *         generation time.
 *         <p>
 *         For example, we could make some checks versus application context , in case of that workout can be rejected for execution, not depending on
 *         content (but for instance, on some local meteo factor);
 * 
 * 
 *
 */
public class ExecutableWorkoutCapabilityImpl implements IExecutableWorkoutCapability, Serializable {

	private static final long serialVersionUID = 1L;
	private TrainingSession allowedTo;

	public ExecutableWorkoutCapabilityImpl(TrainingSession item) throws IllegalArgumentException {

		// this check takes place AT INIT TIME of capability creation (=> not at usage for an executable entity)
		if (item == null) {
			// illegal
			throw new IllegalArgumentException("The subject parameter for capability allocation must be defined !");
		}
		this.allowedTo = item;
	}

	@Override
	public boolean isExecutableContent() {

		boolean ret = false;

		/*
		 * No clue, to consider it is executable, we search for something to say,... at least ONE retained, and less than 0 counted !
		 */

		if (this.allowedTo.getTrainingSteps() != null && !this.allowedTo.getTrainingSteps().isEmpty()) {

			// True as soon as one exercise of any step passes its own content check; null steps,
			// exercises and capabilities are skipped.
			for (TrainingSessionStepKind current : this.allowedTo.getTrainingSteps()) {

				if (current != null) {
					// check the part
					if (current.getExercisesToExecute() != null && !current.getExercisesToExecute().isEmpty()) {

						for (Exercise currentEx : current.getExercisesToExecute()) {

							if (currentEx != null) {

								// Delegates to the exercise rule, so an exercise passes on loops,
								// minutes or series as defined there.
								IExecutableExerciseCapability exExec = currentEx.executableCapability();

								if (exExec != null) {

									if (exExec.isExecutableContent()) {
										ret = true;
										break;
									}
								}
							}
						}
					}
				}

				// is any of them OK ?
				if (ret) {
					// The inner break only leaves the exercise loop; this one leaves the step
					// loop.
					break;
				}
			}
		}

		return ret;

	}

	@Override
	public boolean isExecutableInContext(IBoundedContext ctx) {
		// Always false whatever the context, including null.
		return false;
	}

	@Override
	public boolean isExecutableWithoutRiskOfInjuryOfPerson() {
		// Always false.
		return false;
	}

}
