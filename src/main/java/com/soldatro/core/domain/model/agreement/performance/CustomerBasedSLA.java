package com.soldatro.core.domain.model.agreement.performance;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * A Customer-Based {@link ServiceLevelAgreement} defines a service for a specific customer or to
 * a group of customers that may share some similar peculiar characteristics. It is useful when 
 * custom agreements are whiled in order to address some customers specific needs or to keep track
 * of the guarantees paid to such a matter.
 *
 */
@JsonTypeName("CustomerBasedSLA")
public class CustomerBasedSLA extends ServiceLevelAgreement {

	/**
	 * This class only adds a distinct JSON type name, "CustomerBasedSLA", under which
	 * ServiceLevelAgreement's subtype list deserializes it.
	 */
	private static final long serialVersionUID = 1L;

}
