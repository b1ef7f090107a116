// Stand-in for the absent chart-library core: a width and height.
package com.talverex.teechart;

/**
 * A width and a height in pixels.
 */
public class Dimension {

	public int width;
	public int height;

	public Dimension() {
		this(0, 0);
	}

	public Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	/** Sets the size, rounding each side up to whole pixels. */
	public void setSize(double width, double height) {
		this.width = (int) Math.ceil(width);
		this.height = (int) Math.ceil(height);
	}
}
