// Stand-in for the absent chart-library core: LevelSegments, the line segments of a contour level.
package com.talverex.teechart.styles;

import com.talverex.teechart.PointDouble;

import java.util.ArrayList;

/**
 * The line segments computed for one contour level.
 */
public class LevelSegments extends ArrayList {

	private static final long serialVersionUID = 1L;

	/**
	 * One segment: its points, as X and Z data values.
	 */
	public static class Segment {
		public int count;
		public PointDouble[] points = new PointDouble[0];
	}

	public Segment getItem(int index) {
		return (Segment) get(index);
	}
}
