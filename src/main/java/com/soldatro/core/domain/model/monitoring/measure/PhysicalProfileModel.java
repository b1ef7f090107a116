/*
 * Marker subtype of ProfileModel with its own Jackson type name. It adds no state of its own.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ProfileModel;

@JsonTypeName("PhysicalProfileModel")
public class PhysicalProfileModel extends ProfileModel {

	private static final long serialVersionUID = 1L;
}
