package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseDurationTemplatesLibrary is collection of ExerciseDurationTemplate
 *
 */
@JsonTypeName("ExerciseDurationTemplatesLibrary")
public class ExerciseDurationTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; callers must check it before iterating.
	 */
	private Collection<ExerciseDurationTemplate> exerciseDurationTemplates;

	/**
	 * Jongo maps this to the Mongo _id as an ObjectId, so any id given here must be a valid
	 * ObjectId string.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	/**
	 * The manager account is stored inside the library document as a plain field.
	 */
	private UserAccount manager;

	/**
	 * 
	 * @return ExerciseDurationTemplate collection
	 */
	public Collection<ExerciseDurationTemplate> getExerciseDurationTemplates() {
		return exerciseDurationTemplates;
	}

	/**
	 * 
	 * @return String (id of the ExerciseDurationTemplatesLibrary)
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * 
	 * @return UserAccount of the manager
	 */
	public UserAccount getManager() {
		return manager;
	}

	/**
	 * 
	 * @param exerciseDurationTemplates ExerciseDurationTemplate collection
	 */
	public void setExerciseDurationTemplates(Collection<ExerciseDurationTemplate> exerciseDurationTemplates) {
		// The collection reference is kept as passed, not copied.
		this.exerciseDurationTemplates = exerciseDurationTemplates;
	}

	/**
	 * 
	 * @param id String (id of the ExerciseDurationTemplatesLibrary)
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 
	 * @param manager UserAccount of the manager
	 */
	public void setManager(UserAccount manager) {
		this.manager = manager;
	}

}
