// Stand-in for the absent chart-library core: Line, the line series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * A line series: its points joined by the line pen, with an optional pointer at each.
 */
public class Line extends Custom {

	private static final long serialVersionUID = 1L;

	public Line() {
		this(null);
	}

	public Line(IBaseChart chart) {
		super(chart);
	}

	public String getDescription() {
		return Language.getString("GalleryLine");
	}
}
