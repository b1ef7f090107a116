// Stand-in for the absent chart-library core: a running minimum or maximum.
package com.talverex.teechart;

/**
 * A minimum or maximum being searched: the value so far and whether none was seen yet.
 */
public class CalcResultType {

	public boolean firstTime = true;
	public double result;
}
