// Stand-in for the absent chart-library core: saved axis scales.
package com.talverex.teechart.axis;

/**
 * The range settings of one axis, kept to restore them after a zoom or scroll.
 */
public class AxisSavedScales {

	public boolean auto;
	public boolean autoMin;
	public boolean autoMax;
	public double min;
	public double max;
}
