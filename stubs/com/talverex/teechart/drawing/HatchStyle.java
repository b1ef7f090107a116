// Stand-in for the absent chart-library core: the HatchStyle constants.
package com.talverex.teechart.drawing;

/**
 * Brush hatch patterns.
 */
public final class HatchStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final HatchStyle BACKWARDDIAGONAL = new HatchStyle(0);
	public static final HatchStyle DIAGONALCROSS = new HatchStyle(1);

	private HatchStyle(int value) {
		super(value);
	}
}
