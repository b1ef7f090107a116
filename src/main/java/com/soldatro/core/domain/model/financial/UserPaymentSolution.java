/*
 * Stores a saved payment method as a Mongo-persisted record with an id and a display label.
 * Jackson writes the concrete subtype name into a "type" property so that stored card and
 * phone-subscription records come back as the right class.
 */
package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * On reading, the "type" value selects BankCreditCard or PhoneAbonment; a document with no "type"
 * property is read as this base class through defaultImpl.
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "BankCreditCard", value = BankCreditCard.class),
		@JsonSubTypes.Type(name = "PhoneAbonment", value = PhoneAbonment.class) })
@JsonTypeInfo(defaultImpl = UserPaymentSolution.class, include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonTypeName("UserPaymentSolution")
public class UserPaymentSolution implements DomainObject {

	private static final long serialVersionUID = 1L;
	

	// @MongoId maps the field to Mongo's _id, and @MongoObjectId stores it as an ObjectId while
	// Java handles it as its string form.
	@MongoId
    @MongoObjectId
	private String id;
	
	private String label;

	@Override
	public String getId() {
		return this.id;
	}
	
	public String getLabel() {
		return label;
	}


	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
