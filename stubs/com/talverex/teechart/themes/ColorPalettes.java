// Stand-in for the absent chart-library core: the colour palettes.
package com.talverex.teechart.themes;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;

/**
 * Applies a colour palette to a chart.
 */
public final class ColorPalettes {

	private ColorPalettes() {
	}

	/** Gives the series of the chart the palette's colours in turn. */
	public static void applyPalette(IBaseChart chart, Color[] palette) {
		for (int t = 0; t < chart.getSeriesCount(); t++) {
			chart.getSeries(t).setColor(palette[t % palette.length]);
		}
	}
}
