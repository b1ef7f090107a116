package com.soldatro.core.service.maps;

import com.soldatro.core.domain.model.environment.DistanceUnit;

/**
 * A utility class to evaluate the great-circle distance between two points given by their
 * latitude and longitude (in decimal degrees), with the haversine formula.
 * 
 */
public class DistanceCalculator {

	/**
	 * Mean radius of the earth, in kilometers.
	 */
	private static final double EARTH_RADIUS_IN_KILOMETERS = 6371.0;

	/**
	 * Return the distance between two points.
	 * 
	 * @param latitude1
	 *            : latitude of the first point, in degrees.
	 * @param longitude1
	 *            : longitude of the first point, in degrees.
	 * @param latitude2
	 *            : latitude of the second point, in degrees.
	 * @param longitude2
	 *            : longitude of the second point, in degrees.
	 * @param unit
	 *            : the unit of the returned distance.
	 * @return the distance in the given unit, or NaN if a coordinate is missing
	 * @throws IllegalArgumentException
	 *             if unit is null
	 */
	public Double distance(double latitude1, double longitude1, Double latitude2, Double longitude2, DistanceUnit unit)
			throws IllegalArgumentException {
		if (unit == null) {
			throw new IllegalArgumentException("The distance unit must be defined !");
		}
		// Only the second point can be missing, since the first point's coordinates are
		// primitives.
		if (latitude2 == null || longitude2 == null) {
			return Double.NaN;
		}

		double deltaLatitude = Math.toRadians(latitude2 - latitude1);
		double deltaLongitude = Math.toRadians(longitude2 - longitude1);
		// a is the haversine of the central angle. For two points on one meridian 1 degree apart,
		// a ≈ 7.6e-5 and the result is ≈ 111.2 km.
		double a = Math.sin(deltaLatitude / 2) * Math.sin(deltaLatitude / 2)
				+ Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2))
				* Math.sin(deltaLongitude / 2) * Math.sin(deltaLongitude / 2);
		// The atan2 form stays accurate when a is close to 0 or to 1.
		double kilometers = EARTH_RADIUS_IN_KILOMETERS * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

		// Any unit not listed falls back to kilometers. One mile is 1.609344 km and one nautical
		// mile is 1.852 km.
		switch (unit) {
		case MILE:
			return kilometers / 1.609344;
		case NAUTICAL:
			return kilometers / 1.852;
		case METER:
			return kilometers * 1000.0;
		default:
			return kilometers;
		}
	}
}
