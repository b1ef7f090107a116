// Stand-in for the absent chart-library core: the exponential moving average function.
package com.talverex.teechart.functions;

import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

/**
 * The exponentially weighted average of each moving period: each value weighs 2 / (n + 1)
 * against the average of the values before it.
 */
public class ExpMovAverage extends Moving {

	private static final long serialVersionUID = 1L;

	public ExpMovAverage() {
		super();
	}

	@Override
	public double calculate(Series source, int first, int last) {
		ValueList values = valueList(source);
		if (last < first) {
			return 0;
		}
		double k = 2.0 / (last - first + 2);
		double result = values.getValue(first);
		for (int t = first + 1; t <= last; t++) {
			result = values.getValue(t) * k + result * (1 - k);
		}
		return result;
	}
}
