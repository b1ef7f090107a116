/*
 * Holds a coach role's profile as three plain strings: the zip code of its activities city, a
 * contact mail address and a specialty. Each has a getter and setter with no checks, and
 * SettingsFactory builds default settings for this role.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

@Deprecated
public class CoachDTO extends RoleDTO {
	private String activitiesCityZipCode;
	private String contactMailAddress;
	private String specialty;
	private static final long serialVersionUID = 1L;

	public String getActivitiesCityZipCode() {
		return activitiesCityZipCode;
	}

	public String getContactMailAddress() {
		return contactMailAddress;
	}

	public String getSpecialty() {
		return specialty;
	}

	public void setActivitiesCityZipCode(String activitiesCityZipCode) {
		this.activitiesCityZipCode = activitiesCityZipCode;
	}

	public void setContactMailAddress(String contactMailAddress) {
		this.contactMailAddress = contactMailAddress;
	}

	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
}
