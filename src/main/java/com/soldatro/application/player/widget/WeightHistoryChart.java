/*
 * A TChart view that holds integer range, step and month-count settings and a ChartHelper. Its
 * three constructors mirror the standard view constructors, and each one creates the helper for
 * its context after the base chart is built.
 */
package com.soldatro.application.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.soldatro.application.player.chart.ChartHelper;
import com.talverex.teechart.TChart;

public class WeightHistoryChart extends TChart {
	
	@SuppressWarnings("unused")
	private int minValue = 3;
	@SuppressWarnings("unused")
	private int maxValue = 9;
	@SuppressWarnings("unused")
	private int stepSize = 1;
	@SuppressWarnings("unused")
	private int monthCount = 12;
	@SuppressWarnings("unused")
	private ChartHelper chartHelper;

	public WeightHistoryChart(Context context) {
		super(context);
		
		chartHelper = new ChartHelper(context);
	}
	
	public WeightHistoryChart(Context context, AttributeSet attrs) {
		super(context, attrs);
        
        chartHelper = new ChartHelper(context);
	}
	
	public WeightHistoryChart(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
        
        chartHelper = new ChartHelper(context);
	}
}
