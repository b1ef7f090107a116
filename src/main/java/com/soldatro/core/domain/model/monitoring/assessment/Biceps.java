package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The User's biceps as body part
 *
 */
@JsonTypeName(value = "Biceps")
public class Biceps extends BodyPart {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
