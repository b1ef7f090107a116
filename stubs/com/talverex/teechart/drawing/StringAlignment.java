// Stand-in for the absent chart-library core: the StringAlignment constants.
package com.talverex.teechart.drawing;

/**
 * Horizontal text alignments.
 */
public final class StringAlignment extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final StringAlignment NEAR = new StringAlignment(0);
	public static final StringAlignment CENTER = new StringAlignment(1);
	public static final StringAlignment FAR = new StringAlignment(2);

	private StringAlignment(int value) {
		super(value);
	}
}
