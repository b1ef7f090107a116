/*
 * Holds the sub-charts belonging to a tool. addChart creates each sub-chart with this collection
 * and the stored context, sets its header to the given title and returns the new chart.
 */
package com.talverex.teechart.tools;

import android.content.Context;

import com.talverex.teechart.TChart;

import java.util.ArrayList;

public final class ChartCollection extends ArrayList<SubChart>
{
	private Tool owner;
	/**
	 * Passed to each new SubChart; it stays null unless the three-argument constructor is used.
	 */
	private Context context;
	
	public ChartCollection()
	{
		this(null);
	}
	
	public ChartCollection(Tool chartOwner)
	{
		owner = chartOwner;
	}
	
	public ChartCollection(Tool chartOwner, Context ct)
	{
		this(chartOwner);
		context = ct;
	}
	
	public TChart addChart(String title)
	{
		add(new SubChart(this, context));
		// The new sub-chart is appended, so it is read back from the last index.
		SubChart r = get(size() -1);
		r.getChart().getHeader().setText(title);

		return r.getChart();
	}

	public Tool getOwner()
	{
		return owner;
	}
	
	public void setOwner(Tool value)
	{
		owner = value;
	}
}
