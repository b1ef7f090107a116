package com.soldatro.core.domain.model.agreement.slo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.kpi.KPIName;
import com.soldatro.core.domain.model.agreement.performance.Attainable;
import com.soldatro.core.domain.model.agreement.performance.Controllable;
import com.soldatro.core.domain.model.agreement.performance.Measurable;
import com.soldatro.core.domain.model.agreement.performance.Repeatable;
import com.soldatro.core.domain.model.agreement.performance.Understandable;

import java.io.Serializable;

/**
 * This class models the definition of a <i>Service Level Objective</i> within the
 * SoldaTro Model. More details on Service Level Objective main properties can be found
 * inside the documentation of each involved attribute. Each Service Level Objective is 
 * part of a given Service Level Agreement between a Service Provider and one or more 
 * customers on the Service from which the SLO refers to. It is the tangible conversion of 
 * a given property of the actual Service Delivery process between them and is described by
 * the {@link ServiceLevelAgreement}. It is meant to encapsulate the the target values that
 * the Service Provider consciously decided to give to the customer as a mutual agreement
 * and that ever since becomes a formal obligation. The creation of a Service Level Objective
 * must condition the Service Provider in many different ways: from identifying the resource
 * in charge of the related offered service to employing an ad hoc Service Level Manager
 * investing in a dedicated monitor in order to track the performance when delivering such
 * a service.
 *
 */
@JsonSubTypes({
	// ProductiveCapacity must be listed here with a name matching its @JsonTypeName. Otherwise it
	// deserializes as a plain ServiceLevelObjective, the defaultImpl.
	@JsonSubTypes.Type(value = ProductiveCapacity.class, name = "ProductiveCapacity") })

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = ServiceLevelObjective.class, property="type")
@JsonTypeName("ServiceLevelObjective")
public class ServiceLevelObjective
	implements
		Attainable,
		Controllable,
		Measurable,
		Repeatable,
		Understandable,
		Serializable {

	private static final long serialVersionUID = 1L;

	// The base objective reports Undefined. Subclasses that do not override this method share that
	// name, and it is kept out of JSON.
	@Override
	@JsonIgnore
	public KPIName name() {
		return KPIName.Undefined;
	}

}
