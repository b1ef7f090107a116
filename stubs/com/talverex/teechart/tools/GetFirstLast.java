// Stand-in for the absent chart-library core: the first and last visible points.
package com.talverex.teechart.tools;

/**
 * The first (min) and last (max) point indexes of a series in view, and whether there are any.
 */
public class GetFirstLast {

	public boolean result;
	public int min;
	public int max;
}
