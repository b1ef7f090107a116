// Stand-in for the absent chart-library core: the ZoomDirections constants.
package com.talverex.teechart;

/**
 * Directions in which the user may zoom a chart.
 */
public final class ZoomDirections extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ZoomDirections HORIZONTAL = new ZoomDirections(0);
	public static final ZoomDirections VERTICAL = new ZoomDirections(1);
	public static final ZoomDirections BOTH = new ZoomDirections(2);

	private ZoomDirections(int value) {
		super(value);
	}
}
