/*
 * Base funnel event holding the funnel stage, the id that caused the entry, the person's
 * referential id, an occurrence time and a user agent. Jackson writes a "type" property containing
 * the type name and reads it back through the listed subtypes; an unknown or missing type falls
 * back to this class. The protected constructor validates the stage and cause id and records the
 * current time. Subclasses then set the person id and their own fields through setters.
 */
package com.soldatro.core.event.funnel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.domain.model.profiling.UserAgent;
import com.soldatro.core.util.TimeConverter;

import java.util.Date;

/**
 * Each name here must match the subclass's JsonTypeName, or reading that JSON back falls back to
 * defaultImpl. The Test and Assessment subtypes are registered on their own parents, not here.
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "VoucherForInvitationDeliveredToIndividual", value = VoucherForInvitationDeliveredToIndividual.class),
		@JsonSubTypes.Type(name = "VoucherForInvitationDeliveredToPersonalTrainer", value = VoucherForInvitationDeliveredToPersonalTrainer.class),
		@JsonSubTypes.Type(name = "UserAccountRegisteredForIndividual", value = UserAccountRegisteredForIndividual.class),
		@JsonSubTypes.Type(name = "UserAccountRegisteredForPersonalTrainer", value = UserAccountRegisteredForPersonalTrainer.class),
		@JsonSubTypes.Type(name = "PersonalTrainerSelectedByIndividual", value = PersonalTrainerSelectedByIndividual.class),
		@JsonSubTypes.Type(name = "TrainingSessionTemplateDiscovered", value = TrainingSessionTemplateDiscovered.class),
		@JsonSubTypes.Type(name = "TrainingSessionTemplateExecuted", value = TrainingSessionTemplateExecuted.class) })
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = SaleContactEvent.class)
@JsonTypeName("SaleContactEvent")
public class SaleContactEvent implements FunnelEvent {

	private static final long serialVersionUID = 1L;

	private String causeDistinctId;
	private Date occurredOn;
	private FunnelStage during;
	private String personReferentialId;
	private UserAgent userAgent;

	// Leaves occurredOn and every other field null; Jackson uses this constructor and fills the
	// fields from the payload.
	public SaleContactEvent() {
	}

	/*
	 * causeDistinctId est l'identifiant à l'origine de l'évènement dans le funnel.
	 */
	protected SaleContactEvent(FunnelStage during, String causeDistinctId)
			throws IllegalArgumentException {
		super();
		if (during == null) throw new IllegalArgumentException("Arrived stage parameter must be defined !");
		// A null or "" id throws before any field is assigned, just as a null stage does on the
		// line above.
		if (causeDistinctId == null || causeDistinctId.equals("")) throw new IllegalArgumentException("The distinctId parameter must be defined !");
		this.during = during;
		this.causeDistinctId = causeDistinctId;
		// The occurrence time is always the construction time and is not passed in; deserialized
		// events get theirs from setOccurredOn instead.
		this.setOccurredOn(TimeConverter.getNow());
	}

	@Override
	public String getCauseDistinctId() {
		return this.causeDistinctId;
	}

	@Override
	public FunnelStage getDuring() {
		return during;
	}

	@Override
	public Date getOccurredOn() {
		return occurredOn;
	}

	@Override
	public String getPersonReferentialId() {
		return personReferentialId;
	}

	public UserAgent getUserAgent() {
		return userAgent;
	}

	@Override
	@JsonIgnore
	public String label() {
		return toString();
	}

	public void setCauseDistinctId(String causeDistinctId) {
		this.causeDistinctId = causeDistinctId;
	}

	public void setDuring(FunnelStage during) {
		this.during = during;
	}

	public void setOccurredOn(Date occurredOn) {
		this.occurredOn = occurredOn;
	}
	
	public void setPersonReferentialId(String personReferentialId) {
		this.personReferentialId = personReferentialId;
	}
	
	public void setUserAgent(UserAgent userAgent) {
		this.userAgent = userAgent;
	}

}
