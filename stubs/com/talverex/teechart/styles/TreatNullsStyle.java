// Stand-in for the absent chart-library core: the constants class TreatNullsStyle.
package com.talverex.teechart.styles;

/**
 * How null points of a series are drawn.
 */
public final class TreatNullsStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final TreatNullsStyle IGNORE = new TreatNullsStyle(0);
	public static final TreatNullsStyle SKIP = new TreatNullsStyle(1);
	public static final TreatNullsStyle DONOTPAINT = new TreatNullsStyle(2);

	private TreatNullsStyle(int value) {
		super(value);
	}
}
