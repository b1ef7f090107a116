package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.agreement.performance.ServiceLevelAgreement;
import com.soldatro.core.domain.model.environment.DistanceUnit;
import com.soldatro.core.domain.model.environment.LocationScope;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.service.maps.DistanceCalculator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * A contract of providing a set of services between a service provider and a customer
 * 
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "SportAssistanceDeliveryContract", value = SportAssistanceDeliveryContract.class),
		@JsonSubTypes.Type(name = "PersonalTrainersManagementContract", value = PersonalTrainersManagementContract.class),
		@JsonSubTypes.Type(name = "AssistanceContract", value = AssistanceContract.class) })
@JsonTypeName("Contract")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Contract.class)
public class Contract implements DomainObject {

	/** Serial version UID */
	private static final long serialVersionUID = 1L;
	
	/** The geographic zones where this contract is applicable */
	private Collection<LocationScope> applicationZones;

	/** End commitment date (for selection, renewal...) */
	private Date commitmentEndAt;

	/** Start commitment date */
	private Date commitmentStartAt;

	/** The creation date of contract */
	private Date createdAt;

	/** Identifier of object */
	@MongoId
	@MongoObjectId
	private String id;
	
	/** The date of last modification */
	private Date lastModified;

	/** The provider of the contracted services */
	private Stakeholder provider;
	
	/** Service Level Agreements */
	private Collection<ServiceLevelAgreement> serviceLevelAgreements;

	/** Electronic serialization of a scanned and signed (or equivalent) agreement between parties */
	private Serializable signedAgreement;

	/** State of agreement */
	private CommitmentStatus status;

	/**
	 * Constructor
	 */
	public Contract() {

		// Sets creation date
		setCreatedAt(Calendar.getInstance().getTime());
		// Draft the contract
		draft();
	}

	/**
	 * Initiates a renewal acceptation
	 */
	@JsonIgnore
	public void acceptanceForRenewal() {
		// Each status change creates a new status object and refreshes lastModified through
		// setStatus.
		setStatus(new AcceptanceForRenewalStatus());
	}

	/**
	 * Initiates a customer acceptation
	 */
	@JsonIgnore
	public void acceptanceInProgress() {
		setStatus(new AcceptanceInProgressStatus());
	}

	/**
	 * Adds or updates an SLA for one of services specified by the agreement
	 * 
	 * @throws IllegalArgumentException
	 */
	public void addSLA(ServiceLevelAgreement sla) throws IllegalArgumentException {
		
		// Rejects a null SLA or an SLA with no covered service before any change, so the
		// collection is never created for invalid input.
		if (sla == null) throw new IllegalArgumentException("The SLA parameter must be defined !");
		if (sla.getCoveredService() == null) throw new IllegalArgumentException("SLA without covered service can't be added in this contract !");
		
		if (getServiceLevelAgreements() == null) setServiceLevelAgreements(new Vector<ServiceLevelAgreement>());
		
		// At most one existing SLA per covered service is replaced; enum identity (==) is used for
		// the match. Removal is followed by break, which avoids iterating the collection after
		// modifying it.
		for (ServiceLevelAgreement serviceAgree : getServiceLevelAgreements()) {
			if (serviceAgree != null && serviceAgree.getCoveredService() != null)
				if (serviceAgree.getCoveredService() == sla.getCoveredService()) {
					// Replace old SLA for the covered service
					getServiceLevelAgreements().remove(serviceAgree);
					break;
				}
		}
		
		// Adding the SLA to this contract
		getServiceLevelAgreements().add(sla);
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Gets if a country is defined as application zone for this contract
	 * 
	 * @param country3166IsoCode
	 *            The iso 3166 code of country which is tested
	 * 
	 * @return True if the country is an application location for this contract
	 */
	@JsonIgnore
	public boolean applicableInCountry(String country3166IsoCode) {

		boolean countryInContract = false;

		// Null or empty codes always give false; matching ignores case, so "fra" matches "FRA".
		if (country3166IsoCode != null && !country3166IsoCode.equals("")) {

			if (getApplicationZones() != null) {
				for (LocationScope location : getApplicationZones()) {
					if (location != null && location.getCountry3166IsoCode() != null && !location.getCountry3166IsoCode().equals("")) {
						// Zones with null or empty codes are skipped rather than compared.
						countryInContract = location.getCountry3166IsoCode().equalsIgnoreCase(country3166IsoCode);
						if (countryInContract)
							break;
					}
				}
			}
		}
		return countryInContract;
	}

	/**
	 * Sets the status as contract molded
	 */
	@JsonIgnore
	public void committed() {
		setStatus(new CommittedAgreement());
	}

	/**
	 * Sets the status as contract completed
	 */
	@JsonIgnore
	public void completed() {
		setStatus(new CompletedAgreement());
	}

	/**
	 * Gets the smallest distance between a point and the application zones of this contract
	 * 
	 * @param latitude
	 *            The latitude of the point
	 * @param longitude
	 *            The longitude of the point
	 * @param distanceUnit
	 *            The unit of the returned distance
	 * @return The nearest distance, or null if no application zone is located
	 **/
	@JsonIgnore
	public Double distanceFrom(double latitude, double longitude, DistanceUnit distanceUnit) {

		Collection<LocationScope> appZones = getApplicationZones();
		Double result = null;

		// Null or empty zone lists give null, not zero.
		if (appZones != null && !appZones.isEmpty()) {

			DistanceCalculator distCalc = new DistanceCalculator();
			Iterator<LocationScope> iterator = appZones.iterator();
			ArrayList<Double> distances = new ArrayList<Double>(appZones.size());

			while (iterator.hasNext()) {
				LocationScope locationScope = iterator.next();
				if (locationScope != null) {
					Double locationLatitude = locationScope.getOriginalLocationLatitude();
					Double locationLongitude = locationScope.getOriginalLocationLongitude();

					// Zones without both coordinates, and distances that are NaN, are left out; if
					// none remain the result is null.
					if (locationLatitude != null && locationLongitude != null) {
						Double dist = distCalc.distance(latitude, longitude, locationLatitude, locationLongitude,
								distanceUnit);
						if (!dist.isNaN()) {
							distances.add(dist);
						}
					}
				}
			}
			if (!distances.isEmpty()) {
				// Sorting ascending and taking the first gives the minimum, e.g. 12.0, 3.5, 7.2
				// give 3.5.
				Collections.sort(distances);
				result = distances.get(0);
			}
		}
		return result;
	}

	/**
	 * Sets the status as simple draft
	 */
	@JsonIgnore
	public void draft() {
		setStatus(new DraftAgreement());
	}

	/**
	 * Gets if the current stake holder contract covers a recognized expert category of this activity
	 * 
	 * @param activity
	 *            The activity which is tested
	 * @return True if the context is recognized by a certain relationship which certainly tends
	 *         towards using certain products otherwise False
	 */
	@JsonIgnore
	public boolean expertForCause(SportMotivation activity) {
		return false;
	}

	/**
	 * Gets if the current stake holder contract has been prepared by a provider to establish a specific type expert
	 * exchange delivered service
	 * 
	 * @return True if the stake holder is expert of the category of person, otherwise False
	 */
	@JsonIgnore
	public boolean expertForSupportAbout(Generation category) {
		return false;
	}

	/**
	 * Gets the geographic zones where contract provides services applications
	 * 
	 * @return The collection of locations
	 */
	public Collection<LocationScope> getApplicationZones() {
		return applicationZones;
	}

	public Date getCommitmentEndAt() {
		return commitmentEndAt;
	}

	public Date getCommitmentStartAt() {
		return commitmentStartAt;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	public String getId() {
		return id;
	}

	/**
	 * @return the lastModified
	 */
	public Date getLastModified() {
		return lastModified;
	}

	/**
	 * Gets the provider about this contract
	 * 
	 * @return The provider for related services
	 */
	public Stakeholder getProvider() {
		return provider;
	}

	/**
	 * Gets list of Service Levels agreements
	 * 
	 * @return The collection of SLA
	 */
	public Collection<ServiceLevelAgreement> getServiceLevelAgreements() {
		return serviceLevelAgreements;
	}

	/**
	 * Gets the electronic version of signed contract
	 * 
	 * @return The serializable signed agreement document
	 */
	public Serializable getSignedAgreement() {
		return signedAgreement;
	}

	/**
	 * Gets the status about service agreement
	 * 
	 * @return The commitment status
	 */
	public CommitmentStatus getStatus() {
		return status;
	}

	/**
	 * Gets if the current contract was signed by a provider
	 * 
	 * @return True if the stake holder is provider of at least one service in at least one one-shot contract
	 */
	@JsonIgnore
	public boolean isSupplierAgreement() {
		return true;
	}

	/**
	 * Set the status to Litigation
	 */
	@JsonIgnore
	public void litigation() {
		setStatus(new LitigationAgreement());
	}

	/**
	 * Merge or update the contract by the parameter (keeping initial identifier of the root contract)
	 * 
	 * @param contract
	 */
	@JsonIgnore
	public void merge(Contract contract) {

		// Only non-null values are copied, and SLA and zone collections only when non-empty, so
		// merging cannot clear a field. The id is never copied, keeping the root identifier. The
		// collections are assigned by reference, not copied.
		if (contract != null) {
			if (contract.getStatus() != null)
				setStatus(contract.getStatus());
			if (contract.getCommitmentStartAt() != null)
				setCommitmentStartAt(contract.getCommitmentStartAt());
			if (contract.getCommitmentEndAt() != null)
				setCommitmentEndAt(contract.getCommitmentEndAt());
			if (contract.getCreatedAt() != null)
				setCreatedAt(contract.getCreatedAt());
			if (contract.getProvider() != null) 
				setProvider(contract.getProvider());
			if (contract.getSignedAgreement() != null)
				setSignedAgreement(contract.getSignedAgreement());
			if (contract.getServiceLevelAgreements() != null && !contract.getServiceLevelAgreements().isEmpty()) 
				setServiceLevelAgreements(contract.getServiceLevelAgreements());
			if (contract.getApplicationZones() != null && !contract.getApplicationZones().isEmpty()) 
				setApplicationZones(contract.getApplicationZones());
			// Copied last so the argument's modification date overrides the timestamps the setters
			// above just wrote.
			if (contract.getLastModified() != null) 
				setLastModified(contract.getLastModified());
		}
	}

	/**
	 * Sets the geographic zones where contract provides services applications
	 * 
	 * @param appLocations
	 */
	public void setApplicationZones(Collection<LocationScope> appLocations) {
		this.applicationZones = appLocations;
		setLastModified(Calendar.getInstance().getTime());
	}

	public void setCommitmentEndAt(Date commitmentEndAt) {
		this.commitmentEndAt = commitmentEndAt;
		setLastModified(Calendar.getInstance().getTime());
	}

	public void setCommitmentStartAt(Date commitmentStartAt) {
		this.commitmentStartAt = commitmentStartAt;
		setLastModified(Calendar.getInstance().getTime());
	}

	public void setCreatedAt(Date createdAt) {
		this.createdAt = createdAt;
		setLastModified(Calendar.getInstance().getTime());
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param lastModified
	 *            the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		// The only setter that does not refresh lastModified itself, which would otherwise
		// recurse.
		this.lastModified = lastModified;
	}

	/**
	 * Sets the provider about this contract
	 * 
	 * @param provider
	 *            The provider about this contract
	 */
	public void setProvider(Stakeholder provider) {
		this.provider = provider;
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Sets the list of services levels agreements
	 * 
	 * @param slas The collection of SLA
	 */
	public void setServiceLevelAgreements(Collection<ServiceLevelAgreement> slas) {
		this.serviceLevelAgreements = slas;
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Sets the electronic version of signed contract
	 * 
	 * @param signedAgreement
	 *            The serializable signed agreement document
	 */
	public void setSignedAgreement(Serializable signedAgreement) {
		this.signedAgreement = signedAgreement;
		setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * Sets the status about service agreement
	 * 
	 * @param status
	 *            The commitment status
	 */
	public void setStatus(CommitmentStatus status) {
		this.status = status;
		setLastModified(Calendar.getInstance().getTime());
	}
}
