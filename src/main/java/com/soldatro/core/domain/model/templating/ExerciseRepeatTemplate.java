/*
 * Wraps one ExerciseRepeat as a reference template kept in its own MongoDB document through Jongo.
 * The JSON type name identifies it to Jackson, and the id lives in _id as an ObjectId while it is
 * handled in Java as a String.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.training.ExerciseRepeat;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseRepeatTemplate describe a reference ExerciseRepeat
 *
 */
@JsonTypeName(value = "ExerciseRepeatTemplate")
public class ExerciseRepeatTemplate implements DomainObject {

	private static final long serialVersionUID = 1L;

	private ExerciseRepeat describe;

	/**
	 * Jongo maps this String to the document's _id and stores it there as an ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * 
	 * @return ExerciseRepeat
	 */
	public ExerciseRepeat getDescribe() {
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
	 * @param describe ExerciseRepeat
	 */
	public void setDescribe(ExerciseRepeat describe) {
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
