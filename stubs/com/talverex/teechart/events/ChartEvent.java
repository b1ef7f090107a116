// Stand-in for the absent chart-library core: the base of the events a chart sends.
package com.talverex.teechart.events;

/**
 * An event sent by a chart: its source and its id.
 */
public class ChartEvent extends Event {

	protected Object source;
	protected int id;

	public ChartEvent(Object source, int id) {
		super();
		this.source = source;
		this.id = id;
	}

	public Object getSource() {
		return source;
	}

	public int getID() {
		return id;
	}
}
