/*
 * ProviderProductSale subtype for the sale of a training service. It names the sold subject by id
 * and by OperationalService kind, and records the buyer's wallet id, the invoiced credit value and
 * the beneficiary's contract, next to the parent's provider contract. It is written and read under
 * the type name "TrainingServiceSale", which is registered on the parent.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.financial.CreditValue;

@JsonTypeName("TrainingServiceSale")
public class TrainingServiceSale extends ProviderProductSale {
	
	private static final long serialVersionUID = 1L;

	private String soldSubjectId;
	private OperationalService soldSubjectType;
	
	private String buyerWalletId;
	private CreditValue invoicedValue;
	
	private String regardingBeneficiaryContractId;

	public String getBuyerWalletId() {
		return buyerWalletId;
	}

	public CreditValue getInvoicedValue() {
		return invoicedValue;
	}

	public String getRegardingBeneficiaryContractId() {
		return regardingBeneficiaryContractId;
	}

	public String getSoldSubjectId() {
		return soldSubjectId;
	}

	public OperationalService getSoldSubjectType() {
		return soldSubjectType;
	}

	/**
	 * Takes a wallet id, not a wallet object, and stores it in buyerWalletId.
	 */
	public void setBuyerWallet(String buyerWalletId) {
		this.buyerWalletId = buyerWalletId;
	}

	public void setInvoicedValue(CreditValue invoicedValue) {
		this.invoicedValue = invoicedValue;
	}

	public void setRegardingBeneficiaryContractId(
			String regardingBeneficiaryContractId) {
		this.regardingBeneficiaryContractId = regardingBeneficiaryContractId;
	}

	public void setSoldSubjectId(String soldSubjectId) {
		this.soldSubjectId = soldSubjectId;
	}
	
	public void setSoldSubjectType(OperationalService soldSubjectType) {
		this.soldSubjectType = soldSubjectType;
	}

}
