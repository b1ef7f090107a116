/*
 * Weight level for body mass index values between 30.1 and 35.0, tied to its color, label and icon
 * resources. The constructor reads the hex color text through the given Context and stores it with
 * setColorHexValue, and getHexColorValue hands that stored text back.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Model of Obesity weight.
 */
public class ObesityWeightLevelDTO extends WeightLevel {

    /** UID of serialized object */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            Android context
     */
    public ObesityWeightLevelDTO(Context context) {
        super();
        // getResourceColorId returns a string resource id, so it is read with getString; a null
        // context throws NullPointerException here.
        setColorHexValue(context.getResources().getString(getResourceColorId()));
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getBodyMassIndexHighValue()
     */
    @Override
    public double getBodyMassIndexHighValue() {
        return 35.0;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getBodyMassIndexLowValue()
     */
    @Override
    public double getBodyMassIndexLowValue() {
        // OverWeightLevelDTO ends at 30.0, so a BMI of 30.05 is above that high value and below
        // this low value.
        return 30.1;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getColorValue()
     */
    @Override
    public int getColorValue() {
        // Color resource id, unlike getResourceColorId, which gives the string resource holding
        // the hex text.
        return R.color.obesityWeightLevelColor;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getHexColorValue
     * ()
     */
    @Override
    public String getHexColorValue() {
        // Delegates to getColorHexValue, the getter paired with the setColorHexValue call in the
        // constructor.
        return getColorHexValue();
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceColorId()
     */
    @Override
    public int getResourceColorId() {
        return R.string.obesityWeightLevelColorHexValue;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceIconId()
     */
    @Override
    public int getResourceIconId() {
        // Icon, label color and label text ids point into the generated R class.
        return R.drawable.weightlevel_obesity_ico;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelColorId()
     */
    @Override
    public int getResourceLabelColorId() {
        return R.color.obesityWeightLevelLabelColor;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelId()
     */
    @Override
    public int getResourceLabelId() {
        return R.string.weightLevel_Obesity_text;
    }

}
