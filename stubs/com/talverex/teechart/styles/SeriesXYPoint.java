// Stand-in for the absent chart-library core: SeriesXYPoint, the values of one point.
package com.talverex.teechart.styles;

/**
 * The X and Y values of one point of a series.
 */
public class SeriesXYPoint {

	public double x;
	public double y;

	public SeriesXYPoint(Series series, int index) {
		x = series.getXValues().getValue(index);
		y = series.getYValues().getValue(index);
	}
}
