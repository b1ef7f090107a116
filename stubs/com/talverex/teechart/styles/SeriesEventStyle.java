// Stand-in for the absent chart-library core: the constants class SeriesEventStyle.
package com.talverex.teechart.styles;

/**
 * The kinds of series changes told to the chart's listeners.
 */
public final class SeriesEventStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final SeriesEventStyle ADD = new SeriesEventStyle(0);
	public static final SeriesEventStyle REMOVE = new SeriesEventStyle(1);

	private SeriesEventStyle(int value) {
		super(value);
	}
}
