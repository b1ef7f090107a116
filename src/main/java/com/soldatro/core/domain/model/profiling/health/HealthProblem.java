/*
 * Holds one health problem of a person, stored through Jongo and written by Jackson with a "type"
 * property that falls back to this class when absent. enhance merges a second record into this one
 * by filling only the fields still null here. compareTo orders records newest first by since or,
 * when since is null, by notified. detectedSinceDaysCount turns since into whole elapsed days.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.util.TimeConverter;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Represents an health problem.<br>
 *<br>
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="type", defaultImpl = HealthProblem.class)
@JsonTypeName("HealthProblem")
public class HealthProblem implements DomainObject,Comparable<HealthProblem>{

	private static final long serialVersionUID = 1L;

	/**
	 * Jongo stores this as the document _id; MongoObjectId maps the string to and from an
	 * ObjectId.
	 */
	@MongoId
    @MongoObjectId
    private String id;
	
	private Presentation describe;
	
	private ProblemKind kind;
	
	/** Is during when the problem was detected */
	private Date since;
	
	private Date resolved;
	
	/** Is the date when this problem was submitted to perform a session */
	private Date notified;
	
	/** Last modified date */
	private Date lastModified;
	
	/** Is a reference to the person concerned  */
	private Person person; 
	
	@JsonIgnore
	public void enhance(HealthProblem other) {
		// A null other leaves the record untouched, lastModified included. The id is never copied,
		// and a field already set here is kept even when other holds a different value.
		if (other != null) {
			if (this.getDescribe() == null && other.getDescribe() != null) {
				this.setDescribe(other.getDescribe());
			}
			
			if (this.getKind() == null && other.getKind() != null) {
				this.setKind(other.getKind());
			}
			
			if (this.getSince() == null && other.getSince() != null) {
				this.setSince(other.getSince());
			}
			
			if (this.getNotified() == null && other.getNotified() != null) {
				this.setNotified(other.getNotified());
			}
			
			if (this.getResolved() == null && other.getResolved() != null) {
				this.setResolved(other.getResolved());
			}
			
			if (this.getPerson() == null && other.getPerson() != null) {
				this.setPerson(other.getPerson());
			}
			
			// Stamped on every call with a non-null other, even when no field was copied, so it
			// marks the merge call rather than an actual change.
			this.setLastModified(Calendar.getInstance().getTime());
		}
	}
	
	@Override
	public int compareTo(HealthProblem other) {
		int r=0;
		// When other is null, or either side has neither since nor notified, the result stays 0,
		// so such records tie with every other record in a sort.
		if (other != null) {
				Date s1 = other.getSince() != null ? other.getSince() : other.getNotified();
				Date s2 = this.getSince() != null ? this.getSince() : this.getNotified();
				if (s1 != null && s2 != null) {
					
					// Later dates sort first; equal instants give 0.
					r = s1.compareTo(s2);
				}
		}
		return r;
	}
	
	public Presentation getDescribe() {
		return describe;
	}
	
	@Override
	public String getId() {
		return id;
	}
	
	public ProblemKind getKind() {
		return kind;
	}
	
	public Date getLastModified() {
		return lastModified;
	}
	
	public Date getNotified() {
		return notified;
	}
	
	public Person getPerson() {
		return person;
	}
	
	/** Returns the date when the problem was resolved */	
	public Date getResolved() {
		return resolved;
	}
		
	/** Returns the date since the problem was detected.<br>*/	
	public Date getSince() {
		return since;
	}
		
	/** Returns the detected since days count.<br> */	
	public Integer detectedSinceDaysCount() {
		Integer r = null;
		// A null since gives null. Example: since 36 hours before now gives 1, because
		// DAYS.convert truncates toward zero; since 36 hours in the future gives -1.
		if (getSince() != null) {
			long rs = TimeConverter.getNow().getTime() - getSince().getTime();			
			r = (int) TimeUnit.DAYS.convert(rs, TimeUnit.MILLISECONDS);
		}
		return r;
	}	

	
	public void setDescribe(Presentation describe) {
		this.describe = describe;
	}
	
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public void setKind(ProblemKind kind) {
		this.kind = kind;
	}
	
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}
	
	public void setNotified(Date notified) {
		this.notified = notified;
	}
	
	public void setPerson(Person person) {
		this.person = person;
	}
	
	public void setResolved(Date resolved) {
		this.resolved = resolved;
	}

	public void setSince(Date since) {
		this.since = since;
	}

}
