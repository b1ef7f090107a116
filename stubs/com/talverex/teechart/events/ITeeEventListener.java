// Stand-in for the absent chart-library core: the chart event listener.
package com.talverex.teechart.events;

/**
 * An object a chart broadcasts its events to.
 */
public interface ITeeEventListener {

	void invokeEvent(TeeEvent e);
}
