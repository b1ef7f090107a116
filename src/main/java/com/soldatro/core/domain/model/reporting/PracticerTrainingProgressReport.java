/*
 * Stored report linking one Person to the debriefing of their last workout and to the training
 * program they previously executed, with a last-modified date. Jongo's annotations map id to
 * Mongo's _id, held as an ObjectId. The class has only accessors. Nothing here sets lastModified
 * or checks that the debriefing belongs to the program, so callers keep those in step.
 */
package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.training.TrainingProgram;

import java.util.Date;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Describes a report on the training progress of a practicer.
 */
@JsonTypeName("PracticerTrainingProgressReport")
public class PracticerTrainingProgressReport implements DomainObject {

	/**
	 * Fixed version for Java serialization of this DomainObject.
	 */
	private static final long serialVersionUID = 1L;

	@MongoId @MongoObjectId
	private String id;

	/**
	 * Debriefing of the last workout the practicer has achieved.
	 */
	private TrainingSessionDebriefing lastExecutedWorkout;

	/**
	 * Date of last modification.
	 */
	private Date lastModified;
	/**
	 * The person characterized within this report.
	 */
	private Person practicer;

	/**
	 * The exercise program the practicer has previously executed.
	 */
	private TrainingProgram previousExecutedProgram;

	@Override
	public String getId() {
		return id;
	}

	public TrainingSessionDebriefing getLastExecutedWorkout() {
		return lastExecutedWorkout;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public Person getPracticer() {
		return practicer;
	}

	public TrainingProgram getPreviousExecutedProgram() {
		return previousExecutedProgram;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastExecutedWorkout(TrainingSessionDebriefing lastExecutedWorkout) {
		this.lastExecutedWorkout = lastExecutedWorkout;
	}

	/**
	 * Unlike HeartRateReport.merge and enhance, no method here stamps the current time; this
	 * setter is the only way lastModified changes.
	 */
	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setPracticer(Person practicer) {
		this.practicer = practicer;
	}

	public void setPreviousExecutedProgram(TrainingProgram previousExecutedProgram) {
		this.previousExecutedProgram = previousExecutedProgram;
	}
}
