/*
 * Holds one post-workout stiffness record, mapped for MongoDB through Jongo, with the owner's
 * person id, the measure date, the per-muscle-group feelings, the executed workout id and a
 * lastModified stamp. Two methods fold another record into this one: enhance only fills fields
 * that are still blank, while merge overwrites each field the other record sets to non-null. Both
 * ignore a null argument, and both restamp lastModified with TimeConverter.getNow(), as the
 * constructor does.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Persistent report of the stiffness felt on muscle groups after an executed workout.
 */
@JsonTypeName("StiffnessDebriefing")
public class StiffnessDebriefing implements DomainObject {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key, held as a String but stored as an ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;
	
	/**
	 * Stored as an ObjectId as well, although it is not the key.
	 */
	@MongoObjectId
	private String personId;
	/**
	 * Stays null until set or filled by enhance or merge; lastModified is the only field the
	 * constructor sets.
	 */
	private Date measureDate;
	private List<MuscleGroupStiffnessFeeling> feels;
	private String executedWorkoutId;
	
	private Date lastModified;
	
	public StiffnessDebriefing() {
		this.setLastModified(TimeConverter.getNow());
	}
	
	@JsonIgnore
	public void enhance(StiffnessDebriefing toEnhanceWithStiffnessDebriefing) {
		if (toEnhanceWithStiffnessDebriefing != null) {
			if ((this.getPersonId() == null || this.getPersonId().equals("")) && toEnhanceWithStiffnessDebriefing.getPersonId() != null)
				this.setPersonId(toEnhanceWithStiffnessDebriefing.getPersonId());
			if (this.getMeasureDate() == null && toEnhanceWithStiffnessDebriefing.getMeasureDate() != null)
				this.setMeasureDate(toEnhanceWithStiffnessDebriefing.getMeasureDate());
			if ((this.getExecutedWorkoutId() == null || this.getExecutedWorkoutId().equals("")) && toEnhanceWithStiffnessDebriefing.getExecutedWorkoutId() != null)
				this.setExecutedWorkout(toEnhanceWithStiffnessDebriefing.getExecutedWorkoutId());
			if ((this.getFeels() == null || this.getFeels().isEmpty()) && toEnhanceWithStiffnessDebriefing.getFeels() != null)
				this.setFeels(toEnhanceWithStiffnessDebriefing.getFeels());
			
			// Runs whenever the argument is non-null, even if no field was filled.
			this.setLastModified(TimeConverter.getNow());
		}
	}

	public String getExecutedWorkoutId() {
		return executedWorkoutId;
	}

	public List<MuscleGroupStiffnessFeeling> getFeels() {
		return feels;
	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public Date getMeasureDate() {
		return measureDate;
	}

	public String getPersonId() {
		return personId;
	}

	@JsonIgnore
	public void merge(StiffnessDebriefing stiffnessReport2Merge) {
		if (stiffnessReport2Merge != null) {
			if (stiffnessReport2Merge.getPersonId() != null)
				this.setPersonId(stiffnessReport2Merge.getPersonId());
			if (stiffnessReport2Merge.getMeasureDate() != null)
				this.setMeasureDate(stiffnessReport2Merge.getMeasureDate());
			if (stiffnessReport2Merge.getExecutedWorkoutId() != null)
				this.setExecutedWorkout(stiffnessReport2Merge.getExecutedWorkoutId());
			if (stiffnessReport2Merge.getFeels() != null)
				this.setFeels(stiffnessReport2Merge.getFeels());
			
			this.setLastModified(TimeConverter.getNow());
		}
	}

	public void setExecutedWorkout(String executedWorkoutId) {
		this.executedWorkoutId = executedWorkoutId;
	}

	public void setFeels(List<MuscleGroupStiffnessFeeling> feels) {
		this.feels = feels;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

}
