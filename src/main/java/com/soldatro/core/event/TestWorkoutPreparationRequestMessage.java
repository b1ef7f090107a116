/*
 * Carries the details for preparing a test workout: the account it is for, the assistance contract
 * involved, and the kind of place the practicer trains in. Only the implicit constructor exists,
 * so all three fields start null.
 */
package com.soldatro.core.event;

import java.io.Serializable;

/**
 * Message holding test workout preparation details.
 */
public class TestWorkoutPreparationRequestMessage implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Enumerated type of standard context types available from which the
	 * practicer started executing his training.
	 */
	public static enum ContextType {
		/**
		 * This nested ContextType is separate from the SportivePracticeContextFactory.ContextType
		 * used by the other messages, so values of one cannot be passed as the other without
		 * mapping.
		 */
		CLUB_WITH_EQUIPMENT,
		HOME_WITH_POTENTIAL_INDIVIDUAL_EQUIPMENT,
		OUTDOOR_WITH_POTENTIAL_PUBLIC_EQUIPMENT,
		WITHOUT_ANY_EQUIPMENT
	}

	private ContextType contextType;
	private String beneficiaryAccountId;
	private String assistanceContractId;
	
	public String getAssistanceContractId() {
		return assistanceContractId;
	}
	
	public String getBeneficiaryAccountId() {
		return beneficiaryAccountId;
	}
	
	public ContextType getContextType() {
		return contextType;
	}
	
	public void setAssistanceContractId(String assistanceContractId) {
		this.assistanceContractId = assistanceContractId;
	}

	public void setBeneficiaryAccountId(String beneficiaryAccountId) {
		this.beneficiaryAccountId = beneficiaryAccountId;
	}

	public void setContextType(ContextType contextType) {
		this.contextType = contextType;
	}
}
