/*
 * Adapts a Person to the ICustomer contract by delegating each call to the wrapped person, who is
 * also the person representing the customer. Subscription lookup scans the person's subscriptions
 * for a matching payment system id. The wrapper keeps no state of its own, so every change made
 * through it lands on the person.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.NotFoundException;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.commerce.ICustomer;
import com.soldatro.core.domain.model.commerce.Subscription;
import com.soldatro.core.domain.model.profiling.Person;

public class CustomerPersonWrapper implements ICustomer {

    /**
     * Set once by the constructor, which refuses null, so it is never null afterwards.
     */
    private Person person;

    public CustomerPersonWrapper(Person person) throws IllegalArgumentException {
        if (person == null) {
            throw new IllegalArgumentException("Person parameter must be defined !");
        }
        this.person = person;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#add(com.soldatro.core.domain.model.commerce.Subscription)
     */
    @Override
    public void add(Subscription subscription) throws ValidationException {
        // Validation of the subscription is left to the person, whose ValidationException
        // propagates unchanged.
        this.person.add(subscription);
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#getCustomerId()
     */
    @Override
    public String getCustomerId() {
        return this.person.getCustomerId();
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#representedBy()
     */
    @Override
    public Person representedBy() {
        // An individual customer represents themselves, so the wrapped person itself is returned.
        return this.person;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#setCustomerId(java.lang.String)
     */
    @Override
    public void setCustomerId(String customerId) {
        this.person.setCustomerId(customerId);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.soldatro.core.domain.model.commerce.ICustomer#subscriptionFrom(java.lang.String)
     */
    @Override
    public Subscription subscriptionFrom(String paymentSystemId)
            throws NotFoundException {
        Subscription result = null;
        // A null subscription collection, a null id or an empty id skips the scan, so each of
        // these ends in NotFoundException.
        if (this.person.getSubscriptions() != null && paymentSystemId != null && !paymentSystemId.equals("")) {
            for (final Subscription subscription : this.person.getSubscriptions()) {
                // The first subscription whose payment system id equals the argument wins. Null
                // entries and entries without an id are passed over.
                if (subscription != null && subscription.getPaymentSystemId() != null &&
                        subscription.getPaymentSystemId().equals(paymentSystemId)) {
                    result = subscription;
                    break;
                }
            }
        }
        if (result == null) {
            // The message embeds the id as given; for a null id it reads "Unknown subscription
            // equals to id (null)".
            throw new NotFoundException("Unknown subscription equals" + " to id ("
                    + paymentSystemId + ")");
        }
        return result;
    }
}
