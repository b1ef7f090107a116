package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * ExerciseSpeedTemplatesLibrary is collection of ExerciseSpeedTemplate
 *
 */
@JsonTypeName(value = "ExerciseSpeedTemplatesLibrary")
public class ExerciseSpeedTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	/**
	 * Jongo maps this to the Mongo _id as an ObjectId; the string must be a valid ObjectId.
	 */
	@MongoId
	@MongoObjectId
	private String id;

	private UserAccount manager;

	/**
	 * Named templates here, unlike the other libraries, so the stored property name is templates.
	 */
	private Collection<ExerciseSpeedTemplate> templates;

	/**
	 * 
	 * @return String (id of the ExerciseSpeedTemplatesLibrary)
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
	 * @return ExerciseSpeedTemplate collection
	 */
	public Collection<ExerciseSpeedTemplate> getTemplates() {
		return templates;
	}

	/**
	 * 
	 * @param id String (id of the ExerciseSpeedTemplatesLibrary)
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

	/**
	 * 
	 * @param templates ExerciseSpeedTemplate collection
	 */
	public void setTemplates(Collection<ExerciseSpeedTemplate> templates) {
		// The collection reference is kept as passed, not copied; null is accepted.
		this.templates = templates;
	}

}
