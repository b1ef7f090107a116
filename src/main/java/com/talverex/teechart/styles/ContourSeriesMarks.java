package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * @ %CATEGORY Series
 * <p> Marks Sub-Properties
 * 
 */
public class ContourSeriesMarks extends TeeBase
{
	private static final long serialVersionUID=1L;

	/**
	 * Stays null with the chart constructor; the setters and visibility accessors below then throw
	 * on use.
	 */
	protected Contour iSeries=null;

	protected boolean antioverlap=false;
	protected boolean atSegments=true;
	protected boolean colorlevel=false;
	protected int density=4;
	protected int margin=0;

	/**
	 * Used with a chart only; most members here need the series constructor.
	 */
	public ContourSeriesMarks(IBaseChart ch)
	{
		super(ch);
	}
  
	public ContourSeriesMarks(Contour ser)
	{
		super(null);
		iSeries=ser;
	}

	/**%R
	 * The AntiOverlap property defines whether a mark elements 
	 * (mark points and text labels) can cover and overlap with 
	 * any axis, title or legend element. When True any overlap is 
	 * avoided, even at series points with very high or low Y values.
	 * 
	 * @return Is, true if overlapping of a particular item on the
	 * mark elements is not allowed.
	 */
	public boolean getAntiOverlap()
	{
		return antioverlap;
	}

	/** %R
	 * When the AtSegments property is True 
	 * (default) it positions a Mark element for each contour segment. 
	 * When AtSegments is False, it positions a Mark element for each 
	 * series point.
	 */
	public boolean getAtSegments()
	{
		return atSegments;
	}

	/** %R
	 * When ColorLevel is True (non-default) each Mark 
	 * element font color changes to match each level color property
	 * @return Is the 
	 * font color for each Mark changed to match each level color?
	 */
	public boolean getColorLevel()
	{
		return colorlevel;
	}

	/** %R
	 * Returns the density of the items for the current
	 * contour series mark elements.
	 * @return The density of the mark items.
	 */
	public int getDensity()
	{
		return density;
	}

	/** %R
	 * Determines the size of the margin, 
	 * in pixels, used when the mark element AntiOverlap property is activated. Margin is 
	 * used to increase or decrease the size of the invisible margin area used to stop the 
	 * overlapping of a mark item into an axis or a title. 
	 * @return The mark item margin in pixels.
	 */
	public int getMargin()
	{
		return margin;
	}

	/** %R
	 * In contours, visibility of mark elements would not 
	 * necessarily affect the level lines and segments visibility.
	 */
	public boolean getVisible()
	{
		// Visibility is not stored here; it reads and writes the series' own marks, so both views
		// always agree.
		return iSeries.getMarks().getVisible();
	}

	/** %R
	 * The AntiOverlap property defines whether a mark elements 
	 * (mark points and text labels) can cover and overlap with 
	 * any axis, title or legend element. When True any overlap is 
	 * avoided, even at series points with very high or low Y values.
	 * 
	 * @param value Is a boolean value. When true overlapping 
	 * of the mark item into an axis, title or legend is not allowed.
	 */
	public void setAntiOverlap(boolean value)
	{
		// Each setter invalidates only on a real change, so assigning the same value causes no
		// repaint.
		if ( antioverlap != value )
		{ 
			antioverlap=value;
			iSeries.invalidate();
		}
	}

	/** %R
	 * When the AtSegments property is True 
	 * (default) it positions a Mark element for each contour segment. 
	 * When AtSegments is False, it positions a Mark element for each 
	 * series point.
	 * @param value Is a boolean value. If true Marks are
	 * positioned at each segment.
	 */
	public void setAtSegments(boolean value)
	{
		if ( atSegments!=value )
		{
			atSegments=value;
			iSeries.invalidate();
		}
	}

	/** %R
	 * The ColorLevel Property changes the Mark font color according to current 
	 * level color.
	 * @param value Is a boolean value. If true the font color 
	 * for each Mark is changed to match each level color.
	 */
	public void setColorLevel(boolean value)
	{
		if ( colorlevel != value )
		{
			colorlevel=value;
			iSeries.invalidate();
		}
	}
	
	/** %R
	 * Sets the density of the items for the current 
	 * contour series mark elements.
	 * <p> The Density property can be used when the 
	 * number of contour values (X values or Z values) is high enough to make 
	 * the items look overlapping horizontally or vertically. By default, 
	 * this property is four.
	 * @param value The new density.
	 */
	public void setDensity(int value)
	{
		if ( density != value )
		{
			density=value;
			iSeries.invalidate();
		}
	}

	/** %R
	 * Determines the size of the margin, 
	 * in pixels, used when the mark element AntiOverlap property is activated. Margin is 
	 * used to increase or decrease the size of the invisible margin area used to stop the 
	 * overlapping of a mark item into an axis or a title. 
	 * @param value Is a property with a positive integer 
	 * value indicating the mark item margin in pixels.
	 */
	public void setMargin(int value)
	{
		if ( margin != value )
		{
			margin=value;
			iSeries.invalidate();
		}
	}

	/** %R
	 * The Visible property hides or shows mark elements of this contour series.
	 * In contours, visibility of mark elements would not 
	 * necessarily affect the level lines and segments visibility.
	 */
	public void setVisible(boolean value)
	{
		iSeries.getMarks().setVisible(value);
	}
}
