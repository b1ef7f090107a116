// Stand-in for the absent chart-library core: the series gallery.
package com.talverex.teechart.editors.gallery;

import java.util.ArrayList;
import java.util.List;

/**
 * The gallery of series styles; a series adds the names of its sub-styles to it.
 */
public class Gallery {

	private final List<String> subCharts = new ArrayList<String>();

	/** Adds a sub-style and returns its index. */
	public int createSubChart(String name) {
		subCharts.add(name);
		return subCharts.size() - 1;
	}
}
