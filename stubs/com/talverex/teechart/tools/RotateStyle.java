// Stand-in for the absent chart-library core: the RotateStyle constants.
package com.talverex.teechart.tools;

/**
 * What the rotate tool changes.
 */
public final class RotateStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final RotateStyle ALL = new RotateStyle(0);
	public static final RotateStyle ROTATION = new RotateStyle(1);
	public static final RotateStyle ELEVATION = new RotateStyle(2);

	private RotateStyle(int value) {
		super(value);
	}
}
