// Stand-in for the absent chart-library core: MarksItem, the format of one mark.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TextShape;

/**
 * The format of the mark of one point, when it differs from the series' marks.
 */
public class MarksItem extends TextShape {

	private static final long serialVersionUID = 1L;

	public MarksItem(IBaseChart chart) {
		super(chart);
	}
}
