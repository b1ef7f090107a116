// Stand-in for the absent chart-library core: the result of a scroll request.
package com.talverex.teechart;

/**
 * The new axis range a scroll would give, and whether it is allowed.
 */
public class ScrollResult {

	public double min;
	public double max;
	public boolean allow = true;
}
