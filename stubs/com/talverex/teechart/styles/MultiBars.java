// Stand-in for the absent chart-library core: the constants class MultiBars.
package com.talverex.teechart.styles;

/**
 * How several bar series share a category.
 */
public final class MultiBars extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final MultiBars NONE = new MultiBars(0);
	public static final MultiBars SIDE = new MultiBars(1);
	public static final MultiBars STACKED = new MultiBars(2);
	public static final MultiBars SELFSTACK = new MultiBars(3);
	public static final MultiBars SIDEALL = new MultiBars(4);

	private MultiBars(int value) {
		super(value);
	}
}
