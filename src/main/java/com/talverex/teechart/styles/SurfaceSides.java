/*
 * Groups the side-wall settings of a Surface: its own pen, the series' side brush, and a levels
 * flag. A change of levels invalidates the series, so it gets redrawn.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;

final class SurfaceSides {
	
	private ChartPen pen;
	
	private Surface series;
	private boolean levels = true;
	
	public SurfaceSides(Surface s) {
		this.series = s;
		this.pen = new ChartPen(series.chart, false);
	}
	
	private void canvasChanged() {
		series.invalidate();
	}
	
	public ChartBrush getBrush() {
		return series.getSideBrush();
	}

	public boolean getLevels() {
		return levels;
	}

	public ChartPen getPen() {
		return pen;
	}

	public void setLevels(boolean value) {
		if (levels!=value) {
			levels = value;
			canvasChanged();
		}
	}
}
