package com.soldatro.core.domain.model.agreement.capability;

import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

public interface IPersonalTrainersManagementCapability extends ICapability{

	/** The production capacity throughout the provided service !
	 * @param service The service to be managed !
	 * Cannot be <code>null</code> !
	 * @return the production capacity throughout the provided service !
	 */
	ProductiveCapacity getProductionCapacity(OperationalService service);
}
