// Stand-in for the absent chart-library core: SeriesRandom, the bounds of random sample values.
package com.talverex.teechart.styles;

import java.util.Random;

/**
 * Where random sample values start (tmpX, tmpY), how X steps (StepX) and how far Y may move
 * (DifY).
 */
public class SeriesRandom {

	public double tmpX;
	public double tmpY;
	public double StepX = 1;
	public double DifY = 1000;

	private final Random random = new Random();

	/**
	 * X starts at 0 and steps by 1; Y starts at a random value below DifY.
	 */
	public SeriesRandom() {
		tmpY = random.nextDouble() * DifY;
	}

	/**
	 * A random number between 0 and 1.
	 */
	public double Random() {
		return random.nextDouble();
	}
}
