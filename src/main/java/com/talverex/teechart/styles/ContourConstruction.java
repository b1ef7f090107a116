/*
 * Two-valued enumeration, FAST (0) and SEGMENTS (1). fromInt maps 0 to FAST and any other int to
 * SEGMENTS, and size() returns the constructor count, 2.
 */
package com.talverex.teechart.styles;

public final class ContourConstruction extends com.talverex.teechart.misc.Enum {
	private static final long serialVersionUID = 1L;

	private static int size = 0;

	public static final ContourConstruction FAST = new ContourConstruction(0);
	public static final ContourConstruction SEGMENTS = new ContourConstruction(1);
	
	private ContourConstruction(int value) {
		super(value);
		size++;
	}

	public static int size() {
		return size;
	}

	public static ContourConstruction fromInt(int value) {
		switch (value) {
		case 0:
			return FAST;
		default:
			return SEGMENTS;
		}
	}
}
