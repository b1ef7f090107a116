/*
 * Enumerates measurement units, each carrying a short label that toString and getUnitName return
 * in place of the constant name. Two static helpers gather the length and the weight constants
 * into fresh arrays for callers that offer a choice of unit.
 */
package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

public enum MeasureUnit implements Serializable
{
    //__________________________________________________
    //
    // ENUMERATION VALUES
    //__________________________________________________
    SPEED_KILOMETER_PER_HOUR("km/hr"),
    SPEED_FEET_PER_SECOND("ft/sec"),
    REVOLUTIONS_PER_MINUTE("rpm"),
    STRIDES_PER_MINUTE("spm"),
    SPEED_MILE_PER_HOUR("mph"),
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
     * Shares the label "cm" with CENTIMETER, and LENGTH_METER shares "m" with METER, so a label
     * alone cannot tell these constants apart; compare constants, not their text.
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
    BEATS_PER_MINUTE("bpm"),
    QUANTITY("qty");

    //__________________________________________________
    //
    // INSTANCE ATTRIBUTES
    //__________________________________________________
    private final String unitName;


    //__________________________________________________
    //
    // INSTANCE METHODS
    //__________________________________________________

    /**
     * Constructor
     * @param unitName The name of the unit. For example "m", "cm", "kg"...
     */
    MeasureUnit(String unitName) {
        // Java serialization of an enum writes only the constant name, so this label comes from
        // the declaration when read back, not from the stream.
        this.unitName = unitName;
    }

    @JsonIgnore
    public static MeasureUnit[] getLengthUnits() {
        // Builds a new array on each call, so a caller that sorts or edits it affects no other
        // caller. It holds only the LENGTH_ constants, meter first, and not METER or CENTIMETER.
        return  new MeasureUnit[]{MeasureUnit.LENGTH_METER,
                MeasureUnit.LENGTH_CENTIMETER,
                MeasureUnit.LENGTH_INCH};
    }

    @JsonIgnore
    public static MeasureUnit[] getWeightUnits() {
        // Same fresh-array behaviour as getLengthUnits, with the four WEIGHT_ constants and
        // kilogram first.
        return new MeasureUnit[]{MeasureUnit.WEIGHT_KILOGRAM,
                MeasureUnit.WEIGHT_POUND,
                MeasureUnit.WEIGHT_OUNCE,
                MeasureUnit.WEIGHT_MILLIGRAM};
    }

    /**
     * Getter
     * @return the name of the unit. For example "m", "cm", "kg"...
     */
    @JsonIgnore
    public String getUnitName() {
        return unitName;
    }

    /**
     * To String method.
     * <p>
     * @return String the unit name
     */
    @Override
    public String toString() {
        // SPEED_MILE_PER_HOUR prints as "mph" here, while name() still gives the constant
        // identifier that valueOf expects.
        return unitName;
    }
}
