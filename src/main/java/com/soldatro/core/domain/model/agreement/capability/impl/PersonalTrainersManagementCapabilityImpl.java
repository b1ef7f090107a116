/*
 * Answers capacity queries for the single service fixed at construction.
 */
package com.soldatro.core.domain.model.agreement.capability.impl;

import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.capability.IPersonalTrainersManagementCapability;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

public class PersonalTrainersManagementCapabilityImpl 
implements IPersonalTrainersManagementCapability {

	private OperationalService delivered;
	
	public PersonalTrainersManagementCapabilityImpl(OperationalService delivered) 
			throws IllegalArgumentException
	{
		this.delivered = delivered;
	}

	@Override
	public ProductiveCapacity getProductionCapacity(OperationalService service)
	{
		ProductiveCapacity returned;
		// The check compares references, not equals(), so an equal but distinct service object
		// gets null. A null delivered service also gets null every time.
		if(service!=null && service==delivered) {
			
			returned = new ProductiveCapacity();
			// Only the period is set here, to a week; no other capacity field is filled in.
			returned.setTimeRangeForProduction(ProductiveCapacity.PERIOD.WEEK);
		}
		else {
			
			returned = null;
		}
		return returned;
	}
}
