// Stand-in for the absent chart-library core: the general helpers.
package com.talverex.teechart.misc;

import com.talverex.teechart.Comparator;
import com.talverex.teechart.DateTimeStep;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.Swapper;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.styles.Area;
import com.talverex.teechart.styles.Bar;
import com.talverex.teechart.styles.Bar3D;
import com.talverex.teechart.styles.Donut;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.HorizArea;
import com.talverex.teechart.styles.HorizBar;
import com.talverex.teechart.styles.HorizLine;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.Pie;

/**
 * Rounding, maths, rectangle, colour, date-time and sorting helpers.
 */
public final class Utils {

	/** The series classes a chart definition may name; index 5 (Line) is the fallback. */
	public static final Class[] seriesTypesOf = { Bar.class, HorizBar.class, Area.class,
			HorizArea.class, FastLine.class, Line.class, HorizLine.class, Pie.class, Donut.class,
			Bar3D.class };

	private Utils() {
	}

	public static int round(double value) {
		return (int) Math.round(value);
	}

	public static double exp(double value) {
		return Math.exp(value);
	}

	public static double log(double value) {
		return Math.log(value);
	}

	public static double pow(double base, double exponent) {
		return Math.pow(base, exponent);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** The date-time increment (milliseconds) at an index of the step table. */
	public static double getDateTimeStep(int index) {
		return DateTimeStep.get(index);
	}

	public static Color getEmptyColor() {
		return Color.EMPTY;
	}

	public static boolean colorIsEmpty(Color c) {
		return c == null || c.isEmpty();
	}

	/** The colour made darker by quantity (0..255) on each channel. */
	public static Color darkenColor(Color c, int quantity) {
		return c.applyDark(quantity);
	}

	public static Rectangle emptyRectangle() {
		return new Rectangle(0, 0, 0, 0);
	}

	public static boolean isEmptyRectangle(Rectangle r) {
		return r.width == 0 && r.height == 0;
	}

	/** The four corners of the rectangle, clockwise from the top left one. */
	public static Point[] rectToPolygon(Rectangle r) {
		return new Point[] { new Point(r.x, r.y), new Point(r.getRight(), r.y),
				new Point(r.getRight(), r.getBottom()), new Point(r.x, r.getBottom()) };
	}

	/** The point on the line from p0 to p1 that lies distance pixels before p1. */
	public static Point pointAtDistance(Point p0, Point p1, int distance) {
		double len = Math.hypot(p1.x - p0.x, p1.y - p0.y);
		if (len == 0) {
			return new Point(p1.x, p1.y);
		}
		double f = (len - distance) / len;
		return new Point(round(p0.x + (p1.x - p0.x) * f), round(p0.y + (p1.y - p0.y) * f));
	}

	public static boolean pointInLineTolerance(Point p, int x0, int y0, int x1, int y1, int tolerance) {
		return MathUtils.pointInLineTolerance(p, x0, y0, x1, y1, tolerance);
	}

	/** Sorts the items l..r (inclusive) with a quicksort that works through indexes only. */
	public static void sort(int l, int r, Comparator comparator, Swapper swapper) {
		int i = l;
		int j = r;
		int middle = (l + r) >>> 1;
		while (i <= j) {
			while (comparator.compare(i, middle) < 0) {
				i++;
			}
			while (comparator.compare(middle, j) < 0) {
				j--;
			}
			if (i <= j) {
				swapper.swap(i, j);
				if (middle == i) {
					middle = j;
				} else if (middle == j) {
					middle = i;
				}
				i++;
				j--;
			}
		}
		if (l < j) {
			sort(l, j, comparator, swapper);
		}
		if (i < r) {
			sort(i, r, comparator, swapper);
		}
	}
}
