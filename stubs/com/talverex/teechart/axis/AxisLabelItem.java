// Stand-in for the absent chart-library core: a custom axis label.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TextShape;

/**
 * A label placed by hand at a value of an axis.
 */
public class AxisLabelItem extends TextShape {

	private static final long serialVersionUID = 1L;

	private double value;

	public AxisLabelItem(IBaseChart c) {
		super(c);
		setTransparent(true);
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = setDoubleProperty(this.value, value);
	}
}
