// Stand-in for the absent chart-library core: the constants class ValueListOrder.
package com.talverex.teechart.styles;

/**
 * Sort order kept by a value list.
 */
public final class ValueListOrder extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final ValueListOrder NONE = new ValueListOrder(0);
	public static final ValueListOrder ASCENDING = new ValueListOrder(1);

	private ValueListOrder(int value) {
		super(value);
	}
}
