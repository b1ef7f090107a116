package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseRepeatTemplatesLibrary is collection of ExerciseRepeatTemplate
 *
 */
@JsonTypeName("ExerciseRepeatTemplatesLibrary")
public class ExerciseRepeatTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; callers must check before iterating.
	 */
	private Collection<ExerciseRepeatTemplate> exerciseRepeatTemplates;

	/**
	 * Jongo maps this to the Mongo _id as an ObjectId; a non-ObjectId string cannot be stored
	 * here.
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
	 * @return ExerciseRepeatTemplate collection
	 */
	public Collection<ExerciseRepeatTemplate> getExerciseRepeatTemplates() {
		return exerciseRepeatTemplates;
	}

	/**
	 * 
	 * @return String (id of the ExerciseRepeatTemplatesLibrary)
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
	 * @param exerciseRepeatTemplates ExerciseRepeatTemplate collection
	 */
	public void setExerciseRepeatTemplates(Collection<ExerciseRepeatTemplate> exerciseRepeatTemplates) {
		// The collection reference is kept as passed, not copied.
		this.exerciseRepeatTemplates = exerciseRepeatTemplates;
	}

	/**
	 * 
	 * @param id String (id of the ExerciseRepeatTemplatesLibrary)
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
