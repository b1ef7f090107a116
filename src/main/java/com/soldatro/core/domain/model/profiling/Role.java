/*
 * Base class for an account's role, holding privileges, qualifications, a slogan and specialties
 * that UserAccount exposes through its own null-safe accessors. Jackson writes and reads it
 * polymorphically through a "type" property naming AccountsManager, Coach or Practicer. JSON
 * without that property is read as a Practicer. The behaviour methods are marked @JsonIgnore so
 * they never become JSON properties, and in this class they return fixed answers.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICapability;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.agreement.OperationalService;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

@JsonSubTypes(value = { @JsonSubTypes.Type(value = AccountsManager.class, name = "AccountsManager"),
		@JsonSubTypes.Type(value = Coach.class, name = "Coach"), @JsonSubTypes.Type(value = Practicer.class, name = "Practicer") }) @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Practicer.class) @JsonTypeName(value = "Role")
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private Collection<Privilege> privileges;

	// The getters hand out these list references themselves, so a caller's changes, including
	// through UserAccount.getQualifications or getSpecialties, land in this role.
	private List<Presentation> qualifications;

	private Presentation slogan;

	private List<Presentation> specialties;

	public Role() {
	}

	@JsonIgnore
	public boolean add(ICapability capability) {
		// Always false in this class, whatever the capability; UserAccount.add returns this result
		// when its role is a plain Role.
		return false;
	}

	@JsonIgnore
	public ProductiveCapacity currentCapacity(OperationalService service) {
		// Null in this class; UserAccount.currentCapacity passes the null through.
		return null;
	}

	/**
	 * @return the privileges
	 */
	public Collection<Privilege> getPrivileges() {
		return privileges;
	}

	/**
	 * @return the qualifications
	 */
	public List<Presentation> getQualifications() {
		return qualifications;
	}

	/**
	 * @return the slogan
	 */
	public Presentation getSlogan() {
		return slogan;
	}

	/**
	 * @return the specialties
	 */
	public List<Presentation> getSpecialties() {
		return specialties;
	}

	@JsonIgnore
	public boolean isProvided(OperationalService service) {
		return false;
	}

	/**
	 * @param privileges
	 *            the privileges to set
	 */
	public void setPrivileges(Collection<Privilege> privileges) {
		this.privileges = privileges;
	}

	/**
	 * @param qualifications
	 *            the qualifications to set
	 */
	public void setQualifications(List<Presentation> qualifications) {
		this.qualifications = qualifications;
	}

	/**
	 * @param slogan
	 *            the slogan to set
	 */
	public void setSlogan(Presentation slogan) {
		this.slogan = slogan;
	}

	/**
	 * @param specialties
	 *            the specialties to set
	 */
	public void setSpecialties(List<Presentation> specialties) {
		this.specialties = specialties;
	}

}
