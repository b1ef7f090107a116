// Stand-in for the absent chart-library core: the series mouse adapter.
package com.talverex.teechart.events;

/**
 * A series mouse listener whose callbacks do nothing until overridden.
 */
public class SeriesMouseAdapter implements SeriesMouseListener {

	public void seriesClicked(SeriesMouseEvent e) {
	}
}
