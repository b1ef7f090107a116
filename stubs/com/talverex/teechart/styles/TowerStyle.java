// Stand-in for the absent chart-library core: the constants class TowerStyle.
package com.talverex.teechart.styles;

/**
 * Shapes a tower cell can be drawn with.
 */
public final class TowerStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final TowerStyle CUBE = new TowerStyle(0);
	public static final TowerStyle RECTANGLE = new TowerStyle(1);
	public static final TowerStyle COVER = new TowerStyle(2);
	public static final TowerStyle CYLINDER = new TowerStyle(3);
	public static final TowerStyle ARROW = new TowerStyle(4);
	public static final TowerStyle CONE = new TowerStyle(5);
	public static final TowerStyle PYRAMID = new TowerStyle(6);

	private TowerStyle(int value) {
		super(value);
	}
}
