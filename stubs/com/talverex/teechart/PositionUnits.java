// Stand-in for the absent chart-library core: the PositionUnits constants.
package com.talverex.teechart;

/**
 * Units of a custom position.
 */
public final class PositionUnits extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final PositionUnits PIXELS = new PositionUnits(0);

	private PositionUnits(int value) {
		super(value);
	}
}
