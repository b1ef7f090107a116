/*
 * Tool tied to one chart axis, which is held in iAxis. setAxis replaces the axis and redraws the
 * chart only when the axis actually changes, and the pen is created on first use.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.styles.Series;

public class ToolAxis extends Tool
{
	private static final long serialVersionUID = 1L;
	
	protected Axis iAxis;

	public ToolAxis()
	{
		this((IBaseChart)null);
	}
	
	public ToolAxis(IBaseChart c) {
		super(c);
		setChart(c);
	}
	
	public ToolAxis(Axis a) {
		this(a.getChart());
		iAxis = a;
	}

	public void checkDrawHidden(Series s, int valueIndex) {}

	public Axis getAxis() {
		return iAxis;
	}

	/**
	 * Created lazily in black, and Tool.setChart later rebinds it if the tool moves to another
	 * chart.
	 */
	public ChartPen getPen() {
		if (pPen == null)
        	pPen = new ChartPen(getChart(), Color.BLACK);

		return pPen;
	}

	public void setAxis(Axis value) {
		if (iAxis != value) {
			iAxis = value;
			invalidate();
		}
	}
}
