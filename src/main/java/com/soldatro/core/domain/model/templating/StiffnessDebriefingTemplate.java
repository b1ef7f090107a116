/*
 * Holds a stiffness debriefing template stored in Mongo through Jongo: an optional presentation,
 * the debriefing itself and a sending delay in hours, plus a last-modified date. The constructor
 * stamps lastModified with the current time, and the setters for the delay and the presentation
 * stamp it again, while setDebriefing and setId leave it as it is. enhance fills only fields that
 * are still null from another template, so values already set are kept.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.monitoring.measure.StiffnessDebriefing;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "StiffnessDebriefingTemplate")
public class StiffnessDebriefingTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Jongo maps this field to the document _id, held in Java as the string form of an ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * Null means no delay has been set; enhance treats it as missing and may fill it.
	 */
	private Long practicerStiffnessDebriefingSendingDelayInHours;

	private Presentation describe;
	private StiffnessDebriefing debriefing;
	private Date lastModified;

	public StiffnessDebriefingTemplate() {
		setLastModified(TimeConverter.getNow());
	}

	/**
	 * Copies each property from template only when this one's is null and the template's is not; a
	 * null template does nothing. Copying goes through the setters, so taking the delay or the
	 * presentation refreshes lastModified, but taking the debriefing does not. The objects are
	 * shared by reference, not cloned.
	 */
	@JsonIgnore
	public void enhance(StiffnessDebriefingTemplate template) {
		if (template == null) {
			return;
		}
		/** we enhance nullable properties from specified template argument */
		if (getPracticerStiffnessDebriefingSendingDelayInHours() == null
				&& template.getPracticerStiffnessDebriefingSendingDelayInHours() != null) {
			setPracticerStiffnessDebriefingSendingDelayInHours(
					template.getPracticerStiffnessDebriefingSendingDelayInHours());
		}
		if (getDescribe() == null && template.getDescribe() != null) {
			setDescribe(template.getDescribe());
		}
		if (getDebriefing() == null && template.getDebriefing() != null) {
			setDebriefing(template.getDebriefing());
		}
	}

	public StiffnessDebriefing getDebriefing() {
		return debriefing;
	}

	public Presentation getDescribe() {
		return describe;
	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public Long getPracticerStiffnessDebriefingSendingDelayInHours() {
		return practicerStiffnessDebriefingSendingDelayInHours;
	}

	public void setDebriefing(StiffnessDebriefing debriefing) {
		this.debriefing = debriefing;
	}

	public void setDescribe(Presentation describe) {
		this.describe = describe;
		setLastModified(TimeConverter.getNow());
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setPracticerStiffnessDebriefingSendingDelayInHours(
			Long practicerStiffnessDebriefingSendingDelayInHours) {
		this.practicerStiffnessDebriefingSendingDelayInHours = practicerStiffnessDebriefingSendingDelayInHours;
		setLastModified(TimeConverter.getNow());
	}

}
