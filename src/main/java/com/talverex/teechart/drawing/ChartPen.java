package com.talverex.teechart.drawing;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * The ChartPen object can define all the ways in which a line (or border) shape
 * is drawn.
 * 
 * For example, in all ShapeObjects you will find a "Pen" property, and you can
 * change the way their border line or area will be drawed, etc.
 * 
 * There are four main features of the ChartPen object:
 * 
 * Color property. This tells the ChartPen which color will be used to draw the
 * border or lines. Width property. The number of pixels in which the border
 * will be drawn. Style property. The type if line (hatch) which will be used to
 * draw the border. Solid (continuous), Dash, Dot, etc. EndCap style. This
 * property sets the shape of the endpoints of a line.
 * 
 */
public class ChartPen extends TeeBase {

	private transient Paint paint;

	/**
	 * Indicates the style of the corners of a line drawn with a pen. For more
	 * information, check DashCap property.
	 */
	public DashCap dashCap = DashCap.FLAT;

	/**
	 * Controls whether a 2D/3D shape or line will be visible or not.
	 */
	public boolean visible = true;

	/**
	 * Stored only. This class does not read it.
	 */
	protected transient boolean usesVisible = true;

	public Color color;
	protected transient Color defaultColor;
	public LineCap endCap;
	public DashStyle dashStyle;
	private int transparency;
	public int width;

	protected transient LineCap defaultEndCap;
	protected transient DashStyle defaultStyle;
	protected transient boolean defaultVisible;

	private transient DashPathEffect dashPath;

	/**
	 * {@link ChartPen} color defaults to Color.EMPTY, the default Visible =
	 * true, and the Width property is 1.
	 * 
	 * @param owner
	 *            (may be null)
	 */
	public ChartPen(IBaseChart owner) {
		this(owner, Color.EMPTY, true, 1, LineCap.BEVEL,
				DashStyle.SOLID);
	}

	/**
	 * Creates a new instance with default Visible property value, and a Width
	 * of 1.
	 * 
	 * @param owner
	 *            (may be null)
	 * @param color
	 *            (may be null)
	 */
	public ChartPen(IBaseChart owner, Color color) {
		this(owner, color, true, 1, LineCap.BEVEL,
				DashStyle.SOLID);
	}

	/**
	 * Creates a new instance with default Visible property value.
	 * 
	 * @param owner
	 *            (may be null)
	 * @param color
	 *            (may be null)
	 * @param width
	 *            must be greater than or equal to 0
	 */
	public ChartPen(IBaseChart owner, Color color, int width) {
		this(owner, color, true, width, LineCap.BEVEL,
				DashStyle.SOLID);
	}

	public ChartPen(IBaseChart owner, Color color, DashStyle dashStyle) {
		this(owner, color, true, 1, LineCap.BEVEL, dashStyle);
	}

	public ChartPen(IBaseChart owner, Color color, boolean visible) {
		this(owner, color, visible, 1, LineCap.BEVEL,
				DashStyle.SOLID);
	}

	/**
	 * Creates a new ChartPen instance, specifying all of the instance
	 * properties.
	 * 
	 * @param owner
	 *            (may be null)
	 * @param color
	 *            (may be null)
	 * @param visible
	 * @param width
	 *            must be greater than or equal to 0
	 * @param cap
	 * @param dashStyle
	 * 
	 */
	public ChartPen(IBaseChart owner, Color color, boolean visible, int width,
			LineCap cap, DashStyle dashStyle) {
		super(owner);

		this.defaultColor = color;
		this.color = this.defaultColor;	
		this.defaultVisible = visible;
		this.visible = this.defaultVisible;
		this.width = width;
		this.endCap = cap;
		this.defaultEndCap = this.endCap;
		this.dashStyle = dashStyle;
		this.defaultStyle = dashStyle;

		recreateStroke();
	}

	public ChartPen(IBaseChart owner, Color color, boolean visible, LineCap cap) {
		this(owner, color, visible, 1, cap, DashStyle.SOLID);
	}

	public ChartPen(IBaseChart owner, boolean visible) {
		this(owner, Color.EMPTY, visible, 1, LineCap.BEVEL, DashStyle.SOLID);
	}

	public ChartPen(ChartPen pen) {
		this(pen.chart);
		assign(pen);
	}

	public ChartPen(Color color) {
		this(null, color);
	}

	/**
	 * Intentionally empty hook, called after assign and invalidate.
	 */
	private void changed() {
	}

	/**
	 * Builds the dash effect from the current style. A SOLID style clears it so lines draw
	 * continuous.
	 */
	private void recreateStroke() {

		if (dashStyle == DashStyle.SOLID)
			dashPath = null;
		else
			dashPath = new DashPathEffect(dashStyle.getDash(), 1);
	}

	public void assign(ChartPen Source) {
		internalAssign(Source);
		changed();
	}

	public void assign(ChartPen Source, Color aColor) {
		internalAssign(Source);
		color = aColor;
		changed();
	}

	public Color getColor() {
		// Transparency is applied when read, so the stored color stays opaque.
		return transparency == 0 ? color : color
				.transparentColor(transparency);
	}

	public DashCap getDashCap() {
		return dashCap;
	}

	public LineCap getEndCap() {
		return endCap;
	}

	/**
	 * Creates or returns an android {@link Paint} instance, that you can use in
	 * a Graphics3D instance. You can use the returned instance to perform
	 * advanced drawing operations, using the Draw or FillShape methods in a
	 * Graphics3D instance.
	 */
	public Paint getPaint() {

		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
		}

		paint.setStyle(Paint.Style.STROKE);
		// Uses the raw color; the alpha comes from transparency on the next line. A null color
		// throws here. Transparency 0 gives alpha 255, and 255 gives 0.
		paint.setColor(color.getRGB());
		paint.setAlpha(255 - transparency);
		paint.setStrokeWidth(width);

		// Maps line caps: BEVEL becomes BUTT, MITER becomes SQUARE, and anything else becomes
		// ROUND.
		Paint.Cap ecap = (endCap == LineCap.BEVEL) ? Paint.Cap.BUTT
				: (endCap == LineCap.MITER) ? Paint.Cap.SQUARE : Paint.Cap.ROUND;

		paint.setStrokeCap(ecap);

		// DashCap is mapped to the stroke join, not the cap: FLAT becomes BEVEL, ROUND stays
		// ROUND, and anything else becomes MITER.
		Paint.Join jcap = (dashCap == DashCap.FLAT) ? Paint.Join.BEVEL
				: (dashCap == DashCap.ROUND) ? Paint.Join.ROUND : Paint.Join.MITER;

		paint.setStrokeJoin(jcap);
		paint.setPathEffect(dashPath);

		return paint;
	}

	public DashStyle getStyle() {
		return dashStyle;
	}

	/**
	 * This property determines the level of transparency in the ChartPen.
	 * 
	 * A value of 0 means that the ChartPen will not be transparent (opaque). In
	 * the range of 1 to 255, transparency increases (pen color will be more
	 * transparent and less opaque). A value of 255 means that the color will be
	 * completely transparent (invisible).
	 * 
	 * The default value of Transparency is 0 (completely opaque, no
	 * transparency).
	 * 
	 * @return An integer between 0 and 255 indicating the amount of
	 *         transparency this pen is set to.
	 */
	public int getTransparency() {
		return transparency;
	}

	public final boolean getVisible() {
		return visible;
	}

	public int getWidth() {
		return width;
	}

	public void internalAssign(ChartPen source) {
		this.dashStyle = source.dashStyle;
		this.width = source.width;
		this.color = source.color;
		this.endCap = source.endCap;
		this.dashCap = source.dashCap;
		this.visible = source.visible;
		this.transparency = source.transparency;
		// The dash effect is shared with the source rather than rebuilt.
		this.dashPath = source.dashPath;
	}
	
	@Override
	public void invalidate() {
		super.invalidate();
		changed();
	}

	public void reset() {
		setColor(Color.BLACK);
		setWidth(1);
		setStyle(DashStyle.SOLID);
		setEndCap(LineCap.ROUND);
		setDashCap(DashCap.FLAT);
		setTransparency(0);
	}

	public void setColor(Color value) {
		if (color != value) {
			color = value;
			invalidate();
		}
	}

	/**
	 * This property specifies how the corners of the line generated by a
	 * ChartPen are drawn.
	 */
	public void setDashCap(DashCap value) {
		if (dashCap != value) {
			dashCap = value;
			recreateStroke();
			invalidate();
		}
	}

	public void setDefaultColor(Color color) {
		this.defaultColor = color;
		this.color = this.defaultColor;
	}
	
	public void setDefaultStyle(DashStyle style) {
		this.defaultStyle = style;
		setStyle(this.defaultStyle);
	}
	
	public void setDefaultVisible(boolean visible) {
		this.defaultVisible = visible;
		this.visible = this.defaultVisible;
	}

	/**
	 * This property specifies the shape that each end of a line drawn with a
	 * ChartPen goes to look, using a {@link LineCap} value.
	 */
	public void setEndCap(LineCap value) {
		if (endCap != value) {
			endCap = value;
			recreateStroke();
			invalidate();
		}
	}

	/**
	 * This property affects the type of line drawn by a ChartPen. Use it to
	 * inform a ChartPen instance which type of line should be drawn, using a
	 * {@link DashStyle} value.
	 */
	public void setStyle(DashStyle style) {
		if (dashStyle != style) {

			// The dash width is carried over from the old style unless the new style has its own
			// width other than 1.
			int aWidth = (dashStyle != null) ? dashStyle.getDashWidth() : 1;

			if (style.getDashWidth() != 1)
				aWidth = style.getDashWidth();

			dashStyle = style;

			// The DashStyle value is shared by every pen that uses it, so this width change is
			// visible to all of them.
			if (dashStyle == DashStyle.SOLID)
				dashStyle.setDashWidth(getWidth());
			else
				dashStyle.setDashWidth(aWidth);

			recreateStroke();
			invalidate();
		}
	}

	public void setTransparency(int value) {
		this.transparency = setIntegerProperty(this.transparency, value);
	}

	public void setUsesVisible(boolean value) {
		this.usesVisible = value;
	}

	/**
	 * Controls whether a 2D/3D shape or line will be visible or not.
	 */
	public void setVisible(boolean value) {
		this.visible = setBooleanProperty(this.visible, value);
	}

    /**
	 * Controls the line width of lines created with the ChartPen.
	 * 
	 * @param value
	 *            An integer specifying the width in pixels of the lines drawn
	 *            with this ChartPen instance.
	 */
	public void setWidth(int value) {
		// The width does not affect the dash effect, and no invalidate is sent here beyond
		// setIntegerProperty's.
		if (width != value) {
			width = setIntegerProperty(width, value);
			recreateStroke();
		}
	}

    // Serialization

	protected boolean shouldSerializeColor() {
		// This is reference comparison, so an equal but distinct Color is still serialized.
		return color != defaultColor;
	}
	
	protected boolean shouldSerializeEndCap() {
		return endCap != defaultEndCap;
	}
	
	protected boolean shouldSerializeStyle() {
		return dashStyle != defaultStyle;
	}
	
	protected boolean shouldSerializeVisible() {
		return visible != defaultVisible;
	}

}
