/*
 * Base of the stateless status markers a Contract holds: each subclass stands for one state, and
 * Contract's draft, acceptanceInProgress, committed, acceptanceForRenewal, completed and
 * litigation methods each store a fresh instance. Jackson writes the subtype name into a "type"
 * property and reads a missing or unmapped name as DraftAgreement.
 */
package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;

/**
 * Aggregate all the possible states about a contracted or an extended (to be contracted) service
 * 
 */
@JsonTypeName("CommitmentStatus")
@JsonSubTypes({ @JsonSubTypes.Type(name = "DraftAgreement", value = DraftAgreement.class),
		@JsonSubTypes.Type(name = "AcceptanceInProgressStatus", value = AcceptanceInProgressStatus.class),
		@JsonSubTypes.Type(name = "CommittedAgreement", value = CommittedAgreement.class),
		@JsonSubTypes.Type(name = "AcceptanceForRenewalStatus", value = AcceptanceForRenewalStatus.class),
		@JsonSubTypes.Type(name = "CompletedAgreement", value = CompletedAgreement.class),
		@JsonSubTypes.Type(name = "LitigationAgreement", value = LitigationAgreement.class) })
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = DraftAgreement.class)
public class CommitmentStatus implements Serializable {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality is by exact runtime class, so two separately created CommittedAgreement objects
		// are equal while a DraftAgreement never equals a CommittedAgreement; a null argument
		// falls to Object.equals and yields false.
		return obj != null ? obj.getClass().equals(this.getClass()) : super.equals(obj);
	}
}
