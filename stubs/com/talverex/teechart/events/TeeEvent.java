// Stand-in for the absent chart-library core: the base of the broadcast chart events.
package com.talverex.teechart.events;

/**
 * An event a chart broadcasts to its listeners; sender is the chart.
 */
public class TeeEvent {

	public Object sender;

	public TeeEvent() {
	}
}
