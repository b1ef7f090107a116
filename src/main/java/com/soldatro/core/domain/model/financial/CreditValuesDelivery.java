package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.commerce.sales.CreditSale;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * <b>CreditValuesDelivery</b> records the delivery in a wallet of the credit values of a sale.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 */
@JsonTypeName("CreditValuesDelivery")
public class CreditValuesDelivery implements DomainObject {

    /**
     * Links one sale to the wallet that received its credits. Sale and wallet are serialized
     * inside this record, not held as ids.
     */
    private static final long serialVersionUID = 1L;
    // The value's income -source- sale
    private CreditSale        sourceSale;
    // The wallet were the credits has been delivered
    private Wallet            deliveredTo;
    // The delivery and record date' UTC time
    private Date              deliveredInWalletAt;
    // The credit value delivery unique internal database engine identifier
    @MongoId
    @MongoObjectId
    private String            id;

    /**
     * Default constructor
     */
    public CreditValuesDelivery() {

        // No field is initialised. The sale, wallet, date and id all start as null.
        super();
    }

    /**
     * @return the deliveredInWalletAt
     */
    public Date getDeliveredInWalletAt() {

        // The Date is returned as held, not copied, so changing it alters this record.
        return deliveredInWalletAt;
    }

    /**
     * @return the deliveredTo
     */
    public Wallet getDeliveredTo() {

        return deliveredTo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.soldatro.core.domain.model.DomainObject#getId()
     */
    @Override
    public String getId() {

        return id;
    }

    /**
     * @return the sourceSale
     */
    public CreditSale getSourceSale() {

        return sourceSale;
    }

    /**
     * @param deliveredInWalletAt
     *            the deliveredInWalletAt to set
     */
    public void setDeliveredInWalletAt(Date deliveredInWalletAt) {

        this.deliveredInWalletAt = deliveredInWalletAt;
    }

    /**
     * @param deliveredTo
     *            the deliveredTo to set
     */
    public void setDeliveredTo(Wallet deliveredTo) {

        this.deliveredTo = deliveredTo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.soldatro.core.domain.model.DomainObject#setId(java.lang.String)
     */
    @Override
    public void setId(String id) {

        this.id = id;
    }

    /**
     * @param sourceSale
     *            the sourceSale to set
     */
    public void setSourceSale(CreditSale sourceSale) {

        this.sourceSale = sourceSale;
    }
}
