package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The sport practice level for an advanced User
 *
 */
@JsonTypeName(value = "Confirmed")
public class Confirmed extends SportPracticeLevel {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
