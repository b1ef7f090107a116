/*
 * Base template entity with a Mongo id and an approval identifier. Jackson writes and reads a
 * "type" property carrying the subtype name, so a stored document comes back as a
 * TrainingSessionTemplate, TrainingCycleTemplate or TrainingProgramTemplate, and as a plain
 * Template when the property is absent.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "Template")
@JsonSubTypes({
                @JsonSubTypes.Type(value = TrainingSessionTemplate.class, name = "TrainingSessionTemplate"),
                @JsonSubTypes.Type(value = TrainingCycleTemplate.class, name = "TrainingCycleTemplate"),
                @JsonSubTypes.Type(value = TrainingProgramTemplate.class, name = "TrainingProgramTemplate") })
@JsonTypeInfo(property = "type", defaultImpl = com.soldatro.core.domain.model.templating.Template.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY)
public class Template implements DomainObject {

	private static final long serialVersionUID = 1L;

	// Jongo stores this as the Mongo _id, kept in Java as the ObjectId's string form.
	@MongoId
	@MongoObjectId
	private String id;

	private String approvalIdentifier;

	public String getApprovalIdentifier() {
		return approvalIdentifier;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setApprovalIdentifier(String approvalIdentifier) {
		this.approvalIdentifier = approvalIdentifier;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

}
