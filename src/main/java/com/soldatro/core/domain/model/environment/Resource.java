/*
 * Serializable base resource that holds only a Presentation. Jackson picks the subclass from a
 * "type" property, and input with no type property becomes a plain Resource.
 */
package com.soldatro.core.domain.model.environment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = Resource.class)
@JsonSubTypes({
	// Incoming JSON must carry exactly this spelling in "type" to map to Equipment.
	@JsonSubTypes.Type(name = "Equiment", value = Equipment.class), 
	@JsonSubTypes.Type(name = "TrainingArea", value = TrainingArea.class)
})
@JsonTypeName("Resource")
public class Resource implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private Presentation describe;
	
	/*
	 *  - - - - Getters and setters - - - -
	 */

	public Presentation getDescribe() {
		return describe;
	}

	public void setDescribe(Presentation describe) {
		this.describe = describe;
	}
	
}
