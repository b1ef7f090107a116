// Stand-in for the absent chart-library core: the AxisBreakStyle constants.
package com.talverex.teechart.tools;

/**
 * Looks of an axis break.
 */
public final class AxisBreakStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final AxisBreakStyle ZIGZAG = new AxisBreakStyle(0);

	private AxisBreakStyle(int value) {
		super(value);
	}
}
