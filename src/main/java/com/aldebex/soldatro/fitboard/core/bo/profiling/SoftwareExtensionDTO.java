/*
 * Serializable value holder for a named software extension with activation and expiry dates, kept
 * as mutable Date fields behind plain accessors with no validation or ordering check between the
 * two dates.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling;

import java.io.Serializable;
import java.util.Date;

@Deprecated
public class SoftwareExtensionDTO implements Serializable {
	private Date activationDate;
	private Date expireDate;
	private String name;
	private static final long serialVersionUID = 1L;

	public Date getActivationDate() {
		return activationDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public String getName() {
		return name;
	}

	public void setActivationDate(Date activationDate) {
		this.activationDate = activationDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}

	public void setName(String name) {
		this.name = name;
	}
}
