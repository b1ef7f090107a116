package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;

/**
 * Specifies an offset (x,y) shadow for the series borders.<br>
 */
public class Shadow extends TeeBase
{
	private static final long serialVersionUID=1L;
	
	private int height = 3;
	private int width = 3;
	private int smoothBlur = 3;

	protected boolean smooth=true;
	
	/**
	 * Shadow visibility.<br>
	 */
	public boolean visible;
	
	protected transient boolean defaultVisible;
	protected transient int defaultSize = 3;
	protected ChartBrush brush;
	protected transient Color defaultColor;

	public Shadow(final IBaseChart chart)
	{
		super(chart);
		// Each shadow gets its own brush; assign copies the brush state into it and does not share
		// the object.
		this.brush = new ChartBrush(chart, Color.DARK_GRAY);
	}
	
	public Shadow(final IBaseChart chart, final int defaultSize)
	{
		this(chart);
		this.defaultSize = defaultSize;
		this.width = defaultSize;
		this.height = defaultSize;
	}
	
	public Shadow(final IBaseChart chart, final int defaultSize, final Color defaultColor)
	{
		this(chart, defaultSize);
		setColor(defaultColor);
		// The colour is set before defaultColor is stored, so setColor runs against the brush made
		// in the constructor.
		this.defaultColor=defaultColor;
	}
	
	public void assign(final Shadow source)
	{
		height = source.height;
		width = source.width;
		visible = source.visible;
		this.brush.assign(source.brush);
		smooth=source.smooth;
		smoothBlur=source.smoothBlur;
	}

	/**
	 * Draws the Shadow in a polygonal shape.<br>
	 *  @param g3d A Graphics3D surface with drawing capabilities.
	 *  @param horizOffset Horizontal offset for the Shadow, in pixels.
	 *  @param vertOffset Vertical offset for the Shadow, in pixels.
	 *  @param polygon The series polygonal shape ready to be drawn.
	 */
	public void draw(final IGraphics3D g3d, final double horizOffset, final double vertOffset, final Point[] polygon)
	{
		// A zero offset would draw the shadow right under the shape, so nothing is drawn.
		if ((horizOffset != 0) || (vertOffset != 0))
		{
			// The pen is turned off so no outline is drawn around the shadow, then restored to its
			// earlier state.
			boolean oldPenVisible = g3d.getPen().getVisible();
			g3d.getPen().setVisible(false);
			g3d.setBrush(getBrush());
	
			final PointDouble []pds = new PointDouble[polygon.length];
			for (int n=0; n < polygon.length; ++n)
				pds[n] = new PointDouble(polygon[n].x + horizOffset, polygon[n].y + vertOffset);
				
			//if smooth
			if (smooth)
				g3d.drawBlur(pds, smoothBlur);
			else
				//draw directly
				g3d.polygon(pds);
			
			g3d.getPen().setVisible(oldPenVisible);
		}
	}
	
	public void draw(final IGraphics3D g3d, final int left, final int top,
			final int right, final int bottom)
	{
		draw(g3d, left, top, right, bottom, 0);
	}
	
	public void draw(final IGraphics3D g3d, final int left, final int top,
			final int right, final int bottom, final int z3DPos)
	{
		if (height != 0 || width != 0)
		{
			boolean oldPenVisible = g3d.getPen().getVisible();
			g3d.getPen().setVisible(false);
			g3d.setBrush(getBrush());

			final Rectangle bounds = new Rectangle(left, top, right-left, bottom-top);
			
			// Moves the bounds by the shadow offset; a positive height shifts them down.
			bounds.offset(getWidth(), getHeight());
			
			if (smooth)
			{
				final Rectangle elevationRect;
								
				// In 3D the blur area is projected at z3DPos so it lines up with the drawn shape.
				if (chart.getAspect().getView3D())
					elevationRect=g3d.calcRect3D(bounds, z3DPos);
				else
					elevationRect=bounds;
				
				g3d.drawBlur(elevationRect, smoothBlur, true);
			}
			else
			{
				// not smooth, fill an ellipse with the shadow brush instead
				final PointDouble []pds = new PointDouble[360];
				// Samples one point per degree, 360 in all, to make the ellipse polygon.
				for (int n=0; n < 360; ++n)
					pds[n] = g3d.pointFromEllipse(bounds, n, z3DPos);
					
				g3d.polygon(pds);
			}
			
			g3d.getPen().setVisible(oldPenVisible);
		}
	}

	public void draw(final IGraphics3D g3d, final Rectangle bounds)
	{
		draw(g3d, bounds, 0, 0, false);
	}
	
	void draw(final IGraphics3D g3d, final Rectangle bounds, final int curveSize, final int rotationAngle, final int z3DPos, final boolean is3D)
	{
		if (height!=0 || width!=0)
		{
			// Unlike the other draw overloads, the pen's previous visibility is not restored here.
			g3d.getPen().setVisible(false);
			g3d.setBrush(getBrush());
			
			Rectangle shadowBounds = bounds.copy();
						
			shadowBounds.offset(width, height);
			
			if (smooth)
				//smooth the shape by blurring it
				g3d.drawBlur((is3D) ? g3d.calcRect3D(shadowBounds, z3DPos) : shadowBounds, smoothBlur, curveSize, false);
			else
			{
				if (rotationAngle>0)
				{
					g3d.polygon(z3DPos, g3d.rotateRectangle(shadowBounds, rotationAngle));
				}
				else
				{
					if (curveSize>0)
						//draw it as rounded rectangle if set.
						g3d.roundRectangle(shadowBounds, curveSize);
					else if (Math.abs(width) <= bounds.width && Math.abs(height) <= bounds.height)
					{
						// shadow fits beside the bounds: draw only the bottom and right bars
						Rectangle topPanelRect = new Rectangle(bounds.getLeft() + width, bounds.getBottom(),
							(bounds.getRight() - bounds.getLeft()), height);
						// The right bar starts height below the top, is width wide, and is height
						// shorter than the bounds so it does not overlap the bottom bar.
						Rectangle frontPanelRect = new Rectangle(bounds.getRight(), bounds.getTop() + height, width,
							(bounds.getBottom() - bounds.getTop()) - height);

						if (is3D)
						{
							g3d.rectangle(topPanelRect, z3DPos);
							g3d.rectangle(frontPanelRect, z3DPos);
						}
						else
						{
							g3d.rectangle(topPanelRect);
							g3d.rectangle(frontPanelRect);
						}
					}
					else if (is3D)
						g3d.rectangle(shadowBounds, z3DPos);
					else
						g3d.rectangle(shadowBounds);
				}
				
			}
		}
	}
	
	/**
	 * Draws the shadow of a rectangular area.<br>
	 * A shadow is composed of 2 bars (one horizontal,
	 * the other vertical). Use this method to draw the shadow after
	 * calculating the coordinates of the bounding rectangle:<br>
	 *  @param g3d The Graphics3D canvas which is used to draw the Shadow.
	 *  @param bounds Shadow boundaries in pixel coordinates
	 */
	public void draw(final IGraphics3D g3d, final Rectangle bounds, final int rotationAngle, final int z3DPos, final boolean is3D)
	{
		draw(g3d, bounds, 0, rotationAngle, z3DPos, is3D);
	}

	/**
	 * Brush for the border shadow appearance.<br>
	 *  @return ChartBrush Brush for the border shadow appearance.
	 */
	public ChartBrush getBrush()
	{
		return this.brush;
	}
	
	/**
	 * Color for the border shadow appearance.<br>
	 *  @return Color Color for the border shadow appearance.
	 */
	public Color getColor()
	{
		return brush.getColor();
	}
	
	/**
	 * Adjusts the vertical offset of the shadow.<br>
	 *  @return int Adjusts the vertical offset of the shadow.
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * Adjusts the horizontal offset of the shadow.<br>
	 *  @return int Adjusts the horizontal offset of the shadow.
	 */
	public int getHorizSize()
	{
		return width;
	}

	/**
	 * Adjusts the offset of the shadow.<br>
	 *  @return Dimension Adjusts the offset of the shadow.
	 */
	public Dimension getSize()
	{
		return new Dimension(width, height);
	}
	
	public boolean getSmooth()
	{
		return smooth;
	}

	public int getSmoothBlur()
	{
		return smoothBlur;
	}

	/**
	 * Shadow transparency.<br>
	 * This allows to set various levels of transparency on the shadow.
	 *  @return int Shadow transparency.
	 */
	public int getTransparency()
	{
		return brush.getTransparency();
	}
	
	/**
	 * Adjusts the vertical offset of the shadow.<br>
	 *  @return int Adjusts the vertical offset of the shadow.
	 */
	public int getVertSize()
	{
		return height;
	}

	/**
	 * Specifies if the series will display shadows.<br>
	 * A shadow can be set for any series used in the chart.
	 *  @return boolean Specifies if the series will display shadows.
	 */
	public boolean getVisible()
	{
		return visible;
	}

	/**
	 * Adjusts the horizontal offset of the shadow.<br>
	 *  @return int Adjusts the horizontal offset of the shadow.
	 */
	public int getWidth()
	{
		return width;
	}
	
	@Override
	public void setChart(final IBaseChart value)
	{
		super.setChart(value);
		
		if (brush != null)
			this.brush.setChart(this.chart);
	}

	public void setColor(final Color value)
	{
		this.brush.setColor(value);
	}

	/**
	 * Resets both offsets together with the default, so shouldSerializeWidth and
	 * shouldSerializeHeight then return false.
	 */
	public void setDefaultSize(final int value)
	{
		defaultSize = value;
		height = value;
		width = value;
	}

	public void setDefaultVisible(final boolean value)
	{
		this.defaultVisible = value;
		this.visible = value;

	}
	
	/**
	 * Adjusts the vertical offset of the shadow.<br>
	 *  @param value Adjusts the vertical offset of the shadow.
	 */
	public void setHeight(final int value)
	{
		this.height = setIntegerProperty(this.height, value);
	}

	/**
	 * Adjusts the horizontal offset of the shadow.<br>
	 *  @param value Adjusts the horizontal offset of the shadow.
	 */
	public void setHorizSize(final int value)
	{
		// Sets the field directly with no invalidate(), unlike setWidth.
		this.width = value;
	}

	/**
	 * Adjusts the offset of the shadow.<br>
	 *  @param value Adjusts the offset of the shadow.
	 */
	public void setSize(final int value)
	{
		width = value;
		height = value;
		invalidate();
	}
	
	/**
	 * Adjusts the offset of the shadow.<br>
	 *  @param size Adjusts the offset of the shadow.
	 */
	public void setSize(final Dimension size)
	{
		width=size.width;
		height=size.height;
		invalidate();
	}
	
	public void setSmooth(final boolean value)
	{
		smooth = setBooleanProperty(smooth, value);
	}
	
	public void setSmoothBlur(final int value)
	{
		if (value != smoothBlur)
		{
			smoothBlur = value;
			invalidate();
		}
	}

	/**
	 * Changes the shadow transparency.<br>
	 * This allows to set various levels of transparency on the shadow.
	 *  @param value Changes the shadow transparency.
	 */
	public void setTransparency(final int value)
	{
		brush.setTransparency(value);
	}

	/**
	 * Adjusts the vertical offset of the shadow.<br>
	 *  @param value Adjusts the vertical offset of the shadow.
	 */
	public void setVertSize(final int value)
	{
		height = value;
	}
	
	public void setVisible(final boolean value)
	{
		this.visible = setBooleanProperty(visible, value);
	}

	/**
	 * Adjusts the horizontal offset of the shadow.<br>
	 *  @param value Adjusts the horizontal offset of the shadow.
	 */
	public void setWidth(final int value)
	{
		this.width = setIntegerProperty(this.width, value);
	}

	/**
	 * A height is saved only when it differs from defaultSize, which the constructors and
	 * setDefaultSize set.
	 */
	protected boolean shouldSerializeHeight()
	{
		return height != this.defaultSize;
	}

	protected boolean shouldSerializeVisible()
	{
		return visible != this.defaultVisible;
	}

	protected boolean shouldSerializeWidth()
	{
		return width != this.defaultSize;
	}
}
