package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Date;

@JsonTypeName("UsableResource")
public class UsableResource implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	private Resource resource;
	/**
	 * Both bounds may be null to mean no limitation on that side; nothing here checks that
	 * usableFrom precedes usableTo.
	 */
	private Date usableFrom;
	private Date usableTo;
	
	/*
	 * - - - - Getters and setters - - - - 
	 */
	
	/**
	 * Returns resource.
	 * 
	 * @return
	 */
	public Resource getResource() {
		return this.resource;
	}
	
	/**
	 * Returns usable from date.
	 * 
	 * @return
	 */
	public Date getUsableFrom() {
		return this.usableFrom;
	}
	
	/**
	 * Returns usable to date.
	 * 
	 * @return
	 */
	public Date getUsableTo() {
		return this.usableTo;
	}
	
	/**
	 * Changes resource.
	 * 
	 * @param resource
	 */
	public void setResource(Resource resource) {
		this.resource = resource;
	}
	
	/**
	 * Changes the date from which it would be possible to use the resource. {@code null} if there is no limitation.
	 * 
	 * @param usableFrom
	 */
	public void setUsableFrom(Date usableFrom) {
		this.usableFrom = usableFrom;
	}
	
	/**
	 * Changes the date to which it would be possible to use the resource. {@code null} if there is no limitation.
	 * 
	 * @param usableTo
	 */
	public void setUsableTo(Date usableTo) {
		this.usableTo = usableTo;
	}

}
