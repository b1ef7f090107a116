/*
 * Persisted measure definition holding a presentation, a Mongo id and the practicer requests to
 * ask. lastModified is stamped at construction and again by the describe and request setters.
 * enhance fills gaps from another model without overwriting values already present.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.util.TimeConverter;

import java.util.Collection;
import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "MeasureModel")
public class MeasureModel implements DomainObject {
	
	private static final long serialVersionUID = 1L;
	
	private Presentation describe;
	/**
	 * Jongo maps this field to the Mongo _id and stores it as an ObjectId while it is exposed here
	 * as a String.
	 */
	@MongoId
	@MongoObjectId
	private String id;
	private Date lastModified;
	private Collection<MeasurePracticerRequestModel> practicerRequests;

	public MeasureModel() {
		this.setLastModified(TimeConverter.getNow());
	}

	@JsonIgnore
	public void enhance(MeasureModel model) {
		if (model != null) {
			if (this.getDescribe() == null && model.getDescribe() != null) {
				this.setDescribe(model.getDescribe());
			}
			if ((this.getPracticerRequests() == null || this.getPracticerRequests().isEmpty()) 
					&& model.getPracticerRequests() != null
					&& !model.getPracticerRequests().isEmpty()) {
				this.setPracticerRequests(model.getPracticerRequests());
			}
		}
	}

	public Presentation getDescribe() {
		return this.describe;
	}

	@Override
	public String getId() {
		return this.id;
	}
	
	public Date getLastModified() {
		return this.lastModified;
	}

	public Collection<MeasurePracticerRequestModel> getPracticerRequests() {
		return this.practicerRequests;
	}

	public void setDescribe(Presentation describe) {
		this.describe = describe;
		// Every change of describe or requests stamps lastModified with the current time from
		// TimeConverter.getNow.
		this.setLastModified(TimeConverter.getNow());
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		// Assigns the date as given, with no stamping of its own; a later setDescribe or
		// setPracticerRequests overwrites it.
		this.lastModified = lastModified;
	}

	public void setPracticerRequests(Collection<MeasurePracticerRequestModel> requests) {
		this.practicerRequests = requests;
		this.setLastModified(TimeConverter.getNow());
	}
}
