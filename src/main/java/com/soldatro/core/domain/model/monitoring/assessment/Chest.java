package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The User's chest as body part
 * 
 *
 */
@JsonTypeName(value = "Chest")
public class Chest extends BodyPart {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
