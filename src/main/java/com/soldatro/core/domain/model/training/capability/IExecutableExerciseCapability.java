package com.soldatro.core.domain.model.training.capability;

import com.soldatro.core.context.IBoundedContext;
import com.soldatro.core.domain.model.ICapability;

/**
 * 
 * <p>Contract behavior for Exercises models to be executable by customer
 * <br>
 * Some technical context to check ?
 * 
 * 
 *
 */
public interface  IExecutableExerciseCapability extends ICapability {


	/**
	 * Check if the exercise structure is ok for the "execution". There is a flow, movements are defined, stimulation are applied and such context is
	 * for people know how to execute them. 
	 * 
	 * 
	 * @return
	 */
	public boolean isExecutableContent() ;

	/**
	 * If it need some technical context to be sure it is possible to run this exercise. 
	 * For example, if we want to do some tabata special, do we need a chronos...
	 * <p>Here, most of time, if everything is already validated by "responsible" for this "capacity" implementation, the answer schould be 
	 * easily validated. 
	 * <p>But for some special configuration, rules may be very complex....
	 * @return
	 */
	public boolean isExecutableInContext(IBoundedContext ctx); 
}
