/*
 * Draws a histogram whose bars grow horizontally: SetHorizontal binds the mandatory list to the x
 * values, and calcRectangle turns each point into a rectangle. The rectangle's vertical extent
 * reaches halfway to neighbouring points, and its width runs from the horizontal axis start (or
 * end, when inverted) to the point's x position. The previous field carries the last bar's top
 * between calls, so rectangles must be worked out in display order starting from firstDisplayed.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.Point;

/**
 * Draws a horizontal histogram from a single series of values. 
 * Most properties and methods in Histogram are to be inherited by this class.
 *
 * @see Histogram
 */
public class HorizHistogram extends Histogram {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates a new HorizHistogram instance and sets default properties.
	 */
	public HorizHistogram() {
		this(null);
	}

	public HorizHistogram(IBaseChart c) {
		super(c);
		SetHorizontal();
		getXValues().setOrder(ValueListOrder.NONE);
		getYValues().setOrder(ValueListOrder.ASCENDING);
	}

	/**
	 * Turn the Histogram to display horizontally
	 */
	private void SetHorizontal() {
		// Makes the x list the mandatory values, so bar lengths are measured horizontally.
		mandatory = vxValues;
		notMandatory = vyValues;
		yMandatory = false;
	}

	/** 
	 * methods returns the bounding rectangle of the bar to be drawn. 
	 */
	@Override
	protected Rectangle calcRectangle(int valueIndex) {
		final Rectangle r = new Rectangle();
		final Rectangle result;

		if (visiblePoints() > 0) {
			double bar;

			// Half the gap to a neighbour: the first displayed bar uses the next point and later
			// bars the previous one, with the roles swapped when drawing backward; positions 200
			// and 160 give 20.
			if (visiblePoints() > 1) {
				if (drawValuesForward()) {
					if (valueIndex == firstDisplayed())
						bar = (calcYPos(valueIndex) - calcYPos(valueIndex + 1)) / 2.0;
					else
						bar = (calcYPos(valueIndex - 1) - calcYPos(valueIndex)) / 2.0;
				} else {
					if (valueIndex == firstDisplayed())
						bar = (calcYPos(valueIndex - 1) - calcYPos(valueIndex)) / 2.0;
					else
						bar = (calcYPos(valueIndex) - calcYPos(valueIndex + 1)) / 2.0;
				}
			} else
				bar = getVertAxis().iAxisSize / visiblePoints();

			double tmp;
			// The first bar is twice the half-gap tall, and later bars stretch from their top to
			// the previous bar's top, so the bars leave no gaps.
			if (valueIndex == firstDisplayed()) {
				if (drawValuesForward())
					tmp = calcYPos(valueIndex) - bar;
				else
					tmp = calcYPos(valueIndex) + bar;
				r.height = (int) Math.round(Math.abs(bar * 2.0));
				r.y = (int) Math.round(tmp);
			} else {
				if (drawValuesForward())
					r.y = (int) Math.round(calcYPos(valueIndex) - bar);
				else
					r.y = (int) Math.round(bar + calcYPos(valueIndex));
				r.height = previous - r.y;
			}
			previous = r.getTop();

			if (getHorizAxis().getInverted()) 
				r.x = getHorizAxis().iEndPos;
			else
				r.x = getHorizAxis().iStartPos;
			// A negative size is flipped into a positive width; for example, start 50 and x 30
			// give x 30 and width 20.
			final int size = calcXPos(valueIndex) - r.x;

			if (size < 0) {
				r.x += size;
				r.width = -size;
			} else
				r.width = size;
			result = chart.getGraphics3D().calcRect3D(r, middleZ);
		} else
			result = new Rectangle(0, 0, 0, 0);

		return result;
	}

	/** {@inheritDoc} */
	@Override
	protected void drawMark(int valueIndex, String st,
			SeriesMarksPosition pos) {
		// Centres the mark on the arrow end, moves it right by the callout length plus distance,
		// and makes the arrow horizontal.
		final int tmpY = pos.height / 2;
		final int tmpX = getMarks().getCallout().getLength()
				+ getMarks().getCallout().getDistance();

		pos.leftTop.y = pos.arrowTo.y - tmpY;
		pos.leftTop.x += pos.width / 2 + tmpX;

		pos.arrowTo.x += tmpX;
		pos.arrowFrom.y = pos.arrowTo.y;

		pos.arrowFrom.x += getMarks().getCallout().getDistance();
		
		super.drawMark(valueIndex, st, pos);
	}
}
