// Stand-in for the absent chart-library core: the drawing state of an axis.
package com.talverex.teechart.axis;

/**
 * Tick positions of an axis found by its last drawing, and the drawer of its ticks and grid.
 */
public class AxisDraw {

	public int[] ticks = new int[0];
	public TicksGridDraw drawTicksAndGrid = new TicksGridDraw();

	/**
	 * Draws the ticks and grid lines of an axis; this stand-in does not render.
	 */
	public static class TicksGridDraw {

		public void drawGrids(int count) {
		}
	}
}
