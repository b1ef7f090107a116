package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;

import java.io.Serializable;

/**
 * The User's body somes parts as good as size, chest, belly, waistsize, thigh, biceps, hips, ...
 *
 */
@JsonSubTypes({ 
	// Each name must match the subclass's own JsonTypeName so the "type" property resolves to it
	// on reading.
	@JsonSubTypes.Type(name = "Size", value = Size.class),
	@JsonSubTypes.Type(name = "Chest", value = Chest.class),
	@JsonSubTypes.Type(name = "Biceps", value = Biceps.class),
	@JsonSubTypes.Type(name = "WaistSize", value = WaistSize.class),
	@JsonSubTypes.Type(name = "Belly", value = Belly.class),
	@JsonSubTypes.Type(name = "Hips", value = Hips.class),
	@JsonSubTypes.Type(name = "Thigh", value = Thigh.class)
	})
@JsonTypeName(value = "BodyPart")
@JsonTypeInfo(defaultImpl = BodyPart.class, use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
public class BodyPart implements Serializable {

	// Keep fixed so serialized body parts stay readable.
	private static final long serialVersionUID = 1L;

	/** Body part description */
	private Presentation describe;

	/**
	 * @return the describe
	 */
	public Presentation getDescribe() {
		// May be null; no default description is set.
		return describe;
	}

	/**
	 * @param describe the describe to set
	 */
	public void setDescribe(Presentation describe) {
		this.describe = describe;
	}
}
