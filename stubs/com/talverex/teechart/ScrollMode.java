// Stand-in for the absent chart-library core: the ScrollMode constants.
package com.talverex.teechart;

/**
 * Directions in which the user may scroll a chart.
 */
public final class ScrollMode extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ScrollMode NONE = new ScrollMode(0);
	public static final ScrollMode HORIZONTAL = new ScrollMode(1);
	public static final ScrollMode VERTICAL = new ScrollMode(2);
	public static final ScrollMode BOTH = new ScrollMode(3);

	private ScrollMode(int value) {
		super(value);
	}
}
