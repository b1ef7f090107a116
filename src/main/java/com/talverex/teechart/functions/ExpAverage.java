/*
 * Exponential moving average: each output value mixes the current source value with the previous
 * output value, using a weight between 0 and 1.
 */
package com.talverex.teechart.functions;

import com.talverex.teechart.ChartException;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

public class ExpAverage extends Moving {
	private static final long serialVersionUID = 1L;

	private double weight = 0.2;

	public ExpAverage() {
		this((IBaseChart) null);
	}

	public ExpAverage(IBaseChart chart) {
		super(chart);

		dPeriod = 1;
	}

	/**
	 * Blends the value at last with the previous smoothed result, the output series' value at
	 * last-1: with weight 0.2, values 10, 20, 30 give 10, 12, 30*0.2 + 12*0.8 = 15.6.
	 */
	public double calculate(Series source, int idx, int last) {

		ValueList valuelist = valueList(source);

		double value = valuelist.getValue(last);

		if (last > 0) {

			// Reads the output series, so points must be computed in order, with the value at last
			// - 1 already added.
			double preValue = valueList(series).getValue(last - 1) * (1 - weight);
			value = (value * weight) + preValue;
		}

		return value;
	}

	public String getDescription() {
		return Language.getString("FunctionExpAverage");
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double aweight) throws ChartException {

		// Weights outside 0 to 1 are rejected with a ChartException before anything changes.
		if ((aweight < 0) || (aweight > 1))
			throw new ChartException(Language.getString("ExpAverageWeight"));

		if (weight != aweight) {

			weight = aweight;
			recalculate();
		}
	}
}
