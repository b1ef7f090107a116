/*
 * Describes a click on a chart as a ChartEvent plus the chart part that was hit, with one test per
 * part. The point and button are read once from the framework event in the constructor, so that
 * event must be non-null and is not kept afterwards.
 */
package com.talverex.teechart.events;

import com.talverex.teechart.ClickedParts;
import com.talverex.teechart.drawing.Point;

public class ChartMouseEvent extends ChartEvent
{
	public final static int MOUSE_CLICKED=54874549;
	public final static int MOUSE_FIRST=MOUSE_CLICKED;
	/**
	 * The type range spans four codes starting at MOUSE_CLICKED, of which only MOUSE_CLICKED is
	 * named here.
	 */
	public final static int MOUSE_LAST=MOUSE_CLICKED+3;

	private ClickedParts clickedPart;
	private Point clickedPoint;
	private int clickedButton;

	// -----------------------------------------------------------------------

	public ChartMouseEvent(Object source, int type, ClickedParts clickedPart, FrameworkMouseEvent mouseEvent)
	{
		super(source,type);

		this.clickedPart=clickedPart;
		clickedPoint=mouseEvent.getPoint();
		clickedButton=mouseEvent.getButton();
	}

	public boolean clickedAxes()
	{
		return clickedPart==ClickedParts.AXIS;
	}
	
	public boolean clickedBackground()
	{
		return clickedPart==ClickedParts.CHARTRECT;
	}

	public boolean clickedLegend()
	{
		return clickedPart==ClickedParts.LEGEND;
	}

	public boolean clickedSeries()
	{
		return clickedPart==ClickedParts.SERIES;
	}

	/**
	 * Header, subheader, foot and subfoot all count as titles.
	 */
	public boolean clickedTitles()
	{
		return clickedPart==ClickedParts.HEADER ||
		       clickedPart==ClickedParts.SUBHEADER ||
		       clickedPart==ClickedParts.FOOT ||
		       clickedPart==ClickedParts.SUBFOOT;
	}

	public boolean clickedTool()
	{
		return clickedPart==ClickedParts.TOOL;
	}

	public int getButton()
	{
		return clickedButton;
	}

	public ClickedParts getClickedPart()
	{
		return clickedPart;
	}

	public Point getPoint()
	{
		return clickedPoint;
	}
}
