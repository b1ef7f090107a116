/*
 * Describes a customer capability: an identifier, the person it represents, and subscriptions that
 * can be added or looked up by a referential id, either of which may throw.
 */
package com.soldatro.core.domain.model.commerce;

import com.soldatro.core.NotFoundException;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.profiling.Person;

public interface ICustomer extends ICapability {

	public void add(Subscription subscription) throws ValidationException;

	/**
	 * @return the customerId
	 */
	public String getCustomerId();

	/**
	 * @return le profil de la personne physique représentée
	 */
	public Person representedBy();

	public void setCustomerId(String id);

	public Subscription subscriptionFrom(String customerJSONReferentialId) throws NotFoundException;

}
