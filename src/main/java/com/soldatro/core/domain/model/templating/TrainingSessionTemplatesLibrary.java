/*
 * Groups a collection of training session templates under one managing account and is mapped for
 * MongoDB through Jongo, with a String id stored in the document's _id as an ObjectId. The
 * collection is kept by reference: the setter stores the caller's instance and the getter returns
 * it, so changes made through either are shared. A fresh instance has null id, manager and
 * collection until the setters fill them.
 */
package com.soldatro.core.domain.model.templating;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

@JsonTypeName("TrainingSessionTemplatesLibrary")
public class TrainingSessionTemplatesLibrary
        implements
        DomainObject {

    private static final long serialVersionUID = 1L;

    @MongoId
    @MongoObjectId
    private String id;

    private UserAccount manager;

    private Collection<TrainingSessionTemplate> trainingSessionTemplates;

    public TrainingSessionTemplatesLibrary() {

    }

    @Override
    public String getId() {
        return id;
    }

    public UserAccount getManager() {
        return manager;
    }

    public Collection<TrainingSessionTemplate> getTrainingSessionTemplates() {
        return trainingSessionTemplates;
    }

    @Override
    public void setId(final String id) {
        this.id = id;
    }

    public void setManager(final UserAccount manager) {
        this.manager = manager;
    }

    public void setTrainingSessionTemplates(final Collection<TrainingSessionTemplate> trainingSessionTemplates) {
        this.trainingSessionTemplates = trainingSessionTemplates;
    }

}
