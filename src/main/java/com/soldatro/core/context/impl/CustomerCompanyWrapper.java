/*
 * Adapts a Company to the ICustomer contract by delegating each call to the wrapped company, with
 * the company's commercial representative standing as the representing person. Subscription lookup
 * scans the company's subscriptions for a matching payment system id. The wrapper keeps no state
 * of its own, so every change made through it lands on the company.
 */
package com.soldatro.core.context.impl;

import com.soldatro.core.NotFoundException;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.commerce.ICustomer;
import com.soldatro.core.domain.model.commerce.Subscription;
import com.soldatro.core.domain.model.profiling.Company;
import com.soldatro.core.domain.model.profiling.Person;

public class CustomerCompanyWrapper implements ICustomer {

    /**
     * Set once by the constructor, which refuses null, so it is never null afterwards.
     */
    private Company company;

    public CustomerCompanyWrapper(Company company) throws IllegalArgumentException {
        if (company == null) {
            throw new IllegalArgumentException("Company parameter must be defined !");
        }
        this.company = company;
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#add(com.soldatro.core.domain.model.commerce.Subscription)
     */
    @Override
    public void add(Subscription subscription) throws ValidationException {
        // Validation of the subscription is left to the company, whose ValidationException
        // propagates unchanged.
        this.company.add(subscription);
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#getCustomerId()
     */
    @Override
    public String getCustomerId() {
        return this.company.getCustomerId();
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#representedBy()
     */
    @Override
    public Person representedBy() {
        // Returns whoever the company records for commercial relations; no null check is made
        // here.
        return this.company.getRepresentedForCommercialRelationsBy();
    }

    /*
     * (non-Javadoc)
     * @see com.soldatro.core.domain.model.commerce.ICustomer#setCustomerId(java.lang.String)
     */
    @Override
    public void setCustomerId(String customerId) {
        this.company.setCustomerId(customerId);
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
        if (this.company.getSubscriptions() != null && paymentSystemId != null && !paymentSystemId.equals("")) {
            for (final Subscription subscription : this.company.getSubscriptions()) {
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
            // The message embeds the id as given; for id "abc" it reads "Unknown subscription
            // equals to id (abc)".
            throw new NotFoundException("Unknown subscription equals" + " to id ("
                    + paymentSystemId + ")");
        }
        return result;
    }
}
