// Stand-in for the absent chart-library core: the chart paint listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told before and after a chart is painted.
 */
public interface ChartPaintListener extends EventListener {

	void chartPainting(ChartDrawEvent e);

	void chartPainted(ChartDrawEvent e);
}
