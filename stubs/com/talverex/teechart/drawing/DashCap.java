// Stand-in for the absent chart-library core: the DashCap constants.
package com.talverex.teechart.drawing;

/**
 * Ends of pen dashes.
 */
public final class DashCap extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final DashCap FLAT = new DashCap(0);
	public static final DashCap ROUND = new DashCap(1);

	private DashCap(int value) {
		super(value);
	}
}
