/*
 * Stateless status marker set by Contract.acceptanceInProgress, which AssistanceContract's
 * constructor calls before any commit.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("AcceptanceInProgressStatus")
public class AcceptanceInProgressStatus extends CommitmentStatus {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

}
