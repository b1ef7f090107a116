package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;

/**
 * This class draws an arrow, or line, pointing to the desired point 
 * (in 3D if necessary), followed by a pointer shape.
 */
public class Callout extends SeriesPointer
{
    /** @see #getArrowHead(). */
	private ArrowHeadStyle arrowHead = ArrowHeadStyle.NONE;
	
	private int distance = 0;
	private int arrowHeadSize = 8;
	private ChartPen arrow;	
	
	final static private boolean CHECKMARKARROWCOLOR = false;
	
	private static final long serialVersionUID 	= 1L;
	
	public Callout()
	{
		this((ISeries)null);
	}

	public Callout(final ISeries series) 
	{
		// With no series there is no chart, and the base class receives null.
		super((series != null ) ? series.getChart() : null, series);
		
		setStyle(PointerStyle.RECTANGLE);
		getBrush().setDefaultColor(Color.BLACK);
		draw3D = false;
		bVisible = true;
	}

	/**
	* Draws the arrow from p1 to p2 and, without an arrow head, the pointer at p1.
	*/
	public void draw(final Color color, final Point p1, final Point p2, final int z)
	{
		final IGraphics3D g = chart.getGraphics3D();

		if(getArrow().getVisible()) 
		{
			prepareCanvas(g, getColor()); 
						
			g.setPen(getArrow());

				if (arrowHead == ArrowHeadStyle.LINE)
					g.arrow(false, p1, p2, arrowHeadSize,  arrowHeadSize, z);
				else
					if (arrowHead == ArrowHeadStyle.SOLID)
						g.arrow(true, p1, p2, arrowHeadSize,  arrowHeadSize, z);
					else if ( arrowHead == ArrowHeadStyle.NONE)
					{
						// In 3D the line is drawn at depth z. In 2D it is a plain line from p1 to
						// p2.
						if (chart.getAspect().getView3D())
						{
							g.moveTo(p1, z);							
							g.lineTo(p2, z);
						}
						else g.line(p1, p2);
					}	        
		}
			
		// The pointer is drawn only when there is no arrow head, so a headed arrow is shown
		// without the pointer shape.
		if (arrowHead == ArrowHeadStyle.NONE && getVisible())
		{

			prepareCanvas(g, getColor());
			
            // in 3D, the pointer is drawn at the projected start point
			final Point drawPoint = chart.getAspect().getView3D() ? g.calc3DPoint(p1, z) : p1;
			
			super.draw(g,
					   chart.getAspect().getView3D(),
					   drawPoint.x, drawPoint.y, getHorizSize(), getVertSize(),
					   getColor(), getStyle());
		
		}
	}

	/**
	 * Indicates the pen to draw the connecting arrow between the title and the point.
	 * <p>
	 * Default color = Color.WHITE.
	 * </p>
	 */
	public ChartPen getArrow() 
	{
		if (arrow == null)
			arrow = new ChartPen(chart, Color.WHITE);

		return arrow;
	}
	
	/**
	 * Determines the style of the arrow header, if any.
	 * <p>
	 * Default value = ArrowHeadStyle.NONE.
	 * </p>
	 */
	public ArrowHeadStyle getArrowHead() 
	{
		return arrowHead;
	}
	
	/**
	 * Determines the size of the arrow header, if any.
	 * <p>
	 * Default value = 8.
	 * </p>
	 */
	public int getArrowHeadSize() 
	{
		return arrowHeadSize;
	}
	
	/**
	 * The separation that the centre of the callout text has in relation to its attached point.
	 * <p>
	 * Default value = 0 pixels.
	 * </p>
	 */
	public int getDistance()
	{
		return distance;
	}
	
	/**
	 * Indicates the pen to draw the connecting arrow between the title and the point.
	 */
	public void setArrow(final ChartPen value)
	{
		// The values are copied into the existing pen instead of replacing it, so references to
		// getArrow() stay valid.
		getArrow().assign(value);
	}
	
	/**
	 * Determines the style of the arrow header, if any.
	 * <p>
	 * Default value = ArrowHeadStyle.NONE.
	 * </p>
	 */
	public void setArrowHead(final ArrowHeadStyle value)
	{
		if(arrowHead != value) {
			arrowHead = value;
			invalidate();
		}
	}
	
	/**
	 * Determines the size of the arrow header, if any.
	 * <p>
	 * Default value = 8.
	 * </p>
	 */
	public void setArrowHeadSize(final int value)
	{
		if(arrowHeadSize != value) {
			arrowHeadSize = value;
			invalidate();
		}
	}
	
	/**
	 * The separation that the centre of the callout text has in relation to its attached point.
	 * <p>
	 * Default value = 0 pixels.
	 * </p>
	 */
	public void setDistance(final int value)
	{
		if(distance != value) {
			distance = value;
			invalidate();
		}
	}
}
