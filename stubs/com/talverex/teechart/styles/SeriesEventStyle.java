// Stand-in for the absent chart-library core: the constants class SeriesEventStyle.
package com.talverex.teechart.styles;

/**
 * The kind of a series change told to the chart's listeners. No code here broadcasts series
 * changes, so no kind is defined.
 */
public final class SeriesEventStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	private SeriesEventStyle(int value) {
		super(value);
	}
}
