/*
 * Contract for serializable domain objects identified by a String id.
 */
package com.soldatro.core.domain.model;

import java.io.Serializable;

public interface DomainObject extends Serializable {

	String getId();

	void setId( String id );
}
