// Stand-in for the absent chart-library core: the AxisArrowPosition constants.
package com.talverex.teechart.tools;

/**
 * Axis ends that show an arrow.
 */
public final class AxisArrowPosition extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final AxisArrowPosition START = new AxisArrowPosition(0);
	public static final AxisArrowPosition END = new AxisArrowPosition(1);
	public static final AxisArrowPosition BOTH = new AxisArrowPosition(2);

	private AxisArrowPosition(int value) {
		super(value);
	}
}
