/*
 * Checks the distance between two fixed points in four units, and that equal points give zero and
 * a missing coordinate gives NaN.
 */
package com.soldatro.core.service.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.soldatro.core.domain.model.environment.DistanceUnit;

import org.junit.Test;

public class DistanceCalculatorTest {

	private static final double PARIS_LAT = 48.8566, PARIS_LON = 2.3522;
	private static final double LONDON_LAT = 51.5074, LONDON_LON = -0.1278;

	@Test
	public void parisToLondonInEachUnit() {
		DistanceCalculator calculator = new DistanceCalculator();
		assertEquals(343.5, calculator.distance(PARIS_LAT, PARIS_LON, LONDON_LAT, LONDON_LON, DistanceUnit.KILOMETER), 1.0);
		assertEquals(343500, calculator.distance(PARIS_LAT, PARIS_LON, LONDON_LAT, LONDON_LON, DistanceUnit.METER), 1000);
		// Each expectation is the kilometre figure converted: 343.5 / 1.609 ≈ 213.5 miles and
		// 343.5 / 1.852 ≈ 185.5 nautical miles, each within 1.
		assertEquals(213.5, calculator.distance(PARIS_LAT, PARIS_LON, LONDON_LAT, LONDON_LON, DistanceUnit.MILE), 1.0);
		assertEquals(185.5, calculator.distance(PARIS_LAT, PARIS_LON, LONDON_LAT, LONDON_LON, DistanceUnit.NAUTICAL), 1.0);
	}

	@Test
	public void samePointIsZeroAndMissingPointIsNaN() {
		DistanceCalculator calculator = new DistanceCalculator();
		assertEquals(0.0, calculator.distance(PARIS_LAT, PARIS_LON, PARIS_LAT, PARIS_LON, DistanceUnit.KILOMETER), 1e-9);
		// Passing null as the latitude means the parameter is a boxed Double, and the Double
		// result is NaN instead of an exception.
		assertTrue(calculator.distance(PARIS_LAT, PARIS_LON, null, LONDON_LON, DistanceUnit.KILOMETER).isNaN());
	}
}
