package com.soldatro.core.domain.model.agreement.performance;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A Service-Based {@link ServiceLevelAgreement} provides a service to multiple customers. For example,
 * a Gym might implement a Service-Based {@link ServiceLevelAgreement} and offer the same service 
 * for all the customers. It is customer-loyalty oriented. 
 *
 */
@JsonTypeName("ServiceBasedSLA")
public class ServiceBasedSLA extends ServiceLevelAgreement {

	/**
	 * This class only adds a distinct JSON type name, "ServiceBasedSLA", under which the parent's
	 * subtype list deserializes it.
	 */
	private static final long serialVersionUID = 1L;

}
