// Stand-in for the absent chart-library core: Area, the area series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * An area series: a line whose area down to the axis is filled with the brush.
 */
public class Area extends Custom {

	private static final long serialVersionUID = 1L;

	public Area() {
		this(null);
	}

	public Area(IBaseChart chart) {
		super(chart);
		drawArea = true;
	}

	public String getDescription() {
		return Language.getString("GalleryArea");
	}
}
