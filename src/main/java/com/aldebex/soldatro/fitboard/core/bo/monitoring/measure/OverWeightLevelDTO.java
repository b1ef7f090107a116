/*
 * Weight level for body mass index values between 25.1 and 30.0, tied to its color, label and icon
 * resources. The constructor reads the hex color text through the given Context and stores it with
 * setColorHexValue, and getHexColorValue hands that stored text back.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Model of OverWeight weightLevel.
 */
public class OverWeightLevelDTO extends WeightLevel {

    /** UID of serialized object */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            Android context
     */
    public OverWeightLevelDTO(Context context) {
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
        return 30.0;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getBodyMassIndexLowValue()
     */
    @Override
    public double getBodyMassIndexLowValue() {
        // NormalWeightLevelDTO ends at 25.0, so a BMI of 25.05 is above that high value and below
        // this low value.
        return 25.1;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getColorValue()
     */
    @Override
    public int getColorValue() {
        // Color resource id, unlike getResourceColorId, which gives the string resource holding
        // the hex text.
        return R.color.overWeightLevelColor;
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
        return R.string.overWeightLevelColorHexValue;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceIconId()
     */
    @Override
    public int getResourceIconId() {
        // Icon, label color and label text ids point into the generated R class.
        return R.drawable.weightlevel_overweight_ico;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelColorId()
     */
    @Override
    public int getResourceLabelColorId() {
        return R.color.overWeightLevelLabelColor;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelId()
     */
    @Override
    public int getResourceLabelId() {
        return R.string.weightLevel_Overweight_text;
    }

}
