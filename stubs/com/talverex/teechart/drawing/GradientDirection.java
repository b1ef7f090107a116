// Stand-in for the absent chart-library core: the GradientDirection constants.
package com.talverex.teechart.drawing;

/**
 * Directions of a gradient fill.
 */
public final class GradientDirection extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final GradientDirection VERTICAL = new GradientDirection(0);
	public static final GradientDirection HORIZONTAL = new GradientDirection(1);
	public static final GradientDirection BACKDIAGONAL = new GradientDirection(2);
	public static final GradientDirection RADIAL = new GradientDirection(3);

	private GradientDirection(int value) {
		super(value);
	}
}
