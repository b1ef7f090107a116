// Stand-in for the absent chart-library core: the BevelStyle constants.
package com.talverex.teechart;

/**
 * Bevel looks of a frame.
 */
public final class BevelStyle extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;

	public static final BevelStyle NONE = new BevelStyle(0);
	public static final BevelStyle RAISED = new BevelStyle(1);

	private BevelStyle(int value) {
		super(value);
	}
}
