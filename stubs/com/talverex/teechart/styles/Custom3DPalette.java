// Stand-in for the absent chart-library core: Custom3DPalette, 3D series coloured by value.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.Color;

/**
 * Base of the 3D series whose points are coloured by their Y value: from a palette of value
 * steps, or from a range between a start and an end colour.
 */
public class Custom3DPalette extends Custom3D {

	private static final long serialVersionUID = 1L;

	protected boolean bUseColorRange = true;
	protected boolean bUsePalette;
	/** The number of steps of the default palette. */
	protected int iPaletteSteps = 32;

	private final Color startColor = Color.WHITE;
	private final Color endColor = Color.BLUE;
	private double[] paletteValues = new double[0];
	private Color[] paletteColors = new Color[0];

	public Custom3DPalette(IBaseChart chart) {
		super(chart);
	}

	public void setUseColorRange(boolean value) {
		bUseColorRange = setBooleanProperty(bUseColorRange, value);
	}

	public void setUsePalette(boolean value) {
		bUsePalette = setBooleanProperty(bUsePalette, value);
	}

	/**
	 * Makes a palette of the given number of steps, evenly spread over the Y values, coloured
	 * from the start to the end colour.
	 */
	protected void createDefaultPalette(int steps) {
		final double min = vyValues.getMinimum();
		final double delta = (vyValues.getMaximum() - min) / Math.max(1, steps);
		paletteValues = new double[steps];
		paletteColors = new Color[steps];
		for (int t = 0; t < steps; t++) {
			paletteValues[t] = min + delta * (t + 1);
			paletteColors[t] = rangeColor(steps <= 1 ? 1 : t / (double) (steps - 1));
		}
	}

	private Color rangeColor(double ratio) {
		return new Color(
				(int) Math.round(startColor.getRed() + (endColor.getRed() - startColor.getRed()) * ratio),
				(int) Math.round(startColor.getGreen() + (endColor.getGreen() - startColor.getGreen()) * ratio),
				(int) Math.round(startColor.getBlue() + (endColor.getBlue() - startColor.getBlue()) * ratio));
	}

	/**
	 * The colour of a value: the first palette step at or above it, else its place between the
	 * smallest and largest Y value in the colour range, else the series colour.
	 */
	public Color getValueColorValue(double value) {
		if (bUsePalette && paletteValues.length > 0) {
			for (int t = 0; t < paletteValues.length; t++) {
				if (value <= paletteValues[t]) {
					return paletteColors[t];
				}
			}
			return paletteColors[paletteColors.length - 1];
		}
		if (bUseColorRange) {
			final double range = vyValues.getRange();
			return rangeColor(range == 0 ? 0 : (value - vyValues.getMinimum()) / range);
		}
		return getColor();
	}
}
