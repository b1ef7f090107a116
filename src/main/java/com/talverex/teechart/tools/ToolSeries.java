/*
 * Tool tied to one series, whose axis getters return that series' axes, or the chart's bottom and
 * left axes when no series is set, which then requires a chart.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.styles.Series;

public class ToolSeries extends Tool {
	
	private static final long serialVersionUID = 1L;
	
	protected Series iSeries;

	protected ToolSeries() {
		this((IBaseChart) null);
	}
	
	protected ToolSeries(IBaseChart c) {
		super(c);
	}

	public ToolSeries(Series s) {
		super(s.getChart());
		iSeries = s;
	}
	
	public Axis getHorizAxis() {
		return (iSeries == null) ? chart.getAxes().getBottom() : iSeries.getHorizAxis();
	}

	public Series getSeries() {
		return iSeries;
	}

	public Axis getVertAxis() {
		return (iSeries == null) ? chart.getAxes().getLeft() : iSeries.getVertAxis();
	}

	/**
	 * Invalidates even when the same series is passed again.
	 */
	public void setSeries(Series value) {
		iSeries = value;
		invalidate();
	}
}
