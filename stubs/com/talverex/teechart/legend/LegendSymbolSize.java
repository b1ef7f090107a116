// Stand-in for the absent chart-library core: the LegendSymbolSize constants.
package com.talverex.teechart.legend;

/**
 * Units of the legend symbol width.
 */
public final class LegendSymbolSize extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final LegendSymbolSize PERCENT = new LegendSymbolSize(0);

	private LegendSymbolSize(int value) {
		super(value);
	}
}
