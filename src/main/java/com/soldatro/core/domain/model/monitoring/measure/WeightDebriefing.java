/*
 * Records one weight measure for a person, stored with a Mongo object id, and orders records by
 * the measure date of that weight. enhance copies the weight and the subject from another record
 * only where this record has none, so values already set win over incoming ones. enhance also
 * stamps the modification time.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.Person;

import java.util.Calendar;
import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("WeightDebriefing")
public class WeightDebriefing implements DomainObject, Comparable<WeightDebriefing>  {

	private static final long serialVersionUID = 1L;
	
	@MongoId @MongoObjectId private String id;
	private WeightMeasure practicerCurrentWeight;
	private Person subject;
	private Date lastModified;
	
	@Override
	public int compareTo(WeightDebriefing weightDebriefing) {
		return this.getPracticerCurrentWeight().getMeasureDate().compareTo( weightDebriefing.getPracticerCurrentWeight().getMeasureDate());
	}

	@JsonIgnore
	public void enhance(WeightDebriefing debriefing) {
		if(debriefing != null){
			if(this.getPracticerCurrentWeight() == null && debriefing.getPracticerCurrentWeight() != null)
				this.setPracticerCurrentWeight(debriefing.getPracticerCurrentWeight());
			if(this.getSubject() == null && debriefing.getSubject() != null)
				this.setSubject(debriefing.getSubject());
			// The timestamp is refreshed whenever a non-null debriefing is passed, even if no
			// field was copied.
			this.setLastModified((Calendar.getInstance()).getTime());
		}
	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public WeightMeasure getPracticerCurrentWeight() {
		return practicerCurrentWeight;
	}

	public Person getSubject() {
		return subject;
	}
	
	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setPracticerCurrentWeight(WeightMeasure practicerCurrentWeight) {
		this.practicerCurrentWeight = practicerCurrentWeight;
	}

	public void setSubject(Person subject) {
		this.subject = subject;
	}

}
