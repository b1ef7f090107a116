package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseTemplatesLibrary is collection of ExerciseTemplate
 *
 */
@JsonTypeName("ExerciseTemplatesLibrary")
public class ExerciseTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; callers must check before iterating.
	 */
	private Collection<ExerciseTemplate> exercisesTemplates;

	/**
	 * Jongo maps this to the Mongo _id as an ObjectId; the string must be a valid ObjectId.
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
	 * @return ExerciseTemplate collection
	 */
	public Collection<ExerciseTemplate> getExercisesTemplates() {
		return exercisesTemplates;
	}

	/**
	 * 
	 * @return String (id of the ExerciseTemplatesLibrary)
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
	 * @param exercisesTemplates ExerciseTemplate collection
	 */
	public void setExercisesTemplates(Collection<ExerciseTemplate> exercisesTemplates) {
		this.exercisesTemplates = exercisesTemplates;
	}

	/**
	 * 
	 * @param id String (id of the ExerciseTemplatesLibrary)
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
