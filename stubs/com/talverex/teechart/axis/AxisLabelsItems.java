// Stand-in for the absent chart-library core: the custom labels of an axis.
package com.talverex.teechart.axis;

import java.util.ArrayList;

/**
 * The labels placed by hand on an axis; when it holds any, the axis shows only these.
 */
public class AxisLabelsItems extends ArrayList<AxisLabelItem> {

	private static final long serialVersionUID = 1L;

	private final Axis axis;

	public AxisLabelsItems(Axis axis) {
		this.axis = axis;
	}

	public AxisLabelItem getItem(int index) {
		return get(index);
	}

	/** Adds a label at the value; its text is left empty, so the value is shown formatted. */
	public AxisLabelItem add(double value) {
		return add(value, "");
	}

	public AxisLabelItem add(double value, String text) {
		AxisLabelItem item = new AxisLabelItem(axis.getChart());
		item.setValue(value);
		item.setText(text);
		add(item);
		axis.invalidate();
		return item;
	}
}
