/*
 * Embeds independent charts inside a parent chart. After the parent paints, each chart in the
 * lazily built collection is painted onto the parent's Graphics3D within its own bounds. Mouse
 * events that fall inside a subchart's bounds are forwarded to that subchart. The parent's mouse
 * handling is cancelled while that subchart cancels, zooms or pans.
 */
package com.talverex.teechart.tools;

import android.content.Context;

import com.talverex.teechart.Chart;
import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.languages.Language;

/**
 * The SubChartTool allows to include one or more independent charts into a same single chart
 * 
 */
public class SubChartTool extends Tool {
	/**
	 * Handed to the ChartCollection when getCharts first creates it; a later change does not reach
	 * a collection that already exists.
	 */
	private Context context;
	/**
	 * Charts drawn inside the parent chart.
	 */
	private ChartCollection charts;

	
	public SubChartTool() {
		this((IBaseChart) null);
	}
	
	public SubChartTool(Context context) {
		this((IBaseChart) null, context);
	}
	
	public SubChartTool(IBaseChart tchart) {
		super(tchart);
	}
	
	public SubChartTool(IBaseChart tchart, Context context) {
		this(tchart);
		this.context = context;
	}
	
	@Override
	public void chartEvent(ChartDrawEvent event) {
		Object graphics = null;
		if (getActive()) {
			if (event.getID() == ChartDrawEvent.PAINTED) {
				// Each subchart borrows the parent's Graphics3D and its surface, so it draws over
				// the finished parent image inside SubChart.getBounds.
				for (int index = 0; index < getCharts().size(); index++) {
					if (getChart().getGraphics3D().getGraphics() != null) {
						graphics = getChart().getGraphics3D().getGraphics();
					}
					getCharts().get(index).getChart().getChart().setGraphics3D(getChart().getGraphics3D());
					getCharts().get(index).getChart().getChart().getGraphics3D().setGraphics(graphics);
					getCharts().get(index).getChart().getChart().paint(getChart().getGraphics3D(), getCharts().get(index).getBounds());
				}
			}
		}
	}
	
	public ChartCollection getCharts() {
		if (charts == null) {
			charts = new ChartCollection(this, context);
		}
		return charts;
	}

	@Override
	public String getDescription() {
		return Language.getString("SubChartTool");
	}
	
	@Override
	public String getSummary() {
		return Language.getString("SubChartSummary");
	}

	/**
	 * Called anytime a framework mouse event is fired.
	 */
	@Override
	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor proposedCursor) {
		// Every subchart containing the point receives the event. The first one that cancels,
		// zooms or pans returns its cursor. Otherwise Cursor.DEFAULT is returned, not
		// proposedCursor.
		for (int i = 0; i < getCharts().size(); i++) {
			if (getCharts().get(i).getBounds().contains(e.getX(), e.getY())) {
				((InnerChart)(getCharts().get(i).getChart())).fireMouseEvent(e);
				getChart().setCancelMouse(getCharts().get(i).getChart().getChart().cancelMouse || 
						getCharts().get(i).getChart().getZoom().getActive() || 
						getCharts().get(i).getChart().getPanning().getActive());
				if (((Chart) getChart()).cancelMouse) {
					return getCharts().get(i).getChart().getTeeCursor();
				}
			}
		}
		return Cursor.DEFAULT;
	}
}
