package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

/**
 * Converter class for classical and international measures
 *
 */
public class MeasureUnitConverter {

	/**
	 * @param fromHeightUnit
	 *            L'unite de la valeur a convertir
	 * @param height
	 *            La valeur a converir
	 * @param toHeightUnit
	 *            L'unite souhaitée pour la conversion
	 * @return La valeur, inchangée
	 */
	public static double convertHeightMeasure(MeasureUnitDTO fromHeightUnit, double height, MeasureUnitDTO toHeightUnit) {
		// Returns the height as given whatever the units, including when either unit is null or
		// both are equal.
		double convertedHeight = height;
		if (fromHeightUnit != null && toHeightUnit != null && !fromHeightUnit.equals(toHeightUnit)) {
			// TODO
		}
		return convertedHeight;
	}

	/**
	 * @param fromWeightUnit
	 *            L'unite de la valeur a convertir
	 * @param weight
	 *            La valeur a converir
	 * @param toWeightUnit
	 *            L'unite souhaitée pour la conversion
	 * @return La valeur, inchangée
	 */
	public static double convertWeightMeasure(MeasureUnitDTO fromWeightUnit, double weight, MeasureUnitDTO toWeightUnit) {
		// Returns the weight as given whatever the units, including when either unit is null or
		// both are equal.
		double convertedWeight = weight;
		if (fromWeightUnit != null && toWeightUnit != null && !fromWeightUnit.equals(toWeightUnit)) {
			// TODO
		}
		return convertedWeight;
	}

	/**
	 * Find conversion factor between 2 measures of the same type (always 1.0 for now)
	 * 
	 * @param fromUnitDTO
	 * @param toUnitDTO
	 * @return the conversion factor
	 * @throws java.lang.IllegalArgumentException
	 */
	private double findConversionFactor(InternationalMetricUnitDTO fromUnitDTO, InternationalMetricUnitDTO toUnitDTO) throws IllegalArgumentException {
		// Always 1.0, so convert returns its input unchanged; for example, 5.0 stays 5.0.
		double conversionFactor = 1.0;
		// TODO
		return conversionFactor;
	}

	/**
	 * @param value
	 *            The value to convert
	 * @param fromUnitDTO
	 *            Metric unit of the value to convert
	 * @param toUnitDTO
	 *            Metric unit to convert the value to
	 * @param scale
	 *            Not used
	 * @return the converted value
	 * @throws java.lang.IllegalArgumentException
	 */
	public double convert(double value, InternationalMetricUnitDTO fromUnitDTO, InternationalMetricUnitDTO toUnitDTO, int scale)
			throws IllegalArgumentException {
		// With a null unit the value passes through unmultiplied; scale is not read.
		double convertedValue = value;
		if (fromUnitDTO != null && toUnitDTO != null) {
			convertedValue= convertedValue * findConversionFactor(fromUnitDTO, toUnitDTO);
		}
		return convertedValue;
	}

}
