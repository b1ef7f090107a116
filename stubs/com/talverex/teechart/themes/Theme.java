// Stand-in for the absent chart-library core: the base of the chart themes.
package com.talverex.teechart.themes;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.Color;

/**
 * A set of look settings applied to a chart at once.
 */
public class Theme extends TeeBase {

	private static final long serialVersionUID = 1L;

	/** The series colours of the web look. */
	public static final Color[] WebPalette = { Color.fromArgb(0xFFFFC200), Color.fromArgb(0xFF0081CC),
			Color.fromArgb(0xFF7DB23B), Color.fromArgb(0xFFE04A3B), Color.fromArgb(0xFF8C54B3),
			Color.fromArgb(0xFF2CAEAE), Color.fromArgb(0xFFF28E2B), Color.fromArgb(0xFF6E6E6E) };

	public Theme(IBaseChart c) {
		super(c);
	}
}
