/*
 * A callout aimed at a fixed x/y/z target point, as used by the annotation tool, rather than at a
 * series point. Both the callout and its arrow start hidden, so the user must switch one on.
 * closerPoint picks where the line leaves a rectangle. Each position setter invalidates only when
 * the value changes.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.styles.Callout;
import com.talverex.teechart.styles.ISeries;

public class AnnotationCallout extends Callout
{
	private static final long serialVersionUID = 1L;

	private int x, y, z;

	public AnnotationCallout(ISeries series)
	{
		super(series);
		
		getArrow().setVisible(false);
		setVisible(false);
		
		x = 0; y = 0; z = 0;
	}

	/**
	 * For each axis the point is clamped to the nearer edge when it lies outside the rectangle, or
	 * set to the rectangle's middle when inside. Example: a rectangle spanning 0..100 by 0..50 and
	 * a point (150,20) give (100,25).
	 */
	protected Point closerPoint(Rectangle rect, Point p)
	{
		int ResultX, ResultY;

		if (p.x > rect.getRight())
			ResultX = rect.getRight();
		else if (p.x < rect.getLeft())
			ResultX = rect.getLeft();
		else ResultX = (rect.getLeft() + rect.getRight()) / 2;

		if (p.y > rect.getBottom())
			ResultY = rect.getBottom();
		else if (p.y < rect.getTop())
			ResultY = rect.getTop();
		else ResultY = (rect.getTop() + rect.getBottom()) / 2;

		return new Point(ResultX, ResultY);
	}
	
	public int getXPosition() 
	{
		return x;
	}
	
	public int getYPosition() 
	{
		return y;
	}
	
	public int getZPosition() 
	{
		return z;
	}
	
	public void setXPosition(int iValue)
	{ 
		if (x != iValue)
		{
			x = iValue; 
			invalidate(); 
		}
	}
	
	public void setYPosition(int iValue)
	{ 
		if (y != iValue)
		{
			y = iValue; 
			invalidate(); 
		}
	}
	
	public void setZPosition(int iValue)
	{ 
		if (z != iValue)
		{
			z = iValue; 
			invalidate(); 
		}
	}
}
