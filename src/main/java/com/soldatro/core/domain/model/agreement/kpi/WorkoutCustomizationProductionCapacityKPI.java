/*
 * Specializes the operational-service KPI for workout customization capacity. Construction fixes
 * its subject, type, weekly period and localized description. It accepts only
 * ProductionCapacityMetric measurements and adds an agreement id and a provider account id, whose
 * setters stamp the last-upgrade time.
 */
package com.soldatro.core.domain.model.agreement.kpi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.KPIDescriptionsLibrary;
import com.soldatro.core.domain.model.KPI;
import com.soldatro.core.domain.model.KPIMetric;
import com.soldatro.core.domain.model.agreement.OperationalService;

import java.util.Calendar;

@JsonTypeName("WorkoutCustomizationProductionCapacityKPI")
public class WorkoutCustomizationProductionCapacityKPI extends OperationalServiceKPI {

	private static final long serialVersionUID = 1L;

	private String
				   regardingAgreementId,
				   serviceProvidedByAccountId;

	public WorkoutCustomizationProductionCapacityKPI() {

        // Runs on every construction, including Jackson's no-argument instantiation. The defaults
        // are therefore in place before JSON properties are applied, and those properties may
        // overwrite them.
        initDescription();

	}

	@JsonIgnore
	private void initDescription() {
		// setSubject also stamps lastUpgrade, so a fresh instance already carries a timestamp.
		setSubject(OperationalService.WORKOUT_CUSTOMIZATION);
		setType(KPI.Type.BUSINESS_ACTIVITY);
		setPeriod(KPI.Timely.WEEKLY);

		setDescription(new KPIDescriptionsLibrary().getTranslatedPresentations(KPIName.WorkoutCustomizationProductionCapacity));
	}

	public String getRegardingAgreementId() {
		return regardingAgreementId;
	}

	public String getServiceProvidedByAccountId() {
		return serviceProvidedByAccountId;
	}

	@JsonIgnore
	@Override
	protected boolean isSupported(KPIMetric metric) {
		// Null, and any metric that is not a ProductionCapacityMetric or one of its subclasses, is
		// rejected.
		return (metric != null
			?	metric instanceof ProductionCapacityMetric
			:	false);
	}

	@JsonIgnore
	@Override
	public KPIName name() {
		// The same constant that initDescription uses to look up the description.
		return KPIName.WorkoutCustomizationProductionCapacity;
	}

	/**
	 * Like the inherited setters, it writes the field and then sets lastUpgrade to now.
	 */
	public void setRegardingAgreementId(String regardingAgreementId) {
		this.regardingAgreementId = regardingAgreementId;

		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	public void setServiceProvidedByAccountId(String serviceProvidedByAccountId) {
		this.serviceProvidedByAccountId = serviceProvidedByAccountId;

		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

}
