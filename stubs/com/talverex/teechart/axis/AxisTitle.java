// Stand-in for the absent chart-library core: the title of an axis.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TextShape;

/**
 * The caption drawn beside an axis.
 */
public class AxisTitle extends TextShape {

	private static final long serialVersionUID = 1L;

	public AxisTitle(IBaseChart c) {
		super(c);
		setTransparent(true);
	}

	public String getCaption() {
		return getText();
	}

	public void setCaption(String value) {
		setText(value);
	}
}
