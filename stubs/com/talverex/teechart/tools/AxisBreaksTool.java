// Stand-in for the absent chart-library core: the axis breaks tool.
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;

/**
 * Gaps cut into an axis; repaints the chart when its breaks change.
 */
public class AxisBreaksTool extends ToolAxis {

	private static final long serialVersionUID = 1L;

	public AxisBreaksTool(IBaseChart c) {
		super(c);
	}
}
