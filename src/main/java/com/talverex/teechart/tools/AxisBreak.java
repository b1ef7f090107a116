/*
 * Holds one axis break for its owning tool: a start and end value, an enabled flag and a drawing
 * style. It defaults to enabled, 0..0 and ZIGZAG. The value and style setters invalidate the
 * owning tool so the chart repaints.
 */
package com.talverex.teechart.tools;

public class AxisBreak 
{
	private AxisBreaksTool     tool;
	private boolean                 enabled;
	private double                 endValue;
	private double                 startValue; 
	private AxisBreakStyle style;

	public AxisBreak()
	{
		this(null);
	}
	
	public AxisBreak(AxisBreaksTool aTool) 
	{
		enabled = true;
		endValue = 0;
		startValue = 0;
		style = AxisBreakStyle.ZIGZAG;

		SetOwner(aTool);

		enabled = true;
	}

	/**
	 * Copies this break's start, end and enabled flag onto obj; obj keeps its own style.
	 */
	protected void Assign(AxisBreak obj)
	{
		obj.setStartValue(startValue);
		obj.setEndValue(endValue);
		obj.setEnabled(enabled);
	}

	protected void SetOwner(AxisBreaksTool aTool) 
	{
		tool = aTool;

		if (tool != null)			
		{
		}
	}

	// Properties
	public boolean getEnabled()
	{
		return enabled;
	}
	
	public double getEndValue()
	{
		return endValue;
	}
	
	public double getStartValue()
	{
		return startValue;
	}
	
	public AxisBreakStyle getStyle()
	{
		return style;
	}	
	
	/**
	 * Changes only the flag; unlike the value and style setters, it does not invalidate the tool.
	 */
	public void setEnabled(boolean b)
	{
		enabled = b;
	}
	
	public void setEndValue(double value)
	{
		endValue = value;
		tool.invalidate();
	}
	
	public void setStartValue(double value)
	{
		startValue = value;
		tool.invalidate();
	}
	
	public void setStyle(AxisBreakStyle s)
	{
		if (style != s)
		{
			style = s;
			tool.invalidate();
		}
	}
}
