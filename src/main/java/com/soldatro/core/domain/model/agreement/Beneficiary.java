package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.context.SportivePracticeContextFactory;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Role;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;
import java.util.Date;

/**
 * A service beneficiary is a stakeholder which is in charge to consume or benefit a set of
 * services
 * 
 */
@JsonSubTypes({ @JsonSubTypes.Type(name = "UserAccount", value = UserAccount.class) })
@JsonTypeName("Beneficiary")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserAccount.class)
public interface Beneficiary {
	
	/**
	 * Gets the beneficiary id (a business representative of the domain object)
	 * 
	 * @return The beneficiary id
	 */
	public String accountId();
	
	/**
	 * Gets the main identity of the beneficiary
	 * 
	 * @return The identity of the beneficiary
	 */
	public Person identity();

	/**
	 * Gets if the receiver is currently concerned on provided service by parameter
	 * 
	 * @param date
	 * @param provided
	 * @return True if receiver is provided in this service
	 * @throws IllegalArgumentException
	 */
	@JsonIgnore
	public boolean isActiveSubscription(Date date,OperationalService provided) throws IllegalArgumentException;
	
	/**
	 *Gets if the beneficiary can belong to a generation in param
	 *
	 * @param generation
	 * 		The generation to match
	 * @return
	 * 		True if the beneficiary is included in by this generation in animated services, otherwise false  
	 */
	public abstract boolean isIncluded(Generation generation);

	/**
	 * Gets the stake holder's last modification
	 * 
	 * @return The date of the last time the object has been saved
	 */
	public Date lastModified();
	
	/**
	 * Gets the local technical identifier(internal use) of the service provider
	 * 
	 * @return The id
	 */
	public String localTechnicalId();

	/**
	 * Gets the main Context of practice of beneficiary
	 * @return The main context
	 */
	public SportivePracticeContextFactory.ContextType mainSportContext();

	/**
	 * Gets the beneficiary role
	 * 
	 * @return The role which matches with this stake holder
	 */
	public abstract Role role();

	/**
	 * Gets supported languages ISO639-1 codes
	 * 
	 * @return The supported languages
	 */
	public abstract Collection<String> spokenIso639Language();
}
