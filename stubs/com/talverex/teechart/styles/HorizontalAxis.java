// Stand-in for the absent chart-library core: the constants class HorizontalAxis.
package com.talverex.teechart.styles;

/**
 * The horizontal axis a series is plotted against.
 */
public final class HorizontalAxis extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final HorizontalAxis BOTTOM = new HorizontalAxis(0);
	public static final HorizontalAxis TOP = new HorizontalAxis(1);
	public static final HorizontalAxis BOTH = new HorizontalAxis(2);

	private HorizontalAxis(int value) {
		super(value);
	}
}
