/*
 * Enumerates speed, cadence, currency, distance, time, length, power, weight and quantity units,
 * each with a short unit name that both getUnitName and toString return. Static helpers return
 * unit groups as new arrays.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import java.io.Serializable;

/**
 * This enum provides support to unit measures using International modern
 * metric.
 */
public enum InternationalMetricUnitDTO implements Serializable {
    SPEED_KILOMETER_PER_HOUR("km/hr"),
    SPEED_FEET_PER_SECOND("ft/sec"),
    REVOLUTIONS_PER_MINUTE("rpm"),
    STRIDES_PER_MINUTE("spm"),
    SPEED_MILE_PER_HOUR("mph"),
    /**
     * Currency constants carry lowercase ISO 4217 codes as their unit names.
     */
    CURRENCY_EURO("eur"),
    CURRENCY_USDOLLAR("usd"),
    CURRENCY_JAPANESEYEN("jpy"),
    CURRENCY_POUNDSTERLING("gbp"),
    CURRENCY_AUSTRALIANDOLLAR("aud"),
    CURRENCY_SWISSFRANC("chf"),
    CURRENCY_CANADIANDOLLAR("cad"),
    CURRENCY_MEXICANPESO("mxn"),
    CURRENCY_CHINESEYUAN("cny"),
    CURRENCY_NEWZEALANDDOLLAR("nzd"),
    CURRENCY_SWEDISHKRONA("sek"),
    CURRENCY_RUSSIANRUBIE("rub"),
    CURRENCY_HONGKONGDOLLAR("hkd"),
    CURRENCY_NORWEGIANKRONE("nok"),
    CURRENCY_SINGAPOREDOLLAR("sgd"),
    CURRENCY_TURKISHLIRA("try"),
    CURRENCY_SOUTHKOREANWON("krw"),
    CURRENCY_SOUTHAFRICANRAND("zar"),
    CURRENCY_BRAZILIANREAL("brl"),
    CURRENCY_INDIANRUPEE("inr"),
    MINIMETER("mm"),
    CENTIMETER("cm"),
    METER("m"),
    KILOMETER("km"),
    MILE("mi"),
    MINUTE("min"),
    SECOND("sec"),
    HOUR("hr"),
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    QUARTER("qt"),
    YEAR("year"),
    /**
     * These names overlap with the distance group: CENTIMETER and LENGTH_CENTIMETER are both "cm",
     * and METER and LENGTH_METER are both "m", so a unit name alone cannot tell these constants
     * apart.
     */
    LENGTH_CENTIMETER("cm"),
    LENGTH_INCH("inch"),
    LENGTH_METER("m"),
    WATT("watt"),
    KILOWATT("kw"),
    HORSEPOWER("horsepower"),
    CALORIE("cal"),
    PERCENT_SLOPE("%"),
    WEIGHT_KILOGRAM("kg"),
    WEIGHT_POUND("lb"),
    WEIGHT_OUNCE("oz"),
    WEIGHT_MILLIGRAM("mg"),
    QUANTITY("qty");

    /**
     * Enum.valueOf matches the constant name, not this field, so valueOf("KILOMETER") works while
     * valueOf("km") throws IllegalArgumentException.
     */
    private final String unitName;

    private InternationalMetricUnitDTO(String name) {
        this.unitName = name;
    }

    /**
     * Returns a new array on each call, ordered millimetre to kilometre; MILE belongs to no group.
     */
    public static InternationalMetricUnitDTO[] getDistanceUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.MINIMETER, InternationalMetricUnitDTO.CENTIMETER, InternationalMetricUnitDTO.METER, InternationalMetricUnitDTO.KILOMETER};
    }

    /**
     * Lists only the LENGTH_ constants, not METER or CENTIMETER, even though their names are
     * equal.
     */
    public static InternationalMetricUnitDTO[] getLengthUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.LENGTH_METER, InternationalMetricUnitDTO.LENGTH_CENTIMETER, InternationalMetricUnitDTO.LENGTH_INCH};
    }

    public static InternationalMetricUnitDTO[] getPowerUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.WATT, InternationalMetricUnitDTO.KILOWATT, InternationalMetricUnitDTO.HORSEPOWER, InternationalMetricUnitDTO.CALORIE, InternationalMetricUnitDTO.PERCENT_SLOPE};
    }

    /**
     * Holds four rates in this order; SPEED_MILE_PER_HOUR is not among them.
     */
    public static InternationalMetricUnitDTO[] getSpeedUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.SPEED_FEET_PER_SECOND, InternationalMetricUnitDTO.SPEED_KILOMETER_PER_HOUR, InternationalMetricUnitDTO.REVOLUTIONS_PER_MINUTE, InternationalMetricUnitDTO.STRIDES_PER_MINUTE};
    }

    /**
     * Eight time units in the order minute, second, hour, then day through year, so the array is
     * not sorted by size.
     */
    public static InternationalMetricUnitDTO[] getTimeUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.MINUTE, InternationalMetricUnitDTO.SECOND, InternationalMetricUnitDTO.HOUR, InternationalMetricUnitDTO.DAY, InternationalMetricUnitDTO.WEEK, InternationalMetricUnitDTO.MONTH, InternationalMetricUnitDTO.QUARTER, InternationalMetricUnitDTO.YEAR};
    }

    public static InternationalMetricUnitDTO[] getWeightUnits() {
        return new InternationalMetricUnitDTO[]{InternationalMetricUnitDTO.WEIGHT_KILOGRAM, InternationalMetricUnitDTO.WEIGHT_POUND, InternationalMetricUnitDTO.WEIGHT_OUNCE, InternationalMetricUnitDTO.WEIGHT_MILLIGRAM};
    }

    public String getUnitName() {
        return this.unitName;
    }

    @Override
    public String toString() {
        return this.unitName;
    }
}
