/*
 * Funnel event recording that a person executed a training session template; alongside the email,
 * language, sex and template-reference fields it carries the kind of assistance used. Construction
 * goes through SaleContactEvent, which validates the stage and email and stamps the occurrence
 * time. The constructor then checks the person id and sets the remaining fields through setters.
 * Jackson maps the tag AssessmentTrainingSessionTemplateExecuted to that subclass and any other
 * tag to this class.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefing;
import com.soldatro.core.domain.model.profiling.Sex;

import java.util.Locale;

@JsonSubTypes({ @JsonSubTypes.Type(name = "AssessmentTrainingSessionTemplateExecuted", value = AssessmentTrainingSessionTemplateExecuted.class)
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = TrainingSessionTemplateExecuted.class)
@JsonTypeName("TrainingSessionTemplateExecuted")
public class TrainingSessionTemplateExecuted extends SaleContactEvent {

	private static final long serialVersionUID = 1L;

	// Not validated; a null assistance type is stored as given.
	private TrainingSessionDebriefing.PerformedAssistanceType assistanceType;
	private String emailAddress;
	private Locale ownerLanguage;
	private Sex sex;
	
	/*
	 * La session d'entraînement est référencée.
	 */
	private String trainingSessionDebriefingTemplateRefId;

	// Jackson uses this constructor, so occurredOn and the other fields come only from the
	// payload.
	public TrainingSessionTemplateExecuted() {
	}

	public TrainingSessionTemplateExecuted(String emailAddress,
			Locale ownerLanguage, FunnelStage during, String personReferentialId, 
			Sex sex,
			TrainingSessionDebriefing.PerformedAssistanceType assistanceType)
			throws IllegalArgumentException {
		// The email becomes the cause id and must be non-null and non-empty, or the parent throws.
		super(during, emailAddress);
		// Only the person id is checked here; the language, sex and assistance type may all be
		// null.
		if (personReferentialId == null || personReferentialId.equals("")) throw new IllegalArgumentException("The person refid parameter must be defined !");
		this.setPersonReferentialId(personReferentialId);
		this.setEmailAddress(emailAddress);
		this.setOwnerLanguage(ownerLanguage);
		this.setSex(sex);
		this.setAssistanceType(assistanceType);
	}

	public TrainingSessionDebriefing.PerformedAssistanceType getAssistanceType() {
		return assistanceType;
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

	public void setAssistanceType(TrainingSessionDebriefing.PerformedAssistanceType assistanceType) {
		this.assistanceType = assistanceType;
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
