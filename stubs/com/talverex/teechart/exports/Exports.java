// Stand-in for the absent chart-library core: the chart's exports.
package com.talverex.teechart.exports;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;

/**
 * The formats a chart can be exported to.
 */
public class Exports extends TeeBase {

	private static final long serialVersionUID = 1L;

	private transient TemplateExport template;

	public Exports(IBaseChart c) {
		super(c);
	}

	/** The export of the chart's whole definition. */
	public TemplateExport getTemplate() {
		if (template == null) {
			template = new TemplateExport(chart);
		}
		return template;
	}
}
