// Stand-in for the absent chart-library core: the comparator used to sort by index.
package com.talverex.teechart;

/**
 * Compares two items by index while sorting: negative, zero or positive.
 */
public interface Comparator {

	int compare(int index1, int index2);
}
