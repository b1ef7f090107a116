// Stand-in for the absent chart-library core: the smoothing function.
package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

/**
 * A smooth curve through the points of its source: factor points per segment, on a Catmull-Rom
 * curve through the source points when interpolating, else on the straight segments.
 */
public class Smoothing extends Function {

	private static final long serialVersionUID = 1L;

	private int factor = 4;
	private boolean interpolate = true;

	public Smoothing(IBaseChart c) {
		super(c);
		dPeriod = 0;
	}

	public void setFactor(int value) {
		factor = Math.max(1, value);
		recalculate();
	}

	public void setInterpolate(boolean value) {
		interpolate = value;
		recalculate();
	}

	@Override
	protected void doCalculation(Series source, ValueList valuelist) {
		ValueList xs = source.getXValues();
		int n = source.getCount();
		for (int t = 0; t < n - 1; t++) {
			for (int s = 0; s < factor; s++) {
				double f = s / (double) factor;
				series.add(point(xs, t, f), point(valuelist, t, f));
			}
		}
		if (n > 0) {
			series.add(xs.getValue(n - 1), valuelist.getValue(n - 1));
		}
	}

	private double point(ValueList v, int t, double f) {
		double p1 = v.getValue(t);
		double p2 = v.getValue(t + 1);
		if (!interpolate) {
			return p1 + (p2 - p1) * f;
		}
		int n = v.count;
		double p0 = (t > 0) ? v.getValue(t - 1) : p1;
		double p3 = (t + 2 < n) ? v.getValue(t + 2) : p2;
		return 0.5 * ((2 * p1) + (-p0 + p2) * f + (2 * p0 - 5 * p1 + 4 * p2 - p3) * f * f
				+ (-p0 + 3 * p1 - 3 * p2 + p3) * f * f * f);
	}
}
