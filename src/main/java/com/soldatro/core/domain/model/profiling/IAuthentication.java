/*
 * Capability contract for objects that check whether a supplied AuthenticationEntry authenticates
 * them.
 */
package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.ICapability;

public interface IAuthentication extends ICapability {

	boolean authenticatedBy(AuthenticationEntry credential);

}
