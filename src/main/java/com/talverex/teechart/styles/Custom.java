package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Point3D;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.LineCap;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.functions.Smoothing;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.tools.ToolSeries;

/**
 * Base class for line, area and points series.
 */
public class Custom extends CustomPoint {
	private static final long serialVersionUID = 1L;
	protected ChartBrush bAreaBrush;

	private transient int bottomPos;

	protected boolean bClickableLine = true;

	protected boolean bDark3D = true;

	protected boolean drawArea;

	protected boolean drawLine = true;

	private boolean invertedStairs;

	private transient boolean isLastValue;

	private int lineHeight;

	private transient int oldBottomPos;

	private transient Color oldColor;

	private transient int oldX;

	private transient int oldY;

	private ChartPen outLine;

	protected ChartPen pAreaLines;

	private Smoothing smoothFunction;

	private Custom smoothSeries;

	private boolean stairs;

	private transient Color tmpColor;

	private transient double tmpDark3DRatio;

	private boolean colorEachLine = true;

	private boolean smoothed = false;

	boolean oldPenVisible = true, oldAreaLinesVisible = true;

	boolean oldShowInLegend;

	private Point[] p4 = new Point[4];

	/**
	 * Creates a new instance of Custom.
	 */
	public Custom() {
		this(null);
	}

	/**
	 * Linear interpolation between two points, returned as a screen Y. Example: points (0,10) and
	 * (4,30) at xValue 1 give 10 + 1*20/4 = 15. Equal X values fall back to the Y of minPos to
	 * avoid dividing by zero.
	 */
	private int calcYPosLeftRight(double xValue, int minPos, int maxPos) {
		int result;

		double x0 = vxValues.value[minPos];
		double dx = vxValues.value[maxPos] - x0;
		if (dx == 0)
			result = calcYPos(minPos);
		else {
			double y0 = vyValues.value[minPos];
			double dy = vyValues.value[maxPos] - y0;
			double t = xValue - x0;
			t = t * dy / dx;

			result = getVertAxis().calcYPosValue(y0 + 1 * t);
		}

		return result;
	}

	/**
	 * Creates a new instance of Custom by passing a IBaseChart object in its
	 * constructor.
	 * 
	 * @param value
	 *            Referenced Chart.
	 */

	public Custom(IBaseChart value) {
		super(value);
		getLinePen().setDefaultColor(Color.BLACK);
	}

	private boolean checkPointInLine(Point a, int x1, int y1, int x2, int y2) {
		boolean result = false;

		if (chart.getAspect().getView3D())
			result = Graphics3D.pointInPolygon(a, new Point[] { new Point(x1, y1),
					new Point(x1 + chart.getSeriesWidth3D(), y1 - chart.getSeriesHeight3D()),
					new Point(x2 + chart.getSeriesWidth3D(), y2 - chart.getSeriesHeight3D()), new Point(x2, y2) });
		else if (stairs)
			if (invertedStairs)
				result = pointInVertLine(a, x2, y2, y1) || pointInHorizLine(a, x2, y1, x1);
			else
				result = pointInHorizLine(a, x2, y2, x1) || pointInVertLine(a, x1, y2, y1);
		else
			result = Utils.pointInLineTolerance(a, x1, y1, x2, y2, 3);

		return result;
	}

	private void drawArea(Color c, int x, int y) {
		IGraphics3D g = chart.getGraphics3D();

		// Transparency is copied onto the area brush only when it has its own color; otherwise the
		// series color is used for the fill.
		if (!bAreaBrush.getColor().isEmpty())
			bAreaBrush.setTransparency(getTransparency());

		chart.setBrushCanvas(c, bAreaBrush,
				bAreaBrush.getColor().isEmpty() ? getColor() : bAreaBrush.getColor());

		if (chart.getAspect().getView3D() && isLastValue)
			if (yMandatory)
				g.rectangleZ(x, y, bottomPos, getStartZ(), getEndZ());
			else
				g.rectangleY(x, y, bottomPos, getStartZ(), getEndZ());

		if (stairs) {
			Rectangle r;

			int x1;
			int y1;

			if (invertedStairs) {
				x1 = yMandatory ? y : x;
				y1 = bottomPos;
			} else {
				x1 = yMandatory ? oldY : oldX;
				y1 = oldBottomPos;
			}

			if (yMandatory)
				r = new Rectangle(oldX, x1, x - oldX, y1 - x1);
			else
				r = new Rectangle(y1, y, x1 - y1 - 1, oldY - y);

			if (chart.getAspect().getView3D()) {
				g.rectangle(r, getStartZ());
				if (g.getSupportsFullRotation())
					g.rectangle(r, getEndZ());

			} else
				g.rectangle(r);

		} else {

			Point p1;
			Point p2;

			if (yMandatory) {
				p1 = new Point(oldX, oldBottomPos);
				p2 = new Point(x, bottomPos);
			} else {
				p1 = new Point(oldBottomPos, oldY);
				p2 = new Point(bottomPos, y);
			}

			Point p3 = new Point(oldX, oldY);
			Point p4 = new Point(x, y);

			if (chart.getAspect().getView3D()) {

				g.plane(p1, p3, p4, p2, startZ);

			} else if (getBrush() != null && getBrush().getGradientVisible()) {

				// A gradient fill is clipped to the area polygon and painted over the full value
				// range, so every segment shares one continuous gradient.
				g.clipPolygon(new Point[] { p1, p3, p4, p2 });
				int yA = calcPosValue(mandatory.getMaximum());
				int yB = calcPosValue(mandatory.getMinimum());
				Rectangle r;

				if (yMandatory)
					r = new Rectangle(oldX, yA, x, yB);
				else
					r = new Rectangle(yB, oldY, yA, y);

				getBrush().getGradient().draw(g, r);

				g.unClip();
				// The brush is hidden after the gradient is painted so later fills do not cover
				// it.
				getBrush().setVisible(false);

				if (pAreaLines.getVisible()) {
					if (yMandatory)
						g.verticalLine(oldX, oldY, oldBottomPos);
					else
						g.horizontalLine(oldBottomPos, oldX, oldY);
				}

			} else
				g.polygon(new Point[] { p1, p3, p4, p2 });

			if (g.getSupportsFullRotation())
				g.plane(p1, p3, p4, p2, getEndZ());

			if (linePen.getVisible()) {
				g.setPen(getLinePen());
				g.line(oldX, oldY, x, y, getStartZ());
			}
		}
	}

	private void drawLine(IGraphics3D g, boolean is3D, Color ac, Rectangle r) {
		// only change color pen if option/Legend symbols Default pen enabled
		if (chart.getLegend().getSymbol().getDefaultPen())
			linePrepareCanvas(g, getColorEach() && !point.getVisible() || colorEachLine && point.getVisible()
					|| !point.getVisible() ? ac : getColor());

		if (is3D)
			g.rectangle(r);
		else
			g.horizontalLine(r.x, r.getRight(), (r.y + r.getBottom()) / 2);
	}

	private void drawPoint(boolean drawPoinyer, int valueIndex, int x, int y) {

		Graphics3D g = (Graphics3D) chart.getGraphics3D();

		// Parsed as (moved && IGNORE) || not null: a non-null point is always drawn, and a null
		// point is drawn only under IGNORE when its position differs from the previous one.
		if ((x != oldX || y != oldY) && getTreatNulls() == TreatNullsStyle.IGNORE || !isNull(valueIndex)) {
			if (chart.getAspect().getView3D() && (drawArea || drawLine)) {
				g.setPen(getLinePen());
				g.setBrush(getBrush());

				Color c1;

				if (colorEachLine || drawArea)
					c1 = getAreaBrushColor(tmpColor);
				else
					c1 = getColor();

				// Line pen and brush colors are changed for the 3D faces below and restored at the
				// end of this block, so the series settings are left as they were.
				Color ppC = getLinePen().getColor();
				Color oC = getBrush().getColor();
				getBrush().setColor(c1);

				Point p1 = new Point(x, y);
				Point p2 = new Point(oldX, oldY);

				if (stairs)
					if (invertedStairs) {
						// Darkening is applied to the graphics brush for the side face only, then
						// reset to c1 so the next face uses the normal color.
						if (bDark3D)
							g.getBrush().applyDark(64);
						// drawEndStair
						if (yMandatory)
							if (drawValuesForward())
								g.rectangleZ(p2.x, p2.y, y, startZ, endZ);
							else
								g.rectangleZ(x, p2.y, y, startZ, endZ);
						else
							g.rectangleY(oldX, oldY, x, startZ, endZ);

						if (bDark3D)
							g.getBrush().setColor(c1);

						// drawBeginStair
						if (yMandatory)
							if (drawValuesForward())
								g.rectangleY(p1.x, p1.y, oldX, startZ, endZ);
							else
								g.rectangleY(oldX, oldY, x, startZ, endZ);
						else
							g.rectangleZ(x, p2.y, y, startZ, endZ);

					} else {
						// drawEndStair
						if (yMandatory)
							if (drawValuesForward())
								g.rectangleY(p2.x, p2.y, x, startZ, endZ);
							else
								g.rectangleY(p2.x, y, x, startZ, endZ);
						else if (drawValuesForward())
							g.rectangleZ(oldX, p2.y, y, startZ, endZ);
						else
							g.rectangleZ(x, p2.y, y, startZ, endZ);

						if (bDark3D)
							g.getBrush().applyDark(64);

						// drawBeginStair
						if (yMandatory)
							if (drawValuesForward())
								g.rectangleZ(p1.x, p1.y, oldY, startZ, endZ);
							else
								g.rectangleZ(oldX, oldY, y, startZ, endZ);
						else if (drawValuesForward())
							g.rectangleY(oldX, y, x, startZ, endZ);
						else
							g.rectangleY(oldX, oldY, x, startZ, endZ);

						if (bDark3D)
							g.getBrush().setColor(c1);
					}
				else {

					boolean upperdepth = false;
					// A positive lineHeight without area gives the line a solid cross-section:
					// top, front and both side faces are built from the two points and their
					// copies lowered by lineHeight.
					if (lineHeight > 0 && !drawArea) {
						upperdepth = true;

						Point3D pfr1 = new Point3D(p1.x, p1.y, startZ);
						Point3D pfr2 = new Point3D(p1.x, p1.y, endZ);
						Point3D pfr3 = new Point3D(p1.x, p1.y + lineHeight, startZ);
						Point3D pfr4 = new Point3D(p1.x, p1.y + lineHeight, endZ);
						Point3D br5 = new Point3D(p2.x, p2.y, startZ);
						Point3D br6 = new Point3D(p2.x, p2.y, endZ);
						Point3D br7 = new Point3D(p2.x, p2.y + lineHeight, startZ);
						Point3D br8 = new Point3D(p2.x, p2.y + lineHeight, endZ);

						// draw front face
						Point3D[] pp = { pfr2, pfr4, br8, br6 };
						// shade top face
						Point3D[] top = { br7, br8, pfr4, pfr3 };
						// draw left face
						Point3D[] left = { br5, pfr1, pfr3, br7 };
						// draw right face
						Point3D[] right = { br5, pfr1, pfr2, br6 };
						g.polygon(top);
						g.polygon(pp);
						g.polygon(right);
						g.polygon(left);

						if (isLastValue)
							g.rectangleZ(p1.x, p1.y, p1.y + lineHeight, startZ, endZ);
					}

					boolean calclinesize = bDark3D && !g.getSupportsFullRotation();
					if (calclinesize) {

						int p1h = p1.x - p2.x;
						int p2h = p2.y - p1.y;

						if (p1h != 0 && tmpDark3DRatio != 0) {
							// Integer division: p2h / p1h truncates before widening, so a rise of
							// 5 over a run of 10 gives 0, not 0.5; the ratio only exceeds
							// tmpDark3DRatio for segments at least as steep as the 3D depth slope
							// in whole units.
							double ratio = (p2h / p1h);
							boolean caldarkline = (ratio > tmpDark3DRatio);
							if (caldarkline) {
								g.getBrush().applyDark(64);

								// adjust points to end of stack

								if (lineHeight > 0 && !drawArea) {
									// The darker face is shifted to the lower edge of the thick
									// line only when the vertical distance exceeds the thickness;
									// otherwise the faces would overlap.
									if (Math.abs(p1.y - p2.y) > lineHeight + 1) {
										p1.y = p1.y + lineHeight;
										p2.y = p2.y + lineHeight;
									}
								}

							}
						}
					}

					if (g.getMonochrome())
						g.getBrush().setColor(Color.WHITE);
					if (!upperdepth)
						g.plane(p1, p2, startZ, endZ);

					if (calclinesize)
						g.getBrush().setColor(c1);
				}

				getBrush().setColor(oC);
				getLinePen().setColor(ppC);
			}

			// separate line style to not pick up barsize
			if (drawArea) {
				Color bc = getAreaBrushColor(tmpColor);
				Color gc = null;
				// Area line color is changed only for this drawArea call and put back afterwards.
				// When area lines are hidden they take the fill color so no visible border
				// appears.
				gc = pAreaLines.getColor();
				if (pAreaLines.getVisible()) {
					if (getColorEach())
						pAreaLines.setColor(Utils.darkenColor(bc, 60));
				} else
					pAreaLines.setColor(bc);

				g.setPen(pAreaLines);
				drawArea(bc, x, y);
				pAreaLines.setColor(gc);
			} else if (!chart.getAspect().getView3D() && drawLine && getLinePen().getVisible()) {

				Color b1 = getBrush().getColor();
				Color p1 = getLinePen().getColor();

				linePrepareCanvas(g, getColorEach() && !point.getVisible() || colorEachLine && point.getVisible()
						|| !point.getVisible() ? tmpColor : getColor());

				if (stairs)
					if (invertedStairs) {
						g.verticalLine(oldX, oldY, y);
						g.lineTo(x, y);
					} else {
						g.horizontalLine(oldX, x, oldY);
						g.lineTo(x, y);
					}
				else
					g.line(oldX, oldY, x, y);

				getBrush().setColor(b1);
				getLinePen().setColor(p1);
			}

			// only when drawPoinyer is set, so that points are drawn once only
			if (point.getVisible() && drawPoinyer) {

				// continue previous line
				if (drawValuesForward() ? valueIndex > 0 : valueIndex < getCount())
					if (isNull(drawValuesForward() ? valueIndex - 1 : valueIndex + 1)) {
						// Walks back from the null neighbour to the nearest non-null index; the
						// result can be -1 when none exists.
						int index = getPreviousNotNull(drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
						Color c1 = getValueColor(index);
						drawPointer(oldX, oldY, c1, index);
					} else {
						drawPointer(oldX, oldY, oldColor, drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
					}
				if (isLastValue && !isNull(valueIndex)) {
					if (!drawValuesForward())
						drawPointer(oldX, oldY, oldColor, valueIndex + 1);

					drawPointer(x, y, tmpColor, valueIndex);
				}
			}
		} else {
			// null point: only the pointer of the neighbouring value is drawn
			if (point.getVisible()) {
				if (x == oldX && y == oldY) {
					if (isNull(valueIndex))
						drawPointer(oldX, oldY, oldColor, drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
					else
						drawPointer(x, y, tmpColor, valueIndex);
				} else if (isNull(valueIndex) && oldColor != Color.TRANSPARENT)
					drawPointer(oldX, oldY, oldColor, drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
			}
		}
	}

	/**
	 * Returns the nearest index below valueIndex that is not null, or -1 if every earlier value is
	 * null.
	 */
	private int getPreviousNotNull(int valueIndex) {
		int result = valueIndex - 1;

		while (result > -1 && isNull(result))
			result--;

		return result;
	}

	private void internalCalcMargin(boolean handleArrows, boolean isHoriz, Margins m) {
		if (isHoriz)
			getPointer().calcHorizMargins(m);
		else
			getPointer().calcVerticalMargins(m);

		int tmpLeft = m.min;
		int tmpRight = m.max;

		// Stairs and an outline pen widen the line beyond the pointer, so margins grow to at least
		// the pen width to keep it from being cut at the chart edge.
		if (drawLine) {
			if (stairs) {
				tmpLeft = Math.max(tmpLeft, linePen.getWidth());
				tmpRight = Math.max(tmpRight, linePen.getWidth() + 1);
			}
			if (outLine != null)
				if (outLine.getVisible()) {
					tmpLeft = Math.max(tmpLeft, outLine.getWidth());
					tmpRight = Math.max(tmpRight, outLine.getWidth());
				}
		}

		if (marks != null) {

			if (marks.getVisible() && handleArrows) {
				if (yMandatory)
					tmpLeft = Math.max(tmpLeft, marks.getArrowLength());
				else
					tmpRight = Math.max(tmpRight, marks.getArrowLength());

			}
			if (marks.getVisible() && handleArrows) {
				// Length of the mark callout plus its distance from the point.
				int tmpLength = 0;
				tmpLength = marks.getCallout().getLength() + marks.getCallout().getDistance();
				if (yMandatory)
					tmpRight = Math.max(tmpRight, tmpLength);
				else
					tmpLeft = Math.max(tmpLeft, tmpLength);
			}
		}

		m.min = tmpLeft;
		m.max = tmpRight;
	}

	private void linePrepareCanvas(IGraphics3D g, Color c) {
		if (g.getMonochrome())
			c = Color.WHITE;

		g.setBrush(getBrush());
		g.setPen(getLinePen());

		if (chart.getAspect().getView3D()) {
			if (bBrush.getImage() != null)
				g.getBrush().setImage(bBrush.getImage());
			// In 3D the pen color is set only when c is null.
			if (c.isNull())
				g.getPen().setColor(c);
		} else {
			g.getBrush().setVisible(false);
			g.getPen().setColor(c);
		}
	}

	private static boolean pointInHorizLine(Point aPoint, int x1, int y, int x2) {
		// to account for points between x1 & x2
		return Utils.pointInLineTolerance(aPoint, x1, y, x2, y, 3);
	}

	private static boolean pointInVertLine(Point aPoint, int x, int y1, int y2) {
		return Utils.pointInLineTolerance(aPoint, x, y1, x, y2, 3);
	}

	public void SmoothSeries() {
		boolean needReset = true;
		if (this.smoothed) {

			// Smoothing is set up again when there is no smoothed copy yet or when the X or Y
			// statistics are out of date.
			if (smoothSeries == null || !getXValues().getStatsOk() || !getYValues().getStatsOk()) {

				if (smoothSeries == null) {
					smoothSeries = new Custom();
					smoothSeries.getPointer().setVisible(false);

					oldPenVisible = getLinePen().getVisible();
					oldColor = getColor();

					oldShowInLegend = getChart().getLegend().getVisible();
					if (drawArea) {
						oldAreaLinesVisible = pAreaLines.getVisible();
						pAreaLines.setVisible(false);
					}
					smoothSeries.InternalUse = true;

					smoothFunction = new Smoothing(getChart());
					smoothFunction.setInterpolate(true);
					smoothFunction.setFactor(8);

					setFunction(smoothFunction);
				} else
					needReset = false;

				// An empty smoothed copy is filled with this series' values and count before it
				// becomes the data source.
				if (smoothSeries.getCount() == 0) {
					smoothSeries.getXValues().setValues(this.getXValues().getValues());
					smoothSeries.getXValues().setCount(this.getCount());
					smoothSeries.getYValues().setValues(this.getYValues().getValues());
					smoothSeries.getYValues().setCount(this.getCount());
				}

				if (needReset) {

					oldDataSource = getDataSource();

					setDataSource(smoothSeries);
				}

				checkDataSource();

			}

		} else if (smoothSeries != null) {
			if (drawArea) {
				pAreaLines.setVisible(oldAreaLinesVisible);
			}

			// Restoring runs only when this series has more points than the smoothed copy.
			if (getCount() > smoothSeries.getCount()) {

				setFunction(null);
				smoothFunction = null;

				setDataSource(oldDataSource);

				if (getDataSource() != null) {
					checkDataSource();
				} else {
					this.getXValues().setValues(smoothSeries.getXValues().getValues());
					this.getXValues().setCount(smoothSeries.getCount());
					this.getXValues().setStatsOk(false);
					this.getYValues().setValues(smoothSeries.getYValues().getValues());
					this.getYValues().setCount(smoothSeries.getCount());
					this.getYValues().setStatsOk(false);
				}

				// The smoothed copy is removed from the chart and dropped so a later smoothing
				// pass builds a new one.
				this.getChart().getSeries().remove(smoothSeries);
				smoothSeries = null;
			}
		}
	}

	@Override
	public void assign(Series source) {
		super.assign(source);

		if (source instanceof Custom) {
			Custom c = (Custom) source;

			this.setStairs(c.getStairs());
			this.setClickableLine(c.getClickableLine());
			this.setLineHeight(c.getLineHeight());

			if (c.bAreaBrush != null) {
				if (bAreaBrush == null)
					bAreaBrush = new ChartBrush(getChart());
				bAreaBrush.assign(c.bAreaBrush);
			}

			if (c.pAreaLines != null) {
				if (pAreaLines == null)
					pAreaLines = new ChartPen(getChart());
				pAreaLines.assign(c.pAreaLines);
			}

			getLinePen().assign(c.getLinePen());

			// These fields are copied straight from the source after the setters above, so a
			// change notification from a setter sees values that are later overwritten here. The
			// outline pen object is shared, not copied.
			bDark3D = ((Custom) source).bDark3D;
			drawArea = ((Custom) source).drawArea;
			invertedStairs = ((Custom) source).invertedStairs;
			colorEachLine = ((Custom) source).colorEachLine;
			lineHeight = ((Custom) source).lineHeight;
			outLine = ((Custom) source).outLine;
			stairs = ((Custom) source).stairs;
			smoothed = ((Custom) source).smoothed;
		}
	}

	/**
	 * Called automatically by TeeChart. You should not have to call this method.
	 * Calculates horizontal-markgets, points, lines and shapes margins for this
	 * series.
	 * 
	 * @param m
	 *            Contains horizontal margins distance in pixels.
	 */
	@Override
	public void calcHorizMargins(Margins m) {
		super.calcHorizMargins(m);
		internalCalcMargin(!getYMandatory(), true, m);
	}

	/**
	 * Called automatically by TeeChart. You should not have to call this method.
	 * Calculates vertical-markgets, points, lines and shapes margins for this
	 * series.
	 * 
	 * @param m
	 *            Contains vertical margins distance in pixels.
	 */
	@Override
	public void calcVerticalMargins(Margins m) {
		super.calcVerticalMargins(m);
		internalCalcMargin(yMandatory, false, m);

		if (lineHeight > 0 && !drawArea && chart.getAspect().getView3D()) {
			if (lineHeight > m.max)
				m.max = lineHeight;
		}
	}

	@Override
	public int clicked(int x, int y) {
		if (chart != null) {
			Point p = chart.getGraphics3D().calculate2DPosition(x, y, getStartZ());
			x = p.x;
			y = p.y;
		}

		int result = super.clicked(x, y);

		// When no pointer was hit, every visible point is tested: the pointer, the exact point,
		// the segment from the previous point, and for areas the quad down to the origin. The
		// first hit wins.
		if (result == -1 && this.firstVisible > -1 && lastVisible > -1) {
			int ppa = 0;
			int ppy = 0;
			Point a = new Point(x, y);
			for (int i = this.firstVisible; i <= lastVisible; i++) {
				int px = calcXPos(i);
				int py = calcYPos(i);

				// Line and area tests need a previous point, so they start from the second visible
				// index.
				if ((getPointer().getVisible() && clickedPointer(i, px, py, x, y))
						|| (px == x && py == y)
						|| i > this.firstVisible
						&& bClickableLine
						&& i > 0
						&& (checkPointInLine(a, px, py, ppa, ppy) || drawArea
								&& Graphics3D.pointInPolygon(a,
										new Point[] { new Point(ppa, ppy), new Point(px, py), new Point(px, getOriginPos(i)), new Point(ppa, getOriginPos(i - 1)) }))) {
					result = i;
					break;
				}

				ppa = px;
				ppy = py;
			}
		}

		return result;
	}

	@Override
	protected void draw() {
		if (drawLine) {
			calcXPos(firstVisible);
			// Only the return values are ignored; these calls run for their side effects on the
			// cached positions before the series is drawn.
			super.calcPosValue(mandatory.getMaximum());
			calcXPos(lastVisible);
			super.calcPosValue(mandatory.getMinimum());
		}

		if (outLine != null)
			if (outLine.getVisible()) {
				Color c = getColor();
				setColor(outLine.getColor());
				int w = this.linePen.getWidth();
				int ow = outLine.getWidth();
				// The line pen is swapped for the outline pen only for this pass; width, pen and
				// color must all be put back before the second super.draw(), or the ordinary line
				// would be painted with the outline settings.
				ChartPen lp = this.linePen;
				this.linePen = outLine;
				// The outline is drawn as a wider pass under the normal line: outline width + line
				// width + 2, e.g. 1 + 2 + 2 = 5 pixels, so it shows as a border on both sides once
				// the real line is painted over it.
				this.linePen.setWidth(outLine.getWidth() + w + 2);
				super.draw();
				this.linePen.setWidth(ow);
				this.linePen = lp;
				setColor(c);

			}

		super.draw();
	}

	@Override
	public void drawHiddenValue(int valueIndex, PointDouble range, int oppSize, Axis axis) {
		int x = calcXPos(valueIndex);
		int y = calcYPos(valueIndex);

		// The edge offset is half the opposite size, negated for a non-inverted vertical axis or
		// an inverted horizontal one, so the line ends on the correct side of the hidden range.
		int fEdgePos = oppSize / 2;

		if (!axis.getHorizontal()) {
			if (!getVertAxis().getInverted())
				fEdgePos = -fEdgePos;

		} else if (axis.getHorizontal() && getHorizAxis().getInverted())
			fEdgePos = -fEdgePos;

		if (axis.getHorizontal())
			x = fEdgePos + calcXPosValue(range.x);
		else
			y = fEdgePos + calcYPosValue(range.y);

		// Leaving the [Start...End] range. Color empty
		if (valueIndex > 0
				&& (axis.getHorizontal() && getXValues().value[valueIndex - 1] >= range.x && getXValues().value[valueIndex - 1] <= range.y || !axis.getHorizontal()
						&& getYValues().value[valueIndex - 1] >= range.x && getYValues().value[valueIndex - 1] <= range.y)) {
			chart.getGraphics3D().getPen().setColor(Utils.getEmptyColor());
		} else {
			chart.getGraphics3D().setPen(getLinePen());
			chart.getGraphics3D().getPen().setColor(getValueColor(valueIndex));
		}

		chart.getGraphics3D().line(oldX, oldY, x, y);

		// Drawing pointer
		if (getPointer().getVisible()) {
			// A previous point drawn with the empty color gets its pointer in the brush color,
			// unless nulls are not painted.
			if (oldColor == Utils.getEmptyColor()) {
				if (!doNotPaintNull())
					drawPointer(oldX, oldY, getBrush().getColor(), drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
			} else {
				drawPointer(oldX, oldY, oldColor, drawValuesForward() ? valueIndex - 1 : valueIndex + 1);
			}
		}
		// save the current point as old
		oldX = x;
		oldY = y;
	}

	@Override
	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {
		Color c;

		if (valueIndex == -1)
			c = getColor();
		else
			c = getValueColor(valueIndex);

		if (getPointer().getVisible()) {
			if (drawLine)
				drawLine(g, false, c, r);

			point.drawLegendShape(g, c, r, getLinePen().getVisible());
		} else if (!drawArea && drawLine)
			drawLine(g, chart.getAspect().getView3D(), c, r);
		else
			super.drawLegendShape(g, valueIndex, r);
	}

	@Override
	public void drawValue(int valueIndex) {
		Point p;
		IGraphics3D g = chart.getGraphics3D();

		tmpColor = getValueColor(valueIndex);

		if (isNull(valueIndex) && getTreatNulls() == TreatNullsStyle.IGNORE)
			tmpColor = getColor();

		p = new Point(calcXPos(valueIndex), calcYPos(valueIndex));

		int x = p.x;
		int y = p.y;

		g.getPen().setColor(Color.BLACK);
		g.getBrush().setColor(tmpColor);

		// SKIP reuses the previous position, so the next segment joins the last non-null point to
		// the following one.
		if (isNull(valueIndex) && getTreatNulls() == TreatNullsStyle.SKIP) {
			x = oldX;
			y = oldY;
		}

		// DONOTPAINT starts a new run after a null: the previous position is moved onto this point
		// so no segment is drawn across the gap. For index 0 this checks index -1.
		if (isNull(valueIndex - 1) && getTreatNulls() == TreatNullsStyle.DONOTPAINT) {
			oldX = x;
			oldY = y;
		}

		int a = valueIndex;

		bottomPos = getOriginPos(valueIndex);

		// Drawing may run backwards; a is the first index drawn in that direction and isLastValue
		// marks the final one, which gets its closing pointer and 3D end face.
		if (drawValuesForward()) {
			a = firstVisible;

			isLastValue = valueIndex == lastVisible ? true : false;
		} else {
			a = lastVisible;

			isLastValue = valueIndex == firstVisible ? true : false;
		}

		if (valueIndex == a) {

			if (bDark3D) {
				if (chart.getSeriesWidth3D() != 0)
					tmpDark3DRatio = chart.getSeriesHeight3D() / chart.getSeriesWidth3D();
				else
					tmpDark3DRatio = 1;
			}

			// When drawing starts after index 0, the segment coming in from the off-screen
			// previous point is drawn so the line or area reaches the chart edge instead of
			// starting at the first visible point.
			if (a == firstVisible && valueIndex > 0) {
				if (drawArea) {
					oldX = calcXPos(valueIndex - 1);
					oldY = calcYPos(valueIndex - 1);
					oldBottomPos = getOriginPos(valueIndex - 1);

				} else {
					Rectangle r = chart.getChartRect();
					oldX = getHorizAxis().getInverted() ? r.getRight() : r.x;
					if (stairs)
						oldY = calcYPos(valueIndex - 1);
					else {
						// oldX is already the chart edge here, so interpolating at that X gives
						// where the segment from the hidden previous point crosses the edge; oldY
						// is not used for cX.
						p = new Point(oldX, oldY);

						double cX = xScreenToValue(p.x);
						oldY = calcYPosLeftRight(cX, valueIndex - 1, valueIndex);
					}

				}
				if (!isNull(valueIndex - 1)) {
					drawPoint(false, valueIndex, x, y);

				}

			}

			if (isLastValue && point.getVisible())
				drawPointer(x, y, tmpColor, valueIndex);

			if (g.getSupportsFullRotation() && drawArea && this.chart.getAspect().getView3D())
				g.rectangleZ(x, y, bottomPos, getStartZ(), getEndZ());

		} else
			drawPoint(true, valueIndex, x, y);

		// These become the start of the next segment; every path through drawValue must end here,
		// since drawPoint and drawArea read the old* values.
		oldX = x;
		oldY = y;
		oldBottomPos = bottomPos;
		oldColor = tmpColor;

	}

	protected Color getAreaBrushColor(Color c) {
		// When each point has its own color, or the area brush has no color, the given point color
		// is used; otherwise the area brush color wins.
		return bColorEach || bAreaBrush == null || bAreaBrush.getColor().isEmpty() ? c : bAreaBrush.getColor();
	}

	/**
	 * Series brush (transparency, image, gradient, visible). Brush used to fill the
	 * series area . Assign a ITeeBrush object here.
	 * <p>
	 * Charts Series Bar, Line, and some more use Brush to fill their area/style
	 * display . Brush defines how to fill an area in the given background. Brush
	 * will theoretically fill an area with a solid colour, or through using a
	 * TeeBrush object fill it with images and gradients to specific hatch styles to
	 * use for the bar, line, clipped region or text. Additionally transparency
	 * level can be in case of bar and some other series.
	 * </p>
	 * <p>
	 * Name: Brush<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: IBrush<br>
	 * </p>
	 * 
	 * @return IBrush Brush(Brush) used to fill the series area (color/image/
	 *         gradient/ transparency).
	 */
	@Override
	public ChartBrush getBrush() {
		return bBrush;
	}

	/**
	 * Enables or disables whether the mouse can click into the Series area or only
	 * on the data points (marks).
	 * 
	 * Default value is true.
	 * <p>
	 * Name: ClickableLine<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: Boolean<br>
	 * </p>
	 * 
	 * @return boolean value
	 */
	public boolean getClickableLine() {
		return bClickableLine;
	}

	public boolean getColorEachLine() {
		return this.colorEachLine;
	}

	/**
	 * Enables or disables 3D dark colors painting in the line Series.
	 * <p>
	 * Name: Dark3D<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: Boolean<br>
	 * </p>
	 * 
	 * @return boolean value
	 */
	public boolean getDark3D() {
		return bDark3D;
	}

	public boolean getInvertedStairs() {
		return this.invertedStairs;
	}

	public int getLineHeight() {
		return lineHeight;
	}

	public int getOpacity() {
		// Opacity is the inverse of brush transparency: transparency 30 gives opacity 70.
		return 100 - getTransparency();
	}

	/**
	 * Outline pen for the line series.
	 * 
	 * This is the custom pen that can be used to draw the outline of extended lines
	 * series. The default depends on the kind of series.
	 * <p>
	 * Name: OutLine<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: ChartPen<br>
	 * </p>
	 * 
	 * @return Chartpen value
	 */
	public ChartPen getOutLine() {
		// The outline pen is created on first use, black and not visible, so draw() skips it until
		// it is turned on.
		if (outLine == null)
			outLine = new ChartPen(chart, Color.BLACK, false, LineCap.ROUND);
		return outLine;
	}

	public boolean getSmoothed() {
		return smoothed;
	}

	public boolean getStairs() {
		return stairs;
	}

	public int getTransparency() {
		return bBrush.getTransparency();
	}

	@Override
	protected Object readResolve() {
		// oldColor is transient and restored as EMPTY so a deserialized series never compares
		// against a null color.
		oldColor = Color.EMPTY;
		return super.readResolve();
	}

	/**
	 * This property should not be called by the user. TeeChart calls this method
	 * from the constructor and it should be read only. This method associate the
	 * Series with the given IBaseChart object.
	 * 
	 * @param value
	 *            Referenced Chart.
	 */
	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);

		if (bAreaBrush != null)
			bAreaBrush.setChart(value);

		if (pAreaLines != null)
			pAreaLines.setChart(value);

		if (outLine != null)
			outLine.setChart(value);

		if (smoothSeries != null)
			smoothSeries.setChart(value);
	}

	/**
	 * Enables or disables whether the mouse can click into the Series area or only
	 * on the data points (marks). Clicking to a series can be captured through
	 * recurrent calls to the iteration IPoint method.
	 * <p>
	 * Name: ClickableLine<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: Boolean<br>
	 * </p>
	 * 
	 * @param value
	 *            boolean value
	 */
	public void setClickableLine(boolean value) {
		bClickableLine = setBooleanProperty(bClickableLine, value);
	}

	@Override
	public void setColor(Color value) {
		super.setColor(value);
		getBrush().setColor(value);
	}

	public void setColorEachLine(boolean value) {
		this.colorEachLine = setBooleanProperty(this.colorEachLine, value);
	}

	/**
	 * Enables or disables 3D dark colors painting in the line Series.
	 * 
	 * @param value
	 *            boolean value
	 */
	public void setDark3D(boolean value) {
		bDark3D = setBooleanProperty(bDark3D, value);
	}

	public void setInvertedStairs(boolean value) {
		this.invertedStairs = setBooleanProperty(this.invertedStairs, value);
	}

	/**
	 * Sets the line height used to create an upper depth surface for stacked 3D
	 * lines.
	 * 
	 * @param value
	 *            int value
	 */
	public void setLineHeight(int value) {
		lineHeight = setIntegerProperty(lineHeight, value);
	}

	/**
	 * Sets Series opacity (alpha blending) in percent.
	 * 
	 * Alpha blending in the series from 0 (completely transparent) to 100
	 * (completely opaque).
	 * <p>
	 * Name: Opacity<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: Int<br>
	 * </p>
	 * 
	 * @param value
	 *            int value
	 */
	public void setOpacity(int value) {
		setTransparency(100 - value);
	}

	public void setSmoothed(boolean value) {

		Color oldColor = getColor();
		smoothed = value;

		if (value) {
			// The smoothed line is drawn by a hidden clone fed from this series through a
			// Smoothing function with factor 8; this series hides its own pen and brush so only
			// the clone shows.
			smoothSeries = (Custom) this.clone();
			smoothSeries.getPointer().setVisible(false);

			smoothSeries.InternalUse = true;

			smoothSeries.setShowInLegend(false);

			smoothFunction = new Smoothing(getChart());
			smoothFunction.InternalUse = true;

			smoothFunction.setInterpolate(true);
			smoothFunction.setFactor(8);

			smoothSeries.setFunction(smoothFunction);
			smoothSeries.setDataSource(this);

			if (getChart() != null)
				for (int i = 0; i < getChart().getTools().size(); i++)
					if (getChart().getTools().getTool(i) instanceof ToolSeries) {
						// With series tools present, this series swaps position with the clone.
						getChart().getSeries().exchange(getChart().getSeries().indexOf(this),
								getChart().getSeries().indexOf(smoothSeries));
					}

			getLinePen().setVisible(false);

			bBrush.getGradient().setVisible(true);
			bBrush.setVisible(false);
			if (drawArea) {
				bAreaBrush.setVisible(false);
				pAreaLines.setVisible(false);
			}

		} else {
			getLinePen().setVisible(true);
			bBrush.setVisible(true);
			bBrush.getGradient().setVisible(false);
			if (drawArea) {
				bAreaBrush.setVisible(true);
				// The area brush takes back the series color read at the start of this method.
				bAreaBrush.setColor(oldColor);
				pAreaLines.setVisible(true);
			}

			if (smoothSeries != null)
				getChart().getSeries().remove(smoothSeries);

			if (getChart() != null)
				for (int i = 0; i < getChart().getTools().size(); i++)
					if (getChart().getTools().getTool(i) instanceof ToolSeries) {
						// Tools that were pointed at the smoothed copy are pointed back at this
						// series.
						if (((ToolSeries) getChart().getTools().getTool(i)).getSeries() == smoothSeries)
							((ToolSeries) getChart().getTools().getTool(i)).setSeries(this);
					}
		}
	}

	/**
	 * Makes the line series as stairs, that is paint the lines vertically and
	 * horizontally to resemble stairs.
	 * <p>
	 * Name: Stairs<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: Boolean<br>
	 * </p>
	 * 
	 * @param value
	 *            boolean: true/false
	 */
	public void setStairs(boolean value) {
		stairs = setBooleanProperty(stairs, value);
	}

	/**
	 * Series transparency in percent. Transparency uses the Brush transparency
	 * property. Setting this property also sets the Series Brush transparency.
	 * Valid values are 0 (opaque) to 100 (completely transparent) .
	 * <p>
	 * Name: Transparency<br>
	 * Category: Appearance<br>
	 * Visible: Web, Win<br>
	 * Browsable: True<br>
	 * PersistType: int<br>
	 * </p>
	 * 
	 * @param value
	 *            int value
	 */
	public void setTransparency(int value) {
		bBrush.setTransparency(value);
		// Reapplying the brush color through setColor keeps the series color and brush in step
		// after a transparency change.
		setColor(bBrush.getColor());
	}

}
