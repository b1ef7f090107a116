/*
 * Funnel event recording that a person discovered a training session template, with their email,
 * language, sex and an optional template reference. It extends SaleContactEvent and is also a
 * polymorphic root of its own: JSON tagged TestTrainingSessionTemplateDiscovered maps to that
 * subclass, and any other or missing tag maps to this class. The template reference is set only
 * through its setter.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.profiling.Sex;

import java.util.Locale;

/**
 * The type-info setup is repeated here so that reading JSON directly as this class can still reach
 * its own subtype.
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "TestTrainingSessionTemplateDiscovered", value = TestTrainingSessionTemplateDiscovered.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TrainingSessionTemplateDiscovered.class)
@JsonTypeName("TrainingSessionTemplateDiscovered")
public class TrainingSessionTemplateDiscovered extends SaleContactEvent {

	private static final long serialVersionUID = 1L;

	private String emailAddress;
	private Locale ownerLanguage;
	private Sex sex;
	
	/*
	 * La session d'entraînement est référencée.
	 */
	private String trainingSessionDebriefingTemplateRefId;

	// Jackson uses this constructor; every field, occurredOn included, stays null until it is set.
	public TrainingSessionTemplateDiscovered() {
	}

	public TrainingSessionTemplateDiscovered(String emailAddress,
			Locale ownerLanguage, FunnelStage during, String personReferentialId, 
			Sex sex)
			throws IllegalArgumentException {
		// The email is passed as the cause id, so a null or empty email throws from the parent
		// before the person id is checked.
		super(during, emailAddress);
		// The person id is the only field checked here; the language and sex may be null.
		if (personReferentialId == null || personReferentialId.equals("")) throw new IllegalArgumentException("The person refid parameter must be defined !");
		this.setPersonReferentialId(personReferentialId);
		this.setEmailAddress(emailAddress);
		this.setOwnerLanguage(ownerLanguage);
		this.setSex(sex);
	}

	public String getEmailAddress() {
		return emailAddress;
	}

	public Locale getOwnerLanguage() {
		return ownerLanguage;
	}
	
	public Sex getSex() {
		return sex;
	}
	
	// Null on any instance built by the argument constructor, because that constructor takes no
	// template reference.
	public String getTrainingSessionDebriefingTemplateRefId() {
		return trainingSessionDebriefingTemplateRefId;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerLanguage(Locale ownerLanguage) {
		this.ownerLanguage = ownerLanguage;
	}
	
	public void setSex(Sex sex) {
		this.sex = sex;
	}

	public void setTrainingSessionDebriefingTemplateRefId(String trainingSessionDebriefingTemplateRefId) {
		this.trainingSessionDebriefingTemplateRefId = trainingSessionDebriefingTemplateRefId;
	}
	
}
