/*
 * Empty serializable base for KPI measurements, kept as a class so subtypes can be carried
 * polymorphically in JSON.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.agreement.kpi.ProductionCapacityMetric;

import java.io.Serializable;

/**
 * The "type" property picks ProductionCapacityMetric when named; a missing type reads as a bare
 * KPIMetric.
 */
@JsonSubTypes( {@JsonSubTypes.Type( value = ProductionCapacityMetric.class, name = "ProductionCapacityMetric" )} )
@JsonTypeInfo( use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type", defaultImpl = KPIMetric.class )
@JsonTypeName("KPIMetric")
public class KPIMetric implements Serializable {

    private static final long serialVersionUID = 1L;

}
