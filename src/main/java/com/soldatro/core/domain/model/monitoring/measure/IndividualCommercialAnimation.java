/*
 * Commercial animation identified by its title and execution date. Equality and hashing use the
 * title without regard to case, falling back to identity when a title is missing. validate
 * requires both fields.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.ValidationCapability;
import com.soldatro.core.utils.TextUtils;

import java.io.Serializable;
import java.util.Date;

/**
 * Class modelling an individual commercial animation.
 * 
 */
@JsonTypeName("IndividualCommercialAnimation")
public class IndividualCommercialAnimation implements ValidationCapability,
		Serializable {

	private static final long serialVersionUID = 1L;
	private String animationTitle;
	private Date executedAt;

	@Override
	public boolean equals(Object obj) {

		// A null argument, or a missing title on either side, falls through to Object identity
		// equality.
		if (obj != null) {

			if (obj == this) {
				return true;
			}

			if (obj instanceof IndividualCommercialAnimation) {
				IndividualCommercialAnimation ica = (IndividualCommercialAnimation) obj;

				if (ica.getAnimationTitle() != null && getAnimationTitle() != null) {
					return ica.getAnimationTitle().equalsIgnoreCase(getAnimationTitle());
				}
			}
		}

		return super.equals(obj);
	}

	@Override
	public int hashCode() {

		// Without a title the identity hash is used, which matches the identity fallback in
		// equals.
		if (getAnimationTitle() == null) {
			return super.hashCode();
		}

		// The title goes through TextUtils.ignoreCaseHashCode to pair with the case-insensitive
		// title comparison in equals.
		return TextUtils.ignoreCaseHashCode(getAnimationTitle());
	}

	/**
	 * @return the animationTitle
	 */
	public String getAnimationTitle() {
		return animationTitle;
	}

	/**
	 * @return the executedAt
	 */
	public Date getExecutedAt() {
		return executedAt;
	}

	/**
	 * @param animationTitle the animationTitle to set
	 */
	public void setAnimationTitle(String animationTitle) {
		this.animationTitle = animationTitle;
	}

	/**
	 * @param executedAt the executedAt to set
	 */
	public void setExecutedAt(Date executedAt) {
		this.executedAt = executedAt;
	}

	@Override
	public void validate() throws ValidationException {

		// The date is checked first, so an object missing both fields reports the date error.
		if (getExecutedAt() == null) {
			throw new ValidationException("The date of executed animation must be defined !");
		}

		// Only null and empty titles are rejected, so a title of spaces passes.
		if (getAnimationTitle() == null || getAnimationTitle().equals("")) {
			throw new ValidationException("The animation title must be defined !");
		}
	}
}
