// Stand-in for the absent chart-library core: CustomBox, the base of the box plot series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * Base of the box plot series: the quartiles of the values drawn as a box at one position.
 */
public class CustomBox extends CustomPoint {

	private static final long serialVersionUID = 1L;

	/** The position of the box along the axis that does not show the values. */
	protected double dPosition;
	/** True when the box stands upright. */
	protected boolean iVertical = true;

	public CustomBox(IBaseChart chart) {
		super(chart);
	}
}
