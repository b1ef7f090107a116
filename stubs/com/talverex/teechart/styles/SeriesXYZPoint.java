// Stand-in for the absent chart-library core: SeriesXYZPoint, the values of one 3D point.
package com.talverex.teechart.styles;

/**
 * The X, Y and Z values of one point of a 3D series.
 */
public class SeriesXYZPoint extends SeriesXYPoint {

	public double z;

	public SeriesXYZPoint(Custom3D series, int index) {
		super(series, index);
		z = series.getZValues().getValue(index);
	}
}
