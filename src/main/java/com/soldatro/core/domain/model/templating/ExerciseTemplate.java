/*
 * Keeps one Exercise as a reference template persisted through Jongo in MongoDB. Its String id is
 * stored as the document's ObjectId _id, and Jackson identifies the class by the annotated type
 * name.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.Exercise;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseTemplate describe a reference Exercise
 *
 */
@JsonTypeName(value = "ExerciseTemplate")
public class ExerciseTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The wrapped exercise; the getter and setter hand over the same object reference.
	 */
	private Exercise exercise;

	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * 
	 * @return Exercise
	 */
	public Exercise getExercise() {
		return exercise;
	}

	/**
	 * 
	 * @return String id
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param exercise Exercise
	 */
	public void setExercise(Exercise exercise) {
		this.exercise = exercise;
	}

	/**
	 * 
	 * @param id String id
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

}
