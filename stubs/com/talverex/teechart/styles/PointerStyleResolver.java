// Stand-in for the absent chart-library core: PointerStyleResolver, a per-point pointer style.
package com.talverex.teechart.styles;

/**
 * Chooses the pointer style of each point of a series.
 */
public interface PointerStyleResolver {

	PointerStyle getStyle(CustomPoint series, int valueIndex, PointerStyle style);
}
