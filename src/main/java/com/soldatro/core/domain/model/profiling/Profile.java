/*
 * Base stored profile tied to a person by id, stamped with a status time at construction and read
 * polymorphically by Jackson.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.ICompleteness;
import com.soldatro.core.domain.model.goals.MotivationProfile;
import com.soldatro.core.domain.model.monitoring.measure.CustomerProfile;
import com.soldatro.core.domain.model.monitoring.measure.PhysicalProfile;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Jackson reads the "type" property to choose PhysicalProfile, MotivationProfile or
 * CustomerProfile; when the property is missing it builds a plain Profile.
 */
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME, 
		include = JsonTypeInfo.As.PROPERTY, 
		property = "type",
		defaultImpl = Profile.class)
@JsonSubTypes({
	@JsonSubTypes.Type(name = "PhysicalProfile", value = PhysicalProfile.class),
	@JsonSubTypes.Type(name = "MotivationProfile", value = MotivationProfile.class),
	@JsonSubTypes.Type(name = "CustomerProfile", value = CustomerProfile.class)})
@JsonTypeName("Profile")
public class Profile implements DomainObject, ICompleteness {

	private static final long serialVersionUID = 1L;

	// Jongo maps this string to the Mongo _id field stored as an ObjectId.
	@MongoObjectId
	@MongoId
	private String id;

	private String personId;

	private Date statusAt;

	public Profile() {
		super();
		// Jackson builds objects through this constructor, so a document without statusAt keeps
		// the construction time instead of null.
		setStatusAt(TimeConverter.getNow());
	}

	@Override
	public String getId() {
		return id;
	}

	public String getPersonId() {
		return personId;
	}

	public Date getStatusAt() {
		return statusAt;
	}

	@JsonIgnore
	@Override
	public boolean isComplete() {
		// True only when personId is non-null and non-empty; @JsonIgnore keeps this out of the
		// JSON as a "complete" property.
		return personId != null && !personId.equals("");
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public void setStatusAt(Date statusAt) {
		this.statusAt = statusAt;
	}
	
}
