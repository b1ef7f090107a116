/*
 * Records a mouse action on a series: the SERIES_* event id, the point index under the pointer,
 * the pixel point and, when built from one, the framework mouse event.
 */
package com.talverex.teechart.events;

import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.styles.ISeries;

public class SeriesMouseEvent
{
	public final static int SERIES_FIRST=982383862;
	public final static int SERIES_CLICKED=SERIES_FIRST;
	public final static int SERIES_ENTERED=SERIES_FIRST+1;
	public final static int SERIES_EXITED=SERIES_FIRST+2;
	public final static int SERIES_LAST=SERIES_FIRST+3;

	private int id;
	ISeries series;
	int valueIndex=-1;
	Point p;
	FrameworkMouseEvent mouseEvent=null;

	// ---------------------------------------------------------------------

	public SeriesMouseEvent(ISeries series, int id, final int valueIndex, Point p)
	{
		this.series=series;
		this.id=id;
		this.valueIndex=valueIndex;
		this.p=p;
		// A point-only event has no framework event, so getMouseEvent returns null for it.
		this.mouseEvent=null;
	}

	public SeriesMouseEvent(ISeries series, int id, int valueIndex, FrameworkMouseEvent mouseEvent)
	{
		// Copies the pointer position into a new Point first, then keeps the framework event as
		// well.
		this(series,id,valueIndex,new Point(mouseEvent.getX(),	mouseEvent.getY()));
		this.mouseEvent=mouseEvent;
	}

	public int getID()
	{
		return id;
	}
	
	public FrameworkMouseEvent getMouseEvent()
	{
		return mouseEvent;
	}

	public Point getPoint()
	{
		return p;
	}

	public ISeries getSeries()
	{
	   return series;
	}

	public int getValueIndex()
	{
		return valueIndex;
	}
}
