/*
 * Weight level for body mass index values between 18.51 and 25.0, tied to its color, label and
 * icon resources. The constructor reads the hex color text through the given Context and stores it
 * with setColorHexValue, and getHexColorValue hands that stored text back.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * Model of Normal weight.
 */
public class NormalWeightLevelDTO extends WeightLevel {

    /** UID of serialized object */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param context
     *            Android context
     */
    public NormalWeightLevelDTO(Context context) {
        super();
        // getResourceColorId returns a string resource id, which is why it is read with getString;
        // a null context throws NullPointerException here.
        setColorHexValue(context.getResources().getString(getResourceColorId()));
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getBodyMassIndexHighValue()
     */
    @Override
    public double getBodyMassIndexHighValue() {
        // OverWeightLevelDTO starts at 25.1, so a BMI of 25.05 is above this high value and below
        // that low value.
        return 25.0;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getBodyMassIndexLowValue()
     */
    @Override
    public double getBodyMassIndexLowValue() {
        return 18.51;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getColorValue()
     */
    @Override
    public int getColorValue() {
        // Color resource id, unlike getResourceColorId, which gives the string resource holding
        // the hex text.
        return R.color.normalWeightLevelColor;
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
        return R.string.normalWeightLevelColorHexValue;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceIconId()
     */
    @Override
    public int getResourceIconId() {
        // Icon, label color and label text ids point into the generated R class.
        return R.drawable.weightlevel_normal_ico;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelColorId()
     */
    @Override
    public int getResourceLabelColorId() {
        return R.color.normalWeightLevelLabelColor;
    }

    /**
     * @see com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel#getResourceLabelId()
     */
    @Override
    public int getResourceLabelId() {
        return R.string.weightLevel_Normal_text;
    }

}
