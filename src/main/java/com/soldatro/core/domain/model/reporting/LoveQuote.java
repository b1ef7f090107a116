package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * It symbolizes a subject mark done by participant about something. Remember
 * participant can be sport practicer or anything other else.
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, use = JsonTypeInfo.Id.NAME, 
defaultImpl = LoveQuote.class, property = "type")
@JsonSubTypes({ @JsonSubTypes.Type(value = PracticerLoveQuote.class, name = "PracticerLoveQuote"), })
@JsonTypeName("LoveQuote")
public class LoveQuote implements DomainObject {

	// Bump when the serialized field set changes.
	private static final long serialVersionUID = 1L;
	// Jongo maps this String to the MongoDB _id as an ObjectId.
	@MongoId @MongoObjectId
	private String id;

	// The id is null until one is assigned, by the store or through setId.
	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}
}
