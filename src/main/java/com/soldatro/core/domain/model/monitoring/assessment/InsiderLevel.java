package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The sport practice level for an advanced User
 *
 */
@JsonTypeName(value = "InsiderLevel")
public class InsiderLevel extends SportPracticeLevel {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
