// Stand-in for the absent chart-library core: the constants class ClockStyle.
package com.talverex.teechart.styles;

/**
 * Numbering of a clock face.
 */
public final class ClockStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ClockStyle DECIMAL = new ClockStyle(0);
	public static final ClockStyle ROMAN = new ClockStyle(1);

	private ClockStyle(int value) {
		super(value);
	}
}
