/*
 * ProfileModel subtype with no own state, tagged for JSON as an identity profile model.
 */
package com.soldatro.core.domain.model.profiling;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ProfileModel;

@JsonTypeName("IdentityProfileModel")
public class IdentityProfileModel extends ProfileModel {

    private static final long serialVersionUID = 1L;

}
