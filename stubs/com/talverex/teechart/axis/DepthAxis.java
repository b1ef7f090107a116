// Stand-in for the absent chart-library core: the depth axis.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;

/**
 * The axis that runs into the depth of a 3D chart.
 */
public class DepthAxis extends Axis {

	private static final long serialVersionUID = 1L;

	private boolean labelsAsSeriesTitles;

	public DepthAxis(boolean otherSide, IBaseChart c) {
		super(false, otherSide, c);
		isDepthAxis = true;
		setVisible(false);
	}

	/** True when the labels show the series titles instead of values. */
	public boolean getLabelsAsSeriesTitles() {
		return labelsAsSeriesTitles;
	}
}
