/*
 * Bar series that also draws a line from each bar to the one drawn before it. The bounds of the
 * previous bar are kept between drawBar calls. The firstPoint flag is reset by doBeforeDrawChart,
 * so that no line runs from the last bar of an earlier paint to the first bar of this one. Line
 * colour and width come from a pen that is created on first use.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.languages.Language;

/**
 * A Series that draws bars like the Bar series but drawing lines to join bars.
 */
public class BarJoin extends Bar {

	private static final long serialVersionUID = 1L;

	private ChartPen joinPen;

	/**
	 * These are transient drawing state that is only valid during a single chart paint.
	 */
	private transient boolean firstPoint;
	private transient Rectangle oldBarBounds;

	public BarJoin() {
		this(null);
	}

	public BarJoin(IBaseChart aChart) {
		super(aChart);
	}

	@Override
	public void assign(Series extended) {
		super.assign(extended);
		if (extended instanceof BarJoin) {
			getJoinPen().assign(((BarJoin) extended).getJoinPen());
		}
	}

	@Override
	public void doBeforeDrawChart() {
		super.doBeforeDrawChart();
		firstPoint = true;
	}

	@Override
	public void drawBar(int valueIndex, int bottomZero, int y0) {
		super.drawBar(valueIndex, bottomZero, y0);
		// The first bar has no predecessor, so it is drawn without a join line.
		if (!firstPoint) {
			BarStyle barStyle = getBarStyle();
			// Pointed or rounded styles join at the bar centres, while the other styles join the
			// facing edges.
			boolean onAxis = barStyle == BarStyle.PYRAMID
					|| barStyle == BarStyle.ELLIPSE || barStyle == BarStyle.ARROW
					|| barStyle == BarStyle.CONE;

			int x0, x1;

			if (onAxis) {
				x0 = (oldBarBounds.getLeft() + oldBarBounds.getRight()) / 2;
				x1 = (getBarBounds().getLeft() + getBarBounds().getRight()) / 2;
			} else {
				x0 = oldBarBounds.getRight();
				x1 = getBarBounds().getLeft();
			}

			int oy0 = oldBarBounds.getTop();
			int ny0 = getBarBounds().getTop();

			// When values are drawn backwards, the line runs from the current bar's right edge to
			// the previous bar's left edge. Otherwise the swap makes it run from the previous
			// bar's top to the current bar's top.
			if (!drawValuesForward()) {
				x0 = getBarBounds().getRight();
				x1 = oldBarBounds.getLeft();
			} else {
				int ot = ny0;
				ny0 = oy0;
				oy0 = ot;
			}

			IGraphics3D g3d = chart.getGraphics3D();
			g3d.setPen(getJoinPen());

			if (chart.getAspect().getView3D()) {
				// In 3D the line is drawn at the series' middle depth, so it sits inside the bars.
				int mz = getMiddleZ();
				g3d.moveTo(x0, ny0, mz);
				g3d.lineTo(x1, oy0, mz);
			} else {
				g3d.moveTo(x0, ny0);
				g3d.lineTo(x1, oy0);
			}

		}

		firstPoint = false;
		// The bounds are recorded after drawing, so the next call joins to this bar.
		oldBarBounds = getBarBounds();
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryBarJoin");
	}

	/**
	 * Properties of the Pen used to draw the connection lines.
	 */
	public ChartPen getJoinPen() {
		if (joinPen == null) {
			// The pen is created on first use, with blue as its default colour.
			joinPen = new ChartPen(chart, Color.BLUE);
		}
		return joinPen;
	}

	@Override
	protected int numSampleValues() {
		return 3;
	}

	@Override
	public void prepareForGallery(boolean isEnabled) {
		super.prepareForGallery(isEnabled);
		getJoinPen().setColor(Color.BLUE);
		joinPen.setWidth(2);
		// Two sample points are enough to show a single join line in the gallery.
		fillSampleValues(2);
	}
}
