/*
 * Stateless status marker set by Contract.completed; it equals any other CompletedAgreement
 * through CommitmentStatus.equals.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("CompletedAgreement")
public class CompletedAgreement extends CommitmentStatus {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

}
