// Stand-in for the absent chart-library core: the system colours.
package com.talverex.teechart.drawing;

/**
 * Colours of the platform's controls.
 */
public final class SystemColor {

	private static final Color CONTROL = new Color(240, 240, 240);

	private SystemColor() {
	}

	public static Color getControlColor() {
		return CONTROL;
	}
}
