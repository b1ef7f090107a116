// Stand-in for the absent chart-library core: Contour, the contour series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.axis.Axis;

/**
 * A contour series: lines joining the grid points of equal value, one per level.
 */
public class Contour extends Custom3DGrid {

	private static final long serialVersionUID = 1L;

	/** True while the series itself changes its levels. */
	protected boolean iModifyingLevels;

	private boolean automaticLevels = true;

	public Contour(IBaseChart chart) {
		super(chart);
	}

	/**
	 * True when the levels are spread evenly over the values rather than set one by one.
	 */
	public void setAutomaticLevels(boolean value) {
		automaticLevels = setBooleanProperty(automaticLevels, value);
	}

	/**
	 * The axis the Z values of the grid are shown along.
	 */
	public Axis getZAxis() {
		return chart.getAxes().getDepth();
	}
}
