package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * <b>TrainingProgramValueOffersCatalog</b> collect and memorize the posted training program offers.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 * 
 */
@JsonTypeName("TrainingProgramValueOffersCatalog")
public class TrainingProgramValueOffersCatalog implements DomainObject {

    /**
     * Holds one reference program offer and a collection of alternatives. Nothing here keeps the
     * two consistent.
     */
    private static final long              serialVersionUID = 1L;
    // The training program posted value unique internal database engine identifier
    @MongoId
    @MongoObjectId
    private String                         id;
    // The collection of the training program purposed values
    private Collection<TrainingProgramValueOffer> purposedProgramValues;
    // The default training program reference value
    private TrainingProgramValueOffer defaultProgramReferenceValue;

    /**
     * @return the defaultProgramReferenceValue
     */
    public TrainingProgramValueOffer getDefaultProgramReferenceValue() {

        return defaultProgramReferenceValue;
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
     * @return the purposedProgramValues
     */
    public Collection<TrainingProgramValueOffer> getPurposedProgramValues() {

        // Returns the held collection itself, or null until set.
        return purposedProgramValues;
    }

    /**
     * @param defaultProgramReferenceValue
     *            the defaultProgramReferenceValue to set
     */
    public void setDefaultProgramReferenceValue(
        TrainingProgramValueOffer defaultProgramReferenceValue) {

        this.defaultProgramReferenceValue = defaultProgramReferenceValue;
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
     * @param purposedProgramsValue
     *            the purposedProgramValues to set
     */
    public void setPurposedProgramValues(
        Collection<TrainingProgramValueOffer> purposedProgramsValue) {

        // Keeps the given collection itself rather than a copy.
        this.purposedProgramValues = purposedProgramsValue;
    }
}
