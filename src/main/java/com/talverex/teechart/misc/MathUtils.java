package com.talverex.teechart.misc;

import com.talverex.teechart.drawing.Point;

/**
 * Utility class for mathematical functions.
 */
public class MathUtils {

	/** a PI / 180 step. */
	public static final double PISTEP = (Math.PI / 180);

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	/**
	 * Calculates the distance of given point, with the segment composed by the 
	 * points (x2,y2) and (x3,y3).
	 */
	public static double calcDistance(Point p1, int x2, int y2, int x3, int y3) {

		double result;

		// When the segment has zero length, the result is the distance to that single point and
		// the division below is avoided.
		if (x3 == x2 && y3 == y2) {

			double vx = p1.x - x2;
			double vy = p1.y - y2;
			
			result = Math.sqrt(vx * vx + vy * vy);
			
		} else {

			double vx = x3 - x2;
			double vy = y3 - y2;
			
			// u is the projection parameter along the segment. Below 0 the nearest point is the
			// start, above 1 it is the end, and otherwise it is the foot of the perpendicular.
			double u = ((p1.x - x2) * vx + (p1.y - y2) * vy) / (vx * vx + vy * vy);

			if (u < 0) {
				result = Math.sqrt((p1.x - x2) * (p1.x - x2) + (p1.y - y2) * (p1.y - y2));
			} else if (u > 1) {
				result = Math.sqrt((p1.x - x3) * (p1.x - x3) + (p1.y - y3) * (p1.y - y3));
			} else {
				result = Math.sqrt((p1.x - (x2 + u * vx)) * (p1.x - (x2 + u * vx)) + 
						(p1.y - (y2+u*vy)) * (p1.y - (y2 + u * vy)));
			}
		}
		return result;
	}

	public static int compareDoubles(double d1, double d2) {

		if (d1 < d2) {
			return -1;
		} else if (d1 > d2) {
			return 1;
		} else {
			
			// Reached for equal values and NaN. Comparing raw bits orders NaN and separates -0.0
			// from 0.0, like Double.compare.
			long b1 = Double.doubleToLongBits(d1);
			long b2 = Double.doubleToLongBits(d2);
			
			if (b1 == b2) {
				return 0;
			} else {
				return (b1 < b2) ? -1 : 1;
			}
		}
	}

	public static double exp(double d) {
		return Math.exp(d);
	}

	public static double log(double d) {
		return Math.log(d);
	}

	public static double log(double d, double base) {
		return Math.log(d) / Math.log(base);
	}

	/**
	 * Given two points, determines the point at a certain distance from the 
	 * second point, with the same slope of the given line composed by both 
	 * the points.
	 */
	public static Point pointAtDistance(Point p1, Point p2, int distance){
		
		Point result = new Point(p2.x, p2.y);
		
		if (p1.x != p2.x) {

			// Moves from p2 back toward p1 along the line. With p1 at (0,0), p2 at (10,0) and
			// distance 3, the result is (7,0).
			final double xy = atan2((p2.y - p1.y),(p2.x - p1.x));
			
			result.x = result.x - round(Math.cos(xy)*(distance));
			result.y = result.y - round(Math.sin(xy)*(distance));
			
		} else {

			// For a vertical line atan2 is skipped and the result steps by distance along y,
			// toward p1.
			if (p2.y < p1.y)
				result.y = result.y + distance;
			else
				result.y = result.y - distance;
		}			
		return result;
	}

	/** 
	 * Given lines points , and a given point with a tolerance, 
	 * it determines if the given point in the line tolerance.
	 */
	public static boolean pointInLineTolerance(
			Point p, int x1, int y1, int x2, int y2, int tolerance) {

		boolean result = ((p.x == x1) && (p.y == y1)) || ((p.x == x2) && (p.y == y2));

		if (!result) {
			double d = Math.abs(MathUtils.calcDistance(p, x1, y1, x2, y2));
			result = (d <= tolerance);
		}
		return result;
	}

	public static double pow(double base, double exp) {
		return Math.pow(base, exp);
	}

	/**
	 * Rounds a number.
	 * @param number number to round
	 * @return number rounded
	 */
	public static int round(double number) {
		// Rounds halves upward, so 2.5 gives 3 and -2.5 gives -2.
		return (int) Math.floor(0.5 + number);
	}

	/**
	 * Returns the square of the given x.
	 * @param x the number 
	 * @return x * x
	 */
	public static final double sqr(double x) {
		return x * x;
	}

	/** 
	 * Truncates the given value towards zero.
	 */
	public static double trunc(double d) {
		// Casting through long truncates toward zero, so -1.7 gives -1.0. Values beyond the long
		// range clamp.
		return (long) d;
	}
}
