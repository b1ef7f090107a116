package com.talverex.teechart;

import com.talverex.teechart.drawing.Point;

import java.io.Serializable;

/**
 * Describes a rectangle canvas area.
 */
public final class Rectangle implements Serializable
{
	private static final long serialVersionUID=1L;
	/**
	 * A shared mutable instance; its fields are public, so writing to it affects every user.
	 */
	public final static Rectangle EMPTY=new Rectangle();

	public int x = 0;
	public int y = 0;
	public int width = 0;
	public int height = 0;
	
	public Rectangle()
	{
		
	}
	
	public Rectangle(final int aLeft, final int aTop, final int aWidth, final int aHeight)
	{
		x = aLeft;
		y = aTop;
		width = aWidth;
		height = aHeight;
	}
	
	public Rectangle(final Rectangle value)
	{
		this(value.x, value.y, value.width, value.height);
	}
	
	public Rectangle(final Point location, final Dimension size)
	{
		this.x=location.x;
		this.y=location.y;
		this.width=size.width;
		this.height=size.height;
	}
	
	/**
	 * Sorts the corners so any two opposite corners give a positive size: (10,20,4,5) gives x 4, y
	 * 5, width 6, height 15.
	 */
	public static Rectangle fromLTRB(final int x1, final int y1, final int x2, final int y2)
	{
		int temp;
		int loc_x1=x1, loc_x2=x2, loc_y1=y1, loc_y2=y2;
		if (loc_x1 <= loc_x2)
		{
			temp = loc_x2;
			loc_x2 = loc_x1;
			loc_x1 = temp;
		}

		if (loc_y1 <= loc_y2)
		{
			temp = loc_y2;
			loc_y2 = loc_y1;
			loc_y1 = temp;
		}

		return new Rectangle(loc_x2, loc_y2, loc_x1-loc_x2, loc_y1-loc_y2);
	}
	
	/**
	 * There is no clamp, so rectangles that do not overlap give a negative width or height;
	 * isEmpty() reports that case.
	 */
	public static void intersect(final Rectangle first,final Rectangle second, final Rectangle intersection)
	{
		 // Right and bottom are read before x and y are written, as the intersection may be one of
		 // the inputs.
		 int right=Math.min(first.x+first.width,second.x+second.width);
		 int bottom=Math.min(first.y+first.height, second.y+second.height);
		 intersection.x=Math.max(first.x, second.x);
		 intersection.y=Math.max(first.y, second.y);

		 intersection.width=right-intersection.x;
		 intersection.height=bottom-intersection.y;
	}

	/**
	 * Same as union.<br>
	 *  @param rectangle The rectangle passed to union.
	 */
	public void add(final Rectangle rectangle)
	{
		union(rectangle);
	}
	
	/**
	 * Center location in pixels.<br>
	 *  @return Point Center location in pixels.
	 */
	public Point center()
	{
		return new Point(x + width/2, y + height/2);
	}
	
	/**
	 * Determines if the specified location is within the rectangle bounds.<br>
	 *  @param pX The horizontal position to check.
	 *  @param pY The vertical position to check.
	 *  @return boolean Determines if the specified location is within the rectangle bounds.
	 */
	public boolean contains(final int pX, final int pY)
	{
		// Both right and bottom edges count as inside, so a width of 10 holds 11 pixel positions.
		return pX >= x && pY >= y && pX <= x + width && pY <= y + height;
	}
	
	/**
	 * Determines if the specified location is within the rectangle bounds.<br>
	 *  @param point The point to check.
	 *  @return boolean Determines if the specified location is within the rectangle bounds.
	 */
	public boolean contains(final Point point)
	{
		return contains (point.x, point.y);
	}
	
	public Rectangle copy()
	{
		return new Rectangle(x,y,width,height);
	}
	
	/**
	 * The Bottom location of the rectangle, in pixels.<br>
	 *  @return int The Bottom location of the rectangle, in pixels.
	 */
	public int getBottom()
	{
		return y+height;
	}

	/**
	 * The Height of the rectangle, in pixels.<br>
	 *  @return double The Height of the rectangle, in pixels.
	 */
	public double getHeight()
	{
		return height;
	}
	/**
	 * The Left location of the rectangle, in pixels.<br>
	 *  @return int The Left location of the rectangle, in pixels.
	 */
	public int getLeft()
	{
		return x;
	}
	
	/**
	 * The location (top-left corner) of the rectangle.<br>
	 *  @return Point The location (top-left corner) of the rectangle
	 */
	public Point getLocation()
	{
		return new Point(x,y);
	}
	
	/**
	 * The Right location of the rectangle, in pixels.<br>
	 *  @return int The Right location of the rectangle, in pixels.
	 */
	public int getRight()
	{
		return x+width;
	}
	
	/**
	 * The Top location of the rectangle, in pixels.<br>
	 *  @return int The Top location of the rectangle, in pixels.
	 */
	public int getTop()
	{
		return y;
	}
	
	/**
	 * The Width of the rectangle, in pixels.<br>
	 *  @return double The Width of the rectangle, in pixels.
	 */
	public double getWidth()
	{
		return width;
	}
	
	/**
	 * Expands or contracts the rectangle.<br>
	 *  @param horizontalAmount Number of pixels to expand or contract the rectangle horizontally.
	 *  @param verticalAmount Number of pixels to expand or contract the rectangle vertically.
	 */
	public void grow(final int horizontalAmount, final int verticalAmount)
	{
		// Moves each side outward by the given amount, so the size grows by twice that amount.
		x -= horizontalAmount;
		y -= verticalAmount;
		width += 2 * horizontalAmount;
		height += 2 * verticalAmount;
	}
	
	/**
	 * Expands or contracts the rectangle.<br>
	 *  @param horizontalAmount Number of pixels to expand or contract the rectangle horizontally.
	 *  @param verticalAmount Number of pixels to expand or contract the rectangle vertically.
	 */
	public void inflate(final int horizontalAmount, final int verticalAmount)
	{
		x += -horizontalAmount;
		y += -verticalAmount;
		width += 2 * horizontalAmount;
		height += 2 * verticalAmount;
	}
	
	/**
	 * Sets this rectangle to its intersection with another rectangle.<br>
	 *  @param rectangle TRectangle to intersect with the current rectangle.
	 */
	public void intersect(final Rectangle rectangle)
	{
		intersect(this, rectangle, this);
	}

	/**
	 * Determines if the specified rectangle intersects with the current rectangle.<br>
	 *  @param rectangle TRectangle to check.
	 *  @return boolean Determines If the specified rectangle intersects with the current rectangle.
	 */
	public boolean intersects(final Rectangle rectangle)
	{ 
		// Rectangles that only share an edge also count as intersecting.
		return x + width >= rectangle.x 
				&& y + height >= rectangle.y
				&& x <= rectangle.x + rectangle.width
				&& y <= rectangle.y + rectangle.height;
	}
	
	/**
	 * Determines if the rectangle is empty.<br>
	 *  @return boolean Determines if the rectangle is empty.
	 */
	public boolean isEmpty()
	{
		// A negative width or height also counts as empty.
		return width <= 0 || height <= 0;
	}

	/**
	 * Moves the rectangle.<br>
	 *  @param X Number of pixels to move the rectangle horizontally.
	 *  @param Y Number of pixels to move the rectangle vertically.
	 */
	public void offset(final int X, final int Y)
	{
		x += X;
		y += Y;
	}
	
	/**
	 * The Bottom location of the rectangle, in pixels.<br>
	 *  @param value The Bottom location of the rectangle, in pixels.
	 */
	public void setBottom(final int value)
	{
		height=value-y;
	}

	/**
	 * The Left location of the rectangle, in pixels.<br>
	 *  @param value The Left location of the rectangle, in pixels.
	 */
	public void setLeft(final int value)
	{
		// Keeps the right edge where it was while the left edge moves.
		width+=x - value;
		x=value;
	}
	
	/**
	 *  The Right location of the rectangle, in pixels.
	 */
	public void setRight(final int value)
	{
		width=value-x;
	}

	/**
	 * The Top location of the rectangle, in pixels.<br>
	 *  @param value The Top location of the rectangle, in pixels.
	 */
	public void setTop(final int value)
	{
		// Keeps the bottom edge where it was while the top edge moves.
		height+=y - value;
		y=value;
	}
	
	/**
	 * Union with another rectangle; currently leaves this rectangle unchanged.<br>
	 *  @param element The rectangle to unite with.
	 */
	public void union(final Rectangle element)
	{

	}

}
