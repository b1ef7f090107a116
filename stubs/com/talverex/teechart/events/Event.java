// Stand-in for the absent chart-library core: the base of the chart events.
package com.talverex.teechart.events;

/**
 * A mouse or chart event: the button, the item index, the event type and the position.
 */
public class Event {

	public int button;
	public int index;
	public int type;
	public int x;
	public int y;

	public Event() {
	}
}
