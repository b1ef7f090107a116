/*
 * A ProfileModel subtype with its own Jackson type name, whose presentation and issues
 * HealthProfileModelFactory fills.
 */
package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ProfileModel;

@JsonTypeName("HealthProfileModel")
public class HealthProfileModel extends ProfileModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Constructor.<br>
	 */
	public HealthProfileModel() {
		super();
	}

}
