// Stand-in for the absent chart-library core: PolygonSeries, the vertices of one map shape.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * The vertices of one shape of a map series, as X and Y values.
 */
public class PolygonSeries extends Series {

	private static final long serialVersionUID = 1L;

	public PolygonSeries(IBaseChart chart) {
		super(chart);
		vxValues.setOrder(ValueListOrder.NONE);
	}
}
