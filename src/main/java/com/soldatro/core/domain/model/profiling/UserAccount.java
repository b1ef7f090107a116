/*
 * Account through which a person uses the application, stored in Mongo through Jongo and read by
 * Jackson through a "type" property naming FacebookAccount, SoldaTroAccount, GoogleAccount or
 * TwitterAccount, with JSON lacking that property read as a plain UserAccount. Most interface
 * methods delegate: role-based answers (capability, capacity, qualifications, slogan, specialties,
 * main sport context) go to the Role, personal ones (names, mail, phone, sex, subscription,
 * generation, language) go to the owning Person. Every setter except setId, setLastModified and
 * setLocalTechnicalId stamps lastModified with the current time, so constructing with a username
 * or running enhance changes it too. Derived accessors are @JsonIgnore so they stay out of JSON.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.agreement.Beneficiary;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.Stakeholder;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.financial.UserPaymentSolution;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Le compte utilisateur représente l'accès applicatif d'une personne donnée.
 * <p>
 * L'entité associée peut être un bénéficiaire de services ou un organisme.
 * </p>
 * 
 * @see Beneficiary
 * 
 */
@JsonSubTypes(value = { @JsonSubTypes.Type(value = FacebookAccount.class, name = "FacebookAccount"),
		@JsonSubTypes.Type(value = SoldaTroAccount.class, name = "SoldaTroAccount"),
		@JsonSubTypes.Type(value = GoogleAccount.class, name = "GoogleAccount"),
		@JsonSubTypes.Type(value = TwitterAccount.class, name = "TwitterAccount") }) @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserAccount.class) @JsonTypeName(value = "UserAccount")
public class UserAccount implements DomainObject, Beneficiary, Stakeholder, IAuthentication {

	private static final long serialVersionUID = 1L;

	// Jongo maps this to the document's _id, held here as the ObjectId's string form; accountId
	// returns it.
	@MongoId
	@MongoObjectId
	private String id;

	private Date lastModified;

	private String localTechnicalId;

	private Person owner;

	private Collection<UserPaymentSolution> paymentSolutions;

	// Drives every role-derived accessor; with no role they answer null, or false for add.
	private Role role;

	private Date sessionExpire;

	private String sessionIdentifier;

	private UserAgent userAgent;

	private String username;

	public UserAccount() {
	}

	// Going through setUsername also sets lastModified at construction.
	public UserAccount(String username) {
		this.setUsername(username);
	}

	@Override
	@JsonIgnore
	public String accountId() {
		return this.getId();
	}

	@JsonIgnore
	public boolean add(ICapability capability) {
		return this.getRole() == null ? false :
				this.getRole().add(capability);
	}

	@Override
	@JsonIgnore
	public boolean authenticatedBy(AuthenticationEntry authenticationEntry) {
		// False for a null entry or an entry without username; otherwise a case-sensitive equals
		// against this account's username, so "User" and "user" do not match.
		return authenticationEntry == null ||
				authenticationEntry.getUsername() == null ?
				false :
				this.getUsername().equals(authenticationEntry.getUsername());
	}

	@Override
	@JsonIgnore
	public ProductiveCapacity currentCapacity(OperationalService service) {
		// Null when there is no role; otherwise whatever the role returns, which is null in Role
		// itself.
		return this.getRole() == null ? null :
				this.getRole().currentCapacity(service);
	}

	// Fills each field still missing here from the given account and keeps values already set; a
	// null argument changes nothing. The other account's objects are assigned, not copied, so both
	// accounts then share the same owner, role and payment collection. id, localTechnicalId and
	// lastModified are never carried over.
	@JsonIgnore
	public void enhance(UserAccount enhancingUserAccount) {
		if (enhancingUserAccount != null) {

			// Null or empty counts as missing: an empty session identifier here takes the other
			// account's value, while a non-empty one is kept.
			if ((this.getSessionIdentifier() == null ||
					this.getSessionIdentifier().equals("")) &&
					enhancingUserAccount.getSessionIdentifier() != null) {
				this.setSessionIdentifier(enhancingUserAccount
						.getSessionIdentifier());
			}
			if (this.getSessionExpire() == null &&
					enhancingUserAccount.getSessionExpire() != null) {
				this.setSessionExpire(enhancingUserAccount.getSessionExpire());
			}
			if ((this.getUsername() == null ||
					this.getUsername().equals("")) &&
					enhancingUserAccount.getUsername() != null) {
				this.setUsername(enhancingUserAccount.getUsername());
			}
			if (this.getOwner() == null &&
					enhancingUserAccount.getOwner() != null) {
				this.setOwner(enhancingUserAccount.getOwner());
			}
			// An empty payment collection here is also replaced, even by another empty one.
			if ((this.getPaymentSolutions() == null ||
					this.getPaymentSolutions().isEmpty()) &&
					enhancingUserAccount.getPaymentSolutions() != null) {
				this.setPaymentSolutions(enhancingUserAccount
						.getPaymentSolutions());
			}
			if (this.getRole() == null &&
					enhancingUserAccount.getRole() != null) {
				this.setRole(enhancingUserAccount.getRole());
			}
			if (this.getUserAgent() != null &&
					enhancingUserAccount.getUserAgent() != null) {
				this.setUserAgent(enhancingUserAccount.getUserAgent());
			}
			// Runs whenever the argument is non-null, even if no field changed.
			this.setLastModified(Calendar.getInstance().getTime());
		}
	}

	@Override
	@JsonIgnore
	public String firstName() {
		return this.getOwner().getFirstName();
	}

	/**
	 * @return the id
	 */
	@Override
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
	 * @return the localTechnicalId
	 */
	public String getLocalTechnicalId() {
		return localTechnicalId;
	}

	/**
	 * @return the owner
	 */
	public Person getOwner() {
		return owner;
	}

	/**
	 * @return the paymentSolutions
	 */
	public Collection<UserPaymentSolution> getPaymentSolutions() {
		return paymentSolutions;
	}

	@Override
	@JsonIgnore
	public List<Presentation> getQualifications() {
		// Null, not an empty list, when there is no role; the list returned is the role's own.
		return this.getRole() == null ? null : this.getRole().getQualifications();
	}

	/**
	 * @return the role
	 */
	public Role getRole() {
		return role;
	}

	/**
	 * @return the sessionExpire
	 */
	public Date getSessionExpire() {
		return sessionExpire;
	}

	/**
	 * @return the sessionIdentifier
	 */
	public String getSessionIdentifier() {
		return sessionIdentifier;
	}

	@Override
	@JsonIgnore
	public Presentation getSlogan() {
		return this.getRole() == null ? null : this.getRole().getSlogan();
	}

	@Override
	@JsonIgnore
	public List<Presentation> getSpecialties() {
		return this.getRole() == null ? null : this.getRole().getSpecialties();
	}

	/**
	 * @return the userAgent
	 */
	public UserAgent getUserAgent() {
		return userAgent;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	@Override
	@JsonIgnore
	public Person identity() {
		return this.getOwner();
	}

	@Override
	@JsonIgnore
	public boolean isActiveSubscription(Date date, OperationalService service)
			throws IllegalArgumentException {
		// False without an owner; otherwise Person decides and may throw the declared
		// IllegalArgumentException.
		return this.getOwner() == null ? false :
				this.getOwner().isActiveSubscription(date, service);
	}

	@JsonIgnore
	public boolean isAuthenticated() {
		// Plain accounts never report authenticated; TwitterAccount overrides this.
		return (false);
	}

	@Override
	@JsonIgnore
	public boolean isIncluded(Generation generation) {
		// False when the given generation or the owner's generation is null; otherwise asks
		// whether the owner's generation is included in the given one.
		return (generation == null || this.getOwner().generation() == null) ?
				false :
				this.getOwner().generation().isIncludedIn(generation);
	}

	@Override
	@JsonIgnore
	public Date lastModified() {
		return this.getLastModified();
	}

	@Override
	@JsonIgnore
	public String lastName() {
		return this.getOwner().getLastName();
	}

	@Override
	@JsonIgnore
	public String localTechnicalId() {
		return this.getLocalTechnicalId();
	}

	@Override
	@JsonIgnore
	public String mailAddress() {
		return this.getOwner().getMailAddress();
	}

	@Override
	@JsonIgnore
	public SportivePracticeContextFactory.ContextType mainSportContext() {
		// Only a Practicer role carries a main sport context; any other role, or none, gives null.
		return this.role == null ? null :
				(this.role instanceof Practicer ?
						((Practicer) this.role).getMainSportContext() :
						null);
	}

	@Override
	@JsonIgnore
	public String ownerId() {
		return this.getOwner().getId();
	}

	@Override
	@JsonIgnore
	public MediaPresentation personalPresentation() {
		return this.getOwner() == null ? null :
				this.getOwner().getPersonalPresentation();
	}

	@Override
	@JsonIgnore
	public String phoneNumber() {
		return this.getOwner().getPhoneNumber();
	}

	@Override
	@JsonIgnore
	public Role role() {
		return this.getRole();
	}

	/**
	 * @param id the id to set
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param lastModified the lastModified to set
	 */
	public void setLastModified(Date lastModified) {
		// Stores the value without stamping, so a timestamp loaded or set by a caller is kept as
		// given.
		this.lastModified = lastModified;
	}

	/**
	 * @param localTechnicalId the localTechnicalId to set
	 */
	public void setLocalTechnicalId(String localTechnicalId) {
		this.localTechnicalId = localTechnicalId;
	}

	/**
	 * @param owner the owner to set
	 */
	public void setOwner(Person owner) {
		this.owner = owner;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param paymentSolutions the paymentSolutions to set
	 */
	public void setPaymentSolutions(
			Collection<UserPaymentSolution> paymentSolutions) {
		this.paymentSolutions = paymentSolutions;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param role the role to set
	 */
	public void setRole(Role role) {
		this.role = role;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param sessionExpire
	 *            the sessionExpire to set
	 */
	public void setSessionExpire(Date sessionExpire) {
		this.sessionExpire = sessionExpire;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param sessionIdentifier
	 *            the sessionIdentifier to set
	 */
	public void setSessionIdentifier(String sessionIdentifier) {
		this.sessionIdentifier = sessionIdentifier;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param userAgent
	 *            the userAgent to set
	 */
	public void setUserAgent(UserAgent userAgent) {
		this.userAgent = userAgent;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
		this.setLastModified(Calendar.getInstance().getTime());
	}

	@Override
	@JsonIgnore
	public Sex sex() {
		return this.getOwner() == null ? null : this.getOwner().getSex();
	}

	@Override
	@JsonIgnore
	public Collection<String> spokenIso639Language() {
		// Returns a one-element collection holding the code from getISO3Language, or null rather
		// than an empty collection when there is no language or the code is empty.
		if (this.getOwner().getLanguage() != null) {
			String language = this.getOwner().getLanguage().getISO3Language();
			if (language != null && !language.equals("")) {
				Collection<String> result = new Vector<String>();
				result.add(language);
				return result;
			}
		}
		return null;
	}
}
