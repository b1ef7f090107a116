// Stand-in for the absent chart-library core: GaugeSeriesPointer, a marker on a gauge scale.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * A pointer that marks a value on the scale of a gauge.
 */
public class GaugeSeriesPointer extends SeriesPointer {

	private static final long serialVersionUID = 1L;

	public GaugeSeriesPointer(IBaseChart chart, ISeries series) {
		super(chart, series);
	}
}
