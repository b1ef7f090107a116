// Stand-in for the absent chart-library core: the LineCap constants.
package com.talverex.teechart.drawing;

/**
 * Joins of pen lines.
 */
public final class LineCap extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final LineCap BEVEL = new LineCap(0);
	public static final LineCap MITER = new LineCap(1);
	public static final LineCap ROUND = new LineCap(2);

	private LineCap(int value) {
		super(value);
	}
}
