package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * <p>
 * This class manages the severe obesity weight level clinical concept.
 * </p>
 *
 */
public class SevereObesityWeightLevelDTO extends WeightLevel {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    public SevereObesityWeightLevelDTO(Context context) {
		//Setting the resource color value according to context and resource identifier
		setColorHexValue(context.getResources().getString(getResourceColorId()));
	}
	
	@Override
	public double getBodyMassIndexHighValue() {
		// The range 35.1 to 40 leaves a BMI such as 40.05 outside both this level and the class 3
		// level.
		return 40;
	}

	@Override
	public double getBodyMassIndexLowValue() {
		// The 0.1 step above 35 means a BMI between 35.0 and 35.1 matches neither neighbouring
		// range shown here.
		return 35.1;
	}

	@Override
	public int getColorValue() {
		return R.color.severeObesityWeightLevelColor;
	}
	
	public String getHexColorValue(){
		return getColorHexValue();
	}
	
	@Override
	public int getResourceColorId() {
		return R.string.severeObesityWeightLevelColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.weightlevel_severeobesity_ico;
	}

	@Override
	public int getResourceLabelColorId() {
		return R.color.severeObesityWeightLevelLabelColor;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.weightLevel_SevereObesity_text;
	}
}
