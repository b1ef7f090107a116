// Stand-in for the absent chart-library core: CustomBar, the base of the bar series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.misc.Utils;

/**
 * Base of the bar series: bar style, size and stacking. The size of a bar (iBarSize) and its
 * bounds (iBarBounds) are worked out before the bars are drawn; getBarBounds() also works them
 * out from the axes when nothing has been drawn.
 */
public class CustomBar extends Series {

	private static final long serialVersionUID = 1L;

	protected boolean bDark3D = true;
	protected boolean bUseOrigin = true;
	protected double dOrigin;
	/** The bar thickness, in percent of the room of one category. */
	protected int barSizePercent = 70;
	protected int conePercent = 100;
	/** The thickness in pixels of the bars. */
	protected int iBarSize;
	/** The bounds of the bar drawn last. */
	protected Rectangle iBarBounds = new Rectangle();
	protected MultiBars iMultiBar = MultiBars.NONE;
	/** How many bar series share a category, and the place of this one among them (1-based). */
	protected int iNumBars = 1;
	protected int iOrderPos = 1;
	/** The points of the bar series before this one, for MultiBars.SIDEALL. */
	protected int iPreviousCount;
	protected Color normalBarColor = Color.EMPTY;

	private BarStyle barStyle = BarStyle.RECTANGLE;
	private boolean sideMargins = true;
	private boolean marksOnBar;
	private MarksLocation marksLocation = MarksLocation.Center;

	public CustomBar(IBaseChart chart) {
		super(chart);
	}

	public BarStyle getBarStyle() {
		return barStyle;
	}

	public void setBarStyle(BarStyle value) {
		if (barStyle != value) {
			barStyle = value;
			invalidate();
		}
	}

	/**
	 * The style of one bar.
	 */
	protected BarStyle doGetBarStyle(int valueIndex) {
		return barStyle;
	}

	/**
	 * How this series shares its categories with the other bar series.
	 */
	public void setMultiBar(MultiBars value) {
		if (iMultiBar != value) {
			iMultiBar = value;
			invalidate();
		}
	}

	/**
	 * Leaves half a bar of room at both ends of the axis, or none.
	 */
	public void setSideMargins(boolean value) {
		sideMargins = setBooleanProperty(sideMargins, value);
	}

	public void setBarSizePercent(int value) {
		barSizePercent = setIntegerProperty(barSizePercent, value);
	}

	/**
	 * True when the marks are drawn on the bars rather than beyond them.
	 */
	public boolean getMarksOnBar() {
		return marksOnBar;
	}

	public MarksLocation getMarksLocation() {
		return marksLocation;
	}

	// ------------------------------------------------------------------ size and origin

	/**
	 * Works out the bar thickness: the length of the category axis shared by the categories
	 * and the bars side by side, times barSizePercent.
	 */
	protected void doBeforeDrawValues() {
		super.doBeforeDrawValues();
		iBarBounds = new Rectangle();
		iNumBars = 1;
		iOrderPos = 1;
		iPreviousCount = 0;
		if (iMultiBar == MultiBars.SIDE || iMultiBar == MultiBars.SIDEALL) {
			iNumBars = 0;
			boolean before = true;
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				final Series s = chart.getSeries(t);
				if (s.getActive() && sameClass(s)) {
					iNumBars++;
					if (s == this) {
						iOrderPos = iNumBars;
						before = false;
					} else if (before) {
						iPreviousCount += s.getCount();
					}
				}
			}
		}
		final Axis axis = yMandatory ? getHorizAxis() : getVertAxis();
		int categories = (iMultiBar == MultiBars.SELFSTACK) ? 1 : Math.max(1, getCount());
		if (iMultiBar == MultiBars.SIDEALL) {
			categories = Math.max(1, iPreviousCount + getCount());
		}
		final int bars = (iMultiBar == MultiBars.SIDE) ? Math.max(1, iNumBars) : 1;
		iBarSize = Utils.round(axis.iAxisSize * barSizePercent * 0.01 / categories / bars);
	}

	/**
	 * Shifts a bar position; bars have no offset here.
	 */
	protected int applyBarOffset(int position) {
		return position;
	}

	/**
	 * The sum of the shown values a bar stacks on: the earlier points of this series for
	 * MultiBars.SELFSTACK, else the same point of the earlier bar series of the same class,
	 * counting only values of its sign. With all true, every series (or point) counts.
	 */
	public double pointOrigin(int valueIndex, boolean all) {
		double result = 0;
		if (iMultiBar == MultiBars.SELFSTACK) {
			final int last = all ? getCount() : valueIndex;
			for (int t = 0; t < last; t++) {
				result += mandatory.value[t];
			}
			return result;
		}
		if (chart == null) {
			return result;
		}
		final double value = mandatory.getValue(valueIndex);
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			final Series other = chart.getSeries(t);
			if (!all && other == this) {
				break;
			}
			if (other.getActive() && sameClass(other) && other.getCount() > valueIndex) {
				final double otherValue = other.getOriginValue(valueIndex);
				if ((value < 0) == (otherValue < 0)) {
					result += otherValue;
				}
			}
		}
		return result;
	}

	/**
	 * The pixel position a bar starts from: the top of the bars below it when stacked, else
	 * the origin value, or the given position when the origin is not used.
	 */
	protected int internalGetOriginPos(int valueIndex, int defaultOrigin) {
		if (iMultiBar == MultiBars.STACKED || iMultiBar == MultiBars.SELFSTACK) {
			return calcPosValue(pointOrigin(valueIndex, false));
		}
		return bUseOrigin ? calcPosValue(dOrigin) : defaultOrigin;
	}

	/**
	 * The largest shown value, bars stacked on each other included.
	 */
	protected double maxMandatoryValue(double value) {
		double result = value;
		if (iMultiBar == MultiBars.STACKED || iMultiBar == MultiBars.SELFSTACK) {
			for (int t = 0; t < getCount(); t++) {
				result = Math.max(result, pointOrigin(t, false) + mandatory.value[t]);
			}
		}
		if (bUseOrigin) {
			result = Math.max(result, dOrigin);
		}
		return result;
	}

	/**
	 * The smallest shown value, bars stacked on each other included.
	 */
	protected double minMandatoryValue(double value) {
		double result = value;
		if (iMultiBar == MultiBars.STACKED || iMultiBar == MultiBars.SELFSTACK) {
			for (int t = 0; t < getCount(); t++) {
				result = Math.min(result, pointOrigin(t, false) + mandatory.value[t]);
			}
		}
		if (bUseOrigin) {
			result = Math.min(result, dOrigin);
		}
		return result;
	}

	/**
	 * Leaves half a bar of room at both ends of the category axis.
	 */
	protected void internalApplyBarMargin(Margins margins) {
		if (sideMargins) {
			margins.min += iBarSize / 2 + 1;
			margins.max += iBarSize / 2 + 1;
		}
	}

	/**
	 * The bounds of the bar drawn last; before any drawing, those of the first bar as the axes
	 * place it.
	 */
	public Rectangle getBarBounds() {
		if (iBarBounds.isEmpty() && getCount() > 0 && chart != null) {
			doBeforeDrawValues();
			if (yMandatory) {
				final int x = calcXPos(0);
				final int y = calcYPos(0);
				final int origin = internalGetOriginPos(0, getVertAxis().iEndPos);
				return Rectangle.fromLTRB(x, Math.min(y, origin), x + iBarSize + 1,
						Math.max(y, origin));
			}
			final int x = calcXPos(0);
			final int y = calcYPos(0);
			final int origin = internalGetOriginPos(0, getHorizAxis().iStartPos);
			return Rectangle.fromLTRB(Math.min(x, origin), y, Math.max(x, origin), y + iBarSize
					+ 1);
		}
		return iBarBounds;
	}

	// ------------------------------------------------------------------ marks

	/**
	 * The room a mark takes beyond its bar: arrow plus mark, 0 with hidden marks.
	 */
	protected int calcMarkLength(int valueIndex) {
		return (getCount() > 0 && marks.getVisible()) ? marks.getArrowLength()
				+ internalCalcMarkLength(valueIndex) : 0;
	}

	/**
	 * The size of a mark along the bar; -1 asks for the largest.
	 */
	protected int internalCalcMarkLength(int valueIndex) {
		// valueIndex is ignored in this stub, -1 included: every mark counts as the font size plus
		// 4 pixels, whatever its text.
		return marks.getFont().getSize() + 4;
	}

	// ------------------------------------------------------------------ drawing and clicks

	/**
	 * Sets the pen and a brush of the bar colour on the graphics.
	 */
	protected void setPenBrushBar(Color color) {
		final IGraphics3D g = chart.getGraphics3D();
		g.setPen(getPen());
		g.setBrush(getBrush());
		g.getBrush().setColor(color);
	}

	protected void barRectangle(Color color, Rectangle rect) {
		setPenBrushBar(color);
		chart.getGraphics3D().rectangle(rect);
	}

	protected void barRectangle(Color color, Rectangle rect, int valueIndex, boolean rounded) {
		barRectangle(color, rect);
	}

	/**
	 * Fills a bar with the gradient.
	 */
	protected void doBarGradient(int valueIndex, Rectangle rect) {
		getGradient().draw(chart.getGraphics3D(), rect);
	}

	/**
	 * Fills the front of a 3D bar, between two projected corners, with the gradient.
	 */
	protected void doGradient3D(int valueIndex, Point p0, Point p1) {
		doBarGradient(valueIndex, Rectangle.fromLTRB(p0.x, p0.y, p1.x, p1.y));
	}

	/**
	 * Draws the axis grid lines that cross a bar between two positions.
	 */
	protected void drawTickLines(int startPos, int endPos, BarStyle style) {
	}

	/**
	 * Draws one grid line across a bar.
	 */
	protected void drawTickLine(int position, BarStyle style) {
	}

	/**
	 * True when the bar of a point is drawn before the next one.
	 */
	protected boolean drawSeriesForward(int valueIndex) {
		return true;
	}

	/**
	 * True when the pixel position lies on the bar of the point.
	 */
	protected boolean internalClicked(int valueIndex, Point point) {
		// Always false in this stub, so clicked() never finds a bar and gives -1; the library's
		// bar series reports the bar under the point.
		return false;
	}

	public int clicked(int x, int y) {
		for (int t = 0; t < getCount(); t++) {
			if (internalClicked(t, new Point(x, y))) {
				return t;
			}
		}
		return -1;
	}

	/**
	 * True when the gallery shows this type's stacked variants.
	 */
	protected boolean subGalleryStack() {
		return true;
	}
}
