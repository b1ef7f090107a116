// Stand-in for the absent chart-library core: the AxisLabelStyle constants.
package com.talverex.teechart.axis;

/**
 * What axis labels show.
 */
public final class AxisLabelStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final AxisLabelStyle AUTO = new AxisLabelStyle(0);
	public static final AxisLabelStyle VALUE = new AxisLabelStyle(1);

	private AxisLabelStyle(int value) {
		super(value);
	}
}
