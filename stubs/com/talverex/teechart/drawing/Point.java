// Stand-in for the absent chart-library core: a point.
package com.talverex.teechart.drawing;

/**
 * A point in pixels.
 */
public class Point {

	public int x;
	public int y;

	public Point() {
	}

	public Point(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Point(Point p) {
		this(p.x, p.y);
	}

	public void set(Point p) {
		x = p.x;
		y = p.y;
	}

	/**
	 * A point with double coordinates (e.g. the minimum and maximum of an axis).
	 */
	public static class Double {

		public double x;
		public double y;

		public Double() {
		}

		public Double(double x, double y) {
			this.x = x;
			this.y = y;
		}
	}
}
