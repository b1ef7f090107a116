// Stand-in for the absent chart-library core: the Cursor constants.
package com.talverex.teechart;

/**
 * Mouse cursor kinds a chart asks for.
 */
public final class Cursor extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final Cursor DEFAULT = new Cursor(0);
	public static final Cursor HAND = new Cursor(1);

	private Cursor(int value) {
		super(value);
	}
}
