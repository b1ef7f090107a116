/*
 * A template for body measurement debriefing, stored as a MongoDB document through Jongo, holding
 * the body measures to request and a sending delay in days. enhance fills values left unset here
 * from another template, and both setters for those values stamp lastModified with the current
 * time.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.monitoring.measure.BodyMeasureRequest;
import com.soldatro.core.util.TimeConverter;

import java.util.Collection;
import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "BodyMeasurementDebriefingTemplate")
public class BodyMeasurementDebriefingTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;
	@MongoId
	@MongoObjectId
	private String id;
	private Date lastModified;
	private Collection<BodyMeasureRequest> requestedBodyMeasures;

	/**
	 * -1 means no delay has been set; enhance treats exactly this value as missing and may
	 * overwrite it.
	 */
	private int practicerBodyMeasurementDebriefingSendingDelayInDays = -1;

	/**
	 * Only fills gaps: a null enhancer changes nothing, and values already set here are kept.
	 * Copies go through the setters, so each one also refreshes lastModified.
	 */
	@JsonIgnore
	public void enhance(BodyMeasurementDebriefingTemplate enhancer) {
		if (enhancer != null) {
			// Example: own delay -1 and enhancer 7 gives 7; own delay 3 stays 3; both -1 leaves -1
			// and calls no setter.
			if (getPracticerBodyMeasurementDebriefingSendingDelayInDays() == -1
					&& enhancer.getPracticerBodyMeasurementDebriefingSendingDelayInDays() != -1) {
				setPracticerBodyMeasurementDebriefingSendingDelayInDays(
						enhancer.getPracticerBodyMeasurementDebriefingSendingDelayInDays());
			}

			// A null or empty collection here counts as missing. The enhancer's collection is
			// assigned by reference, so both templates then share the same instance.
			if ((getRequestedBodyMeasures() == null || getRequestedBodyMeasures().isEmpty())
					&& enhancer.getRequestedBodyMeasures() != null
					&& !enhancer.getRequestedBodyMeasures().isEmpty()) {
				setRequestedBodyMeasures(enhancer.getRequestedBodyMeasures());
			}
		}

	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public int getPracticerBodyMeasurementDebriefingSendingDelayInDays() {
		return practicerBodyMeasurementDebriefingSendingDelayInDays;
	}

	public Collection<BodyMeasureRequest> getRequestedBodyMeasures() {
		return requestedBodyMeasures;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setPracticerBodyMeasurementDebriefingSendingDelayInDays(
			int practicerBodyMeasurementDebriefingSendingDelayInDays) {
		this.practicerBodyMeasurementDebriefingSendingDelayInDays = practicerBodyMeasurementDebriefingSendingDelayInDays;
		// Every change made through this setter, including one from enhance, moves lastModified to
		// now.
		setLastModified(TimeConverter.getNow());
	}

	public void setRequestedBodyMeasures(Collection<BodyMeasureRequest> requestedBodyMeasures) {
		this.requestedBodyMeasures = requestedBodyMeasures;
		setLastModified(TimeConverter.getNow());
	}

}
