package com.soldatro.core.domain.model.training.capability;

import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.training.Exercise;
import com.soldatro.core.domain.model.training.TrainingSession;
import com.soldatro.core.domain.model.training.capability.impl.ExecutableExerciseCapabilityImpl;
import com.soldatro.core.domain.model.training.capability.impl.ExecutableWorkoutCapabilityImpl;
import com.soldatro.core.domain.model.training.capability.impl.WorkoutAdjustmentCapabilityImpl;

/**
 * Factory for training capability implementations
 *
 */
public class TrainingCapabilityFactory {

	/**
	 * 
	 * To check if an exerice is eligible for be performed by a cutomer
	 * 
	 * @param item
	 * @return a capability to execute
	 * @throws IllegalArgumentException
	 */
	public static IExecutableExerciseCapability executableExercise(Exercise item) throws IllegalArgumentException {

		// Throws IllegalArgumentException when item is null, from the constructor.
		return new ExecutableExerciseCapabilityImpl(item); 
	}

	/**
	 * 
	 * To check if a whole workout is eligible for be performed by a cutomer
	 * 
	 * @param item
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static IExecutableWorkoutCapability executableWorkout(TrainingSession item) throws IllegalArgumentException {
		// Throws IllegalArgumentException when item is null, from the constructor.
		return new ExecutableWorkoutCapabilityImpl(item); 
	}

	/**
	 * The two quantities are passed straight to the constructor, which stores them without the
	 * positive check the setters apply, so zero or negative values end up in the capacity.
	 */
	public static IWorkoutAdjustmentCapability providerOfworkoutAdjustment (OperationalService item, int standardBaseQuantityOfProducedAdjustmentsPerHour, int standardBaseQuantityOfWorkedHoursPerWeek) {
		return new WorkoutAdjustmentCapabilityImpl(item, standardBaseQuantityOfProducedAdjustmentsPerHour, standardBaseQuantityOfWorkedHoursPerWeek); 
	}
 
}
