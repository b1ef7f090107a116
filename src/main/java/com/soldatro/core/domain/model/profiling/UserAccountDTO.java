package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Date;

/**
 * A payload without "type" is read as UserAccountDTO.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = UserAccountDTO.class) @JsonTypeName(value = "UserAccountDTO")
public class UserAccountDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String accountPassword;

	private Long deviceContactId;

	private PersonDTO identity;

	private Date lastLocalAccountUpdate;

	private Date lastRemoteAccountUpdate;

	private Long localId;

	private String referentialId;

	private RoleDTO role;

	private String username;

	public UserAccountDTO() {
	}

	/**
	 * The role is mandatory here because equals compares role classes.
	 */
	public UserAccountDTO(RoleDTO role) throws IllegalArgumentException {
		if (role == null) {
			throw new IllegalArgumentException(
					"The role parameter must be defined !");
		}
		this.setRole(role);
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// hashCode is a constant kept consistent with this equality, so hash-based collections
		// find equal accounts.
		boolean isEqual = false;

		if (obj != null && obj instanceof UserAccountDTO) {
			UserAccountDTO uaDTO = (UserAccountDTO) obj;
			// Local ids decide when both are set; otherwise the account is matched by username,
			// role type and device.
			if (uaDTO.getLocalId() != null && this.getLocalId() != null) {
				isEqual = uaDTO.getLocalId().equals(this.getLocalId());
			} else {
				boolean matchedUserName = false;
				boolean matchedDeviceId = false;
				boolean matchedType = false;
				// Usernames match case-insensitively and ignoring surrounding spaces; a null on
				// either side never matches.
				matchedUserName = (this.getUsername() != null &&
						uaDTO.getUsername() != null) ?
						(this.getUsername().toLowerCase().trim().equals(
								uaDTO.getUsername().toLowerCase().trim())) :
						false;

				// A null role on either side, which the no-argument constructor allows, never matches.
				if (uaDTO.getRole() != null && this.getRole() != null &&
						uaDTO.getRole().getClass().equals(this.getRole().getClass())) {
					matchedType = true;
					if (uaDTO.getRole() instanceof PracticerDTO) {
						// For practicers, device ids must agree only when both are known; a
						// missing one on either side still matches.
						if (uaDTO.getDeviceContactId() != null &&
								this.getDeviceContactId() != null) {
							matchedDeviceId = uaDTO.getDeviceContactId()
									.equals(this.getDeviceContactId());
						} else {
							matchedDeviceId = true;
						}
					} else {
						matchedDeviceId = true;
					}
				}

				isEqual = (matchedUserName && matchedType && matchedDeviceId);
			}
		}
		return isEqual;
	}

	/**
	 * Equal accounts may match by local id or by username, role and device, so no field is
	 * shared by every equal pair; a constant keeps the contract.
	 */
	@Override
	public int hashCode() {
		return UserAccountDTO.class.getName().hashCode();
	}

	/**
	 * @return the accountPassword
	 */
	public String getAccountPassword() {
		return accountPassword;
	}

	/**
	 * @return the deviceContactId
	 */
	public Long getDeviceContactId() {
		return deviceContactId;
	}

	/**
	 * @return the identity
	 */
	public PersonDTO getIdentity() {
		return identity;
	}

	/**
	 * @return the lastLocalAccountUpdate
	 */
	public Date getLastLocalAccountUpdate() {
		return lastLocalAccountUpdate;
	}

	/**
	 * @return the lastRemoteAccountUpdate
	 */
	public Date getLastRemoteAccountUpdate() {
		return lastRemoteAccountUpdate;
	}

	/**
	 * @return the localId
	 */
	public Long getLocalId() {
		return localId;
	}

	/**
	 * @return the referentialId
	 */
	public String getReferentialId() {
		return referentialId;
	}

	/**
	 * @return the role
	 */
	public RoleDTO getRole() {
		return role;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * Reporte sur ce compte les valeurs renseignées du compte donné.
	 * 
	 * @param sourceDTO
	 */
	@JsonIgnore
	public void merge(UserAccountDTO sourceDTO) {
		// Copies only filled values from the source, so a null or empty field never erases one
		// here.
		if (sourceDTO != null) {

			if (sourceDTO.getRole() != null) {
				// The role is replaced whole, not merged.
				this.setRole(sourceDTO.getRole());
			}
			if (sourceDTO.getIdentity() != null) {
				if (this.getIdentity() != null) {
					// An existing identity is merged field by field instead of replaced.
					this.getIdentity().merge(sourceDTO.getIdentity());
				} else {
					this.setIdentity(sourceDTO.getIdentity());
				}
			}
			// Password and username are skipped when empty, unlike the other string,
			// referentialId.
			if (sourceDTO.getAccountPassword() != null &&
					!sourceDTO.getAccountPassword().equals("")) {
				this.setAccountPassword(sourceDTO.getAccountPassword());
			}
			if (sourceDTO.getLastRemoteAccountUpdate() != null) {
				this.setLastRemoteAccountUpdate(sourceDTO
						.getLastRemoteAccountUpdate());
			}
			if (sourceDTO.getUsername() != null &&
					!sourceDTO.getUsername().equals("")) {
				this.setUsername(sourceDTO.getUsername());
			}
			if (sourceDTO.getReferentialId() != null) {
				this.setReferentialId(sourceDTO.getReferentialId());
			}
			if (sourceDTO.getDeviceContactId() != null) {
				this.setDeviceContactId(sourceDTO.getDeviceContactId());
			}
			if (sourceDTO.getLastLocalAccountUpdate() != null) {
				this.setLastLocalAccountUpdate(sourceDTO
						.getLastLocalAccountUpdate());
			}
			if (sourceDTO.getLocalId() != null) {
				this.setLocalId(sourceDTO.getLocalId());
			}
		}
	}

	/**
	 * @param localAccountPassword
	 *            the accountPassword to set
	 */
	public void setAccountPassword(String localAccountPassword) {
		this.accountPassword = localAccountPassword;
	}

	/**
	 * @param deviceContactId
	 *            the deviceContactId to set
	 */
	public void setDeviceContactId(Long deviceContactId) {
		this.deviceContactId = deviceContactId;
	}

	/**
	 * @param identity
	 *            the identity to set
	 */
	public void setIdentity(PersonDTO identity) {
		this.identity = identity;
	}

	/**
	 * @param lastLocalAccountUpdate
	 *            the lastLocalAccountUpdate to set
	 */
	public void setLastLocalAccountUpdate(Date lastLocalAccountUpdate) {
		this.lastLocalAccountUpdate = lastLocalAccountUpdate;
	}

	/**
	 * @param lastRemoteAccountUpdate
	 *            the lastRemoteAccountUpdate to set
	 */
	public void setLastRemoteAccountUpdate(Date lastRemoteAccountUpdate) {
		this.lastRemoteAccountUpdate = lastRemoteAccountUpdate;
	}

	/**
	 * @param localId
	 *            the localId to set
	 */
	public void setLocalId(Long localId) {
		this.localId = localId;
	}

	/**
	 * @param referentialId
	 *            the referentialId to set
	 */
	public void setReferentialId(String referentialId) {
		this.referentialId = referentialId;
	}

	/**
	 * @param role
	 *            the role to set
	 */
	public void setRole(RoleDTO role) {
		this.role = role;
	}

	/**
	 * @param username
	 *            the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
}
