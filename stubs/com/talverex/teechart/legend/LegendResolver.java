// Stand-in for the absent chart-library core: the legend text resolver.
package com.talverex.teechart.legend;

/**
 * Decides the text a legend item shows for a proposed text.
 */
public interface LegendResolver {

	String getItemText(Legend legend, int legendStyle, int index, String text);
}
