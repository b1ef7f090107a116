package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.capability.AgreementCapabilityFactory;
import com.soldatro.core.domain.model.agreement.performance.ServiceBasedSLA;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.agreement.slo.ServiceLevelObjective;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Contract which formalize the administration level between a provider of personal trainer
 * management service and a subscriber
 * 
 */
@JsonTypeName("PersonalTrainersManagementContract")
public class PersonalTrainersManagementContract extends Contract {
	
	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/**
	 * Constructor
	 */
	public PersonalTrainersManagementContract() {
		super();
	}

	/**
	 * Constructor considering an user account which receives an agreement capability about personal trainers management service
	 *
	 * @param service The service description
	 * @param userAccount The user account (its owner must be configured as a personal trainers management service provider)
	 * @throws IllegalArgumentException The argument is incorrect, or contract creation is impossible
	 */
	public PersonalTrainersManagementContract(OperationalService service, UserAccount userAccount) throws IllegalArgumentException {

		// Main property (provider) control
		if (userAccount == null || userAccount.getOwner() == null) {
			// A user account without an owner is rejected like a missing account.
			throw new IllegalArgumentException("The provider about this contract must be defined !");
		}
		// Service control
		else if (service == null)
			throw new IllegalArgumentException("The type of service must be defined !");
		else if (!userAccount.role().isProvided(service)) {
			// Service is checked for null before role().isProvided is called with it.
			throw new IllegalArgumentException(
					"The type of service can't be delivered by the stake holder, so impossible to create a contract regarding this service type !");
		}
		
		/*
		 * Adds service capability to user and then  prepare the service 
		 * like agreement to be related
		 */  

		// Adds the service capability to the related user account
		userAccount.add(AgreementCapabilityFactory.providerOfPersonalTrainersManagement(service));
		
		// Prepare the agreement
		setProvider(userAccount);
		// Related service specification placed into the SLA 
		ServiceBasedSLA sla = new ServiceBasedSLA();
		sla.setCoveredService(service);
		
		// Supported languages (for this type of service) defined by stake holder :
		Collection<String> suppLangs = userAccount.spokenIso639Language();
		if (suppLangs != null) {
			for (String iso639Lang : suppLangs) {
				if (iso639Lang != null && !iso639Lang.equals(""))
					sla.addSupportedLanguage(new Locale(iso639Lang));
			}
		}
		// Includes current capacity
		ProductiveCapacity capacity = userAccount.currentCapacity(service);
		// Without a current capacity the SLA keeps no objectives list; otherwise the capacity is
		// its only objective.
		if (capacity != null) {
			List<ServiceLevelObjective> objectives = new LinkedList<ServiceLevelObjective>();
			objectives.add(capacity);

			sla.setObjectives(objectives);
		}

		// Adding the new SLA to the rest of agreement
		addSLA(sla);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.agreement.Contract#merge(com.soldatro.core.domain.model.
	 * com.soldatro.core.domain.model.agreement.Contract)
	 */
	@Override
	@JsonIgnore
	public void merge(Contract contract) {

		if (contract != null) {

			// Only base Contract fields are merged; this subclass adds none.
			super.merge(contract);
			
			if (contract instanceof PersonalTrainersManagementContract) {
				
			}
		}

	}
}
