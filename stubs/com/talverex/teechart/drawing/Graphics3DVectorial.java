// Stand-in for the absent chart-library core: the base of the vector drawing devices.
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;

/**
 * Base of the devices that write vector output (PDF) instead of pixels.
 */
public abstract class Graphics3DVectorial extends Graphics3D {

	public Graphics3DVectorial(IBaseChart chart) {
		super(chart);
	}

	/** The coordinates written as the device's number text. */
	public abstract String pointToStr(double x, double y);
}
