// Stand-in for the absent chart-library core: Custom2DPolar, the base of the polar series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * Base of the polar series: points placed by angle and radius around a circle, with labels
 * round the circle and a pointer at each point.
 */
public class Custom2DPolar extends Circular {

	private static final long serialVersionUID = 1L;

	protected SeriesPointer iPointer;

	private int angleIncrement = 90;
	private boolean circleLabels;

	public Custom2DPolar(IBaseChart chart) {
		super(chart);
		iPointer = new SeriesPointer(chart, this);
	}

	public SeriesPointer getPointer() {
		return iPointer;
	}

	/**
	 * The angle in degrees between two lines of the polar grid.
	 */
	public void setAngleIncrement(int value) {
		angleIncrement = setIntegerProperty(angleIncrement, value);
	}

	/**
	 * True when labels are shown round the circle.
	 */
	public void setCircleLabels(boolean value) {
		circleLabels = setBooleanProperty(circleLabels, value);
	}

	/**
	 * The label shown round the circle at the angle.
	 */
	protected String getCircleLabel(double angle, int index) {
		return Integer.toString((int) Math.round(angle));
	}
}
