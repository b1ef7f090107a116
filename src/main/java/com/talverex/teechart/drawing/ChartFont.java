package com.talverex.teechart.drawing;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Shadow;
import com.talverex.teechart.TeeBase;

/**
 * The object (or attribute) that controls fonts in a Texts title, axis label,
 * legend, etc.
 * 
 * When you want to change the font used to draw a series marks, a title, a
 * legend, an axis, etc; you can use the ChartFont object reference in each
 * instance.
 * 
 * Basically, this object has properties that represent Name, Size, Style,
 * Attributes, etc.
 * 
 */
public final class ChartFont extends TeeBase {

	/**
	 * Name used as the typeface family for the default font.
	 */
	public static final transient String DEFAULTFAMILY = "Default";
	public static final transient int DEFAULTSIZE = 10;

	private ChartBrush bBrush;

	private boolean bold;
	private boolean strikeout;
	private boolean underline;
	private boolean italic;
	private String name = DEFAULTFAMILY;
	private int size = DEFAULTSIZE;
	private Shadow shadow;
	private ChartPen outline;
	private int unit = 2;

	private transient Paint paint = null;
	private transient Typeface typeFace = null;

	public ChartFont(IBaseChart owner) {
		super(owner);
	}
	
	// reassign all Paints, etc
	private void changed() {
		if (chart != null)
			chart.doChangedFont(this);
	}

    /**
     * Rebuilds the cached Typeface from the name, bold and italic. Underline and strikeout are
     * applied to the Paint instead.
     */
    private void setTypeface() {
        int style;

        if (bold && italic)
            style = Typeface.BOLD_ITALIC;
        else if (bold)
            style = Typeface.BOLD;
        else if (italic)
            style = Typeface.ITALIC;
        else
            style = Typeface.NORMAL;

        // typeFace stays null until one of the setters or assign runs, so a new font draws with
        // the Paint's default typeface.
        typeFace = Typeface.create(this.name, style);
    }

	/**
	 * Assigns font properties from the given ChartFont instance into this
	 * ChartFont.
	 * 
	 * @param from
	 *            Another ChartFont instance.
	 */
	public void assign(ChartFont from) {
		
		// Sub-objects are copied into this font's own instances, or set to null to match the
		// source.
		if (from.bBrush == null)
			bBrush = null;
		else
			getBrush().assign(from.bBrush);

		if (from.shadow == null)
			shadow = null;
		else
			getShadow().assign(from.shadow);

		if (from.outline == null)
			outline = null;
		else
			getOutline().assign(from.outline);

		boolean newtype = false;

		// Names are compared by reference, so equal but distinct strings still rebuild the
		// typeface. That is harmless, only redundant.
		if (this.name != from.name)
			newtype = true;

		if (this.bold != from.bold)
			newtype = true;

		if (this.strikeout != from.strikeout)
			newtype = true;

		if (this.underline != from.underline)
			newtype = true;

		if (this.italic != from.italic)
			newtype = true;

		bold = from.bold;
		strikeout = from.strikeout;
		underline = from.underline;
		italic = from.italic;
		name = from.name;
		size = from.size;
		unit = from.unit;

		if (newtype)
			setTypeface();

		changed();
	}

	/**
	 * The specified {@link ChartFont} is bold.
	 */
	public boolean getBold() {
		return bold;
	}

	/**
	 * Controls the background color for the text of a {@link ChartFont}-owing
	 * instance.
	 * 
	 */
	public ChartBrush getBrush() {
		if (bBrush == null)
			bBrush = new ChartBrush(chart, Color.BLACK);
		
		return bBrush;
	}

	/**
	 * Controls the {@link Color} of a {@link ChartFont}-owing instance.
	 * 
	 */
	public Color getColor() {
		return getBrush().getColor();
	}

	public double getDrawingFontSize() {
		return (double) size;
	}

	/**
	 * 
	 * This property is a reference to the Gradient object that determines the
	 * gradient effect colors. This gradient will only be considered if the
	 * gradient.visible property is set to True. When True, it overrides the
	 * color property and the image not empty property.
	 * 
	 */
	public Gradient getGradient() {
		return getBrush().getGradient();
	}

	/**
	 * The specified {@link ChartFont} is italic.
	 */
	public boolean getItalic() {
		return italic;
	}

	/**
	 * The name of the Typeface for the {@link ChartFont} instance.
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * This property shows the {@link ChartPen} instance used to outline drawn
	 * chart texts.
	 */
	public ChartPen getOutline() {
		if (outline == null)
			outline = new ChartPen(chart, false);
		
		return outline;
	}

	/**
	 * Internal: Used while painting, to return current {@link Paint} object
	 * according the brush and size settings.
	 */
	public Paint getPaint(float scale) {

		// Returns the brush's shared Paint, now modified with text settings. The brush and the
		// font therefore share one Paint object.
		paint = getBrush().getPaint();

		// Requires the font to be attached to a chart, otherwise this throws. The size is scaled
		// before the unit conversion.
		paint.setTextSize(chart.getGraphics3D().sizeToUnit(unit, (size * scale)));

        paint.setTypeface(this.typeFace);
		paint.setUnderlineText(this.underline);
		paint.setStrikeThruText(this.strikeout);

		return paint;
	}

	/**
	 * {@link ChartFont} instances have a Shadow property. You can change these
	 * Shadow properties to modify the way in which the {@link ChartFont} is
	 * drawn.
	 * 
	 * @return An {@link Shadow} instance.
	 */
	public Shadow getShadow() {
		if (shadow == null)
			shadow = new Shadow(chart, 1);

		return shadow;
	}

	/**
	 * Gets the size of the {@link ChartFont} instance, measured in the units
	 * given by the Unit property.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * The specified {@link ChartFont} is strike out.
	 */
	public boolean getStrikeout() {
		return strikeout;
	}

	/**
	 * The specified {@link ChartFont} is underlined.
	 */
	public boolean getUnderline() {
		return underline;
	}

	/**
	 * Gets the measurement unit in which Size is set.
	 */
	public int getUnit() {
		return unit;
	}

	boolean hasOutline() {
		return outline != null && outline.visible;
	}

	/**
	 * Hides the {@link ChartFont} instance outline property.
	 * 
	 */
	public void hideOutline() {
		if (outline != null)
			outline.setVisible(false);
	}

	/**
	 * Hides the {@link ChartFont} instance shadow property.
	 * 
	 */
	public void hideShadow() {
		if (shadow != null)
			shadow.setVisible(false);
	}

	@Override
	public void invalidate() {
		super.invalidate();
		changed();
	}

	/**
	 * Restores font properties to default values.
	 */
	public void reset() {
		this.setColor(Color.BLACK);
		this.bold = false;
		this.italic = false;
		this.underline = false;
		this.setName(DEFAULTFAMILY);
		this.setSize(DEFAULTSIZE);
        // reset leaves strikeout, unit and the brush's other settings unchanged.
        this.setTypeface();
	}

	/**
	 * Controls if the {@link ChartFont} instance will display a bold text.
	 */
	public void setBold(boolean value) {
		this.bold = setBooleanProperty(this.bold, value);
        this.setTypeface();
	}

	@Override
	public void setChart(IBaseChart owner) {
		super.setChart(owner);

		if (shadow != null)
			shadow.setChart(chart);

		if (bBrush != null)
			bBrush.setChart(chart);

		if (outline != null)
			outline.setChart(chart);
	}

	public void setColor(Color value) {
		getBrush().setColor(value);
	}

	/**
	 * Controls if the {@link ChartFont} instance will display a italic text.
	 */
	public void setItalic(boolean value) {
		this.italic = setBooleanProperty(this.italic, value);
        this.setTypeface();
	}

	/**
	 * The name of the Typeface for the {@link ChartFont} instance.
	 * 
	 */
	public void setName(String value) {
        this.name = setStringProperty(this.name, value);
        this.setTypeface();
	}

	/**
	 * Sets the size of the {@link ChartFont} instance, measured in the units
	 * given by the Unit property.
	 */
	public void setSize(int value) {
		this.size = setIntegerProperty(this.size, value);
	}

	/**
	 * Controls if the {@link ChartFont} instance will display an strike out
	 * text.
	 */
	public void setStrikeout(boolean value) {
		this.strikeout = setBooleanProperty(this.strikeout, value);
	}

	/**
	 * Controls if the {@link ChartFont} instance will display an underline
	 * text.
	 */
	public void setUnderline(boolean value) {
		this.underline = setBooleanProperty(this.underline, value);
        this.setTypeface();
	}

	/**
	 * This property specifies the measurement unit in which Size is set.
	 */
	public void setUnit(int value) {
		this.unit = setIntegerProperty(this.unit, value);
	}

	/**
	 * Internal: Used at drawing to detect is a shadow should be drawed to the
	 * {@link Graphics3D} or not.
	 */
	public boolean shouldDrawShadow() {
		// A visible shadow with zero offset would be hidden under the text, so it is skipped.
		return shadow != null && shadow.getVisible()
				&& (shadow.getWidth() != 0 || shadow.getHeight() != 0);
	}


}
