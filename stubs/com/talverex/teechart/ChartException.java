// Stand-in for the absent chart-library core: the chart exception.
package com.talverex.teechart;

/**
 * Raised when a chart setting gets a value it cannot take.
 */
public class ChartException extends Exception {

	private static final long serialVersionUID = 1L;

	public ChartException(String message) {
		super(message);
	}
}
