/*
 * Transfer object for coach-specific registration data, adding a zip code, a contact mail address
 * and a specialty to RoleDTO. It holds plain string fields with accessors and no checks.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("CoachDTO")
public class CoachDTO extends RoleDTO {

    private static final long serialVersionUID = 1L;

    /**
     * This is kept as raw text. Nothing here checks its format or resolves it to a city.
     */
    private String activitiesCityZipCode;

    private String contactMailAddress;

    private String specialty;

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
