/*
 * Models how long a goal should take as a count plus a week, month or year unit. all() offers a
 * fixed menu of fifteen choices, and after() projects a target date by adding the duration to a
 * start date through Calendar. after() and isComplete() share the same validity rule: value of at
 * least zero and a non-null unit.
 */
package com.soldatro.core.domain.model.goals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.ICompleteness;
import com.soldatro.core.domain.model.monitoring.measure.MeasureUnit;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Defines an estimate of the number of weeks, months or years required to
 * achieve an objective or a goal
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonTypeName("TargetedDurationForAchieve")
public class TargetedDurationForAchieve implements ICompleteness, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Objective achievement duration.
	 */
	private int value;
	/**
	 * Duration size.
	 */
	private MeasureUnit unit;

	/**
	 * Leaves value at 0 and unit null, so isComplete() is false and after() returns null until a
	 * unit is set.
	 */
	public TargetedDurationForAchieve() {
	}

	/**
	 * @param value
	 *            Duration length
	 * @param unit
	 *            Unit of measure
	 */
	private TargetedDurationForAchieve(int value, MeasureUnit unit)
			throws IllegalArgumentException {
		this.value = value;
		this.unit = unit;
		// Zero passes; only negative counts are rejected, matching the value > -1 checks in
		// after() and isComplete().
		if (value < 0)
			throw new IllegalArgumentException("Value must be defined !");
		if (unit == null)
			throw new IllegalArgumentException(
					"Measure unit must be defined !");
	}

	/**
	 * @return all available instances
	 */
	@JsonIgnore
	public static List<TargetedDurationForAchieve> all() {
		// Builds a fresh list on each call, in ascending order: 1 to 3 weeks, 1 to 11 months, then
		// 1 year.
		List<TargetedDurationForAchieve> list = new LinkedList<TargetedDurationForAchieve>();
		list.add(new TargetedDurationForAchieve(1, MeasureUnit.WEEK));
		list.add(new TargetedDurationForAchieve(2, MeasureUnit.WEEK));
		list.add(new TargetedDurationForAchieve(3, MeasureUnit.WEEK));
		list.add(new TargetedDurationForAchieve(1, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(2, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(3, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(4, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(5, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(6, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(7, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(8, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(9, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(10, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(11, MeasureUnit.MONTH));
		list.add(new TargetedDurationForAchieve(1, MeasureUnit.YEAR));
		return list;
	}

	/**
	 * @param unit
	 *            Any measure unit
	 * @return the calendar unit
	 */
	@JsonIgnore
	private int calendarUnit(MeasureUnit unit) throws IllegalArgumentException {
		if (unit == null)
			throw new IllegalArgumentException(
					"Unit parameter must be defined !");

		// Stays -1 when the unit is none of WEEK, MONTH or YEAR.
		int input = -1;
		if (MeasureUnit.WEEK == unit)
			input = Calendar.WEEK_OF_YEAR;
		if (MeasureUnit.MONTH == unit)
			input = Calendar.MONTH;
		if (MeasureUnit.YEAR == unit)
			input = Calendar.YEAR;
		return input;
	}

	/**
	 * @param date
	 *            Calendar from which we calculate
	 * @return the expected arrival date of the goal
	 */
	@JsonIgnore
	public Date after(Date date) {
		Date output = null;
		// Returns null rather than throwing when the input date or the duration is incomplete.
		if (date != null && getUnit() != null && getValue() > -1) {
			// Uses the default time zone and locale, so month and year arithmetic follows local
			// calendar days.
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(date.getTime());
			// For example, 3 WEEK adds 21 days, and 1 MONTH from the 31st lands on the last day of
			// a shorter month, because Calendar.add pins the day to the month's length.
			calendar.add(calendarUnit(getUnit()), getValue());
			output = calendar.getTime();
		}
		return output;
	}

	public MeasureUnit getUnit() {
		return unit;
	}

	public int getValue() {
		return value;
	}

	@Override
	@JsonIgnore
	public boolean isComplete() {
		boolean f1 = getValue() > -1, f2 = getUnit() != null;
		return f1 && f2;
	}

	public void setUnit(MeasureUnit unit) {
		this.unit = unit;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
