// Stand-in for the absent chart-library core: the size of a multi-line text.
package com.talverex.teechart;

/**
 * Number of lines of a text and the width of its widest line.
 */
public class MultiLine {

	public int count;
	public int width;
}
