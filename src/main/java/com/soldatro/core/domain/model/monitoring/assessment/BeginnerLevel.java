package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The sport practice level for a User who begins his training
 *
 */
@JsonTypeName(value = "BeginnerLevel")
public class BeginnerLevel extends SportPracticeLevel {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
