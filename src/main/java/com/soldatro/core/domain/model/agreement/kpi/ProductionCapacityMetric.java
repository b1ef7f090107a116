/*
 * Stores a target output count and a produced count, and derives a utilization ratio and an
 * unused-capacity ratio from them. The derived fields change only when refreshCapacityStatus runs,
 * and the count setters never recompute them, so set both counts before refreshing.
 */
package com.soldatro.core.domain.model.agreement.kpi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.KPIMetric;
import com.soldatro.core.domain.model.agreement.slo.ProductiveCapacity;

@JsonTypeName("ProductionCapacityMetric")
public class ProductionCapacityMetric extends KPIMetric {

	private static final long serialVersionUID = 1L;

	private int potentialOutputObjective = 0;
	private int producedOutputCount = 0;
	private double capacityUtilization = 0;
	private double unusedCapacityRate = 0;

	public double getCapacityUtilization() {
		return capacityUtilization;
	}

	public int getPotentialOutputObjective() {
		return potentialOutputObjective;
	}

	public int getProducedOutputCount() {
		return producedOutputCount;
	}

	public double getUnusedCapacityRate() {
		return unusedCapacityRate;
	}

	/**
	 * Delegates the percentage to ProductiveCapacity. It returns -100 when nothing was produced or
	 * the objective is not positive, and otherwise (produced - objective) / objective * 100.
	 */
	@JsonIgnore
	public void refreshCapacityStatus() {
		ProductiveCapacity capacity = new ProductiveCapacity();
		capacity.setPotentialOutputCount(getPotentialOutputObjective());
	    Double value = capacity.capacityUtilization(getProducedOutputCount());

	    // Below target: an objective of 20 with 15 produced gives -25, so unused is 0.25 and
	    // utilization is 0.75. A value of -100 gives unused 1.0 and utilization 0.0.
	    if (value < 0){
	    	setUnusedCapacityRate(value / -100.0);
	    	setCapacityUtilization(1.0 - (value / -100.0));
	    } else {
	    	setUnusedCapacityRate(0);
	    	setCapacityUtilization(1.0 + (value * 0.01));
	    }
	}

	public void setCapacityUtilization(double capacityUtilization) {
		this.capacityUtilization = capacityUtilization;
	}

	public void setPotentialOutputObjective(int potentialOutputObjective) {
		this.potentialOutputObjective = potentialOutputObjective;
	}

	public void setProducedOutputCount(int producedOutputCount) {
		this.producedOutputCount = producedOutputCount;
	}

	public void setUnusedCapacityRate(double unusedCapacityRate) {
		this.unusedCapacityRate = unusedCapacityRate;
	}


}
