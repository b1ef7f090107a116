package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.SystemColor;
import com.talverex.teechart.misc.Utils;

/**
 * Rectangular area in the middle of the chart.<br> 
 * This class controls the main chart area appearance like bevels, 
 * borders, background images and colours.<br>
 */
public class Panel extends Shape
{
	/**
	 * Read once when the class loads, so later changes to the system control colour do not reach
	 * this default.
	 */
	public final static Color defaultColor=SystemColor.getControlColor();
	
	private static final long serialVersionUID=1L;
	private boolean backInside;
	
	/**
	 * Graphics object and others used by the other panels.<br>
	 */
	protected Graphics3D internalCanvas;
	private double marginLeft=3;
	private double marginTop=4;
	private double marginRight=3;
	private double marginBottom=4;
	private PanelMarginUnits marginUnits=PanelMarginUnits.PERCENT;
	
	public Panel()
	{
		
	}
	
	public Panel(IBaseChart chart)
	{
		super(chart);
		// A panel draws no border pen and a raised outer bevel unless the user changes them.
		getPen().setDefaultVisible(false);
		getBrush().setDefaultColor(defaultColor);
		getBevel().outer = BevelStyle.RAISED;
		getBevel().defaultOuter = BevelStyle.RAISED;
	}
	
	/**
	 * Changes the passed rectangle in place and returns that same object.
	 */
	public Rectangle applyMargins(final Rectangle bounds)
	{
		int marginVert;
		
		// Both vertical margins are measured against the height as it was on entry, not after the
		// top margin has been taken off.
		int height=bounds.height;
		
		if (marginTop!=0)
		{
			if (marginUnits==PanelMarginUnits.PERCENT)
				marginVert=Utils.round((height*marginTop)*0.01);
			else
				marginVert=(int)marginTop;
			// Moving the top edge down also reduces the height, so the bottom edge stays where it
			// was.
			bounds.y+=marginVert;
			bounds.height-=marginVert;
		}
		
		if (marginBottom!=0)
		{
			if (marginUnits==PanelMarginUnits.PERCENT)
				marginVert=Utils.round((height*marginBottom)*0.01);
			else
				marginVert=(int)marginBottom;
			bounds.height-=marginVert;
		}
		
		// Taken after the vertical margins, which leave the width untouched; both horizontal
		// margins are measured against it.
		int width = bounds.width;
		int marginHoriz;
		
		if (marginLeft!=0)
		{
			if (marginUnits==PanelMarginUnits.PERCENT)
				marginHoriz=Utils.round((width*marginLeft)*0.01);
			else
				marginHoriz=(int)marginLeft;
			bounds.x += marginHoriz;
			bounds.width -= marginHoriz;
		}
		
		if (marginRight!=0)
		{
			if (marginUnits==PanelMarginUnits.PERCENT)
				marginHoriz=Utils.round((width*marginRight)*0.01);
			else
				marginHoriz=(int)marginRight;
			bounds.width -= marginHoriz;
		}
		
		return bounds;
	}

	/**
	 * Removes any background image copied into the Panel.Image property.<br>
	 */
	public void backImageClear()
	{
		setImage(null);
	}
	
	/**
	 * Makes room for the shadow, paints, then returns the same rectangle reduced by the margins
	 * for the plot area.
	 */
	public Rectangle draw(final IGraphics3D g3d, final Rectangle rectangle)
	{
		final Rectangle bounds = rectangle;

		// the back surface may contain only the chart
		// background, or only a 3d wall, or none at all, in which case we don't
		// draw anything.
		if (chart.canDrawPanelBack()) 
		{
			if (getShadow().getVisible())
			{
				final int shadowWidth = getShadow().getWidth();

				// A positive shadow width takes space from the right edge; a negative one moves
				// the left edge right by its size.
				if (shadowWidth>0)
					bounds.width -= shadowWidth;
				else
					bounds.setLeft(bounds.x - shadowWidth);

				final int shadowHeight = getShadow().getHeight();

				// A positive shadow height takes space from the bottom edge; a negative one moves
				// the top edge down.
				if (shadowHeight>0)
					bounds.height -= shadowHeight;
				else
					bounds.setTop(bounds.y - shadowHeight);
			}
			
			paint(g3d, bounds);
		}
		
		// Margins apply even when the back is not painted, so the plot area keeps the same size
		// either way.
		return applyMargins(bounds);
	}

	/**
	 * Determines if Panel.Image is copied with the background Color.<br>
	 *  @return boolean Determines if Panel.Image is copied with the background Color.
	 */
	public boolean getBackImageInside()
	{
		return backInside;
	}

	public ChartPen getBorderPen()
	{
		return getPen();
	}
	
	/**
	 * Bottom inner border of the Panel.<br>
	 *  @return double If Panel.MarginUnits= pmPixels MarginBottom specifies the number of pixels between the bottom side of Panel and the bottom side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginBottom specifies a percent of Panel height used as a margin.<br>
	 */
	public double getMarginBottom()
	{
		return marginBottom;
	}

	/**
	 * Left inner border of the Panel.<br>
	 *  @return double If Panel.MarginUnits= pmPixels MarginLeft specifies the number of pixels between the left side of Panel and the left side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginLeft specifies a percent of Panel width used as a margin.<br>
	 */
	public double getMarginLeft()
	{
		return marginLeft;
	}

	/**
	 * Right inner border of the Panel.<br>
	 *  @return double If Panel.MarginUnits= pmPixels MarginRight specifies the number of pixels between the right side of Panel and the right side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginRight specifies a percent of Panel width used as a margin.<br>
	 */
	public double getMarginRight()
	{
		return marginRight;
	}

	/**
	 * Top inner border of the Panel.<br>
	 *  @return double If Panel.MarginUnits= pmPixels MarginTop specifies the number of pixels between the top side of Panel and the top side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginTop specifies a percent of Panel height used as a margin.<br>
	 */
	public double getMarginTop()
	{
		return marginTop;
	}

	/**
	 * Specifies if Panel margins are pixels or relative to the Panel 
	 * dimensions.<br>
	 *  @return PanelMarginUnits Specifies if Panel margins are pixels or relative to the Panel dimensions.
	 */
	public PanelMarginUnits getMarginUnits()
	{
		return marginUnits;
	}
	
	@Override
	public boolean getVisible()
	{
		return super.getVisible();
	}

	/**
	 * Determines if Panel.Image is copied with the background Color.<br>
	 *  @param value Determines if Panel.Image is copied with the background Color.
	 */
	public void setBackImageInside(final boolean value)
	{
		backInside = setBooleanProperty(backInside, value);
	}

	/**
	 * Bottom inner border of the Panel.<br>
	 *  @param value If Panel.MarginUnits= pmPixels MarginBottom specifies the number of pixels between the bottom side of Panel and the bottom side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginBottom specifies a percent of Panel height used as a margin.<br>
	 */
	public void setMarginBottom(final double value)
	{
		marginBottom = setDoubleProperty(marginBottom, value);
	}

	/**
	 * Left inner border of the Panel.<br>
	 *  @param value If Panel.MarginUnits= pmPixels MarginLeft specifies the number of pixels between the left side of Panel and the left side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginLeft specifies a percent of Panel width used as a margin.<br>
	 */
	public void setMarginLeft(final double value)
	{
		marginLeft = setDoubleProperty(marginLeft, value);
	}
	
	/**
	 * Right inner border of the Panel.<br>
	 *  @param value If Panel.MarginUnits= pmPixels MarginRight specifies the number of pixels between the right side of Panel and the right side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginRight specifies a percent of Panel width used as a margin.<br>
	 */
	public void setMarginRight(final double value)
	{
		marginRight = setDoubleProperty(marginRight, value);
	}
	
	/**
	 * Top inner border of the Panel.<br>
	 *  @param value If Panel.MarginUnits= pmPixels MarginTop specifies the number of pixels between the top side of Panel and the top side of chart area.<br>
	 *                 If Panel.MarginUnits= pmPercent MarginTop specifies a percent of Panel height used as a margin.<br>
	 */
	public void setMarginTop(final double value)
	{
		marginTop = setDoubleProperty(marginTop, value);
	}

	/**
	 * Specifies if Panel margins are pixels or relative to the Panel 
	 * dimensions.<br>
	 *  @param value Specifies if Panel margins are pixels or relative to the Panel dimensions.
	 */
	public void setMarginUnits(final PanelMarginUnits value)
	{
		if (this.marginUnits != value)
		{
			this.marginUnits = value;
			invalidate();
		}
	}

	@Override
	public void setTransparent(final boolean value)
	{
		// Only the parent's opacity changes; no transparent flag is stored on this panel.
		chart.getParent().setOpaque(!value);
	}

	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	}
	
}
