// Stand-in for the absent chart-library core: the TrendStyle constants.
package com.talverex.teechart.functions;

/**
 * Kinds of trend curve.
 */
public final class TrendStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final TrendStyle NORMAL = new TrendStyle(0);
	public static final TrendStyle LOGARITHMIC = new TrendStyle(1);
	public static final TrendStyle EXPONENTIAL = new TrendStyle(2);

	private TrendStyle(int value) {
		super(value);
	}
}
