// Stand-in for the absent chart-library core: BaseLine, the base of the series drawn with a line.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;

/**
 * Base of the series drawn with a line pen (line, fast line, points, histogram): the pen and
 * how null points are treated.
 */
public class BaseLine extends Series {

	private static final long serialVersionUID = 1L;

	protected ChartPen linePen;
	/** How null points are drawn. */
	protected TreatNullsStyle treatnulls = TreatNullsStyle.SKIP;
	/** True when NaN values are not drawn either. */
	protected boolean treatNans;

	public BaseLine(IBaseChart chart) {
		super(chart);
		linePen = new ChartPen(chart, Color.BLACK);
	}

	/**
	 * The pen that draws the line.
	 */
	public ChartPen getLinePen() {
		return linePen;
	}

	public void setChart(IBaseChart value) {
		super.setChart(value);
		if (linePen != null) {
			linePen.setChart(value);
		}
	}

	public TreatNullsStyle getTreatNulls() {
		return treatnulls;
	}

	public void setTreatNulls(TreatNullsStyle value) {
		if (treatnulls != value) {
			treatnulls = value;
			invalidate();
		}
	}

	/**
	 * True when the line is drawn through null points.
	 */
	protected boolean IgnoreNull() {
		return treatnulls == TreatNullsStyle.IGNORE;
	}

	/**
	 * True when the line breaks at null points.
	 */
	protected boolean doNotPaintNull() {
		return treatnulls == TreatNullsStyle.DONOTPAINT;
	}

	/**
	 * The smallest or largest Y value of the points that are not null.
	 */
	protected double calcMinMaxValue(boolean isMin) {
		double result = 0;
		boolean first = true;
		for (int t = 0; t < getCount(); t++) {
			if (!isNull(t)) {
				final double v = vyValues.value[t];
				if (first || (isMin ? v < result : v > result)) {
					result = v;
					first = false;
				}
			}
		}
		return result;
	}

	/**
	 * The index of the point drawn first.
	 */
	protected int firstDisplayed() {
		return drawValuesForward() ? firstVisible : lastVisible;
	}

	/**
	 * The index of the point drawn last.
	 */
	protected int lastDisplayed() {
		return drawValuesForward() ? lastVisible : firstVisible;
	}

	/**
	 * Draws the part of the line that crosses a hidden range of the axis.
	 */
	public void drawHiddenValue(int valueIndex, PointDouble range, int oppSize, Axis axis) {
	}
}
