// Stand-in for the absent chart-library core: the chart's header title.
package com.talverex.teechart;

/**
 * A title drawn at the top of the chart.
 */
public class Header extends Title {

	private static final long serialVersionUID = 1L;

	public Header(IBaseChart c) {
		super(c);
	}
}
