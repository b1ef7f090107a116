package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Storage space class.
 * 
 *
 */
@JsonTypeName("StorageSpace")
public class StorageSpace implements DomainObject {

	/**
	 * 
	 * StorageSpace abstraction.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The Mongo ObjectId is exposed as a String through DomainObject.
	 */
	@MongoId @MongoObjectId
	private String id;
	/**
	 * Sizes are in megaoctets, meaning megabytes. Both values are Double and may be null when
	 * unset.
	 */
	private Double spaceResourceFreeSizeInMegaOctets;
	/**
	 * The full size is the total capacity. The free size is expected not to exceed it, but nothing
	 * here checks that.
	 */
	private Double spaceResourceFullSizeInMegaOctets;
	@Override
	public String getId() {
		return id;
	}
	/**
	 * @return the free space size in mega octets.
	 */
	public Double getSpaceResourceFreeSizeInMegaOctets() {
		return spaceResourceFreeSizeInMegaOctets;
	}
	/**
	 * @return the full space size in mega octets, this means the maximum amount of data you can save.
	 * 
	 */
	public Double getSpaceResourceFullSizeInMegaOctets() {
		return spaceResourceFullSizeInMegaOctets;
	}
	@Override
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * @param spaceResourceFreeSizeInMegaOctets
	 * The free space size in mega octets.
	 */
	public void setSpaceResourceFreeSizeInMegaOctets(
			Double spaceResourceFreeSizeInMegaOctets) {
		this.spaceResourceFreeSizeInMegaOctets = spaceResourceFreeSizeInMegaOctets;
	}
	/**
	 * @param spaceResourceFullSizeInMegaOctets
	 * The full size allocated as a resource. 
	 */
	public void setSpaceResourceFullSizeInMegaOctets(
			Double spaceResourceFullSizeInMegaOctets) {
		this.spaceResourceFullSizeInMegaOctets = spaceResourceFullSizeInMegaOctets;
	}


}
