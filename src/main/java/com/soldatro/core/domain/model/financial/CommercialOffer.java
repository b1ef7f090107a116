package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * <b>CommercialOffer</b> represent a generic commercial offer valid over a period of time.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 */
@JsonSubTypes({
    // Subtypes are told apart by the "type" property. An unknown or missing name falls back to a
    // plain CommercialOffer instead of failing.
    @JsonSubTypes.Type(value = CreditPricingOffer.class, name = "CreditPricingOffer"),
    @JsonSubTypes.Type(value = TrainingSessionValueOffer.class, name = "TrainingSessionValueOffer"),
    @JsonSubTypes.Type(value = TrainingProgramValueOffer.class, name = "TrainingProgramValueOffer"),
    @JsonSubTypes.Type(value = StorageSpaceValueOffer.class, name = "StorageSpaceValueOffer")
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, defaultImpl = CommercialOffer.class, property = "type", include = JsonTypeInfo.As.PROPERTY)
@JsonTypeName("CommercialOffer")
public class CommercialOffer implements DomainObject {

    // The id maps to the MongoDB document id. It is held here as a String while the database
    // stores it as an ObjectId.
    private static final long serialVersionUID = 1L;
    // The commercial offer unique internal database engine identifier
    @MongoId
    @MongoObjectId
    private String            id;
    // The commercial offer start date UTC time
    private Date              from;
    // The commercial offer deadline date UTC time
    private Date              to;

    /**
     * @return the from
     */
    public Date getFrom() {

        // The Date is returned as held, not copied, so changing it changes this offer. Nothing
        // checks that from comes before to, and either may be null.
        return from;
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
     * @return the to
     */
    public Date getTo() {

        return to;
    }

    /**
     * @param from
     *            the from to set
     */
    public void setFrom(Date from) {

        this.from = from;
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
     * @param to
     *            the to to set
     */
    public void setTo(Date to) {

        this.to = to;
    }
}
