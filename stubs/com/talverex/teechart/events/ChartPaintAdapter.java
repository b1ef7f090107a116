// Stand-in for the absent chart-library core: the chart paint adapter.
package com.talverex.teechart.events;

/**
 * A chart paint listener whose callbacks do nothing until overridden.
 */
public class ChartPaintAdapter implements ChartPaintListener {

	public void chartPainting(ChartDrawEvent e) {
	}

	public void chartPainted(ChartDrawEvent e) {
	}
}
