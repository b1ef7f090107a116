/*
 * Sets up an Area series laid out horizontally: the constructor switches orientation, leaves X
 * values unsorted, sorts Y values ascending and turns the gradient horizontal. drawMark moves each
 * mark and its arrow sideways before the base class draws them.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.languages.Language;

public class HorizArea extends Area {

	public HorizArea() {
		this(null);
	}

	/**
	 * Constructs a HorizArea series using the given chart.
	 * 
	 * @param aChart
	 *            - the chart to use
	 * 
	 */
	public HorizArea(IBaseChart aChart) {
		super(aChart);

		setHorizontal();
		getXValues().setOrder(ValueListOrder.NONE);
		getYValues().setOrder(ValueListOrder.ASCENDING);
		getGradient().setDirection(GradientDirection.HORIZONTAL);
	}

	@Override
	protected void drawMark(int valueIndex, String st, final SeriesMarksPosition pos) {
		// The mark is centred vertically on the arrow end and pushed out by callout length plus
		// distance. Example: height 20, length 10, distance 5 give top = arrowTo.y - 10, arrowTo.x
		// + 15 and arrowFrom.x + 5.
		int halfHeight = pos.height / 2;

		int distance = getMarks().getCallout().getLength() + getMarks().getCallout().getDistance();

		pos.leftTop.y = pos.arrowTo.y - halfHeight;
		pos.leftTop.x += pos.width / 2 + distance;
		Point arrowTo = pos.arrowTo;
		arrowTo.x += distance;

		pos.arrowFrom.y = pos.arrowTo.y;
		pos.arrowFrom.x += getMarks().getCallout().getDistance();

		super.drawMark(valueIndex, st, pos);
	}

	@Override
	public String getDescription() {
		return Language.getString("HorizAreaSeries");
	}

	@Override
	protected int numSampleValues() {
		return 10;
	}
}
