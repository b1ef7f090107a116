/*
 * Holds one person's current physical feeling, along with a Mongo id, the subject and a
 * last-modified date. getLevels builds the eight possible feeling measures in a fixed order, from
 * nausea through physically very fit. Debriefings sort by the measure date of their current
 * feeling. enhance merges another debriefing into this one by filling only the fields this one
 * lacks.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.Person;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("PhysicalFeelingDebriefing")
public class PhysicalFeelingDebriefing implements DomainObject, Comparable<PhysicalFeelingDebriefing> {

	private static final long serialVersionUID = 1L;

	/**
	 * Each call returns a new LinkedList of new measure instances, so a caller may change the list
	 * or its items without affecting later calls.
	 */
	public static List<PhysicalFeeling> getLevels() {
		List<PhysicalFeeling> levels = new LinkedList<PhysicalFeeling>();
		levels.add(new NauseaMeasure());
		levels.add(new PalenessMeasure());
		levels.add(new DizzinessSensationMeasure());
		levels.add(new TiredMeasure());
		levels.add(new BreathlessnessMeasure());
		levels.add(new PhysicallyFit());
		levels.add(new GoodFitness());
		levels.add(new PhysicallyVeryFit());
		return levels;
	}

	private PhysicalFeeling currentPhysicalFeel;

	/**
	 * Jongo maps this String to the document's _id and stores it as an ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	private Date lastModified;

	private Person subject;

	@Override
	public int compareTo(PhysicalFeelingDebriefing debriefing) {
		// Both debriefings must hold a current feeling with a measure date, since the dates are
		// compared directly.
		return this.getCurrentPhysicalFeel().getMeasureDate()
				.compareTo(debriefing.getCurrentPhysicalFeel().getMeasureDate());
	}

	@JsonIgnore
	public void enhance(PhysicalFeelingDebriefing physicalFeelingDebriefing) {
		// A null argument leaves the object untouched, including lastModified.
		if (physicalFeelingDebriefing != null) {
			// Existing values are never overwritten. A copied feeling or subject is the same
			// reference the other debriefing holds.
			if (this.getCurrentPhysicalFeel() == null && physicalFeelingDebriefing.getCurrentPhysicalFeel() != null) {
				this.setCurrentPhysicalFeel(physicalFeelingDebriefing.getCurrentPhysicalFeel());
			}
			if (this.getSubject() == null && physicalFeelingDebriefing.getSubject() != null) {
				this.setSubject(physicalFeelingDebriefing.getSubject());
			}
			// The timestamp is refreshed even when nothing was copied.
			this.setLastModified(Calendar.getInstance().getTime());
		}
	}

	public PhysicalFeeling getCurrentPhysicalFeel() {
		return currentPhysicalFeel;
	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public Person getSubject() {
		return subject;
	}

	public void setCurrentPhysicalFeel(PhysicalFeeling currentPhysicalFeel) {
		this.currentPhysicalFeel = currentPhysicalFeel;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setSubject(Person subject) {
		this.subject = subject;
	}
}
