// Stand-in for the absent chart-library core: the series mouse listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told when a series point is clicked.
 */
public interface SeriesMouseListener extends EventListener {

	void seriesClicked(SeriesMouseEvent e);
}
