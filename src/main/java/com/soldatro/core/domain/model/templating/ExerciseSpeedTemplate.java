/*
 * Stores one ExerciseSpeed as a template document in MongoDB through Jongo, with a String id
 * mapped to an ObjectId in _id and a JSON type name that Jackson uses to identify it.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.ExerciseSpeed;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "ExerciseSpeedTemplate")
public class ExerciseSpeedTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The speed this template stands for; nothing here checks that it is set.
	 */
	private ExerciseSpeed exerciseSpeed;

	@MongoId
	@MongoObjectId
	private String id;

	public ExerciseSpeed getExerciseSpeed() {
		return exerciseSpeed;
	}

	@Override
	public String getId() {
		return id;
	}

	public void setExerciseSpeed(ExerciseSpeed exerciseSpeed) {
		this.exerciseSpeed = exerciseSpeed;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

}
