// Stand-in for the absent chart-library core: the constants class ArrowHeadStyle.
package com.talverex.teechart.styles;

/**
 * Heads drawn at the end of a callout arrow.
 */
public final class ArrowHeadStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ArrowHeadStyle NONE = new ArrowHeadStyle(0);
	public static final ArrowHeadStyle LINE = new ArrowHeadStyle(1);
	public static final ArrowHeadStyle SOLID = new ArrowHeadStyle(2);

	private ArrowHeadStyle(int value) {
		super(value);
	}
}
