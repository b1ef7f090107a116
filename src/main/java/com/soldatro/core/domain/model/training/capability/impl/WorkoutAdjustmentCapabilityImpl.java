package com.soldatro.core.domain.model.training.capability.impl;

import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.training.capability.IWorkoutAdjustmentCapability;

/**
 * 
 * 
 * <p>
 * Say that it is allowed to some services provided (in the same mind of delivered) to perform adjustment of ressource. Will produce ONE adjustment, for a 
 business zoned service planned ( and so, a block into this service planning to obtain same quantity of adjustment, regitsered in this client)
 * 
 * 
 *
 */
public class WorkoutAdjustmentCapabilityImpl implements IWorkoutAdjustmentCapability {

	/**
	 * Compared by reference in getProductionCapacity, so an equal but different service object
	 * gets no capacity.
	 */
	private OperationalService delivered;

	/** can be bet with a service SLA attached ...
	 * default : 4 workouts/hour => a coaching sport workout of 15/20 minute **/
	private int standardBaseQuantityOfProducedAdjustmentsPerHour = 4;
	/** default : works 7 days/week for  5 hours/day ... **/
	private int standardBaseQuantityOfWorkedHoursPerWeek = 35;
  
	/**
	 * Values given here replace the field defaults without the positive check the setters make.
	 */
	public WorkoutAdjustmentCapabilityImpl(OperationalService item, int standardBaseQuantityOfProducedAdjustmentsPerHour, int standardBaseQuantityOfWorkedHoursPerWeek) throws IllegalArgumentException {
		
		this.delivered = item;
		this.standardBaseQuantityOfProducedAdjustmentsPerHour = standardBaseQuantityOfProducedAdjustmentsPerHour;
		this.standardBaseQuantityOfWorkedHoursPerWeek = standardBaseQuantityOfWorkedHoursPerWeek;
	}

 
	@Override
	public ProductiveCapacity getProductionCapacity(OperationalService service) {
		ProductiveCapacity pc = null;

		if (service != null) {
			// Identity check, not equals().
			if (service == this.delivered) {
				// can produce
				pc = new ProductiveCapacity();

				pc.setTimeRangeForProduction(ProductiveCapacity.PERIOD.WEEK);
				// Capacity per week is the hourly rate times the weekly hours; with the defaults 4
				// × 35 = 140. Large inputs can overflow int.
				pc.setPotentialOutputCount(this.standardBaseQuantityOfProducedAdjustmentsPerHour * this.standardBaseQuantityOfWorkedHoursPerWeek);
			}
		}

		return pc;
	}


	/**
	 * Setter standardBaseQuantityOfProducedAdjustmentsPerHour 
	 * @param standardBaseQuantityOfProducedAdjustmentsPerHour 
	* */
	@Override
	public void setStandardBaseQuantityOfProducedAdjustmentsPerHour(int standardBaseQuantityOfProducedAdjustmentsPerHour) {
		// Zero or negative values are ignored and the previous value stays.
		if (standardBaseQuantityOfProducedAdjustmentsPerHour > 0 ) {
		this.standardBaseQuantityOfProducedAdjustmentsPerHour = standardBaseQuantityOfProducedAdjustmentsPerHour;
		}
	}

	/**
	 * Setter standardBaseQuantityOfWorkedHoursPerWeek 
	 * @param standardBaseQuantityOfWorkedHoursPerWeek 
	* */
	@Override
	public void setStandardBaseQuantityOfWorkedHoursPerWeek(int standardBaseQuantityOfWorkedHoursPerWeek) {
		// Zero or negative values are ignored and the previous value stays.
		if (standardBaseQuantityOfWorkedHoursPerWeek > 0 ) {
		this.standardBaseQuantityOfWorkedHoursPerWeek = standardBaseQuantityOfWorkedHoursPerWeek;
		}
	}

}
