/*
 * Draws a series as per-point pointer markers and adds stacking along the value axis. pointOrigin
 * sums same-sign values of matching active series at one index, calcStackedPos turns that sum into
 * a pixel or a percentage, and the axis-range getters widen to fit. Stack mode is shared, since
 * setStacked copies it to every CustomPoint in the chart. The SeriesPointer is created lazily by
 * getPointer and serves drawing, legend shapes, margins and hit tests, with an optional resolver
 * able to change each point's pointer style.
 */
package com.talverex.teechart.styles;

import java.util.Objects;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.SeriesMouseListener;

public class CustomPoint extends BaseLine {

	private static final long serialVersionUID = 1L;

	// Stacked

	protected CustomStack iStacked = CustomStack.NONE;

	// SeriesPointer pointer

	protected SeriesPointer point;

	// Custom Point Pointer Style Resolver

	private transient PointerStyleResolver styleResolver;

	public CustomPoint() {
		this((IBaseChart) null);
	}

	@SuppressWarnings("deprecation")
	public CustomPoint(IBaseChart c) {
		super(c);
	}

	/**
	 * End pixel of the value axis: the vertical axis when Y is the mandatory list, otherwise the
	 * horizontal one.
	 */
	private int axisPosition() {
		return getYMandatory() ? getVertAxis().iEndPos : getHorizAxis().iEndPos;
	}

	/**
	 * Adds value to the cumulative sum of earlier series. In STACK mode the pixel is clamped by
	 * min against the axis end. Otherwise the sum becomes a share of the same-sign total of all
	 * series: earlier 30, this 20, later 50 give origin 50, total 100 and the pixel for 50. A zero
	 * total returns the axis end rather than dividing by zero.
	 */
	private int calcStackedPos(int valueIndex, double value) {

		double origin = pointOrigin(valueIndex, false) + value;

		int result;

		if (iStacked == CustomStack.STACK)
			result = Math.min(axisPosition(), calcPosValue(origin));
		else {
			double total = pointOrigin(valueIndex, true);

			if (total != 0)
				result = calcPosValue(origin * 100 / total);
			else
				result = axisPosition();
		}

		return result;

	}

	/**
	 * Sums origin values at valueIndex from active series that pass sameClassOrigin and hold that
	 * many points, counting only the sign of this series' value: with this value 7 and earlier
	 * series at 10 and -5 the result is 10. With all false the loop stops at this series, so only
	 * series earlier in chart order count; with all true every series, this one included, is
	 * summed.
	 */
	private double pointOrigin(int valueIndex, boolean all) {

		double value = mandatory.getValue(valueIndex);
		double result = 0;

		Series other;

		for (int t = 0; t < chart.getSeriesCount(); t++) {

			other = chart.getSeries(t);

			if (!all && other == this)
				break;

			if (other.getActive() && sameClassOrigin(other)) {

				if (other.getCount() > valueIndex) {

					double otherOrigin = other.getOriginValue(valueIndex);

					if (value < 0) {
						if (otherOrigin < 0)
							result += otherOrigin;
					} else if (otherOrigin > 0)
						result += otherOrigin;
				}
			}
		}

		return result;

	}

	/**
	 * Also writes to this series itself; does nothing while no chart is set.
	 */
	private void setOtherStacked() {

		Series other;

		if (chart != null)
			for (int t = 0; t < chart.getSeriesCount(); t++) {
				other = chart.getSeries(t);
				if (other instanceof CustomPoint)
					((CustomPoint) other).iStacked = iStacked;
			}
	}

	@Override
	public void addSeriesMouseListener(SeriesMouseListener listener) {
		listenerList.add(SeriesMouseListener.class, listener);
	}

	@Override
	public void assign(Series source) {

		if (source instanceof CustomPoint) {

			CustomPoint p = (CustomPoint) source;

			if (p.point != null)
				getPointer().assign(p.point);

			iStacked = p.iStacked;
		}

		super.assign(source);
	}

	@Override
	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		getPointer().calcHorizMargins(margins);
	}

	@Override
	public void calcVerticalMargins(Margins margins) {
		super.calcVerticalMargins(margins);
		getPointer().calcVerticalMargins(margins);
	}

	@Override
	public int calcXPos(int i) {
		// Stacking applies only along the value axis, so X is stacked only when X is the mandatory
		// list and the mode is neither NONE nor OVERLAP.
		return (!getYMandatory() && (iStacked != CustomStack.NONE) && (iStacked != CustomStack.OVERLAP)) ? calcStackedPos(
				i, vxValues.value[i])
				: super.calcXPos(i);
	}

	@Override
	public int calcYPos(int i) {
		return (getYMandatory() && (iStacked != CustomStack.NONE) && (iStacked != CustomStack.OVERLAP)) ? calcStackedPos(
				i, vyValues.value[i])
				: super.calcYPos(i);
	}

	@Override
	public void calcZOrder() {

		// Every stacked series takes the chart's maximum Z order, so they share one depth.
		if (iStacked == CustomStack.NONE)
			super.calcZOrder();
		else
			iZOrder = chart.getMaxZOrder();

	}

	@Override
	public int clicked(int x, int y) {

		if (chart != null) {
			// Adjust (x,y) for 3D
			Point p = chart.getGraphics3D().calculate2DPosition(x, y,
					getStartZ());
			x = p.x;
			y = p.y;
		}

		// Pointers are tried only when the base test misses and a visible range exists, from last
		// to first, so later-indexed points win where markers overlap.
		int index = super.clicked(x, y);

		if ((index == -1) && (firstVisible > -1) && (lastVisible > -1)) {

			for (int t = lastVisible; t >= firstVisible; t--)

				if (clickedPointer(t, calcXPos(t), calcYPos(t), x,
						y))

					return t;
		}

		return index;
	}

	/**
	 * The hit box reaches the pointer's horizontal and vertical size on each side of (x,y), using
	 * strict comparison.
	 */
	public boolean clickedPointer(int index, int x, int y, int xx, int yy) {
		return (point != null)
				&& (Math.abs(x - xx) < point.getHorizSize())
				&& (Math.abs(y - yy) < point.getVertSize());
	}

	@Override
	protected void drawLegendShape(IGraphics3D g, int valueIndex, Rectangle r) {

		if (getPointer().getVisible()) {

			// Index -1 is the series-level legend entry and takes the series color.
			Color color = (valueIndex == -1) ? getColor() : getValueColor(valueIndex);
			point.drawLegendShape(g, color, r, false);

		} else
			super.drawLegendShape(g, valueIndex, r);
	}

	@Override
	protected void drawMark(int valueIndex, String st,
			SeriesMarksPosition aPosition) {
		getMarks().zPosition = getStartZ();
		super.drawMark(valueIndex, st,
				getYMandatory() ? getMarks()
						.applyArrowLength(aPosition) : aPosition);
	}

	public void drawPointer(int pX, int pY, Color color, int valueIndex) {

		point.prepareCanvas(chart.getGraphics3D(), color);

		// The pointer's own color wins only when it differs from the series color; otherwise the
		// per-point color is used.
		Color c = !Objects.equals(point.getColor(), getColor()) ? point.getColor() : color;

		PointerStyle style = this.onGetPointerStyle(valueIndex,
				point.getStyle());
		point.draw(pX, pY, c, style);
	}

	@Override
	public void drawValue(int valueIndex) {
		if (!isNull(valueIndex) || (getTreatNulls() == TreatNullsStyle.IGNORE))
			drawPointer(calcXPos(valueIndex), calcYPos(valueIndex),
					getValueColor(valueIndex), valueIndex);
	}

	@Override
	public double getMaxXValue() {

		if (yMandatory)
			return super.getMaxXValue();
		else
			if (iStacked == CustomStack.STACK100)
			return 100d;
		else {

			double result = super.getMaxXValue();

			if (iStacked == CustomStack.STACK)
				for (int t = 0; t < getCount(); t++) {
					result = Math.max(result, pointOrigin(t, false)
							+ getXValues().value[t]);
				}

			return result;
		}

	}

	@Override
	public double getMaxYValue() {

		if (getYMandatory()) {

			if (iStacked == CustomStack.STACK100)
				return 100d;
			else {
				double result = super.getMaxYValue();

				if (iStacked == CustomStack.STACK)
					for (int t = 0; t < getCount(); t++)
						result = Math.max(result, pointOrigin(t, false)
								+ vyValues.value[t]);

				return result;
			}

		} else {
			return super.getMaxYValue();
		}

	}

	@Override
	public double getMinXValue() {
		return (!getYMandatory() && (iStacked == CustomStack.STACK100)) ? 0
				: super.getMinXValue();
	}

	@Override
	public double getMinYValue() {
		return ((getYMandatory()) && (iStacked == CustomStack.STACK100)) ? 0
				: super.getMinYValue();
	}

	protected int getOriginPos(int valueIndex) {

		// Stacked series start where earlier series end, a stacked position with value 0;
		// otherwise the origin is the axis edge, which swaps with inversion.
		if (iStacked != CustomStack.NONE && iStacked != CustomStack.OVERLAP)
			return calcStackedPos(valueIndex, 0);
		else if (yMandatory)
			return getVertAxis().getInverted() ? getVertAxis().iStartPos
					: getVertAxis().iEndPos;
		else
			return getHorizAxis().getInverted() ? getHorizAxis().iEndPos
					: getHorizAxis().iStartPos;
	}

	public SeriesPointer getPointer() {
		if (point == null) {
			point = new SeriesPointer(chart, this);
		}

		return point;
	}

	public CustomStack getStacked() {
		return iStacked;
	}

	protected PointerStyle onGetPointerStyle(int index, PointerStyle style) {
		return (styleResolver == null) ? style : styleResolver.getStyle(this, index,
				style);
	}

	public void removePointerStyleResolver() {
		styleResolver = null;
	}

	@Override
	public void removeSeriesMouseListener(SeriesMouseListener listener) {
		listenerList.remove(SeriesMouseListener.class, listener);
	}

	/**
	 * Overridable test of which series stack together; by default series of the same class.
	 */
	protected boolean sameClassOrigin(Series series) {
		return sameClass(series);
	}

	@Override
	public void setChart(IBaseChart c) {
		super.setChart(c);
		if (point != null)
			point.setChart(chart);
	}

	public void setPointerStyleResolver(PointerStyleResolver callBack) {
		styleResolver = callBack;
	}

	public void setStacked(CustomStack value) {
		if (iStacked != value) {
			iStacked = value;
			setOtherStacked();
			invalidate();
		}
	}

}
