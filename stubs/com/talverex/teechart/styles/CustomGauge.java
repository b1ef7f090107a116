// Stand-in for the absent chart-library core: CustomGauge, the base of the gauge series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;

/**
 * Base of the gauge series: one value (the Y of point 0) shown on a scale from minimum to
 * maximum, with a hand, ticks, a red and a green range and a frame.
 */
public class CustomGauge extends Series {

	private static final long serialVersionUID = 1L;

	/** A palette of dark greys for the frame. */
	public static final Color[] BlackPalette = new Color[] { Color.BLACK, Color.DARK_GRAY,
			Color.GRAY };

	protected double fminimum;
	protected double fmaximum = 100;
	protected double fredLineStartValue;
	protected double fredLineEndValue;
	protected double fgreenLineStartValue;
	protected double fgreenLineEndValue;
	/** Maximum less minimum, set before drawing. */
	protected double iRange;
	/** The area the gauge is drawn in, and that area as the gauge uses it. */
	protected Rectangle iOrigRectangle = new Rectangle();
	protected Rectangle iNewRectangle = new Rectangle();

	private boolean horizontal = true;
	private String valueFormat = "#.##";
	private int minorTickDistance;
	private GaugeSeriesPointer hand;
	private GaugeSeriesPointer ticks;
	private GaugeSeriesPointer minorTicks;
	private GaugeSeriesPointer redLine;
	private GaugeSeriesPointer greenLine;
	private TFrame frame;

	public CustomGauge(IBaseChart chart) {
		super(chart);
	}

	/**
	 * The palette colour at the index, black when the palette is too short.
	 */
	public static Color getGaugePaletteColor(int index, Color[] palette) {
		return (palette != null && index < palette.length) ? palette[index] : Color.BLACK;
	}

	public void setGaugeColorPalette(Color[] palette) {
		getFrame().setGaugeColorPalette(palette);
	}

	public TFrame getFrame() {
		if (frame == null) {
			frame = new TFrame(chart, BlackPalette);
		}
		return frame;
	}

	public boolean getHorizontal() {
		return horizontal;
	}

	public double getMinimum() {
		return fminimum;
	}

	public double getMaximum() {
		return fmaximum;
	}

	/**
	 * The value the gauge shows.
	 */
	public double getValue() {
		return mandatory.getValue(0);
	}

	public void setValue(double value) {
		mandatory.setValue(0, value);
	}

	public String getValueFormat() {
		return valueFormat;
	}

	public int getMinorTickDistance() {
		return minorTickDistance;
	}

	public double getRedLineStartValue() {
		return fredLineStartValue;
	}

	public double getRedLineEndValue() {
		return fredLineEndValue;
	}

	public double getGreenLineStartValue() {
		return fgreenLineStartValue;
	}

	public double getGreenLineEndValue() {
		return fgreenLineEndValue;
	}

	private GaugeSeriesPointer newPointer() {
		return new GaugeSeriesPointer(chart, this);
	}

	public GaugeSeriesPointer getHand() {
		if (hand == null) {
			hand = newPointer();
		}
		return hand;
	}

	public GaugeSeriesPointer getTicks() {
		if (ticks == null) {
			ticks = newPointer();
		}
		return ticks;
	}

	public GaugeSeriesPointer getMinorTicks() {
		if (minorTicks == null) {
			minorTicks = newPointer();
		}
		return minorTicks;
	}

	public GaugeSeriesPointer getRedLine() {
		if (redLine == null) {
			redLine = newPointer();
		}
		return redLine;
	}

	public GaugeSeriesPointer getGreenLine() {
		if (greenLine == null) {
			greenLine = newPointer();
		}
		return greenLine;
	}

	/**
	 * Takes the chart rectangle as the area of the gauge.
	 */
	protected void calcOrigRectangle() {
		iOrigRectangle = new Rectangle(chart.getChartRect());
	}

	protected void calcNewRectangle() {
		iNewRectangle = new Rectangle(iOrigRectangle);
	}

	/**
	 * Works out the range before drawing.
	 */
	protected void setValues() {
		iRange = getMaximum() - getMinimum();
	}

	/**
	 * Sets the pen and brush on the graphics and returns it.
	 */
	protected IGraphics3D prepareGraphics(ChartPen pen, ChartBrush brush) {
		final IGraphics3D g = chart.getGraphics3D();
		g.setPen(pen);
		g.setBrush(brush);
		return g;
	}

	protected void draw() {
		setValues();
		// drawAxis has an empty body in this stub, so this paints nothing of the gauge and only
		// sets iRange; the library's gauge draws its scale here.
		drawAxis(chart.getGraphics3D());
	}

	/**
	 * Draws the scale of the gauge.
	 */
	protected void drawAxis(IGraphics3D g3d) {
	}

	/**
	 * Draws a major tick from its left to its right point.
	 */
	protected void drawAxisTick(IGraphics3D g, Point left, Point rightInc, Point leftInc,
			Point right, Point rightDec, Point leftDec) {
		g.line(left, right);
	}

	protected void drawAxisMinorTick(IGraphics3D g, Point left, Point right) {
		g.line(left, right);
	}
}
