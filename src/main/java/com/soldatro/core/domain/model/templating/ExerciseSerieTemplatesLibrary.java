package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseSerieTemplatesLibrary is collection of ExerciseSerieTemplate
 *
 */
@JsonTypeName("ExerciseSerieTemplatesLibrary")
public class ExerciseSerieTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until set; callers must check before iterating.
	 */
	private Collection<ExerciseSerieTemplate> exerciseSerieTemplates;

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
	 * @return ExerciseSerieTemplate collection
	 */
	public Collection<ExerciseSerieTemplate> getExerciseSerieTemplates() {
		return exerciseSerieTemplates;
	}

	/**
	 * 
	 * @return String (id of the ExerciseSerieTemplatesLibrary)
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
	 * @param exerciseSerieTemplates ExerciseSerieTemplate collection
	 */
	public void setExerciseSerieTemplates(Collection<ExerciseSerieTemplate> exerciseSerieTemplates) {
		// The collection reference is kept as passed, not copied.
		this.exerciseSerieTemplates = exerciseSerieTemplates;
	}

	/**
	 * 
	 * @param id String (id of the ExerciseSerieTemplatesLibrary)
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
