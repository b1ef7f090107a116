// Stand-in for the absent chart-library core: the chart's printer settings.
package com.talverex.teechart.printer;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * How a chart is printed; isPrinting is true while a print is made.
 */
public class Printer extends TeeBase {

	private static final long serialVersionUID = 1L;

	public transient boolean isPrinting;
	private boolean printPanelBackground = true;

	public Printer(IBaseChart c) {
		super(c);
	}

	public boolean getPrintPanelBackground() {
		return printPanelBackground;
	}
}
