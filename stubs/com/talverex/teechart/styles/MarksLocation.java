// Stand-in for the absent chart-library core: the constants class MarksLocation.
package com.talverex.teechart.styles;

/**
 * Where a mark sits along its bar.
 */
public final class MarksLocation extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final MarksLocation Start = new MarksLocation(0);
	public static final MarksLocation Center = new MarksLocation(1);
	public static final MarksLocation End = new MarksLocation(2);

	private MarksLocation(int value) {
		super(value);
	}
}
