// Stand-in for the absent chart-library core: the base of the moving functions.
package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;

/**
 * A function calculated over a moving period of points (by default one point).
 */
public class Moving extends Function {

	private static final long serialVersionUID = 1L;

	public Moving() {
		this((IBaseChart) null);
	}

	public Moving(IBaseChart c) {
		super(c);
		dPeriod = 1;
	}
}
