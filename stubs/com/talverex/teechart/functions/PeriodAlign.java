// Stand-in for the absent chart-library core: the PeriodAlign constants.
package com.talverex.teechart.functions;

/**
 * Where a function's result sits in its period.
 */
public final class PeriodAlign extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final PeriodAlign FIRST = new PeriodAlign(0);
	public static final PeriodAlign CENTER = new PeriodAlign(1);
	public static final PeriodAlign LAST = new PeriodAlign(2);

	private PeriodAlign(int value) {
		super(value);
	}
}
