// Stand-in for the absent chart-library core: the list of custom axes.
package com.talverex.teechart.axis;

import java.util.ArrayList;

/**
 * The axes added to a chart beside the standard ones.
 */
public class CustomAxes extends ArrayList<Axis> {

	private static final long serialVersionUID = 1L;

	public Axis getAxis(int index) {
		return get(index);
	}
}
