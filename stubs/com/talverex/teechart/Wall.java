// Stand-in for the absent chart-library core: one chart wall.
package com.talverex.teechart;

import com.talverex.teechart.drawing.IGraphics3D;

/**
 * One wall of the chart: a shape with its own thickness.
 */
public class Wall extends Shape {

	private static final long serialVersionUID = 1L;

	private int size;

	public Wall(IBaseChart c) {
		super(c);
	}

	/** The thickness in pixels. */
	public int getSize() {
		return size;
	}

	public void setSize(int value) {
		size = setIntegerProperty(size, value);
	}

	public boolean shouldDraw() {
		return getVisible() && !getTransparent();
	}

	/** Draws nothing: this stand-in does not render. */
	public void paint(IGraphics3D g, Rectangle r) {
	}
}
