// Stand-in for the absent chart-library core: the default (English) language bundle.
package com.talverex.teechart.languages;

import java.util.ListResourceBundle;

/**
 * The default bundle Language reads ("com.talverex.teechart.languages.languages"). Keys it does
 * not hold are shown as the key itself.
 */
public class languages extends ListResourceBundle {

	@Override
	protected Object[][] getContents() {
		return new Object[][] {
				{ "LineSeparator", "\n" },
				{ "ColumnSeparator", "\t" },
				{ "TeeChart", "TeeChart" } };
	}
}
