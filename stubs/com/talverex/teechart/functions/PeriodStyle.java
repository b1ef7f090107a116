// Stand-in for the absent chart-library core: the PeriodStyle constants.
package com.talverex.teechart.functions;

/**
 * How a function's period is counted.
 */
public final class PeriodStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final PeriodStyle NUMPOINTS = new PeriodStyle(0);
	public static final PeriodStyle RANGE = new PeriodStyle(1);

	private PeriodStyle(int value) {
		super(value);
	}
}
