/*
 * Two-value enumeration that FastLine uses to thin points sharing a pixel column. fromInt maps 0
 * to FIRST and every other number to MINMAX; size counts constructed instances, so it returns 2.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.misc.Enum;

public class DrawAllPointsStyle extends Enum {

	private static final long serialVersionUID = 1L;

	private static int upperBound = 0;

	public static final DrawAllPointsStyle FIRST = new DrawAllPointsStyle(0);
	public static final DrawAllPointsStyle MINMAX = new DrawAllPointsStyle(1);

	private DrawAllPointsStyle(int value) {
		super(value);
		upperBound++;
	}

	public static DrawAllPointsStyle fromInt(int value) {
		switch (value) {
		case 0:
			return FIRST;
		default:
			return MINMAX;
		}
	}

	public static int size() {
		return upperBound;
	}

}
