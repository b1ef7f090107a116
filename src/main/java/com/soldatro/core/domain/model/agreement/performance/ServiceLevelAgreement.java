package com.soldatro.core.domain.model.agreement.performance;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ServiceLevelObjective;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

/**
 * This class models a Service Level Agreement within the SoldaTro Model.
 * More details on the Service Level Agreement main properties can be found inside the documentation
 * of each involved attribute. Each Service Level Agreement is a formal agreement between a Service
 * Provider and one or more customers on the Service from which the SLA refers to. It is the 
 * fundamental bond between two entities having every other aspect of the Service Delivery process between
 * them regulated by this object.<br>
 * The purpose of Service Level Agreements is to help to avoid confusion regarding responsibility for 
 * providing services, responding to service interruptions, or responding to user support requests 
 * in a timely manner.<br\>
 * SoldaTro distinguishes two types of Service Level Agreements regulating customers and Service Providers:
 * {@link ServiceBasedSLA}s providing a Service to multiple customers and {@link CustomerBasedSLA}s providing
 * a service to a group of customer that may have same characteristics requirements.
 *
 */
@JsonSubTypes({
	// Each subtype named here must match its @JsonTypeName, or its "type" value will not resolve
	// on deserialization.
	@JsonSubTypes.Type(value = ServiceBasedSLA.class, name = "ServiceBasedSLA"),
	@JsonSubTypes.Type(value = CustomerBasedSLA.class, name = "CustomerBasedSLA")})

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = ServiceLevelAgreement.class, property="type")
@JsonTypeName("ServiceLevelAgreement")
public class ServiceLevelAgreement implements Serializable {

	private static final long serialVersionUID = 1L;
	private OperationalService coveredService;
	private Collection<String> iso639assistanceLanguages;
	private List<ServiceLevelObjective> objectives;

	/**
	 * Adds a supported language for this {@link ServiceLevelAgreement}
	 * @param locale the new supported {@link Locale}
	 */
	@JsonIgnore
	public void addSupportedLanguage(Locale locale) {
		// A null locale, or one with an empty language, is silently ignored.
		if (locale != null
				&& locale.getLanguage() != null
				&& !locale.getLanguage().equals("")) {
			boolean alreadyFound;

			// The collection is created lazily, so the getter may still return null before the
			// first accepted language.
			if (getIso639assistanceLanguages() == null) {
				setIso639assistanceLanguages(new Vector<String>());
			}

			alreadyFound = false;
			// The duplicate check ignores case, so "EN" already present blocks "en". Null entries
			// are skipped rather than compared.
			for (String language : getIso639assistanceLanguages()) {
				if (language != null
						&&
						language.equalsIgnoreCase(locale.getLanguage())) {
					alreadyFound = true;
					break;
				}
			}

			if (!alreadyFound) {
				// The language is stored exactly as Locale.getLanguage returns it.
				getIso639assistanceLanguages().add(locale.getLanguage());
			}
		}
	}

	/**
	 * Getter for attribute {@link #coveredService}
	 * @return the {@link #coveredService}
	 */
	public OperationalService getCoveredService() {
		return coveredService;
	}

	/**
	 * Getter for attribute {@link #iso639assistanceLanguages}
	 * @return the {@link #iso639assistanceLanguages}
	 */
	public Collection<String> getIso639assistanceLanguages() {
		return iso639assistanceLanguages;
	}

	/**
	 * Getter for attribute {@link #objectives}
	 * @return the {@link #objectives}
	 */
	public List<ServiceLevelObjective> getObjectives() {
		return objectives;
	}

	/**
	 * Sets the {@link #coveredService}
	 * @param coveredService the new {@link #coveredService}
	 */
	public void setCoveredService(OperationalService coveredService) {
		this.coveredService = coveredService;
	}

	/**
	 * Sets the {@link #iso639assistanceLanguages}
	 * @param iso639assistanceLanguages the new {@link #iso639assistanceLanguages}
	 */
	public void setIso639assistanceLanguages(
			Collection<String> iso639assistanceLanguages) {
		// The given collection is stored by reference, and addSupportedLanguage later appends to
		// it in place.
		this.iso639assistanceLanguages = iso639assistanceLanguages;
	}

	/**
	 * Setter for attribute {@link #objectives}
	 * @param objectives the new {@link #objectives}
	 */
	public void setObjectives(List<ServiceLevelObjective> objectives) {
		this.objectives = objectives;
	}


}
