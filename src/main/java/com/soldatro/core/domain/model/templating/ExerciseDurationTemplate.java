package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.ExerciseDuration;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseDurationTemplate describe a reference ExerciseDuration
 *
 */
@JsonTypeName(value = "ExerciseDurationTemplate")
public class ExerciseDurationTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The reference ExerciseDuration this template stands for; it can be null until setDescribe is
	 * called.
	 */
	private ExerciseDuration describe;

	/**
	 * Jongo maps this field to the Mongo _id and stores it as an ObjectId, so the string must be a
	 * valid ObjectId hex form.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * 
	 * @return ExerciseDuration
	 */
	public ExerciseDuration getDescribe() {
		return describe;
	}

	/**
	 * 
	 * @return id (String) of the ExerciseDurationTemplate
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @param describe ExerciseDuration
	 */
	public void setDescribe(ExerciseDuration describe) {
		this.describe = describe;
	}

	/**
	 * 
	 * @param id (String) of the ExerciseDurationTemplate
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

}
