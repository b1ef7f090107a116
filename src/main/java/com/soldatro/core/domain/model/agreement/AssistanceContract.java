package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.performance.CustomerBasedSLA;

import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

/**
 * A contract of providing a set of services and terms about these services, between a service
 * provider and a beneficiary.
 * 
 */
@JsonTypeName("AssistanceContract")
public class AssistanceContract extends Contract {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;

	/** People who are in charge to receive the assistance, by this agreement */
	private Beneficiary deliveredTo;

	/** Terms of usage about these services */
	private TermsOfUse usageTerms;

	/**
	 * Constructor
	 */
	public AssistanceContract() {
		super();
	}

	/**
	 * Constructor of a contract about a service, between a provider and a beneficiary
	 * 
	 * @param service
	 * @param provider
	 * @param deliveredTo
	 * @param usageTerms
	 * @throws IllegalArgumentException
	 */
	public AssistanceContract(OperationalService service, Stakeholder provider, Beneficiary deliveredTo,
			TermsOfUse usageTerms) throws IllegalArgumentException {

		// Main property (provider) control
		if (provider == null) {
			// Provider is checked before service, so a null service with a null provider reports
			// the provider message first.
			throw new IllegalArgumentException("The provider about this contract must be defined !");
		} else if (!provider.role().isProvided(service)) {
			// provider.role() is consulted with the service before the service null check runs
			// below, so a null service reaches isProvided first.
			throw new IllegalArgumentException(
					"The type of service can't be delivered by the stake holder, so impossible to create a contract regarding this service type !");
		} else
			setProvider(provider);

		// Beneficiary control
		if (deliveredTo == null) {
			throw new IllegalArgumentException("The beneficiary about this contract must be defined !");
		} else
			setDeliveredTo(deliveredTo);

		// Service control
		if (service == null) {
			throw new IllegalArgumentException("The type of service must be defined !");
		}

		// Initiate a specific status
		acceptanceInProgress();

		// Draft ?
		if (usageTerms != null) {
			// Terms that are present but not accepted reject the whole contract; null terms are
			// allowed and leave it uncommitted.
			if (!usageTerms.isAccepted()) {
				throw new IllegalArgumentException("The terms of use must be accepted for create a contract !");
			}
			// Commits the contract
			committed();

			// Committing happens before the terms are stored, so both setters refresh lastModified
			// and the later call wins.
			setUsageTerms(usageTerms);
		}

		// Supported languages (for this type of service) defined by stake holder :
		CustomerBasedSLA sla = new CustomerBasedSLA();
		sla.setCoveredService(service);
		Collection<String> suppLangs = provider.spokenIso639Language();
		if (suppLangs != null) {
			for (String iso639Lang : suppLangs) {
				// Blank or null language codes are skipped; each remaining code becomes a Locale
				// with only a language part, e.g. "fr" gives Locale "fr".
				if (iso639Lang != null && !iso639Lang.equals(""))
					sla.addSupportedLanguage(new Locale(iso639Lang));
			}
		}
		// Adding the new SLA to the rest of agreement
		addSLA(sla);

	}

	/**
	 * Gets the people who receives the services by this contract
	 * 
	 * @return The people (beneficiary)
	 */
	public Beneficiary getDeliveredTo() {
		return deliveredTo;
	}

	/**
	 * Gets the terms of usage (legal) about services response
	 * 
	 * @return The conditions about service response
	 */
	public TermsOfUse getUsageTerms() {
		return usageTerms;
	}

	/**
	 * Override : not a supplier agreement
	 */
	@Override
	@JsonIgnore
	public boolean isSupplierAgreement() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.agreement.Contract#merge(com.soldatro.core.domain.model.
	 * com.soldatro.core.domain.model.agreement.Contract)
	 */
	@Override
	@JsonIgnore
	public void merge(Contract contract) {
		// A null argument leaves this contract unchanged.
		if (contract != null) {
			super.merge(contract);

			if (contract instanceof AssistanceContract) {
				AssistanceContract supContract = (AssistanceContract) contract;
				// Only non-null fields of the argument overwrite; a null beneficiary or terms in
				// the argument never clears the current value.
				if (supContract.getDeliveredTo() != null)
					setDeliveredTo(supContract.getDeliveredTo());
				if (supContract.getUsageTerms() != null)
					setUsageTerms(supContract.getUsageTerms());
			}
		}
	}

	/**
	 * Sets the people who can receive sport assistance service, by this contract
	 * 
	 * @param deliveredTo
	 *            The people (beneficiary)
	 */
	public void setDeliveredTo(Beneficiary deliveredTo) {
		this.deliveredTo = deliveredTo;
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Sets the terms of usage (legal) about sport assistance service response
	 * 
	 * @param usageTerms
	 *            The conditions about service response
	 */
	public void setUsageTerms(TermsOfUse usageTerms) {
		this.usageTerms = usageTerms;
		setLastModified(Calendar.getInstance().getTime());
	}
}
