/*
 * Holds one contour level: its threshold value, an optional color and pen of its own, and the line
 * segments computed for it, which it maps to screen points for hit testing. Setting the threshold
 * or color turns the owning series' automatic levels off, unless the series is rewriting levels
 * itself.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Point;

import java.io.Serializable;

public class ContourLevel implements Serializable
{
	private Color color;
	private ChartPen pen;
	private double upTo;
	private Contour iSeries;
	private int index;

	protected LevelSegments segments=new LevelSegments();

	public ContourLevel(Contour series)
	{
		iSeries=series;
		index=0;
	}

	public ContourLevel(Contour series, int level)
	{
		iSeries=series;
		index=level;
	}

	private void checkAuto()
	{
		if ( !iSeries.iModifyingLevels )
			iSeries.setAutomaticLevels(false);
	}

	private void setUpTo(double value)
	{
		upTo=value;
		checkAuto();
	}

	/**
	 * On a hit, lsegAndPoint.x gets the segment index and y the index of the first point of the
	 * matched line piece. On a miss both become -1. Segments are tried in order, so the first
	 * match wins.
	 */
	public boolean clicked(int x, int y, Point lsegAndPoint)
	{
		boolean result=false;

		for ( int t=0; t<segments.size(); t++ )
		{
			Point tmp3D=new Point(t, lsegAndPoint.y);

			if ( clickedSegment(x, y, tmp3D) )
			{
				lsegAndPoint.x=t;
				lsegAndPoint.y=tmp3D.y;
				result=true;
				break;
			}
		}

		if ( !result )
		{
			lsegAndPoint.x=-1;
			lsegAndPoint.y=-1;
		}

		return result;
	}

	public boolean clickedSegment(int x, int y, Point point)
	{
		boolean result=false;
		int pY;

		Point tmp2D=new Point(x, y);

		// Without a chart the click is used as given; otherwise it is projected to 2D at the
		// series' middle depth so it can be compared with the flat segment points.
		if ( iSeries.chart!=null )
			tmp2D=	iSeries.chart.getGraphics3D().calculate2DPosition(x, y, iSeries.middleZ);

		Point[] p=getSegmentPoints(point.x);

		Point tmp3D=new Point(tmp2D.x, tmp2D.y);

		// Each consecutive pair of points is one line piece, and a click within 4 pixels of it
		// counts as a hit.
		for ( int t=0; t<(p.length-1); t++ )
			if ( Graphics3D.pointInLineTolerance(tmp3D, p[t], p[t+1], 4) )
			{
				pY=t;
				point.y=pY;
				result=true;
				break;
			}

		if ( !result )
			point.y=-1;

		return result;
	}

	/** %R
	 * This property is only True when no pen has been assigned
	 * to this level.
	 */
	public boolean defaultPen()
	{
		return pen==null;
	}

	public Color getColor()
	{
		return color;
	}

	protected ChartPen getInternalPen()
	{
		return (pen!=null)?pen:iSeries.getPen();
	}

	public ChartPen getPen()
	{
		// Creating the pen here makes defaultPen return false from then on.
		if ( pen==null )
			pen=new ChartPen(iSeries.chart);

		return pen;
	}

	/** %R
	 * Retrieve a bi-dimensional point coordinates for a specified item.
	 */
	public Point[] getSegmentPoints(int LSegIndex)
	{
		int n=segments.getItem(LSegIndex).count;
		Point[] result=new Point[n];

		Axis tmpX=iSeries.getHorizAxis();
		Axis tmpY=iSeries.getZAxis();

		// Stored x is mapped through the horizontal axis, but stored y is mapped through the Z
		// axis rather than the vertical axis.
		for ( int t=0; t<n; t++ )
			result[t]=new Point(tmpX.calcXPosValue(segments.getItem(LSegIndex).points[t].x),
					tmpY.calcPosValue(segments.getItem(LSegIndex).points[t].y));

		return result;
	}

	public double getUpToValue()
	{
		return upTo;
	}

	public Color internalColor()
	{
		// A null or empty color falls back to the series' palette color for this level's upTo
		// value.
		return (color==null || color.equals(Color.EMPTY) ) ? iSeries.getValueColorValue(getUpToValue()) : color;
	}

	public void setColor(Color value)
	{
		color=value;

		if (iSeries!=null)
			iSeries.invalidate();

		if (pen!=null)
			pen.color=value;

		checkAuto();
	}

	public void setPen(ChartPen value)
	{
		pen=value;
		iSeries.invalidate();
	}

	public void setUpToValue(double value)
	{
		setUpTo(value);
	}
}
