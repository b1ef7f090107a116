/*
 * Draws a line series fast by converting each point to pixels and skipping points that add no new
 * pixel. draw primes the canvas through prepareFastLine, then drawValue visits each visible index
 * in order, comparing with old to decide through shouldDrawPoint whether to draw, jump or skip. In
 * MINMAX mode points sharing an X pixel collapse into one vertical span. Hit testing reuses this
 * path: clicked sets doClicked so draw records pixel positions instead of painting, then searches
 * them.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

public class FastLine extends BaseLine {

	private static final long serialVersionUID = 1L;

	private boolean autoRepaint = true;
	private boolean drawAll = true;
	private DrawAllPointsStyle drawAllStyle = DrawAllPointsStyle.FIRST;

	/**
	 * Last pixel position visited; pixel-change and stairs decisions compare against it.
	 */
	private transient Point old = new Point();
	private boolean ignoreNulls = true;

	private transient IGraphics3D internalG;
	private transient boolean internal3D;
	private boolean doClicked = false;
	/**
	 * Pixel Y range of the current X column in MINMAX mode; sameX marks a column holding more than
	 * one point.
	 */
	private int iMin = Integer.MAX_VALUE;
	private int iMax = Integer.MAX_VALUE;
	private boolean sameX = false;
	private boolean stairs;
	private boolean invertedStairs;

	/**
	 * Pixel positions recorded per index during a hit-test draw, cleared to the point count at the
	 * start of each such pass.
	 */
	private ValueList internalXValue = new ValueList();
	private ValueList internalYValue = new ValueList();

	public FastLine() {
		this((IBaseChart) null);
	}

	@SuppressWarnings("deprecation")
	public FastLine(IBaseChart c) {
		super(c);

		allowSinglePoint = false;
		drawBetweenPoints = true;
		setTreatNulls(TreatNullsStyle.IGNORE);
		getLinePen().setUsesVisible(false);
	}

	private Point calcPosition(int valueIndex) {

		int x = getHorizAxis().calcXPosValue(getXValues().value[valueIndex]);
		int y = getVertAxis().calcYPosValue(getYValues().value[valueIndex]);

		return new Point(x, y);

	}

	/**
	 * In hit-test mode the pixel is only recorded. Stairs add a corner: from old (10,50) to
	 * (20,30) the normal path goes via (20,50), the inverted one via (10,30).
	 */
	private void doDrawPoint(int valueIndex, Point position) {
		if (doClicked) {
			internalXValue.insertChartValue(valueIndex, position.x);
			internalYValue.insertChartValue(valueIndex, position.y);

		} else {
			if (bColorEach)
				internalG.getPen().setColor(getValueColor(valueIndex));

			if (internal3D) {
				if (stairs)
					if (invertedStairs)
						internalG.lineTo(old.x, position.y, middleZ);
					else
						internalG.lineTo(position.x, old.y, middleZ);

				internalG.lineTo(position.x, position.y, middleZ);
			} else {
				if (stairs)
					if (invertedStairs)
						internalG.lineTo(old.x, position.y);
					else
						internalG.lineTo(position.x, old.y);

				internalG.lineTo(position.x, position.y);
			}
		}

		old.set(position);
	}

	private void doMove(Point position) {
		if (internal3D)
			internalG.moveTo(position, middleZ);
		else
			internalG.moveTo(position);
	}

	/**
	 * Walks forward over following points whose X maps to the same pixel as start, keeping the
	 * largest pixel Y of the non-null ones; stops at the last point or when the next X pixel
	 * differs.
	 */
	private int getNextYMin(int start) {

		int xPos;
		int tmpXPos;

		int aY;
		int minY;

		xPos = getHorizAxis().calcXPosValue(getXValues().getValue(start));
		minY = getVertAxis().calcYPosValue(getYValues().getValue(start));

		do {
			start = start + 1;

			if (!isNull(start)) {

				if (start >= getXValues().getCount())
					return minY;

				tmpXPos = getHorizAxis().calcXPosValue(
						getXValues().getValue(start));
				aY = getVertAxis().calcYPosValue(
						getYValues().getValue(start));

				if (minY < aY)
					minY = aY;

				xPos = tmpXPos;

			}

		} while (!((start + 1 >= getXValues().getCount()) || (xPos != getHorizAxis()
						.calcXPosValue(getXValues().getValue(start + 1)))));

		return minY;

	}

	/**
	 * With drawAll off and style FIRST only an X change counts, so one point per pixel column is
	 * drawn.
	 */
	private boolean isNewPixelPosition(Point position) {

		return (position.x != old.x)
				|| ((drawAll || (drawAllStyle != DrawAllPointsStyle.FIRST))
						&& (position.y != old.y));
	}

	private void prepareCanvas() {
		prepareCanvas(chart.getGraphics3D());
	}

	private void prepareCanvas(IGraphics3D g) {
		g.setPen(linePen);
		g.getPen().setColor(getColor());
	}

	/**
	 * Caches the graphics and 3D flag used by drawValue, moves the pen to the point before the
	 * first visible one, or to it at index 0, seeds the MINMAX range, and draws the first visible
	 * value; draw resumes at the returned index plus one.
	 */
	private int prepareFastLine() {

		internalG = chart.getGraphics3D();
		internal3D = chart.getAspect().getView3D();

		prepareCanvas(internalG);
		int first = firstVisible;

		if (first > 0)
			old = calcPosition(first - 1);
		else
			old = calcPosition(first);

		iMax = iMin = old.y;
		sameX = false;

		doMove(old);

		if (first >= 0)
			drawValue(first);

		return first;

	}

	private boolean shouldDrawPoint(int valueIndex, Point position) {

		boolean draw = !isNull(valueIndex);

		if (draw) {
			draw = isNewPixelPosition(position);

			// A point after a null starts a new run with no joining segment when nulls are not
			// painted, or under SKIP when that null was the first visible point.
			if (isNull(valueIndex - 1) && draw
					&& (doNotPaintNull() || ((treatnulls == TreatNullsStyle.SKIP) && (valueIndex
							- 1 == firstVisible)))) {
				doMove(position); // skip
				draw = false;
			}

		} else {
			// A null under SKIP takes old's position, so the next segment continues from the last
			// pixel.
			if (IgnoreNull())
				draw = isNewPixelPosition(position);
			else if (treatnulls == TreatNullsStyle.SKIP)
				position.set(old);
		}

		return draw;
	}

	@Override
	public int clicked(int px, int py) {

		int result;

		if (firstVisible > -1) {

			// Draw internal valuelists with recorded positions
			doClicked = true;
			draw();

			int aOldX = (firstVisible - 1 > -1) ? calcXPos(firstVisible - 1)
					: 0;
			int aOldY = (firstVisible - 1 > -1) ? calcYPos(firstVisible - 1)
					: 0;
			int x = calcXPos(firstVisible);
			int y = calcYPos(firstVisible);
			result = -1;
			Point p = new Point(px, py);

			for (int t = firstVisible; t <= lastVisible; t++) {
				if (t > firstVisible)
					x = Utils.round(internalXValue.getValue(t));

				if (t > firstVisible)
					y = Utils.round(internalYValue.getValue(t));

				// A coordinate of 0 counts as unrecorded: such segments are skipped and only
				// positive positions become the previous point. An exact pixel match returns that
				// index; a click within 3 pixels of the segment from the previous point returns
				// the segment's start index.
				if ((x != 0) && (aOldX != 0)) {
					if ((x == px) && (y == py))
						return t;
					else if (Utils
							.pointInLineTolerance(p, x, y, aOldX, aOldY, 3)) {
						result = t - 1;

						// With drawAll off, steps back over entries whose recorded Y is 0.
						if ((result - 1 > 0) && (!drawAll))
							while (internalYValue.getValue(result) == 0)
								result--;

					}
				}
				if ((x > 0) && (y > 0)) {
					aOldX = x;
					aOldY = y;
				}

				if (result > -1)
					break;

			}
		} else
			result = -1;

		return result;
	}

	@Override
	public void createSubGallery(Gallery g) {
		super.createSubGallery(g);

		g.createSubChart(Language.getString("Marks"));
		g.createSubChart(Language.getString("Dotted"));
		g.createSubChart(Language.getString("Stairs"));
	}

	@Override
	protected boolean doNotPaintNull() {
		return ((treatnulls == TreatNullsStyle.DONOTPAINT) || treatNans);
	}

	@Override
	protected void draw() {
		int first = prepareFastLine();

		if (doClicked) {
			int max = getCount();

			internalXValue.clear(max);
			internalYValue.clear(max);
		}

		first++;

		for (int t = first; t <= lastVisible; t++)
			drawValue(t);

		doClicked = false;
	}

	@Override
	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		prepareCanvas(g);
		g.horizontalLine(r.x, r.getRight(), (r.y + r.getBottom()) / 2);
	}

	@Override
	protected void drawMark(int valueIndex, String st,
			SeriesMarksPosition aPosition) {
		getMarks().applyArrowLength(aPosition);
		super.drawMark(valueIndex, st, aPosition);
	}

	@Override
	public void drawValue(int valueIndex) {

		Point position = new Point(0, 0);

		// A call before any draw only primes the canvas; prepareFastLine itself draws the first
		// visible value.
		if (internalG == null)
			prepareFastLine();
		else {

			position = calcPosition(valueIndex);

			if (shouldDrawPoint(valueIndex, position)) {

				if (drawAll || (drawAllStyle != DrawAllPointsStyle.MINMAX)) {
					doDrawPoint(valueIndex, position);
				} else {
					// MINMAX with drawAll off: points in the same column only widen iMin..iMax.
					// Leaving a multi-point column draws at the old X from iMax to iMin, then the
					// new point; column pixels 40, 25, 60 draw (x,60) then (x,25). A one-point
					// column draws to the new X at the largest pixel Y of points sharing it.
					if (position.x == old.x) {

						if (position.y < iMin)
							iMin = position.y;

						if (position.y > iMax)
							iMax = position.y;

						sameX = true;

					} else {

						if (sameX) {
							doDrawPoint(valueIndex, new Point(old.x, iMax));
							doDrawPoint(valueIndex, new Point(old.x, iMin));

							// Also draw this point
							doDrawPoint(valueIndex, position);

						} else {
							doDrawPoint(valueIndex, new Point(position.x,
									getNextYMin(valueIndex)));

						}

						// Reset control vars
						sameX = false;
						iMax = position.y;
						iMin = position.y;

					}
				}

			}

			// Updated even for points not drawn, so the next pixel test compares with the latest
			// point.
			old = position;

		}

	}

	public boolean getAutoRepaint() {
		return autoRepaint;
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryFastLine");
	}

	public boolean getDrawAllPoints() {
		return drawAll;
	}

	public DrawAllPointsStyle getDrawAllPointsStyle() {
		return drawAllStyle;
	}

	public boolean getIgnoreNulls() {
		return ignoreNulls;
	}

	public boolean getInvertedStairs() {
		return invertedStairs;
	}

	@Override
	public double getMaxYValue() {
		return (getTreatNulls() == TreatNullsStyle.IGNORE) ? super.getMaxYValue()
				: calcMinMaxValue(false);
	}

	@Override
	public double getMinYValue() {
		return (getTreatNulls() == TreatNullsStyle.IGNORE) ? super.getMinYValue()
				: calcMinMaxValue(true);
	}

	public boolean getStairs() {
		return stairs;
	}

	public int getTransparency() {
		return getLinePen().getTransparency();
	}

	public void setAutoRepaint(boolean value) {
		autoRepaint = value;
	}

	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		getLinePen().setChart(value);
	}

	@Override
	public void setColor(Color value) {
		super.setColor(value);
		// Keeps the line pen, which strokes the line, in step with the series color.
		getLinePen().setColor(value);
	}

	public void setDrawAllPoints(boolean value) {
		drawAll = setBooleanProperty(drawAll, value);
	}

	public void setDrawAllPointsStyle(DrawAllPointsStyle value) {
		if (drawAllStyle != value) {
			drawAllStyle = value;
			invalidate();
		}
	}

	public void setIgnoreNulls(boolean value) {
		ignoreNulls = setBooleanProperty(ignoreNulls, value);
	}

	public void setInvertedStairs(boolean value) {
		invertedStairs = setBooleanProperty(invertedStairs, value);
	}

	public void setStairs(boolean value) {
		stairs = setBooleanProperty(stairs, value);
	}

	@Override
	public void setSubGallery(int index) {

		// Indices 1 to 3 turn on marks, a dotted pen and stairs; other indices change nothing.
		switch (index) {
		case 1:
			getMarks().setVisible(true);
			break;
		case 2:
			getLinePen().setStyle(DashStyle.DOT);
			break;
		case 3:
			this.setStairs(true);
			break;
		}
	}

	public void setTransparency(int value) {
		getLinePen().setTransparency(value);
	}
}
