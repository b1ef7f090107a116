package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * Gradient gauge series frame.
 */
public class TFrame extends TeeBase
{
	private static final long serialVersionUID = 1L;

	// Gauge bands
	private ChartBrush middleBand;
	private ChartBrush outerBand;
	/**
	 * Created lazily by getInnerBand from the palette, and rebuilt after setGaugeColorPalette
	 * clears it.
	 */
	private ChartBrush innerBand;

	/**
	 * Percent of the smaller side of the chart rectangle; calcWidth turns it into pixels, so 5 on
	 * a 200x300 rectangle gives 10.
	 */
	private int width = 5;
	private boolean visible = true;
	private ChartBrush tmpBrush;
	private Color[] gaugeColorPalette;
	private boolean circled;

	public TFrame()
	{
		this(null, null);
	}

	/**
	 * Creates a new instance of TFrame class and sets the default color
	 * palette.
	 * 
	 * @param chart
	 *            Parent chart.
	 * @param palette
	 *            Default color palette.
	 */
	public TFrame(IBaseChart chart, Color[] palette)
	{
		super(chart);

		// Transparent brush used for the last ring so its shape is outlined over the bands without
		// covering them.
		tmpBrush = new ChartBrush(chart, Color.TRANSPARENT, true);
		this.gaugeColorPalette = palette;
		circled = true;

	}

	public TFrame(IBaseChart chart, Color[] palette, boolean circled)
	{
		this(chart, palette);
		this.circled = circled;
	}

	private IGraphics3D prepareGraphics(ChartBrush brush)
	{
		IGraphics3D g = chart.getGraphics3D();
		g.setBrush(brush);

		return g;
	}

	/**
	 * Returns width span value of the frame based on the chartRect size.
	 * 
	 * @param chartRect
	 *            Rectangle that surrounds the frame on the chart.
	 */
	public int calcWidth(Rectangle chartRect)
	{
		// Scales by the smaller side so a non-square rectangle keeps an even border; the result is
		// rounded to whole pixels and is zero when width is zero.
		return (int) Math.round(Math.min(chartRect.width, chartRect.height) / 100.0 * width);
	}

	/**
	 * Draws the main frame body
	 */
	public void draw(Rectangle chartRect)
	{
		draw(chart.getGraphics3D(), chartRect);
	}

	/**
	 * Draws the series frame on the GDI surface.
	 * 
	 * @param g
	 *            Chart GDI surface.
	 * @param chartRect
	 *            Rectangle that surrounds the frame on the chart.
	 */
	public void draw(IGraphics3D g, Rectangle chartRect)
	{
		double bandWidth;
		Rectangle r;

		final int band1Ratio = 1;
		final int band3Ratio = 7;

		// Outer band first; each later shape is drawn on top of it, so the order decides which
		// colour shows.
		IGraphics3D l_g = prepareGraphics(g, getOuterBand());
		// Tenth of the frame width, used as the unit for the band ratios; a width of 10 pixels
		// gives 1.0 per unit.
		bandWidth = (calcWidth(chartRect)) / 10.0d;

		if (circled)
			l_g.ellipse(chartRect);
		else
			l_g.rectangle(chartRect);

		l_g = prepareGraphics(g, getMiddleBand());

		// r refers to the same object as chartRect, so inflate shrinks the caller's rectangle and
		// the next shape is drawn inside it.
		r = chartRect;
		r.inflate(Math.round(-Math.round(band1Ratio * bandWidth)), Math.round(-Math.round(band1Ratio * bandWidth)));

		if (circled)
			l_g.ellipse(chartRect);
		else
			l_g.rectangle(chartRect);

		l_g = prepareGraphics(g, getInnerBand());
		r = chartRect;
		// Shrinks by a further 7 units on top of the 1 unit already taken, so the inner band
		// starts 8 units in.
		r.inflate((int) -Math.round(band3Ratio * bandWidth), (int) -Math.round(band3Ratio * bandWidth));

		if (circled)
			l_g.ellipse(chartRect);
		else
			l_g.rectangle(chartRect);

		IGraphics3D ll_g = prepareGraphics(g, tmpBrush);
		r = chartRect;
		// Shrinks another 2 units, leaving this last shape 10 units, one full frame width, inside
		// the original rectangle.
		r.inflate((int) -Math.round(2 * bandWidth), (int) -Math.round(2 * bandWidth));

		if (circled)
			ll_g.ellipse(chartRect);
		else
			ll_g.rectangle(chartRect);
	}

	public boolean getCircled()
	{
		return circled;
	}

	/**
	 * Color palette to be used in gradients.
	 */
	public Color[] getGaugeColorPalette()
	{
		// A null or empty palette falls back to the graphics palette, and that result is kept for
		// later calls.
		if (gaugeColorPalette == null || gaugeColorPalette.length == 0)
		{
			this.gaugeColorPalette = this.chart.getGraphics3D().getColorPalette();
		}
		return gaugeColorPalette;
	}

	/**
	 * ChartBrush used to paint the inner frame.
	 */
	public ChartBrush getInnerBand()
	{
		if (innerBand == null)
			innerBand = new ChartBrush(chart, CustomGauge.getGaugePaletteColor(2, gaugeColorPalette), true);
		return innerBand;
	}

	/**
	 * ChartBrush used to paint the middle frame.
	 */
	public ChartBrush getMiddleBand()
	{
		if (middleBand == null)
			middleBand = new ChartBrush(chart, CustomGauge.getGaugePaletteColor(1, gaugeColorPalette), true);
		return middleBand;
	}

	/**
	 * ChartBrush used to paint the outer frame.
	 */
	public ChartBrush getOuterBand()
	{
		if (outerBand == null)
			outerBand = new ChartBrush(chart, CustomGauge.getGaugePaletteColor(0, getGaugeColorPalette()), true);
		return outerBand;
	}

	/** Allows setting to visible or not to show or hide the frame. */
	public boolean getVisible()
	{
		return visible;
	}

	/** Width of the outer frame. Expressed in percent */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Internal method.
	 * 
	 * @param g
	 *            Chart GDI surface.
	 * @param brush
	 *            ChartBrush object.
	 */
	public IGraphics3D prepareGraphics(IGraphics3D g, ChartBrush brush)
	{
		g.setBrush(brush);
		return g;
	}

	/**
	 * 
	 * To true if the default gauge series background is of elliptical shape. If
	 * it is false, then the background is of rectangular shape.
	 */
	public void setCircled(boolean circled)
	{
		this.circled = circled;
	}

	public void setGaugeColorPalette(Color[] gaugeColorPalette)
	{
		this.gaugeColorPalette = gaugeColorPalette;

		// Clearing the brushes makes the getters rebuild them from the new palette on next use.
		outerBand = null;
		innerBand = null;
		middleBand = null;
	}

	/** ChartBrush used to paint the inner frame. */
	public void setInnerBand(ChartBrush innerBand)
	{
		this.innerBand = innerBand;
	}

	/** ChartBrush used to paint the middle frame. */
	public void setMiddleBand(ChartBrush middleBand)
	{
		this.middleBand = middleBand;
	}

	/** ChartBrush used to paint the outer frame. */
	public void setOuterBand(ChartBrush outerBand)
	{
		this.outerBand = outerBand;
	}

	/** Allows setting to true or false to show or hide the frame. */
	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}

	/** Width of the outer frame. Expressed in percent */
	public void setWidth(int width)
	{
		this.width = width;
	}
}
