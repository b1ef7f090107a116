/*
 * Stateless starting status, set by Contract's constructor through draft() and used by Jackson
 * when no status type is given.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("DraftAgreement")
public class DraftAgreement extends CommitmentStatus {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

}
