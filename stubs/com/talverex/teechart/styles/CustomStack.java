// Stand-in for the absent chart-library core: the constants class CustomStack.
package com.talverex.teechart.styles;

/**
 * How several line or area series stack.
 */
public final class CustomStack extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final CustomStack NONE = new CustomStack(0);
	public static final CustomStack OVERLAP = new CustomStack(1);
	public static final CustomStack STACK = new CustomStack(2);
	public static final CustomStack STACK100 = new CustomStack(3);

	private CustomStack(int value) {
		super(value);
	}
}
