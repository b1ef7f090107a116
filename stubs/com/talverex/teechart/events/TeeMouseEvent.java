// Stand-in for the absent chart-library core: the broadcast mouse event.
package com.talverex.teechart.events;

/**
 * A mouse event a chart broadcasts to its listeners.
 */
public class TeeMouseEvent extends TeeEvent {

	public FrameworkMouseEvent event;

	public TeeMouseEvent(FrameworkMouseEvent event) {
		this.event = event;
	}
}
