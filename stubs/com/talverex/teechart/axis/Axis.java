// Stand-in for the absent chart-library core: a chart axis.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Point;

/**
 * One chart axis: its range (set by hand or automatic), pens, labels and title, and the linear
 * mapping of its values onto its pixel range (iStartPos..iEndPos), which internalCalcPositions
 * takes from the chart rectangle.
 */
public class Axis extends TeeBase {

	private static final long serialVersionUID = 1L;

	public transient int iStartPos;
	public transient int iEndPos;
	public transient int iAxisSize;
	public transient int iGapSize;
	public transient boolean hideBackGrid;
	public transient boolean hideSideGrid;
	public transient AxisDraw axisDraw = new AxisDraw();
	public boolean isDepthAxis;

	private final boolean horizontal;
	private final boolean otherSide;
	private boolean visible = true;
	private boolean automatic = true;
	private boolean automaticMinimum = true;
	private boolean automaticMaximum = true;
	private boolean inverted;
	private boolean logarithmic;
	private double minimum;
	private double maximum;
	private double increment;
	private int minimumOffset;
	private int maximumOffset;
	private int minorTickCount = 3;
	private int posAxis;
	private int posTitle;
	private final ChartPen axisPen;
	private final GridPen grid;
	private final TicksPen ticks;
	private final TicksPen ticksInner;
	private final TicksPen minorTicks;
	private final AxisLabels labels;
	private final AxisTitle title;

	public Axis(IBaseChart c) {
		this(false, false, c);
	}

	/**
	 * @param horizontal  true for the top and bottom axes
	 * @param otherSide   true for the top and right axes
	 */
	public Axis(boolean horizontal, boolean otherSide, IBaseChart c) {
		super(c);
		this.horizontal = horizontal;
		this.otherSide = otherSide;
		axisPen = new ChartPen(c, Color.BLACK, 2);
		grid = new GridPen(c);
		ticks = new TicksPen(c, 4);
		ticksInner = new TicksPen(c, 0);
		minorTicks = new TicksPen(c, 2);
		labels = new AxisLabels(this);
		title = new AxisTitle(c);
	}

	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		axisPen.setChart(value);
		grid.setChart(value);
		ticks.setChart(value);
		ticksInner.setChart(value);
		minorTicks.setChart(value);
		labels.setChart(value);
		title.setChart(value);
	}

	// Kind

	public boolean getHorizontal() {
		return horizontal;
	}

	public boolean getOtherSide() {
		return otherSide;
	}

	/** True for an axis added to the chart's custom axes. */
	public boolean isCustom() {
		return chart.getAxes().getCustom().contains(this);
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	public boolean getInverted() {
		return inverted;
	}

	public boolean getLogarithmic() {
		return logarithmic;
	}

	// Range

	public boolean getAutomatic() {
		return automatic;
	}

	public void setAutomatic(boolean value) {
		automatic = value;
		automaticMinimum = value;
		automaticMaximum = value;
		invalidate();
	}

	public boolean getAutomaticMinimum() {
		return automaticMinimum;
	}

	public void setAutomaticMinimum(boolean value) {
		automaticMinimum = setBooleanProperty(automaticMinimum, value);
	}

	public boolean getAutomaticMaximum() {
		return automaticMaximum;
	}

	public void setAutomaticMaximum(boolean value) {
		automaticMaximum = setBooleanProperty(automaticMaximum, value);
	}

	public double getMinimum() {
		return minimum;
	}

	public void setMinimum(double value) {
		automaticMinimum = false;
		minimum = setDoubleProperty(minimum, value);
	}

	public double getMaximum() {
		return maximum;
	}

	public void setMaximum(double value) {
		automaticMaximum = false;
		maximum = setDoubleProperty(maximum, value);
	}

	/** Fixes the range; the axis is no longer automatic. */
	public void setMinMax(double min, double max) {
		automatic = false;
		automaticMinimum = false;
		automaticMaximum = false;
		minimum = Math.min(min, max);
		maximum = Math.max(min, max);
		invalidate();
	}

	/** Shifts the range by delta; when checkLimits is true an automatic axis is not moved. */
	public void scroll(double delta, boolean checkLimits) {
		if (!checkLimits || !automatic) {
			setMinMax(minimum + delta, maximum + delta);
		}
	}

	/** Takes the automatic ends of the range from the series plotted on the axis. */
	public void adjustMaxMin() {
		if (automaticMinimum) {
			minimum = horizontal ? chart.getMinXValue(this) : chart.getMinYValue(this);
		}
		if (automaticMaximum) {
			maximum = horizontal ? chart.getMaxXValue(this) : chart.getMaxYValue(this);
		}
	}

	public void calcRoundScales() {
	}

	public double getIncrement() {
		return increment;
	}

	public void setIncrement(double value) {
		increment = setDoubleProperty(increment, value);
	}

	/** The smallest step between labels: the increment, or a tenth of the range without one. */
	public double getMinAxisIncrement() {
		return increment > 0 ? increment : (maximum - minimum) * 0.1;
	}

	public int getMinimumOffset() {
		return minimumOffset;
	}

	public int getMaximumOffset() {
		return maximumOffset;
	}

	public int getMinorTickCount() {
		return minorTickCount;
	}

	// Pixels

	/** Places the axis on the chart rectangle: its pixel range and its position across. */
	public void internalCalcPositions() {
		Rectangle r = chart.getChartRect();
		if (horizontal) {
			adjustMaxMinRect(r.x, r.y, r.getRight(), r.getBottom());
			posAxis = otherSide ? r.y : r.getBottom();
		} else {
			adjustMaxMinRect(r.x, r.y, r.getRight(), r.getBottom());
			posAxis = otherSide ? r.getRight() : r.x;
		}
	}

	/** Sets the pixel range from the rectangle given by its four edges. */
	public void adjustMaxMinRect(int left, int top, int right, int bottom) {
		if (horizontal) {
			iStartPos = left;
			iEndPos = right;
		} else {
			iStartPos = top;
			iEndPos = bottom;
		}
		iAxisSize = iEndPos - iStartPos;
	}

	/** Shrinks the rectangle by the room the axis takes when drawn; this stand-in takes none. */
	public void calcRect(Rectangle r, boolean inflateChartRectangle) {
	}

	/** The pixel of a value: left to right on a horizontal axis, bottom to top on a vertical one. */
	public int calcPosValue(double value) {
		double range = maximum - minimum;
		double ratio = (range == 0) ? 0 : (value - minimum) / range;
		if (horizontal != inverted) {
			return (int) Math.round(iStartPos + ratio * iAxisSize);
		}
		return (int) Math.round(iEndPos - ratio * iAxisSize);
	}

	public int calcXPosValue(double value) {
		return calcPosValue(value);
	}

	public int calcYPosValue(double value) {
		return calcPosValue(value);
	}

	/** The value at a pixel: the inverse of calcPosValue. */
	public double calcPosPoint(int pos) {
		if (iAxisSize == 0) {
			return minimum;
		}
		double ratio = (horizontal != inverted) ? (pos - iStartPos) / (double) iAxisSize
				: (iEndPos - pos) / (double) iAxisSize;
		return minimum + ratio * (maximum - minimum);
	}

	/** The pixel across the axis where its line is drawn. */
	public int getPosition() {
		return posAxis;
	}

	public int getSizeLabels() {
		return 0;
	}

	public int inflateAxisPos(int value, int amount) {
		return otherSide != horizontal ? value + amount : value - amount;
	}

	public void setPosTitle(int value) {
		posTitle = value;
	}

	/** True when p lies on the axis line, within 3 pixels. */
	public boolean clicked(Point p) {
		if (!visible) {
			return false;
		}
		int tolerance = 3;
		if (horizontal) {
			return Math.abs(p.y - posAxis) <= tolerance && p.x >= iStartPos && p.x <= iEndPos;
		}
		return Math.abs(p.x - posAxis) <= tolerance && p.y >= iStartPos && p.y <= iEndPos;
	}

	public AxisLabelStyle calcLabelStyle() {
		AxisLabelStyle s = labels.getStyle();
		return (s == AxisLabelStyle.AUTO) ? AxisLabelStyle.VALUE : s;
	}

	/** Draws nothing: this stand-in does not render. */
	public void draw(boolean calcPosAxis) {
	}

	// Parts

	public ChartPen getAxisPen() {
		return axisPen;
	}

	public GridPen getGrid() {
		return grid;
	}

	public TicksPen getTicks() {
		return ticks;
	}

	public TicksPen getTicksInner() {
		return ticksInner;
	}

	public TicksPen getMinorTicks() {
		return minorTicks;
	}

	public AxisLabels getLabels() {
		return labels;
	}

	public AxisTitle getTitle() {
		return title;
	}
}
