// Stand-in for the absent chart-library core: the chart's footer title.
package com.talverex.teechart;

/**
 * A title drawn at the bottom of the chart.
 */
public class Footer extends Title {

	private static final long serialVersionUID = 1L;

	public Footer(IBaseChart c) {
		super(c);
		onTop = false;
	}
}
