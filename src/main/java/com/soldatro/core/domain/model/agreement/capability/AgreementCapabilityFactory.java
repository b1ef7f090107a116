/*
 * Builds a personal trainers management capability tied to one delivered service, which reports
 * capacity only for that same service instance.
 */
package com.soldatro.core.domain.model.agreement.capability;

import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.capability.impl.PersonalTrainersManagementCapabilityImpl;

public class AgreementCapabilityFactory {

	public static IPersonalTrainersManagementCapability providerOfPersonalTrainersManagement(
			OperationalService delivered)
	{
		return new PersonalTrainersManagementCapabilityImpl(delivered);
	}
}
