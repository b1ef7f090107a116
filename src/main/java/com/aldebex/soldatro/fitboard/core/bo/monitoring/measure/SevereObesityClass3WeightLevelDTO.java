package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * <p>
 * This class manages the severe obesity class 3 weight level clinical concept.
 * </p>
 *
 */
public class SevereObesityClass3WeightLevelDTO extends WeightLevel {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The context must be non-null, because the hex colour string is resolved from its resources
     * during construction.
     */
    public SevereObesityClass3WeightLevelDTO(Context context) {
		//Setting the resource color value according to context and resource identifier
		setColorHexValue(context.getResources().getString(getResourceColorId()));
	}
	
	@Override
	public double getBodyMassIndexHighValue() {
		// The range 40.1 to 100 starts just above the upper bound of 40 used by
		// SevereObesityWeightLevelDTO.
		return 100;
	}

	@Override
	public double getBodyMassIndexLowValue() {
		return 40.1;
	}

	@Override
	public int getColorValue() {
		return R.color.severeObesityClass3WeightLevelColor;
	}
	
	public String getHexColorValue(){
		return getColorHexValue();
	}
	
	@Override
	public int getResourceColorId() {
		return R.string.severeObesityClass3WeightLevelColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.weightlevel_severeobesity_ico;
	}

	@Override
	public int getResourceLabelColorId() {
		return R.color.severeObesityClass3WeightLevelLabelColor;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.weightLevel_Class3Obesity_text;
	}
}
