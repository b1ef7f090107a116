package com.soldatro.core.domain.model.monitoring.assessment;

import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * The sport practice level for an best seller User
 *
 */
@JsonTypeName(value = "Expert")
public class Expert extends SportPracticeLevel {

	/**
	 * Keep fixed so serialized instances stay readable.
	 */
	private static final long serialVersionUID = 1L;

}
