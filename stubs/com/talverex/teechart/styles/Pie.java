// Stand-in for the absent chart-library core: Pie, the pie series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * A pie series: one slice per point, sized by its value; a donut when it has a hole.
 */
public class Pie extends Circular {

	private static final long serialVersionUID = 1L;

	/** The size of the hole, in percent of the radius. */
	protected int iDonutPercent;

	public Pie(IBaseChart chart) {
		super(chart);
	}

	/**
	 * Sets the size of the hole; only the donut series shows it.
	 */
	@Deprecated
	public void setDonutPercent(int value) {
		iDonutPercent = setIntegerProperty(iDonutPercent, value);
	}

	public String getDescription() {
		return Language.getString("GalleryPie");
	}
}
