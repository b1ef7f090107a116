// Stand-in for the absent chart-library core: the pen of axis ticks.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;

/**
 * The pen of the small marks drawn at each label of an axis, with their length in pixels.
 */
public class TicksPen extends ChartPen {

	private static final long serialVersionUID = 1L;

	private int length;

	public TicksPen(IBaseChart c, int length) {
		super(c, Color.DARK_GRAY);
		this.length = length;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int value) {
		length = value;
		invalidate();
	}
}
