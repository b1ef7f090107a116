/*
 * Records a sale carried out for a product provider. It is a polymorphic root of its own, separate
 * from ProductSale, with a "type" property and a Mongo ObjectId id. It holds the execution date,
 * the provider contract id, the provider's wallet id, and the credit values credited to an
 * accounts manager wallet and to a coach wallet. It has no merge logic, so each field changes only
 * through its setter.
 */
package com.soldatro.core.domain.model.commerce.sales;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.financial.CreditValue;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * TrainingServiceSale is the only registered subtype. JSON with no type property is read as a
 * plain ProviderProductSale.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(name = "TrainingServiceSale", value = TrainingServiceSale.class)
    })
@JsonTypeInfo(defaultImpl=ProviderProductSale.class, include=JsonTypeInfo.As.PROPERTY, 
property = "type",
use=JsonTypeInfo.Id.NAME)
@JsonTypeName("ProviderProductS")
public class ProviderProductSale implements DomainObject {

	private static final long serialVersionUID = 1L;

	// Jongo maps this field to the Mongo _id and stores the string as an ObjectId.
	@MongoId
	@MongoObjectId
	private String id;
	private Date executed;
	
	private String regardingProviderContractId;

	private String productProviderWalletId;

	// Two credited amounts are kept as separate CreditValue objects, and each stays null until its
	// setter is called.
	private CreditValue accountsManagerCreditedValue;
	private CreditValue coachWalletCreditedValue;
	private String managerRecipientWalletId;
	
	public CreditValue getAccountsManagerCreditedValue() {
		return accountsManagerCreditedValue;
	}
	
	public CreditValue getCoachWalletCreditedValue() {
		return coachWalletCreditedValue;
	}
	
	public Date getExecuted() {
		return executed;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	public String getManagerRecipientWalletId() {
		return managerRecipientWalletId;
	}
	
	public String getProductProviderWalletId() {
		return productProviderWalletId;
	}
	
	public String getRegardingProviderContractId() {
		return regardingProviderContractId;
	}
	
	public void setAccountsManagerCreditedValue(
			CreditValue accountsManagerCreditedValue) {
		this.accountsManagerCreditedValue = accountsManagerCreditedValue;
	}
	
	public void setCoachWalletCreditedValue(CreditValue coachWalletCreditedValue) {
		this.coachWalletCreditedValue = coachWalletCreditedValue;
	}
	
	public void setExecuted(Date executed) {
		this.executed = executed;
	}
	
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public void setManagerRecipientWalletId(String managerRecipientWalletId) {
		this.managerRecipientWalletId = managerRecipientWalletId;
	}
	
	public void setProductProviderWalletId(String productProviderWalletId) {
		this.productProviderWalletId = productProviderWalletId;
	}
	
	public void setRegardingProviderContractId(String regardingProviderContractId) {
		this.regardingProviderContractId = regardingProviderContractId;
	}
	
}
