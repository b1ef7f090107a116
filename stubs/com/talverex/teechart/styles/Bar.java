// Stand-in for the absent chart-library core: Bar, the vertical bar series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.languages.Language;

/**
 * A vertical bar series: one bar per point, from the origin to its Y value.
 */
public class Bar extends CustomBar {

	private static final long serialVersionUID = 1L;

	public Bar() {
		this(null);
	}

	public Bar(IBaseChart chart) {
		super(chart);
	}

	/**
	 * The left edge of a point's bar: centred on its X value, moved aside for bars side by side.
	 */
	public int calcXPos(int valueIndex) {
		final int center = super.calcXPos(valueIndex);
		return applyBarOffset(center - (iBarSize * iNumBars) / 2 + iBarSize * (iOrderPos - 1));
	}

	/**
	 * The top of a point's bar, on the bars below it when stacked.
	 */
	public int calcYPos(int valueIndex) {
		if (iMultiBar == MultiBars.STACKED || iMultiBar == MultiBars.SELFSTACK) {
			return calcYPosValue(pointOrigin(valueIndex, false) + vyValues.value[valueIndex]);
		}
		return super.calcYPos(valueIndex);
	}

	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);
		internalApplyBarMargin(margins);
	}

	/**
	 * Works out the bar bounds of a point and draws it.
	 */
	public void drawValue(int valueIndex) {
		normalBarColor = getValueColor(valueIndex);
		final int x = calcXPos(valueIndex);
		final int top = calcYPos(valueIndex);
		final int bottom = internalGetOriginPos(valueIndex, getVertAxis().iEndPos);
		iBarBounds = Rectangle.fromLTRB(x, Math.min(top, bottom), x + iBarSize + 1,
				Math.max(top, bottom));
		if (mandatory.getValue(valueIndex) != 0) {
			drawBar(valueIndex, bottom, top);
		}
	}

	/**
	 * Draws the bar of a point, between two vertical positions, in its bounds.
	 */
	public void drawBar(int valueIndex, int startPos, int endPos) {
		barRectangle(normalBarColor, iBarBounds);
	}

	public double getMaxYValue() {
		return maxMandatoryValue(super.getMaxYValue());
	}

	public double getMinYValue() {
		return minMandatoryValue(super.getMinYValue());
	}

	public String getDescription() {
		return Language.getString("GalleryBar");
	}
}
