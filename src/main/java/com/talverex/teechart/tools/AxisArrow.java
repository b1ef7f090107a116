/*
 * Draws arrows at one or both ends of an axis and scrolls the axis when an arrow is pressed.
 * chartEvent draws the arrows after the chart has painted, using the tool's brush and pen.
 * mouseEvent hit-tests through clickedArrow and check, then computes a step equal to scrollPercent
 * of the current axis range. doScroll lets the parent approve or adjust the new minimum and
 * maximum before scrolling and notifying it. Drawing and hit-testing share iAxis, length and
 * position, so the clickable zones line up with the drawn arrows.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.ScrollResult;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.languages.Language;

public class AxisArrow extends ToolAxis 
{	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Arrow length in pixels, also used as the length of each clickable zone along the axis; 16 by
	 * default.
	 */
	private int length;
	private AxisArrowPosition position;
	/**
	 * Percent of the current axis range moved per click; 0 turns off scrolling on press.
	 */
	private int scrollPercent;
	private boolean scrollInverted;
	
	/**
	 * value1 is the coordinate across the axis and value2 the one along it. Returns 0 for the
	 * start arrow, 1 for the end arrow and -1 for neither. With a start of 50 and a length of 16,
	 * positions 51..65 hit the start; the bounds are strict. Start is tested first, so if both
	 * zones overlap, start wins.
	 */
	private int check(int value1, int value2) 
	{		
		int iResult = -1;

		if (Math.abs (value1 - iAxis.getPosition()) < clickTolerance)
		{
			if (position == AxisArrowPosition.START || position == AxisArrowPosition.BOTH)
				if ((value2 > iAxis.iStartPos) && (value2 < (iAxis.iStartPos + length)))
					iResult = 0;

			if ((iResult == -1) && 
					(position == AxisArrowPosition.END || position == AxisArrowPosition.BOTH))
				if ((value2 < iAxis.iEndPos) && (value2 > (iAxis.iEndPos - length)))
					iResult = 1;
		}

		return iResult;
	}

	/**
	 * On a horizontal axis, y measures the distance from the axis line and x runs along it; a
	 * vertical axis swaps them.
	 */
	private int clickedArrow(Point p) 
	{
		if (iAxis.getHorizontal())
			return check(p.y, p.x);
		else
			return check(p.x, p.y);			
	}

	/**
	 * Nothing happens without a parent. The parent fills result.allow and may change min/max; only
	 * then are the limits applied, the axis scrolled by dInc and the parent notified.
	 */
	private void doScroll(double dInc) 
	{
		if (chart.getParent() != null)
		{
			ScrollResult result = new ScrollResult();
			
			result.min = iAxis.getMinimum();
			result.max = iAxis.getMaximum();

			chart.getParent().doAllowScroll(iAxis, dInc, result);            
			
			if (result.allow)
			{
				iAxis.setMinimum(result.min);                                
				iAxis.setMaximum(result.max);
				
				iAxis.scroll(dInc, false);

				if (chart.getParent() != null)
					chart.getParent().doScroll(this);
			}
		}
	}

	/**
	 * The tail is offset from pos and the tip is at pos, so each arrow points toward its own axis
	 * end.
	 */
	private void drawArrow(int pos, int offset, int z)
	{
		Point mid, end;

		if (iAxis.getHorizontal())
		{
			mid = new Point(pos + offset, iAxis.getPosition());
			end = new Point(pos, iAxis.getPosition());
		}
		else
		{
			mid = new Point(iAxis.getPosition(), pos + offset);
			end = new Point(iAxis.getPosition(), pos);
		}

		chart.getGraphics3D().arrow(true, mid, end, 20, 20, z);
	}

	public AxisArrow()
	{
		this((IBaseChart) null);
	}

	public AxisArrow(IBaseChart c)
	{
		super(c);

		length = 16;
		position = AxisArrowPosition.BOTH;
		scrollPercent = 10;
	}

	public AxisArrow(Axis axis)
	{
		this(axis.getChart());
		iAxis = axis;
	}

	public void chartEvent(ChartDrawEvent e)
	{
		// chart draw event, drawn after the chart painting part
		if (e.getID() == ChartDrawEvent.PAINTED)
			if (e.getDrawPart() == ChartDrawEvent.CHART)
				if (iAxis != null)
				{
					chart.getGraphics3D().setBrush(getBrush());
					chart.getGraphics3D().setPen(getPen());
					int z;
					
					// In a 3D view an axis on the other side is drawn at the back, so the arrows
					// use the full 3D depth.
					if (chart.getAspect().getView3D() && iAxis.getOtherSide())
						z = chart.getAspect().getWidth3D();
					else z = 0;

					if (position == AxisArrowPosition.START || position == AxisArrowPosition.BOTH)
						drawArrow(iAxis.iStartPos, length, z);

					if (position == AxisArrowPosition.END || position == AxisArrowPosition.BOTH)
						drawArrow(iAxis.iEndPos, -length, z);
				}
	}

	public ChartBrush getBrush()
	{
		if (bBrush == null)
			bBrush = new ChartBrush(chart);

		return bBrush;
	}

	@Override
	public String getDescription() 
	{
		return Language.getString("AxisArrowTool");
	}

	public int getLength() 
	{
		return length;
	}

	public AxisArrowPosition getPosition() 
	{
		return position;
	}

	public boolean getScrollInverted() 
	{
		return scrollInverted;
	}

	public int getScrollPercent()
	{
		return scrollPercent;
	}

	@Override
	public String getSummary() 
	{
		return Language.getString("AxisArrowSummary");
	}

	@Override
	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor c)
	{
		int rClick;
		double aInc;

		if (iAxis != null)
			if (iAxis.getVisible())
			{
				if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED)
				{
					if (scrollPercent != 0)
					{							
						rClick = clickedArrow(e.getPoint());
						// Example: a range of 0..200 at 10% gives a step of 20; the start arrow
						// scrolls by +20 and the end arrow by -20, and scrollInverted swaps the
						// signs.
						aInc = (iAxis.getMaximum() - iAxis.getMinimum()) * scrollPercent * 0.01;

						if (scrollInverted)
							aInc = -aInc;

						if (rClick == 0)
							doScroll(aInc);
						else if (rClick == 1)								            
							doScroll(-aInc);                

						// Consuming the press stops the chart and other tools from handling the
						// same click.
						if (rClick == 0 || rClick == 1)
							chart.setCancelMouse(true);                                            
					}
				}
				else if (e.getID() == FrameworkMouseEvent.MOUSE_MOVED) 
				{
					// Hovering over either arrow shows a hand cursor and also consumes the event.
					if (clickedArrow(e.getPoint()) != -1)
					{
						c = Cursor.HAND;
						chart.setCancelMouse(true);
					}
				}
			}
		return c;
	}

	public void setLength(int value)
	{
		length = setIntegerProperty(length, value);
	}

	public void setPosition(AxisArrowPosition value) 
	{
		if (position != value)
		{
			position = value;
			invalidate();
		}
	}

	public void setScrollInverted(boolean scrollInverted) 
	{
		this.scrollInverted = scrollInverted;
	}

	public void setScrollPercent(int value)
	{
		scrollPercent = value; 
	}
}
