package com.talverex.teechart.tools;

import android.content.Context;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.misc.Utils;

/**
 * SubChart class
 * This class is used in collaboration with SubChartTool 
 * and it is the items we can add to copy several TeeChart charts
 * into a same chart.
 */
public class SubChart {
	private TChart chart;
	private String data; 
	private Tool iTool;
	private Context context;
	
	
	public SubChart() {
		this((ChartCollection)null);
	}

	public SubChart(IBaseChart typechart) {
	}
	

	public SubChart(ChartCollection iCharts) {
		// The owning tool is taken from the collection; the inner chart is only created when an
		// owner exists.
		if (iCharts != null) {
			iTool = iCharts.getOwner();
			if (iTool != null) {
				getChart();
			}
		}
	}
	
	public SubChart(ChartCollection iCharts, Context context) {
		this.context = context;
		if (iCharts != null) {
			iTool = iCharts.getOwner();
			if (iTool != null) {
				getChart();
			}
		}
	}
	
	/**
	 * When data is set, this only reads the inner chart's chart.
	 */
	private void getData() {
		if ( !Utils.isNullOrEmpty(data)) {
			chart.getChart();
		}
	}
	
	/**
	 * Checks if desired coordinates are in the subchart
	 * 
	 * @param x
	 * @param y
	 * @return true when the point is inside the subchart bounds
	 */
	public boolean clicked(int x, int y) {
		return getBounds().contains(x, y); 
	}

	public Rectangle getBounds() {
		Rectangle rect = getChart().getChart().getChartBounds();
		// Absolute values keep the bounds non-negative; width and height are rounded to whole
		// pixels.
		return new Rectangle(Math.abs(rect.getLeft()), Math.abs(rect.getTop()), 
				Utils.round(Math.abs(rect.getWidth())), Utils.round(Math.abs(rect.getHeight())));
	}
	
	/**
	 * Get the chart of the subchart to be added into the parent chart
	 * 
	 * @return the subchart's chart, created on first use
	 */
	public final TChart getChart() {
		// Created on first use with the stored context, so a context given after creation is not
		// used.
		if (chart == null) {
			chart = new InnerChart(this, context);
			getData();
		}
		return chart;
	}

	/**
	 * Get the height of the chart to be added into the parent chart
	 * 
	 * @return the height
	 */
	public int getHeight() {
		return getChart().getHeight();
	}

	/**
	 * Get the tool
	 * 
	 * @return the owning tool
	 */
	public Tool getITool() {
		return iTool;
	}

	/**
	 * Get the left of the chart to be added into the parent chart
	 * 
	 * @return the left position
	 */
	public int getLeft() {
		return getChart().getLeft();
	}

	/**
	 * Get the top of the chart to be added into the parent chart
	 * 
	 * @return the top position
	 */
	public int getTop() {
		return getChart().getTop();
	}

	/**
	 * Get the width of the chart to be added into the parent chart
	 * 
	 * @return the width
	 */
	public int getWidth() {
		return getChart().getWidth();
	}

	/**
	 * Set the chart of the subchart to be added into the parent chart
	 * 
	 * @param chart
	 */
	public void setChart(TChart chart) {
		this.chart = chart;
	}

	/**
	 * Set the height of the chart to be added into the parent chart
	 * 
	 * @param height
	 */
	public void setHeight(int height) {
		getChart().setHeight(height);
	}

	/**
	 * Set the left of the chart to be added into the parent chart
	 * 
	 * @param left
	 */
	public void setLeft(int left) {
		// Left and top are set on the chart bounds, while width and height go through the TChart
		// itself.
		getChart().getChart().getChartBounds().setLeft(left);
	}

	/**
	 * Set the top of the chart to be added into the parent chart
	 * 
	 * @param top
	 */
	public void setTop(int top) {
		getChart().getChart().getChartBounds().setTop(top);
	}
	
	/**
	 * Set the width of the chart to be added into the parent chart
	 * 
	 * @param width
	 */
	public void setWidth(int width) {
		getChart().setWidth(width);
	}
}
