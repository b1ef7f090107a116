// Stand-in for the absent chart-library core: the TextShapeStyle constants.
package com.talverex.teechart;

/**
 * Frame shapes of a text shape; RECTANGLE is value 0.
 */
public final class TextShapeStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final TextShapeStyle RECTANGLE = new TextShapeStyle(0);
	public static final TextShapeStyle ROUNDRECTANGLE = new TextShapeStyle(1);

	private TextShapeStyle(int value) {
		super(value);
	}
}
