// Stand-in for the absent chart-library core: the pen of an axis grid.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.DashStyle;

/**
 * The pen of the grid lines drawn across the chart at each label of an axis: grey dots.
 */
public class GridPen extends ChartPen {

	private static final long serialVersionUID = 1L;

	public GridPen(IBaseChart c) {
		super(c, Color.GRAY, DashStyle.DOT);
	}
}
