/*
 * Holds a credit balance for one owner, linked by a plain owner id string rather than an embedded
 * object. It is persisted in Mongo through Jongo. Jackson keeps the concrete wallet kind in a
 * "type" property.
 */
package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * The "type" value picks the accounts-manager, provider or individual subclass, and a document
 * without it loads as a plain Wallet.
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "AccountsManagerWallet", value = AccountsManagerWallet.class),
		@JsonSubTypes.Type(name = "ProviderWallet", value = ProviderWallet.class),
		@JsonSubTypes.Type(name = "IndividualWallet", value = IndividualWallet.class) })
@JsonTypeInfo(defaultImpl = Wallet.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("Wallet")
public class Wallet implements DomainObject {

	private static final long serialVersionUID = 1L;

	private CreditValue balance;

	@MongoId
	@MongoObjectId
	private String id;

	// A bare identifier, so nothing here checks that the owner exists.
	private String ownerId;

	public CreditValue getBalance() {
		return balance;
	}

	@Override
	public String getId() {
		return id;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public void setBalance(CreditValue balance) {
		this.balance = balance;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
}
