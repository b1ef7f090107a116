// Stand-in for the absent chart-library core: the series paint listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told before and after a series is painted.
 */
public interface SeriesPaintListener extends EventListener {

	void seriesPainting(ChartDrawEvent e);

	void seriesPainted(ChartDrawEvent e);
}
