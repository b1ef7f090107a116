/*
 * Stores a software extension as a MongoDB document through Jongo's Jackson mapping. The String id
 * is mapped to the document's ObjectId key. Callers can read the name and subject and can set the
 * id and subject.
 */
package com.soldatro.core.domain.model.commerce;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Gives "SoftwareExtension" as the type name Jackson uses when it writes polymorphic type
 * information.
 */
@JsonTypeName("SoftwareExtension")
public class SoftwareExtensionImpl
implements DomainObject, SoftwareExtension {
	/**
	 * 
	 * SoftwareExtension abstraction.
	 * 
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Maps this field to Mongo's _id and stores the String as an ObjectId.
	 */
	@MongoId @MongoObjectId
	private String id;
	private String name;
	private Software subject;
	@Override
	public String getId() {
		return id;
	}
	@Override
	public void setId(String id) {
		this.id = id;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public Software getSubject() {
		return subject;
	}
	public void setSubject(Software subject) {
		this.subject = subject;
	}


	
}
