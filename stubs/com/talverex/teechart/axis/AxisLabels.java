// Stand-in for the absent chart-library core: the labels of an axis.
package com.talverex.teechart.axis;

import com.talverex.teechart.TextShape;

/**
 * Style, formats, angle, size and custom items of an axis' labels.
 */
public class AxisLabels extends TextShape {

	private static final long serialVersionUID = 1L;

	private final AxisLabelsItems items;
	private AxisLabelStyle style = AxisLabelStyle.AUTO;
	private String valueFormat = "#,##0.###";
	private String dateTimeFormat = "";
	private int angle;
	private int customSize;
	private boolean onAxis = true;
	private int position;

	public AxisLabels(Axis axis) {
		super(axis.getChart());
		items = new AxisLabelsItems(axis);
		setTransparent(true);
	}

	/** The labels placed by hand; when there are any, the axis shows only these. */
	public AxisLabelsItems getItems() {
		return items;
	}

	public AxisLabelStyle getStyle() {
		return style;
	}

	public void setStyle(AxisLabelStyle value) {
		style = value;
		invalidate();
	}

	public String getValueFormat() {
		return valueFormat;
	}

	public void setValueFormat(String value) {
		valueFormat = setStringProperty(valueFormat, value);
	}

	public String getDateTimeFormat() {
		return dateTimeFormat;
	}

	public void setDateTimeFormat(String value) {
		dateTimeFormat = setStringProperty(dateTimeFormat, value);
	}

	public int getAngle() {
		return angle;
	}

	public void setAngle(int value) {
		angle = setIntegerProperty(angle, value % 360);
	}

	public int getCustomSize() {
		return customSize;
	}

	public void setCustomSize(int value) {
		customSize = setIntegerProperty(customSize, value);
	}

	public boolean getOnAxis() {
		return onAxis;
	}

	public void setOnAxis(boolean value) {
		onAxis = setBooleanProperty(onAxis, value);
	}

	/** The pixel across the axis where the labels are drawn. */
	public int getPosition() {
		return position;
	}
}
