// Stand-in for the absent chart-library core: the DashStyle constants.
package com.talverex.teechart.drawing;

/**
 * Pen dash patterns. Each style holds a dash width that scales its pattern; the constants are
 * shared, so a width set on one is seen by every pen using it.
 */
public final class DashStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final DashStyle SOLID = new DashStyle(0, new float[] {});
	public static final DashStyle DASH = new DashStyle(1, new float[] { 3, 1 });
	public static final DashStyle DOT = new DashStyle(2, new float[] { 1, 1 });
	public static final DashStyle DASHDOT = new DashStyle(3, new float[] { 3, 1, 1, 1 });
	public static final DashStyle DASHDOTDOT = new DashStyle(4, new float[] { 3, 1, 1, 1, 1, 1 });

	private final transient float[] pattern;
	private transient int dashWidth = 1;

	private DashStyle(int value, float[] pattern) {
		super(value);
		this.pattern = pattern;
	}

	public int getDashWidth() {
		return dashWidth;
	}

	public void setDashWidth(int value) {
		dashWidth = Math.max(1, value);
	}

	/** The on and off lengths of the pattern, in pixels, for the dash width. */
	public float[] getDash() {
		float[] result = new float[pattern.length];
		for (int t = 0; t < pattern.length; t++) {
			result[t] = pattern[t] * dashWidth;
		}
		return result;
	}
}
