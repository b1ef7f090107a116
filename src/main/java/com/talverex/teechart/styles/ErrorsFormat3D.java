/*
 * Error format with separate back and front pens. Each getter creates a black pen for the chart on
 * first use; a setter replaces it, and setting null makes the next get create a new default.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;

import java.io.Serializable;

public class ErrorsFormat3D extends ErrorsFormat implements Serializable {

	public ErrorsFormat3D(IBaseChart c) {
		super(c);
	}

	private ChartPen back;
	private ChartPen front;

	public ChartPen getBack() {
		if (back == null) {
			back = new ChartPen(IntChart, Color.BLACK, true);
		}
		return back;
	}

	public ChartPen getFront() {
		if (front == null) {
			front = new ChartPen(IntChart, Color.BLACK, true);
		}
		return front;
	}

	public void setBack(ChartPen value) {
		back = value;
	}

	public void setFront(ChartPen value) {
		front = value;
	}
}
