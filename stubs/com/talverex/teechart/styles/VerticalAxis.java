// Stand-in for the absent chart-library core: the constants class VerticalAxis.
package com.talverex.teechart.styles;

/**
 * The vertical axis a series is plotted against.
 */
public final class VerticalAxis extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final VerticalAxis LEFT = new VerticalAxis(0);
	public static final VerticalAxis RIGHT = new VerticalAxis(1);
	public static final VerticalAxis BOTH = new VerticalAxis(2);

	private VerticalAxis(int value) {
		super(value);
	}
}
