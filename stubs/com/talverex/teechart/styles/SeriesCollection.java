// Stand-in for the absent chart-library core: SeriesCollection, the series of a chart.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

import java.util.ArrayList;

/**
 * The series of a chart, in drawing order. A series added here belongs to the chart.
 */
public class SeriesCollection extends ArrayList {

	private static final long serialVersionUID = 1L;

	/** The chart that owns the series. */
	public IBaseChart chart;

	public SeriesCollection(IBaseChart chart) {
		this.chart = chart;
	}

	/**
	 * Adds a series and makes it belong to the chart.
	 */
	public boolean add(Series series) {
		series.setChart(chart);
		return super.add(series);
	}

	public Series getSeries(int index) {
		return (Series) get(index);
	}

	/**
	 * Puts the series in place of the one at the index.
	 */
	public void setSeries(int index, Series series) {
		series.setChart(chart);
		set(index, series);
	}

	/**
	 * Makes the series belong to another chart.
	 */
	public void setChart(IBaseChart value) {
		chart = value;
		for (int t = 0; t < size(); t++) {
			getSeries(t).setChart(value);
		}
	}

	/**
	 * True when an active series is plotted against axes.
	 */
	public boolean activeUseAxis() {
		for (int t = 0; t < size(); t++) {
			final Series s = getSeries(t);
			if (s.getActive() && s.getUseAxis()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Moves the series to the index.
	 */
	public void moveTo(Series series, int index) {
		remove(series);
		super.add(index, series);
	}

	/**
	 * Swaps the series at two indexes.
	 */
	public void exchange(int a, int b) {
		final Object tmp = get(a);
		set(a, get(b));
		set(b, tmp);
	}
}
