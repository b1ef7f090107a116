// Stand-in for the absent chart-library core: the chart legend.
package com.talverex.teechart.legend;

import java.util.ArrayList;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShapePosition;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.styles.Series;

/**
 * The box that lists the series of a chart: one item per active series shown in the legend.
 * It is laid out while drawing, which this stand-in does not do, so it takes no room.
 */
public class Legend extends TextShapePosition {

	private static final long serialVersionUID = 1L;

	/** The kind of items listed (the series). */
	public int iLegendStyle;

	private final LegendSymbol symbol;
	private final LegendItems legendItems = new LegendItems();
	private boolean vertical = true;
	private boolean useMaxWidth;
	private boolean checkBoxes;

	public Legend(IBaseChart c) {
		super(c);
		symbol = new LegendSymbol(this);
	}

	public LegendSymbol getSymbol() {
		return symbol;
	}

	public LegendItems getLegendItems() {
		return legendItems;
	}

	public boolean getVertical() {
		return vertical;
	}

	public void setUseMaxWidth(boolean value) {
		useMaxWidth = setBooleanProperty(useMaxWidth, value);
	}

	public boolean hasCheckBoxes() {
		return checkBoxes;
	}

	/** The index of the first item shown. */
	public int getFirstValue() {
		return 0;
	}

	/** The index of the last item shown: one item per series listed. */
	public int getLastValue() {
		return legendSeriesCount() - 1;
	}

	private int legendSeriesCount() {
		int n = 0;
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			if (s.getActive() && s.getShowInLegend()) {
				n++;
			}
		}
		return n;
	}

	/** The height of one item: the font height plus a few pixels. */
	public int calcItemHeight() {
		return getFont().getSize() + 4;
	}

	/** The text of the item at index: the title of that series. */
	public String formattedLegend(int index) {
		int n = -1;
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			Series s = chart.getSeries(t);
			if (s.getActive() && s.getShowInLegend() && ++n == index) {
				return s.getTitle();
			}
		}
		return "";
	}

	/** The value at valueIndex of the series, as text. */
	public String formattedValue(Series series, int valueIndex) {
		return String.valueOf(series.getMandatory().getValue(valueIndex));
	}

	/** The index of the item at p, or -1: items are not laid out here, so always -1. */
	public int clicked(Point p) {
		return -1;
	}

	public boolean doMouseDown(Point p) {
		return clicked(p) != -1;
	}

	/** The chart rectangle less the room of the legend; it takes none here. */
	public Rectangle resizeChartRect(Rectangle r) {
		return r;
	}

	/**
	 * The items of the legend, and whether they were set by hand.
	 */
	public static class LegendItems extends ArrayList<LegendItem> {

		private static final long serialVersionUID = 1L;

		private boolean custom;

		public boolean getCustom() {
			return custom;
		}

		public void setCustom(boolean value) {
			custom = value;
		}
	}
}
