package com.soldatro.core.domain.model.agreement.slo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;

/**
 * In the context of the IT Service Management domain, a service offer is consumed by a 
 * customer and reversed by one or more service providers. As long as the service offer
 * can be split into intangibles (services) and tangibles (goods), both of them can be
 * actually consumed in the process of service provisioning. Tangible items such as
 * foodstuff and merchandise may typically be exhausted in the process of consumption and
 * cannot be easily replaced during short periods of time by equivalent items such as the
 * same amount of foodstuff or merchandise. People, rooms, spaces in general can also be
 * exhausted but may offer comparable alternatives with respect to the offered service.
 * Applications are software-based composite services that, if properly deployed, can offer
 * no limitations in delivering a service. By definition, a Service Provider has an intended
 * production capacity for delivering any given Service offered to the market. This production
 * capacity, in the sense of maximum quantity of customers the company is willing to output
 * regardless the delivery process, may be bound by several factors such as human and
 * intangible resources of any kind and may scale according to the Enterprise size. The
 * <i>SoldaTro Dashboard</i> needs to keep track of the production capacity of the Service
 * Providers involved in the offering by monitoring, at regular intervals of time, customers
 * acceptance and customers consumption. Both quantities can be actually measured by cross
 * analyzing collected {@link Membership}s and the related {@link Agreement}s. In particular,
 * the <i>SoldaTro Dashboard</i> needs to notify each service provider when actual quantities
 * do not match the intended capacity. In such cases, the Dashboard (and so the Service Provider) 
 * must be advised for the actual exceeding capacity rate, either positive or negative, and 
 * for reference figures only and thus for the calculated capacity rate.<br\>
 * Multiple dimensions must be then implemented in order to keep track of this capacity status
 * within a structured timely frame, set by the period, and an acceptance and a consumption rate.
 *
 */
@JsonTypeName("ProductiveCapacity")
public class ProductiveCapacity extends ServiceLevelObjective {

	private static final long serialVersionUID = 1L;

	/**
	 * This attribute configures how long the {@link #potentialOutputCount} has been set
	 * for: in other words, the {@link #potentialOutputCount} is the actual count of potential
	 * output objects the Service Provider decided to regularly produce over a given time 
	 * interval which is indicated by this variable.<br\>
	 */
	private PERIOD timeRangeForProduction;

	/**
	 * This attribute configures the actual count of potential output objects the Service Provider 
	 * decided to regularly produce over a given time interval which is indicated by the 
	 * {@link #timeRangeForProduction} attribute.<br\> 
	 */
	private int potentialOutputCount = 0;

	/**
	 * WEEK is the only period defined, which matches the weekly period set on the workout
	 * customization KPI.
	 */
	public static enum PERIOD {
		WEEK
	};

	/**
	 * Getter of attribute {@link #potentialOutputCount}
	 * @return {@link #potentialOutputCount}
	 */
	public int getPotentialOutputCount() {
		return potentialOutputCount;
	}

	/**
	 * Getter of attribute {@link #timeRangeForProduction}
	 * @return {@link #timeRangeForProduction}
	 */
	public PERIOD getTimeRangeForProduction() {
		return timeRangeForProduction;
	}

	/**
	 * Setter of attribute {@link #potentialOutputCount}
	 * @param potentialOutputCount the {@link #potentialOutputCount} to set
	 */
	public void setPotentialOutputCount(int potentialOutputCount) {
		// Values of 0 or less make capacityUtilization report -100 for any production.
		this.potentialOutputCount = potentialOutputCount;
	}

	/**
	 * Setter of attribute {@link #timeRangeForProduction}
	 * @param timeRangeForProduction the {@link #timeRangeForProduction} to set
	 */
	public void setTimeRangeForProduction(PERIOD timeRangeForProduction) {
		this.timeRangeForProduction = timeRangeForProduction;
	}

	/**
	 * Convenience method for calculating the productive capacity status of this {@link ServiceLevelObjective}
	 * given a certain amount of produced outputs.
	 * @return {@link Double} whose value represents the rate of the calculated capacity utilization.<br\>
	 * - If <b>positive</b>, the represented value indicates an <b>over utilization</b> of the capacity, i.e., the Service Provider has been able to produce more
	 * outputs than intended to deliver;<br\>
	 * - If <b>negative</b>, the represented value indicates an <b>under utilization</b> of the capacity, i.e., the Service Provider has been able to produce
	 * <b>less</b> outputs than intended to deliver.
	 */
	@JsonIgnore
	public Double capacityUtilization(int produced) {
		// The default -100 means a full under-utilization, and it is returned when nothing was
		// produced.
		Double utilizationRate = new Double(-100);

		// Zero or negative production skips the calculation and keeps -100, whatever the objective
		// is.
		if (produced > 0) {
			Integer intendedPlusDifference = Integer.valueOf(produced - getPotentialOutputCount());

			// The result is the percentage deviation from the objective. For 15 produced against
			// 10 intended, (15 - 10) / 10 * 100 = 50. For 7 against 10, it is -30. With no
			// positive objective, the -100 default is kept to avoid dividing by zero.
			utilizationRate = (getPotentialOutputCount() > 0 ? intendedPlusDifference.doubleValue() / Integer.valueOf(getPotentialOutputCount()).doubleValue() * 100 : utilizationRate);
		}

		return utilizationRate;
	}


}
