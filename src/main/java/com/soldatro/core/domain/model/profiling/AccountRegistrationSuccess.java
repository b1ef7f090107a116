/*
 * Marker subtype of MediaDomainObject that adds no fields or behaviour of its own.
 */
package com.soldatro.core.domain.model.profiling;

import com.soldatro.core.domain.model.MediaDomainObject;

public class AccountRegistrationSuccess extends MediaDomainObject {

}
