// Stand-in for the absent chart-library core: ErrorsFormat, how error marks are drawn.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * How the error marks of a series are drawn.
 */
public class ErrorsFormat extends TeeBase {

	private static final long serialVersionUID = 1L;

	/** The chart the pens of the format belong to. */
	protected IBaseChart IntChart;

	public ErrorsFormat(IBaseChart chart) {
		super(chart);
		IntChart = chart;
	}
}
