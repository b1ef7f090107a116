/*
 * Draws a bar series whose bars lie sideways, with bar length measured along the horizontal axis
 * and bars placed along the vertical axis. For each point, drawValue builds a rectangle from
 * calcYPos (top edge), getOriginPos (start) and calcXPos (value end), stores it in the shared
 * iBarBounds field, and hands the ordered endpoints to drawBar. drawBar then paints the shape for
 * the bar style in 2D or 3D and finishes with tick lines. internalClicked works out the same
 * positions again to hit-test the mouse. The margin, min/max and mark overrides fit axis ranges
 * and labels to the horizontal layout.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

/** 
 * A Horizontal Bar series.                               
 * 
 * @see CustomBar                       
 */
public class HorizBar extends CustomBar {
	private static final long serialVersionUID = 1L;

	/** 
	 * Creates a new HorizBar instance and sets default properties. 
	 */
	public HorizBar() {
		this(null);
	}

	/**
	 * Switches the series to horizontal, keeps the non-mandatory list sorted ascending, leaves the
	 * mandatory list unsorted, and runs the gradient horizontally so it follows bar length.
	 */
	public HorizBar(IBaseChart c) {
		super(c);
		setHorizontal();
		notMandatory.setOrder(ValueListOrder.ASCENDING);
		mandatory.setOrder(ValueListOrder.NONE);

		getGradient().setDirection(GradientDirection.HORIZONTAL);
	}

	/**
	 * Internal use.
	 * @param valueIndex
	 * @param x0
	 * @param x1
	 */
	private void drawBar(int valueIndex, int x0, int x1) {
		// Paints one bar between x0 and x1, with the vertical extent taken from iBarBounds, so
		// drawValue must assign iBarBounds before calling. Callers pass the smaller x first.
		final IGraphics3D g = chart.getGraphics3D();

		setPenBrushBar(normalBarColor);

		// Vertical centre of the bar, used for the 2D triangle apex and the arrow shaft; for
		// example, top 40 and bottom 60 give 50.
		final int tmpY = (iBarBounds.y + iBarBounds.getBottom()) / 2;
		final BarStyle b = doGetBarStyle(valueIndex);

		if (chart.getAspect().getView3D()) {
			 if ((b == BarStyle.RECTANGLE) || (b == BarStyle.ROUNDRECTANGLE)) {
				g.cube(x0, iBarBounds.y, x1, iBarBounds.getBottom(), getStartZ(),
						getEndZ(), bDark3D);
			 } else if (b == BarStyle.PYRAMID) {
				g.pyramid(false, x0, iBarBounds.y, x1,
						iBarBounds.getBottom(), getStartZ(), getEndZ(), bDark3D);
			} else if (b == BarStyle.INVPYRAMID) {
				// Same call as PYRAMID with x0 and x1 swapped, so the shape points the other way.
				g.pyramid(false, x1, iBarBounds.y, x0,
						iBarBounds.getBottom(), getStartZ(), getEndZ(), bDark3D);
			} else if (b == BarStyle.CYLINDER) {
				g.cylinder(false, iBarBounds, getStartZ(), getEndZ(), bDark3D);
			} else if (b == BarStyle.ELLIPSE) {
				g.ellipse(iBarBounds, getMiddleZ());
			} else if (b == BarStyle.ARROW) {
				g.arrow(true, new Point(x0, tmpY), new Point(x1, tmpY),
						iBarBounds.height, iBarBounds.height / 2, getMiddleZ());
			} else if (b == BarStyle.RECTGRADIENT) {
				g.cube(x0, iBarBounds.y, x1, iBarBounds.getBottom(), getStartZ(),
						getEndZ(), bDark3D);
				// The gradient is laid over the cube's front face only when the graphics support
				// full rotation or the view is orthogonal; otherwise the plain cube is left.
				if (g.getSupportsFullRotation() || chart.getAspect().getOrthogonal())
					doGradient3D(valueIndex, g.calc3DPoint(x0, iBarBounds.y, getStartZ()),
							g.calc3DPoint(x1, iBarBounds.getBottom(), getStartZ()));
			} else if (b == BarStyle.CONE) {
				g.cone(false, iBarBounds, getStartZ(), getEndZ(), bDark3D, conePercent);
			}
		} else {
			// In 2D, cylinders fall back to plain rectangles and cones to the pyramid triangle.
			// That triangle has its base at x0 and its apex at x1 on the centre line, and
			// INVPYRAMID reverses it.
			if ((b == BarStyle.RECTANGLE) | (b == BarStyle.CYLINDER))
				barRectangle(normalBarColor, iBarBounds);
			else if ((b == BarStyle.PYRAMID) | (b == BarStyle.CONE))
				g.polygon(new Point[] {
						new Point(x0, iBarBounds.y),
						new Point(x1, tmpY),
						new Point(x0, iBarBounds.getBottom())});
			else if (b == BarStyle.INVPYRAMID)
				g.polygon(new Point[] { new Point(x1, iBarBounds.y),
						new Point(x0, tmpY),
						new Point(x1, iBarBounds.getBottom()) });
			else if (b == BarStyle.ELLIPSE) {
				g.ellipse(iBarBounds);
			} else if (b == BarStyle.ARROW) {
				g.arrow(true, new Point(x0, tmpY), new Point(x1, tmpY),
						iBarBounds.height, iBarBounds.height / 2, getMiddleZ());
			} else if (b == BarStyle.RECTGRADIENT) {
				// Rebuilt from the ordered x0..x1 so the width stays positive even when iBarBounds
				// has a negative width for a bar extending left of its origin.
				doBarGradient(valueIndex, new Rectangle(x0, iBarBounds.y, x1
						- x0, iBarBounds.height));
			} else if (b == BarStyle.ROUNDRECTANGLE) {
				barRectangle(normalBarColor, iBarBounds, valueIndex, true);
			}
		}

		// Tick lines come after the shape so they are drawn over it.
		drawTickLines(x0, x1, b);
	}

	/** 
	 * Internal use. 
	 */
	private boolean inTriangle(int x0, int x1, int tmpY, Point tmpPoint) {
		// Hit test for triangular bars: the base is at x0, spanning tmpY..tmpY+iBarSize, and the
		// apex is at x1 on the centre.
		Point[] t;
		boolean result;
		final IGraphics3D g = chart.getGraphics3D();
		if (chart.getAspect().getView3D()) {
			t = new Point[3];

			t[0] = g.calc3DPoint(x0, tmpY, getStartZ());
			// In 3D the apex is projected at the middle depth and the base corners at the start
			// depth; for example, tmpY 100 with iBarSize 20 puts the apex at y 110 and the base
			// from 100 to 120.
			t[1] = g.calc3DPoint(x1, iBarSize / 2 + tmpY,
					getMiddleZ());
			t[2] = g.calc3DPoint(x0, iBarSize + tmpY, getStartZ());

			result = Graphics3D.pointInPolygon(tmpPoint, t);
		} else {
			result = Graphics3D.pointInHorizTriangle(tmpPoint, tmpY, tmpY
					+ iBarSize, x0, x1);
		}

		return result;
	}

	/** 
	 * Internal use.
	 * @return boolean
	 */
	private boolean otherClicked(Point mousePoint, int x0, int x1, int tmpY) {
		// Runs after the caller has checked the vertical band, so only x needs testing, with x0 as
		// the smaller bound; ellipse bars instead test the ellipse inscribed in that box.
		boolean result;
		if (getBarStyle() == BarStyle.ELLIPSE)
			result = Graphics3D.pointInEllipse(mousePoint, x0, tmpY, x1, tmpY + iBarSize);
		else
			result = (mousePoint.x >= x0) && (mousePoint.x <= x1);
		return result;
	}

	/**
	 * Overrided method to change calculation for margins.
	 */
	@Override
	public void calcHorizMargins(Margins margins) {
		// Reserves room for marks: calcMarkLength(-1) gives the widest mark, and one pixel is
		// added when that width is positive.
		super.calcHorizMargins(margins);

		// including mark length
		final int t = calcMarkLength(-1);

		// adding a small space between outside marks and source point
		int t2;
		if (t > 0)
			t2 = t + 1;
		else
			t2 = t;

		// With an origin in use, the start side grows only if some value lies below the origin.
		if (bUseOrigin && (super.getMinXValue() < dOrigin)) {
			margins.min += t2;
		}

		// The end side grows unless every value is at or below the origin, and an inverted axis
		// moves that space to the min margin; for example, mark width 30 with values -5..10 and
		// origin 0 adds 31 to each side.
		if (!bUseOrigin || (super.getMaxXValue() > dOrigin)) {
			if (getHorizAxis().getInverted()) {
				margins.min = t2 + margins.min;
			} else {
				margins.max = t2 + margins.max;
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	public void calcVerticalMargins(Margins margins) {
		// The bar thickness margin goes on the vertical axis, where bars sit side by side.
		super.calcVerticalMargins(margins);
		this.internalApplyBarMargin(margins);
	}

	/** 
	 * Internal use.
	 * @return int
	 */
	@Override
	public int calcXPos(int valueIndex) {
		// Returns the x of the bar's value end. Stacked modes add pointOrigin(valueIndex, false)
		// to the value, and the remaining modes turn that sum into a percentage of
		// pointOrigin(valueIndex, true).
		int result = 0;

		if ((iMultiBar == MultiBars.NONE)
				| (iMultiBar == MultiBars.SIDE)
				| (iMultiBar == MultiBars.SIDEALL))
			result = super.calcXPos(valueIndex);
		else {
			final double p = vxValues.value[valueIndex]
					+ pointOrigin(valueIndex, false);

			if ((iMultiBar == MultiBars.STACKED)
					| (iMultiBar == MultiBars.SELFSTACK))
				result = calcXPosValue(p);
			else {
				// For example, value 30 on origin 20 with total 200 gives 5000/200 = 25; a zero
				// total leaves the result at 0.
				final double total = pointOrigin(valueIndex, true);
				if (total != 0)
					result = calcXPosValue((p * 100.0) / total);
			}
		}

		return result;
	}

	/** 
	 * Internal use. 
	 */
	@Override
	public int calcYPos(int valueIndex) {
		// Returns the top y of the bar.
		int result;

		// SIDEALL gives each point its own slot after iPreviousCount points of earlier series and
		// centres the bar on it.
		if (iMultiBar == MultiBars.SIDEALL)
			result = getVertAxis().calcYPosValue(iPreviousCount + valueIndex) 
					- (iBarSize / 2);
		else if (iMultiBar == MultiBars.SELFSTACK)
			result = super.calcYPosValue(getMinYValue()) - (iBarSize / 2);
		else {
			result = super.calcYPos(valueIndex);
			// Side-by-side bars move to their slot in the group; for example, iNumBars 3 and
			// iBarSize 10 give an offset of -15 for iOrderPos 1 and +5 for iOrderPos 3.
			if (iMultiBar != MultiBars.NONE)
				result = result + Utils.round(iBarSize * (iNumBars * 0.5 - (iNumBars + 1 - iOrderPos)));
			else
				result = result - (iBarSize / 2);
		}

		// Every mode ends by passing through applyBarOffset.
		return applyBarOffset(result);
	}

	/** {@inheritDoc} */
	@Override
	protected void drawMark(int valueIndex, String st,
			SeriesMarksPosition pos) {
		// tmpY, half a bar height, moves marks from the bar's top edge to its centre line.
		int tmpX = 0;
		final int tmpY = iBarSize / 2;

		int tmp = getMarks().getCallout().getLength()
				+ getMarks().getCallout().getDistance();

		// Marks on the bar lose their arrow. They are placed just after zero, midway between zero
		// and the value end, or ending before the value with a gap of 1.2 times the font size.
		if (getMarksOnBar()) {
			getMarks().getArrow().setVisible(false);

			pos.leftTop.y += tmpY + pos.height / 2;

			final int yVal = calcXPosValue(getXValues().getValue(valueIndex));

			if (getMarksLocation() == MarksLocation.Start) {
				pos.leftTop.x = calcXPosValue(0.0) + 1;
			} else if (getMarksLocation() == MarksLocation.Center)
				pos.leftTop.x = (calcXPosValue(0.0) + yVal) / 2;
			else if (getMarksLocation() == MarksLocation.End) {
				pos.leftTop.x = yVal - getMarks().textWidth(valueIndex) -
						Utils.round(getMarks().getFont().getSize() * 1.2);
			}

		} else {

			// Outside marks normally go right of the bar end. When the arrow starts left of the
			// origin, the callout offset is negated and the mark width subtracted, so the mark
			// sits to the left.
			if (pos.arrowFrom.x < getOriginPos(valueIndex))
				tmpX = 1;
			else
				tmpX = 0;

			if (tmpX != 0) {
				tmp = -tmp - pos.width;
			}

			pos.leftTop.x += pos.width / 2 + tmp;
			pos.leftTop.y += pos.height / 2 + tmpY;

			pos.arrowTo.x += tmp;
			pos.arrowTo.y += tmpY;

			pos.arrowFrom.y += tmpY;

			// The arrow start moves away from the bar by the callout distance, in the same
			// direction as the mark.
			if (tmpX != 0)
				pos.arrowFrom.x -= getMarks().getCallout().getDistance();
			else
				pos.arrowFrom.x += getMarks().getCallout().getDistance();

		}

		super.drawMark(valueIndex, st, pos);
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	protected boolean drawSeriesForward(int valueIndex) {
		// Unstacked series return true and SIDEALL returns false. Stacked modes return true for
		// non-negative values, reversed on an inverted horizontal axis, and the other multi-bar
		// modes return true unless the axis is inverted.
		boolean result = true;

		if (iMultiBar != MultiBars.NONE) {
			final boolean b = ((iMultiBar == MultiBars.NONE) | (iMultiBar == MultiBars.SIDEALL));

			if (b)
				result = false;
			else {
				final boolean c = ((iMultiBar == MultiBars.STACKED) | (iMultiBar == MultiBars.SELFSTACK));
				if (c) {
					final boolean a = this.mandatory.value[valueIndex] >= 0;
					if (getHorizAxis().getInverted()) {
						if (a)
							result = false;
					} else
						result = a;
				} else
					result = !getHorizAxis().getInverted();
			}
		}

		return result;
	}

	/** {@inheritDoc} */
	@Override
	protected void drawTickLine(int x, BarStyle style) {
		super.drawTickLine(x, style);
		if ((style == BarStyle.RECTANGLE) | (style == BarStyle.RECTGRADIENT)) {
			chart.getGraphics3D().verticalLine(x, getBarBounds().getTop(), getBarBounds()
					.getBottom(), startZ);
		} else if (style == BarStyle.ARROW) {
			// Arrow ticks cover the middle half of the bar; for example, height 40 gives a line
			// from top+10 to bottom-10.
			final int t = getBarBounds().height / 4;
			chart.getGraphics3D().verticalLine(x, getBarBounds().getTop() + t, getBarBounds()
					.getBottom()
					- t, middleZ);
		}

		// In 3D, rectangular bars also get a line running into depth at x. Graphics3D.cull on
		// projected corners decides whether it follows the top edge, when both cull tests pass, or
		// the bottom edge.
		if (chart.getAspect().getView3D()) {
			if ((style == BarStyle.RECTANGLE)
					| ((style == BarStyle.RECTGRADIENT))) {
				if (Graphics3D.cull(chart.getGraphics3D().calculate3DPosition(
						getBarBounds().getTop(), getBarBounds().getLeft(),
						startZ), chart.getGraphics3D().calculate3DPosition(
								getBarBounds().getTop(), getBarBounds().getLeft(),
								endZ), chart.getGraphics3D()
								.calculate3DPosition(getBarBounds().getTop(),
										getBarBounds().getRight(), endZ))) {
					if (Graphics3D.cull(chart.getGraphics3D()
							.calculate3DPosition(getBarBounds().getLeft(),
									getBarBounds().getBottom(), startZ),
									chart.getGraphics3D().calculate3DPosition(
											getBarBounds().getLeft(),
											getBarBounds().getBottom(), endZ),
											chart.getGraphics3D()
											.calculate3DPosition(
													getBarBounds().getBottom(),
													getBarBounds().getRight(),
													endZ)))
						chart.getGraphics3D().zLine(x,
								getBarBounds().getTop(),
								startZ, endZ);
				} else
					chart.getGraphics3D().zLine(x, getBarBounds().getBottom(),
							startZ, endZ);
			}
		}
	}

	/** 
	 * Internal use. 
	 */
	@Override
	public void drawValue(int valueIndex) {
		// Builds the bar rectangle for one point and draws it; points with an empty color are
		// skipped.
		super.drawValue(valueIndex);

		normalBarColor = getValueColor(valueIndex);

		Rectangle r = new Rectangle();

		// An empty color skips the point.
		if (normalBarColor == Color.EMPTY)
			return;
		r.y = calcYPos(valueIndex);

		// At 100 percent size, each bar after the first stretches up to the previous bar's top, so
		// adjacent bars touch; otherwise the height is iBarSize+1.
		if ((barSizePercent == 100) && (valueIndex > 0))
			r.height = calcYPos(valueIndex - 1) - r.y;
		else
			r.height = iBarSize + 1;

		// The width runs from the origin to the value end and is negative when the bar extends
		// left of its origin.
		r.x = getOriginPos(valueIndex);
		r.width = calcXPos(valueIndex) - r.x;

		if (!getPen().getVisible()) {
			if (r.getRight() > r.x) {
				r.width++; // avoid white pixels between bars
			} else
				r.x++;
			r.height++;
		}

		// drawBar reads this shared field, so it is assigned before drawBar is called.
		iBarBounds = r;

		// Zero-valued points keep their bounds but draw nothing, and the endpoints are passed
		// smaller first.
		if (mandatory.getValue(valueIndex) != 0) {
			if (r.getRight() > r.x)
				drawBar(valueIndex, r.x, r.getRight());
			else
				drawBar(valueIndex, r.getRight(), r.x);
		}
	}

	/**
	 * Returns the Bar height of this Series in percent.
	 * 
	 * @return
	 * int containing height percentage
	 * @see #setBarSizePercent(int)
	 */
	public int getBarHeightPercent() {
		return barSizePercent;
	}

	/**{@inheritDoc} */
	@Override
	public String getDescription() {
		return Language.getString("GalleryHorizBar"); //$NON-NLS-1$
	}

	/** {@inheritDoc} */
	@Override
	public double getMaxXValue() {
		return maxMandatoryValue(super.getMaxXValue());
	}

	/** {@inheritDoc} */
	@Override
	public double getMaxYValue() {
		// SELFSTACK places all points at one vertical position, the series index, so min and max
		// match; SIDEALL spans its slots, so 5 earlier points and 3 here give a maximum of 7.
		if (iMultiBar == MultiBars.SELFSTACK)
			return getMinYValue();
		else if (iMultiBar == MultiBars.SIDEALL)
			return iPreviousCount + getCount() - 1;
		else
			return super.getMaxYValue();
	}

	/** {@inheritDoc} */
	@Override
	public double getMinXValue() {
		return minMandatoryValue(super.getMinXValue());
	}

	/** {@inheritDoc} */
	@Override
	public double getMinYValue() {
		if (iMultiBar == MultiBars.SELFSTACK)
			return getChart().getSeriesIndexOf(this);
		else
			return super.getMinYValue();

	}

	/** 
	 * Returns the horizontal screen position of the bar origin for the given point.
	 */
	protected int getOriginPos(int valueIndex) {
		return internalGetOriginPos(valueIndex, getHorizAxis().iStartPos);
	}

	@Override
	protected int internalCalcMarkLength(int valueIndex) {
		// -1 asks for the widest mark, as calcHorizMargins does; otherwise it returns that point's
		// text width, because marks extend horizontally.
		return valueIndex == -1 ? maxMarkWidth() : getMarks().textWidth(
				valueIndex);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected boolean internalClicked(int valueIndex, Point mousePoint) {
		// In 2D the mouse y must first fall within the bar band; in 3D that check waits until the
		// point is projected.
		boolean result = false;

		final int tmpY = calcYPos(valueIndex);

		if (chart.getAspect().getView3D()
				| ((mousePoint.y >= tmpY) && (mousePoint.y <= (tmpY + iBarSize)))) {
			int x0 = calcXPos(valueIndex);
			int x1 = getOriginPos(valueIndex);

			// After this, x1 is the smaller endpoint and x0 the larger, which matches the base and
			// apex order used when drawing the triangles.
			if (x1 >= x0) {
				int tmp = x1;
				x1 = x0;
				x0 = tmp;
			}

			final BarStyle b = getBarStyle();

			if (b == BarStyle.INVPYRAMID) {
				result = inTriangle(x0, x1, tmpY, mousePoint);
			} else if ((b == BarStyle.PYRAMID) | (b == BarStyle.CONE)) {
				result = inTriangle(x1, x0, tmpY, mousePoint);
			} else if (chart.getAspect().getView3D()) {
				final int mouseX = mousePoint.x;
				final int mouseY = mousePoint.y;

				// The mouse point is mapped back to the bar's front plane and overwritten in
				// place, so the caller's Point object holds the converted coordinates afterwards.
				final Point newMouse = chart.getGraphics3D().calculate2DPosition(mouseX,
						mouseY, getStartZ());
				mousePoint.x = newMouse.x;
				mousePoint.y = newMouse.y;

				if ((mousePoint.y >= tmpY)
						&& (mousePoint.y <= (tmpY + iBarSize))) {
					result = otherClicked(mousePoint, x1, x0, tmpY);
				}

			} else {
				result = otherClicked(mousePoint, x1, x0, tmpY);
			}
		}

		return result;
	}

	/**
	 * Sets the Bar height of this Series in percent.
	 * 
	 * This function is the same as BarSizePercent method.
	 * 
	 * @param value
	 * int containing height percentage.
	 * @see #setBarSizePercent(int)
	 */
	public void setBarHeightPercent(int value) {
		setBarSizePercent(value);
	}
}
