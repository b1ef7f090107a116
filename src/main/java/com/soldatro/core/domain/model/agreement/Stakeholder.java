package com.soldatro.core.domain.model.agreement;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;
import com.soldatro.core.domain.model.profiling.Generation;
import com.soldatro.core.domain.model.profiling.Person;
import com.soldatro.core.domain.model.profiling.Role;
import com.soldatro.core.domain.model.profiling.Sex;
import com.soldatro.core.domain.model.profiling.UserAccount;

import java.util.Collection;
import java.util.List;

/** The stakeholder regarding the agreement layer of the application ecosystem. 
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.NAME, include=JsonTypeInfo.As.PROPERTY, property="type", defaultImpl=UserAccount.class)
@JsonSubTypes(value = { @JsonSubTypes.Type(value = UserAccount.class, name = "UserAccount") })
@JsonTypeName(value="Stakeholder")
public interface Stakeholder {

	/** The unique (local stakeholder business technical id) account identifier !
	 * @return The unique (local stakeholder business technical id) account identifier !
	 */
	String accountId();
	
	/** The stakeholder, as a client or a provider ! 
	 * @pre Cannot be null !
	 * @return The role the stakeholder plays, considered in the current context, as client or provider !
	 * Can't be null *!
	 */
	Role role();
	
	/** The stakeholder identity, given by the identity provider !
	 * @pre Cannot be null !
	 * @return The stakeholder identity, given by the identity provider !
	 * Can't be null *!
	 */
	Person identity();
	
	/** The mail address of the stakeholder !
	 * @return The mail address of the stakeholder !
	 */
	String mailAddress();
	
	/** The phone number of the stakeholder !
	 * @return The phone number of the stakeholder !
	 */
	String phoneNumber();
	
	/** The stakeholder personal presentation, related to the current role !
	 * @return The stakeholder personal presentation, related to the current role !
	 */
	MediaPresentation personalPresentation();
	
	/** The slogan the stakeholder wants to appear with !
	 * @return The slogan the stakeholder wants to appear with !
	 */
	Presentation getSlogan();
	
	/** The specialties regarding the stakeholder, ordered by priority !
	 * @return The specialties regarding the stakeholder, ordered by priority !
	 */
	List<Presentation> getSpecialties();

	/** The qualifications regarding the stakeholder, addressed by priority !
	 * @return The qualifications regarding the stakeholder, addressed by priority !
	 */
	List<Presentation> getQualifications();
	
	/** The languages the stakeholder wants to be contacted by ! 
	 * @return The languages the stakeholder wishes to be contacted / treated by !
	 */
	Collection<String> spokenIso639Language();
	
	/** The first name regarding the stakeholder !
	 * @return The first name regarding the stakeholder !
	 */
	String firstName();
	
	/** The last name regarding the stakeholder !
	 * @return The last name regarding the stakeholder !
	 */
	String lastName();
	
	/** The stakeholder sex !
	 * @return The stakeholder sex !
	 */
	Sex sex();
	
	/** The (uuid or technical) identifier regarding the (local) provider account which manages the stakeholder, in the current context !
	 * @return The (uuid or technical) identifier regarding the (local) provider account which manages the stakeholder, in the current context !
	 */
	String ownerId();
	
	/** The local technical id (throughout a provider) the provider gives to the very stakeholder !
	 * @return The local technical id (throughout a provider) the provider gives to the very stakeholder !
	 */
	String localTechnicalId();
	
	/** The current provider capacity to provide benefits !
	 * @return The current provider capacity to provide benefits !
	 */
	ProductiveCapacity currentCapacity(OperationalService service);
	
	// Tells whether the stakeholder falls within the given generation; no null handling is
	// declared.
	boolean isIncluded(Generation generation);
}
