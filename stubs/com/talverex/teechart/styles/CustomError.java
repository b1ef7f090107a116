// Stand-in for the absent chart-library core: CustomError, the base of the error bar series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;

/**
 * Base of the error series: bars with an error line drawn on the chosen sides.
 */
public class CustomError extends Bar {

	private static final long serialVersionUID = 1L;

	/** True when the bar is drawn under the error line. */
	protected boolean bDrawBar;
	protected ErrorStyle iErrorStyle = ErrorStyle.TOP;

	private ChartPen errorPen;

	public CustomError(IBaseChart chart) {
		super(chart);
	}

	/**
	 * The pen of the error line.
	 */
	public ChartPen getErrorPen() {
		if (errorPen == null) {
			errorPen = new ChartPen(chart, Color.BLACK);
		}
		return errorPen;
	}
}
