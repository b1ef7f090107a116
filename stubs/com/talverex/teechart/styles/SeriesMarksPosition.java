// Stand-in for the absent chart-library core: SeriesMarksPosition, where one mark is drawn.
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.Point;

/**
 * Where one mark of a series is drawn: its box and the arrow from the point to it.
 */
public class SeriesMarksPosition {

	public Point arrowFrom = new Point();
	public Point arrowTo = new Point();
	public Point leftTop = new Point();
	public int width;
	public int height;
	/** True when the position was set by the user rather than computed. */
	public boolean custom;
}
