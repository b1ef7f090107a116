package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The User's belly as body part
 *
 */
@JsonTypeName(value = "Belly")
public class Belly extends BodyPart {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
