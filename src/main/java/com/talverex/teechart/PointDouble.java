package com.talverex.teechart;

import com.talverex.teechart.drawing.Point;

public class PointDouble
{

	public double x;
	public double y;
	
	public PointDouble()
	{
		this(0, 0);
	}
	
	public static Point round(final PointDouble point)
	{
		// The cast truncates toward zero and does not round, so 2.7 becomes 2 and -2.7 becomes -2.
		return new Point((int)point.x, (int)point.y);
	}
	
	public static Point[] round(PointDouble[] points)
	{
		return round(points, points.length);
	}
	
	/**
	 * count must not exceed points.length; later entries are skipped, and null entries fail.
	 */
	public static Point[] round(PointDouble[] points, final int count)
	{
		final Point[] result = new Point[count];

		for (int n = 0; n < count; ++n)
			result[n] = round(points[n]);
		
		return result;
	}
	
	public PointDouble(final double x, final double y)
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * The Left location of the point, in pixels.<br>
	 *  @return double The Left location of the point, in pixels.
	 */
	public double getX()
	{
		return x;
	}

	/**
	 * The Top location of the point, in pixels.<br>
	 *  @return double The Top location of the point, in pixels.
	 */
	public double getY()
	{
		return y;
	}
	
	public void setX(final double value)
	{
		this.x=value;
	}
	
	public void setY(final double value)
	{
		this.y=value;
	}
	
}
