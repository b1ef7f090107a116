// Stand-in for the absent chart-library core: the series paint adapter.
package com.talverex.teechart.events;

/**
 * A series paint listener whose callbacks do nothing until overridden.
 */
public class SeriesPaintAdapter implements SeriesPaintListener {

	public void seriesPainting(ChartDrawEvent e) {
	}

	public void seriesPainted(ChartDrawEvent e) {
	}
}
