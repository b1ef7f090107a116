// Stand-in for the absent chart-library core: saved scales of all axes.
package com.talverex.teechart.axis;

/**
 * The saved range settings of the four standard axes and of the custom axes.
 */
public class AllAxisSavedScales {

	public AxisSavedScales top;
	public AxisSavedScales left;
	public AxisSavedScales right;
	public AxisSavedScales bottom;
	public AxisSavedScales[] customAxes;
}
