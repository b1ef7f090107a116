// Stand-in for the absent chart-library core: the default chart theme.
package com.talverex.teechart.themes;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.styles.Series;

/**
 * The theme of a new chart; subclasses change the chart and each of its series.
 */
public class DefaultTheme extends Theme {

	private static final long serialVersionUID = 1L;

	public DefaultTheme(IBaseChart c) {
		super(c);
	}

	/** Applies the theme to each series of the chart. */
	public void apply() {
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			doChangeSeries(chart.getSeries(t));
		}
	}

	public void doChangeSeries(Series series) {
	}
}
