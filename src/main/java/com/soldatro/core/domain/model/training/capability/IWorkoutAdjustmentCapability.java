package com.soldatro.core.domain.model.training.capability;

import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

/**
 * Main idea in this capability is to see possibility to provide adjustement for training ressource
 * 
 * 
 * 
 *
 */
public interface IWorkoutAdjustmentCapability extends ICapability {

	/**
	 * Returns the weekly output for the given service, or null when this capability does not serve
	 * it.
	 */
	public abstract ProductiveCapacity getProductionCapacity(OperationalService service);

	/**
	 * @param standardBaseQuantityOfProducedAdjustmentsPerHour
	 *            the standardBaseQuantityOfProducedAdjustmentsPerHour to set
	 */
	public void setStandardBaseQuantityOfProducedAdjustmentsPerHour(int standardBaseQuantityOfProducedAdjustmentsPerHour);

	/**
	 * @param standardBaseQuantityOfWorkedHoursPerWeek
	 *            the standardBaseQuantityOfWorkedHoursPerWeek to set
	 */
	public void setStandardBaseQuantityOfWorkedHoursPerWeek(int standardBaseQuantityOfWorkedHoursPerWeek);

}
