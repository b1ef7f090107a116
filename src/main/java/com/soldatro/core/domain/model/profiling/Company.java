/*
 * Company stored as a MongoDB document through Jongo. It holds a customer id, the person who
 * represents it commercially and its subscriptions. Subscriptions should go through add, which
 * validates each one and creates the collection lazily. The setter replaces the collection with no
 * checks. The id field maps to the Mongo _id as an ObjectId in string form.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.commerce.Subscription;

import java.util.Collection;
import java.util.Vector;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("Company")
public class Company implements DomainObject {

    private static final long serialVersionUID = 1L;

    @MongoId
    @MongoObjectId
    private String id;

    private String customerId;

    private Person representedForCommercialRelationsBy;

    private Collection<Subscription> subscriptions;

    /**
     * Validation runs before anything is stored, so a ValidationException from validate leaves the
     * collection untouched and uncreated. A null subscription throws too. Duplicates are not
     * detected: adding the same subscription twice stores it twice.
     */
    @JsonIgnore
	public void add(Subscription subscription) throws ValidationException {
	    if (subscription != null) {
	        subscription.validate();
        	if (getSubscriptions() == null) {
        		setSubscriptions(new Vector<Subscription>());
        	}
        	getSubscriptions().add(subscription);
	    }
	    else {
	        throw new ValidationException("The subscription must not be null !");
        }
	}

    public String getCustomerId() {
        return customerId;
    }

    @Override
    public String getId() {
        return id;
    }

    public Person getRepresentedForCommercialRelationsBy() {
        return representedForCommercialRelationsBy;
    }

    public Collection<Subscription> getSubscriptions() {
        return subscriptions;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public void setId(String id) {
        this.id = id;
    }

    public void setRepresentedForCommercialRelationsBy(Person representedForCommercialRelationsBy) {
        this.representedForCommercialRelationsBy = representedForCommercialRelationsBy;
    }

    public void setSubscriptions(Collection<Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

}
