// Stand-in for the absent chart-library core: the LegendSymbolPosition constants.
package com.talverex.teechart.legend;

/**
 * Side of the legend text on which the symbol sits.
 */
public final class LegendSymbolPosition extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final LegendSymbolPosition LEFT = new LegendSymbolPosition(0);

	private LegendSymbolPosition(int value) {
		super(value);
	}
}
