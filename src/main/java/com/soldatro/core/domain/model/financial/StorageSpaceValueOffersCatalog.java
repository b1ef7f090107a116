package com.soldatro.core.domain.model.financial;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * <b>StorageSpaceValueOffersCatalog</b> collect and memorize the posted storage space offers.
 * It's default implementation is based on a MongoDB persistence rapport based on the @{@link org.jongo.marshall.jackson.oid}
 * 
 * 
 * 
 */
@JsonTypeName("StorageSpaceValueOffersCatalog")
public class StorageSpaceValueOffersCatalog implements DomainObject {

    /**
     * Holds one reference offer and a collection of alternatives. Nothing here keeps the two
     * consistent.
     */
    private static final long            serialVersionUID = 1L;
    // The storage space catalog unique internal database engine identifier
    @MongoId
    @MongoObjectId
    private String                       id;
    // The collection of the storage space purposed values
    private Collection<StorageSpaceValueOffer> purposedSpaceValues;
    // The default storage space reference value
    private StorageSpaceValueOffer defaultStorageSpaceReferenceValue;

    /**
     * @return the defaultStorageSpaceReferenceValue
     */
    public StorageSpaceValueOffer getDefaultStorageSpaceReferenceValue() {

        return defaultStorageSpaceReferenceValue;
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
     * @return the purposedSpaceValues
     */
    public Collection<StorageSpaceValueOffer> getPurposedSpaceValues() {

        // Returns the held collection itself, or null until set.
        return purposedSpaceValues;
    }

    /**
     * @param defaultStorageSpaceReferenceValue
     *            the defaultStorageSpaceReferenceValue to set
     */
    public void setDefaultStorageSpaceReferenceValue(
        StorageSpaceValueOffer defaultStorageSpaceReferenceValue) {

        this.defaultStorageSpaceReferenceValue = defaultStorageSpaceReferenceValue;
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
     *            the purposedSpaceValues to set
     */
    public void setPurposedSpaceValues(
        Collection<StorageSpaceValueOffer> purposedProgramsValue) {

        // Keeps the given collection itself rather than a copy.
        this.purposedSpaceValues = purposedProgramsValue;
    }
}
