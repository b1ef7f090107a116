// Stand-in for the absent chart-library core: the constants class ErrorStyle.
package com.talverex.teechart.styles;

/**
 * Sides on which an error bar is drawn.
 */
public final class ErrorStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ErrorStyle TOP = new ErrorStyle(0);

	private ErrorStyle(int value) {
		super(value);
	}
}
