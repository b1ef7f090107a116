package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * [ DataContext ]
 * 
 * International Metric Unit assigned to Measures
 */
@Deprecated
public enum InternationalMetricUnitDTO implements Serializable {

    // =============================================================================
    // SPEED Units
    // ===============================================================================
    /**
     * Kilometer per hour
     */
    SPEED_KILOMETER_PER_HOUR("km/hr"), SPEED_FEET_PER_SECOND("ft/sec"),
    /**
     * Unit of revolutionary frequency
     */
    REVOLUTIONS_PER_MINUTE("rpm"),
    /**
     * Strides per minute
     */
    STRIDES_PER_MINUTE("spm"),
    /**
     * Mile per hour
     */
    SPEED_MILE_PER_HOUR("mph"),
    // =============================================================================
    // Distance Units
    // ===============================================================================
    /**
     * 1mm
     */
    MINIMETER("mm"),
    /**
     * 1 cm
     */
    CENTIMETER("cm"),
    /**
     * 1m
     */
    METER("m"),
    /**
     * 1km
     */
    KILOMETER("km"),

    // =============================================================================
    // TIME Units
    // ===============================================================================
    MINUTE("min"), SECOND("sec"), HOUR("hr"), DAY("day"), WEEK("week"), MONTH("month"), QUARTER("qt"), YEAR("year"),

    // =============================================================================
    // LENGTH Units
    // ===============================================================================
    /**
     * Equal to one hundredth (0.01m) of one meter
     */
    LENGTH_CENTIMETER("cm"),
    /**
     * Inch, 1/39.37 meter
     */
    LENGTH_INCH("inch"),
    /**
     * Standard (metric) unit of length
     */
    LENGTH_METER("m"),

    // ===============================================================================
    // POWER Units
    // ===============================================================================
    /**
     * Standard (International) Units of Power
     */
    WATT("watt"),

    /** 1000 watts */
    KILOWATT("kw"),
    /**
     * Horse Power
     */
    HORSEPOWER("horsepower"),
    /** calorie */
    CALORIE("cal"),
    /**
     * Slope - 1%
     */
    PERCENT_SLOPE("%"),

    // =============================================================================
    // MASS Units
    // ===============================================================================
    /**
     * Standard metric unit of mass
     */
    WEIGHT_KILOGRAM("kg"),
    /**
     * Equal to 0.453592 kilogram
     */
    WEIGHT_POUND("lb"),
    /**
     * Equal to one sixteenth of a pound or 0.028350 kilogram/28.3495g
     */
    WEIGHT_OUNCE("oz"),
    /**
     * Equal to 0.000001 kilogram or 0.001 gram
     */
    WEIGHT_MILLIGRAM("mg"),

    // =============================================================================
    // SIMPLE VALUES Units
    // ===============================================================================
    /**
     * Simple value
     */
    SIMPLE_VALUE("");

    private final String unitName;

    private InternationalMetricUnitDTO(String name) {
        this.unitName = name;
    }

    /**
     * A null unit yields null; otherwise the lookup is by unit name only.
     */
    public static InternationalMetricUnitDTO getInstance(com.soldatro.core.domain.model.monitoring.measure.InternationalMetricUnitDTO unitDTO) {
        InternationalMetricUnitDTO metric = null;
        // Get Metric from name
        if (unitDTO != null) {
            metric = getInstance(unitDTO.getUnitName());
        }
        return metric;
    }

    /**
     * Return the metric corresponding to the name
     */
    public static InternationalMetricUnitDTO getInstance(String name) {
        // Null or empty names yield null. The match ignores case, and groups are searched in the
        // order speed, distance, time, power, weight, length, stopping at the first hit. So "cm"
        // and "m" resolve to CENTIMETER and METER, never to LENGTH_CENTIMETER or LENGTH_METER.
        // Only constants listed in one of the group getters can be returned.
        InternationalMetricUnitDTO metric = null;
        // Test if name is not null
        if (name != null && !name.equals("")) {
            // search in all groups
            for (int index = 0; index < InternationalMetricUnitDTO.getSpeedUnits().length; index++) {
                if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getSpeedUnits()[index].getUnitName())) {
                    metric = InternationalMetricUnitDTO.getSpeedUnits()[index];
                    break;
                }
            }
            if (metric == null) {
                for (int index = 0; index < InternationalMetricUnitDTO.getDistanceUnits().length; index++) {
                    if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getDistanceUnits()[index].getUnitName())) {
                        metric = InternationalMetricUnitDTO.getDistanceUnits()[index];
                        break;
                    }
                }
            }
            if (metric == null) {
                for (int index = 0; index < InternationalMetricUnitDTO.getTimeUnits().length; index++) {
                    if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getTimeUnits()[index].getUnitName())) {
                        metric = InternationalMetricUnitDTO.getTimeUnits()[index];
                        break;
                    }
                }
            }
            if (metric == null) {
                for (int index = 0; index < InternationalMetricUnitDTO.getPowerUnits().length; index++) {
                    if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getPowerUnits()[index].getUnitName())) {
                        metric = InternationalMetricUnitDTO.getPowerUnits()[index];
                        break;
                    }
                }
            }
            if (metric == null) {
                for (int index = 0; index < InternationalMetricUnitDTO.getWeightUnits().length; index++) {
                    if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getWeightUnits()[index].getUnitName())) {
                        metric = InternationalMetricUnitDTO.getWeightUnits()[index];
                        break;
                    }
                }
            }
            if (metric == null) {
                for (int index = 0; index < InternationalMetricUnitDTO.getLengthUnits().length; index++) {
                    if (name.equalsIgnoreCase(InternationalMetricUnitDTO.getLengthUnits()[index].getUnitName())) {
                        metric = InternationalMetricUnitDTO.getLengthUnits()[index];
                        break;
                    }
                }
            }
        }
        return metric;
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getWeightUnits() {
        // Each group getter builds a new array per call, so callers may change it freely.
        return new InternationalMetricUnitDTO[] { WEIGHT_KILOGRAM, WEIGHT_POUND, WEIGHT_OUNCE, WEIGHT_MILLIGRAM };
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getLengthUnits() {
        return new InternationalMetricUnitDTO[] { LENGTH_CENTIMETER, LENGTH_INCH, LENGTH_METER };
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getTimeUnits() {
        return new InternationalMetricUnitDTO[] { MINUTE, SECOND, HOUR, DAY, WEEK, MONTH, QUARTER, YEAR };
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getSpeedUnits() {
        // The lookup checks this group first, so a name here hides any later entry with the same
        // text.
        return new InternationalMetricUnitDTO[] { SPEED_KILOMETER_PER_HOUR, SPEED_FEET_PER_SECOND, REVOLUTIONS_PER_MINUTE, STRIDES_PER_MINUTE, SPEED_MILE_PER_HOUR };
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getPowerUnits() {
        return new InternationalMetricUnitDTO[] { WATT, KILOWATT, HORSEPOWER, CALORIE, PERCENT_SLOPE };
    }

    /**
     * Return the values of all units in this group
     */
    public static InternationalMetricUnitDTO[] getDistanceUnits() {
        return new InternationalMetricUnitDTO[] { MINIMETER, CENTIMETER, METER, KILOMETER };
    }

    public String getUnitName() {
        return unitName;
    }

    public String toString() {
        return unitName;
    }
}
