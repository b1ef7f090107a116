// Stand-in for the absent chart-library core: ValueList, one list of numbers of a series.
package com.talverex.teechart.styles;

import java.io.Serializable;

/**
 * One list of values of a series (X, Y, Z, low, high ...), kept in the series' order, with its
 * minimum, maximum and total computed on demand.
 */
public class ValueList implements Serializable {

	private static final long serialVersionUID = 1L;

	/** The values; only the first count entries are used. */
	public double[] value;

	/** How many values the list holds. */
	public int count;

	/** The value the next add of the owner series stores into this list. */
	public transient double tempValue;

	/** False when minimum, maximum and total must be computed again. */
	public boolean statsOk;

	/** The name of the data field this list is read from. */
	public String valueSource = "";

	/** The name of the list. */
	public String name;

	private final Series series;

	private ValueListOrder order = ValueListOrder.NONE;
	private boolean dateTime;
	private double minimum;
	private double maximum;
	private double total;

	/**
	 * Creates a list that belongs to no series.
	 */
	public ValueList() {
		this(null, "");
	}

	/**
	 * Creates a list of the series and registers it with the series' value lists; it holds as
	 * many zeros as the series has points.
	 */
	public ValueList(Series series, String name) {
		this.series = series;
		this.name = name;
		this.value = new double[16];
		if (series != null) {
			final ValuesLists lists = series.getValuesLists();
			count = lists.isEmpty() ? 0 : lists.getValueList(0).count;
			if (count > value.length) {
				value = new double[count];
			}
			lists.add(this);
		}
	}

	public double getValue(int index) {
		return value[index];
	}

	public void setValue(int index, double newValue) {
		value[index] = newValue;
		statsOk = false;
		if (series != null) {
			series.invalidate();
		}
	}

	public int getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDataMember() {
		return valueSource;
	}

	public void setDataMember(String value) {
		valueSource = value;
	}

	/**
	 * The array holding the values; only the first getCount() are used.
	 */
	public double[] getValues() {
		return value;
	}

	public void setValues(double[] values) {
		value = values;
		statsOk = false;
	}

	public void setCount(int count) {
		this.count = count;
		statsOk = false;
	}

	public boolean getStatsOk() {
		return statsOk;
	}

	public void setStatsOk(boolean value) {
		statsOk = value;
	}

	public ValueListOrder getOrder() {
		return order;
	}

	/**
	 * Sets the order that later adds keep.
	 */
	public void setOrder(ValueListOrder order) {
		this.order = order;
	}

	/**
	 * True when the values are dates, as milliseconds (DateTime).
	 */
	public boolean getDateTime() {
		return dateTime;
	}

	public void setDateTime(boolean dateTime) {
		this.dateTime = dateTime;
	}

	public double getFirst() {
		return value[0];
	}

	public double getLast() {
		return value[count - 1];
	}

	public double getMinimum() {
		recalcStats();
		return minimum;
	}

	public double getMaximum() {
		recalcStats();
		return maximum;
	}

	public double getTotal() {
		recalcStats();
		return total;
	}

	/**
	 * Maximum less minimum.
	 */
	public double getRange() {
		return getMaximum() - getMinimum();
	}

	/**
	 * Inserts a value at the index, moving the later ones up.
	 */
	public void insertChartValue(int index, double newValue) {
		if (count == value.length) {
			final double[] bigger = new double[Math.max(16, count * 2)];
			System.arraycopy(value, 0, bigger, 0, count);
			value = bigger;
		}
		System.arraycopy(value, index, value, index + 1, count - index);
		value[index] = newValue;
		count++;
		statsOk = false;
	}

	/**
	 * Adds a value where the list's order puts it and returns its index: after the last value
	 * not greater than it when ascending, at the end otherwise.
	 */
	public int addChartValue(double newValue) {
		int index = count;
		if (order == ValueListOrder.ASCENDING) {
			while (index > 0 && value[index - 1] > newValue) {
				index--;
			}
		}
		insertChartValue(index, newValue);
		return index;
	}

	/**
	 * Removes the value at the index, moving the later ones down.
	 */
	public void removeAt(int index) {
		System.arraycopy(value, index + 1, value, index, count - index - 1);
		count--;
		statsOk = false;
	}

	/**
	 * Empties the list.
	 */
	public void clear() {
		count = 0;
		statsOk = false;
	}

	/**
	 * Empties the list and makes room for the given number of values.
	 */
	public void clear(int capacity) {
		clear();
		if (value.length < capacity) {
			value = new double[capacity];
		}
	}

	/**
	 * Swaps two values.
	 */
	public void exchange(int a, int b) {
		final double tmp = value[a];
		value[a] = value[b];
		value[b] = tmp;
	}

	private void recalcStats() {
		if (!statsOk) {
			minimum = 0;
			maximum = 0;
			total = 0;
			for (int t = 0; t < count; t++) {
				final double v = value[t];
				if (t == 0 || v < minimum) {
					minimum = v;
				}
				if (t == 0 || v > maximum) {
					maximum = v;
				}
				total += v;
			}
			statsOk = true;
		}
	}
}
