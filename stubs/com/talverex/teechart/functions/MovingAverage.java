// Stand-in for the absent chart-library core: the moving average function.
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

/**
 * The average of each moving period.
 */
public class MovingAverage extends Moving {

	private static final long serialVersionUID = 1L;

	public MovingAverage() {
		super();
	}

	/** The mean of the values first..last of the source. */
	@Override
	public double calculate(Series source, int first, int last) {
		ValueList values = valueList(source);
		double sum = 0;
		for (int t = first; t <= last; t++) {
			sum += values.getValue(t);
		}
		return (last >= first) ? sum / (last - first + 1) : 0;
	}
}
