// Stand-in for the absent chart-library core: SeriesEvent, a change of a series told to listeners.
package com.talverex.teechart.styles;

import com.talverex.teechart.events.TeeEvent;

/**
 * A change of a series, told to the chart's listeners.
 */
public class SeriesEvent extends TeeEvent {

	private static final long serialVersionUID = 1L;

	public Series series;
	public SeriesEventStyle event;
}
