// Stand-in for the absent chart-library core: the constants class PointerStyle.
package com.talverex.teechart.styles;

/**
 * Shapes a series pointer can take.
 */
public final class PointerStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final PointerStyle RECTANGLE = new PointerStyle(0);
	public static final PointerStyle CIRCLE = new PointerStyle(1);
	public static final PointerStyle TRIANGLE = new PointerStyle(2);
	public static final PointerStyle LEFTTRIANGLE = new PointerStyle(3);

	private PointerStyle(int value) {
		super(value);
	}
}
