/*
 * Stateless status marker set by Contract.acceptanceForRenewal; it equals any other instance of
 * this class.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("AcceptanceForRenewalStatus")
public class AcceptanceForRenewalStatus extends CommitmentStatus {
	
	/** Serial version UID */
	private static final long serialVersionUID = 1L;

}
