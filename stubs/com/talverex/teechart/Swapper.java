// Stand-in for the absent chart-library core: the swapper used to sort by index.
package com.talverex.teechart;

/**
 * Swaps two items by index while sorting.
 */
public interface Swapper {

	void swap(int index1, int index2);
}
