// Stand-in for the absent chart-library core: the ImageMode constants.
package com.talverex.teechart;

/**
 * How a background image is fitted into its rectangle.
 */
public final class ImageMode extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ImageMode STRETCH = new ImageMode(0);
	public static final ImageMode CENTER = new ImageMode(1);

	private ImageMode(int value) {
		super(value);
	}
}
