package com.soldatro.core.domain.model.training.capability;

import com.soldatro.core.context.IBoundedContext;
import com.soldatro.core.domain.model.ICapability;

/**
 * 
 * <p>Contract behavior for Workout models to be executable by customer
 * <br>
 * Can be executed by some specific profiles of people + some environment checks are required, taking into account the "meteo" context
 * 
 * 
 *
 */
public interface  IExecutableWorkoutCapability extends ICapability {
 
	/**
	 * Check if the training structure is ok for the "execution". There is a flow, movements are defined, stimulation are applied and such context is
	 * for people know how to execute them. 
	 * 
	 * 
	 * @return
	 */
	public boolean isExecutableContent() ;
	
	/**
	 * If it need some technical context to be sure it is possible to run this session. ( Can we "route".."
	 * @return
	 */
	public boolean isExecutableInContext(IBoundedContext ctx); 
	
	/**
	 * Check versus "potential injury/risks" for user physical integrity ...
	 * <br>
	 * ex, with a heart beat over a certain range, run a person  during a certain period can be considered as "risk".
	 * <br>
	 * In the same complete concept, with a "crossfit idea" , do we prefer pause, for a effort / reco alternance
	 * 
	 * 
	 * @return
	 */
	public boolean isExecutableWithoutRiskOfInjuryOfPerson();
}
