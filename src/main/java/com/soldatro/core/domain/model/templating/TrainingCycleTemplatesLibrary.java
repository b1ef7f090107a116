/*
 * Mongo-stored collection of training cycle templates under one managing user account, with a
 * Jongo-mapped id. The getter and setter pass the collection object itself, so changes made
 * through either are seen by this library.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName(value = "TrainingCycleTemplatesLibrary")
public class TrainingCycleTemplatesLibrary implements DomainObject {

	private static final long serialVersionUID = 1L;

	@MongoId
	@MongoObjectId
	private String id;

	private UserAccount manager;

	@Override
	public String getId() {
		return id;
	}

	public UserAccount getManager() {
		return manager;
	}

	public Collection<TrainingCycleTemplate> getTrainingCycleTemplates() {
		return trainingCycleTemplates;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setManager(UserAccount manager) {
		this.manager = manager;
	}

	public void setTrainingCycleTemplates(Collection<TrainingCycleTemplate> trainingCycleTemplates) {
		this.trainingCycleTemplates = trainingCycleTemplates;
	}

	/**
	 * Null until setTrainingCycleTemplates is called; nothing in this class creates an empty
	 * collection.
	 */
	private Collection<TrainingCycleTemplate> trainingCycleTemplates;

}
