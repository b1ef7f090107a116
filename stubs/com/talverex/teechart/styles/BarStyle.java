// Stand-in for the absent chart-library core: the constants class BarStyle.
package com.talverex.teechart.styles;

/**
 * Shapes a bar can be drawn with.
 */
public final class BarStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final BarStyle RECTANGLE = new BarStyle(0);
	public static final BarStyle PYRAMID = new BarStyle(1);
	public static final BarStyle INVPYRAMID = new BarStyle(2);
	public static final BarStyle CYLINDER = new BarStyle(3);
	public static final BarStyle ELLIPSE = new BarStyle(4);
	public static final BarStyle ARROW = new BarStyle(5);
	public static final BarStyle RECTGRADIENT = new BarStyle(6);
	public static final BarStyle CONE = new BarStyle(7);
	public static final BarStyle ROUNDRECTANGLE = new BarStyle(8);

	private BarStyle(int value) {
		super(value);
	}
}
