/*
 * Capability whose validate method signals invalid state by throwing ValidationException.
 */
package com.soldatro.core.domain.model;

import com.soldatro.core.ValidationException;

public interface ValidationCapability extends ICapability {
	public void validate() throws ValidationException;
}
