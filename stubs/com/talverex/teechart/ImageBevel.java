// Stand-in for the absent chart-library core: the bevel of a shape's image.
package com.talverex.teechart;

/**
 * Bevel drawn around a shape's background image.
 */
public class ImageBevel extends Bevel {

	private static final long serialVersionUID = 1L;

	public ImageBevel(IBaseChart c) {
		super(c);
	}
}
