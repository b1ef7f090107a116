// Stand-in for the absent chart-library core: the chart's event listeners.
package com.talverex.teechart.events;

import java.util.ArrayList;

/**
 * The objects a chart broadcasts its events to.
 */
public class TeeEventListeners extends ArrayList<ITeeEventListener> {

	private static final long serialVersionUID = 1L;

	public ITeeEventListener getEvent(int index) {
		return get(index);
	}
}
