/*
 * Funnel event recording that an individual selected a personal trainer, tagged
 * PersonalTrainerSelectedByIndividual for Jackson. Its constructor hands the stage and email
 * address to SaleContactEvent, which rejects a null stage or an empty email and stamps the current
 * time. It then requires a person referential id and stores the email, language and sex.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.profiling.Sex;

import java.util.Locale;

@JsonTypeName("PersonalTrainerSelectedByIndividual")
public class PersonalTrainerSelectedByIndividual extends SaleContactEvent {

	private static final long serialVersionUID = 1L;

	private String emailAddress;
	private Locale ownerLanguage;
	private Sex sex;

	public PersonalTrainerSelectedByIndividual() {
	}

	public PersonalTrainerSelectedByIndividual(String emailAddress,
			Locale ownerLanguage, FunnelStage during, String personReferentialId, 
			Sex sex)
			throws IllegalArgumentException {
		// The email address serves as causeDistinctId in the parent, so a null or empty email
		// throws there before the person id is checked.
		super(during, emailAddress);
		// This check has to come after super; a null or empty id throws here even though the stage
		// and email have already been accepted.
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
	
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setOwnerLanguage(Locale ownerLanguage) {
		this.ownerLanguage = ownerLanguage;
	}
	
	public void setSex(Sex sex) {
		this.sex = sex;
	}

}
