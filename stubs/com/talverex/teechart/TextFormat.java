// Stand-in for the absent chart-library core: the TextFormat constants.
package com.talverex.teechart;

/**
 * How a text is interpreted when drawn.
 */
public final class TextFormat extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final TextFormat NORMAL = new TextFormat(0);

	private TextFormat(int value) {
		super(value);
	}
}
