/*
 * Holds a single ExerciseSerie as a reusable reference, persisted through Jongo as a MongoDB
 * document with its own id. Jackson knows it by the type name given in the annotation.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.ExerciseSerie;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseSerieTemplate describe a reference ExerciseSerie
 *
 */
@JsonTypeName(value = "ExerciseSerieTemplate")
public class ExerciseSerieTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	private ExerciseSerie describe;

	/**
	 * Kept as a String in Java but written by Jongo to the _id field as an ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * 
	 * @return ExerciseSerie
	 */
	public ExerciseSerie getDescribe() {
		return describe;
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
	 * @param describe ExerciseSerie
	 */
	public void setDescribe(ExerciseSerie describe) {
		this.describe = describe;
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
