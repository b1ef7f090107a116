// Stand-in for the absent chart-library core: the chart inside a sub-chart tool.
package com.talverex.teechart.tools;

import android.content.Context;

import com.talverex.teechart.TChart;
import com.talverex.teechart.events.FrameworkMouseEvent;

/**
 * The chart view of a SubChart, drawn inside another chart.
 */
public class InnerChart extends TChart {

	public InnerChart(SubChart owner, Context context) {
		super(context);
	}

	/** Hands a mouse event of the host chart to this chart's model. */
	public void fireMouseEvent(FrameworkMouseEvent e) {
		if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED) {
			getChart().mousePressed(e);
		} else if (e.getID() == FrameworkMouseEvent.MOUSE_RELEASED) {
			getChart().mouseReleased(e);
		} else if (e.getID() == FrameworkMouseEvent.MOUSE_MOVED) {
			getChart().mouseMoved(e);
		}
	}
}
