/*
 * Holds a KPI whose subject is an operational service, with day, month, quarter and year measure
 * values. Every setter stamps the inherited last-upgrade time with the current clock. Jackson
 * reads the "type" property to choose the concrete class.
 */
package com.soldatro.core.domain.model.agreement.kpi;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.KPI;
import com.soldatro.core.domain.model.agreement.OperationalService;

import java.util.Calendar;

/**
 * Only one subtype name is registered here: that name builds the subclass, while a missing or
 * unmapped "type" falls back to this class through defaultImpl.
 */
@JsonSubTypes({
		@JsonSubTypes.Type(value = WorkoutCustomizationProductionCapacityKPI.class, name = "WorkoutCustomizationProductionCapacityKPI") })

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, defaultImpl = OperationalServiceKPI.class, property="type")
@JsonTypeName("OperationalServiceKPI")
public class OperationalServiceKPI extends KPI {

	private static final long serialVersionUID = 1L;

	// Boxed Integers, so each measure stays null until it is set and its getter can return null.
	private Integer
	measureDay,
	measureMonth,
	measureQuarter,
	measureYear;
	private OperationalService subject;
	public Integer getMeasureDay() {
		return measureDay;
	}

	public Integer getMeasureMonth() {
		return measureMonth;
	}

	public Integer getMeasureQuarter() {
		return measureQuarter;
	}

	public Integer getMeasureYear() {
		return measureYear;
	}

	public OperationalService getSubject() {
		return subject;
	}

	// The field is written first and then lastUpgrade is set to now. Jackson fills properties
	// through these setters, so deserializing an instance also moves the timestamp.
	public void setMeasureDay(Integer measureDay) {
		this.measureDay = measureDay;
		
		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	public void setMeasureMonth(Integer measureMonth) {
		this.measureMonth = measureMonth;
		
		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	public void setMeasureQuarter(Integer measureQuarter) {
		this.measureQuarter = measureQuarter;
		
		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	public void setMeasureYear(Integer measureYear) {
		this.measureYear = measureYear;
		
		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}

	// Changing the subject stamps lastUpgrade just as the measure setters do.
	public void setSubject(OperationalService subject) {
		this.subject = subject;
		
		// Mark the system time
		setLastUpgrade(Calendar.getInstance().getTime());
	}
}
