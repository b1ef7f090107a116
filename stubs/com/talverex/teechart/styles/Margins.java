// Stand-in for the absent chart-library core: Margins, pixel room at both ends of an axis.
package com.talverex.teechart.styles;

/**
 * The pixel room a series needs at the start (min) and end (max) of an axis.
 */
public class Margins {

	public int min;
	public int max;
}
