package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * <p>
 * This class manages the severe underweight weight level clinical concept.
 * </p>
 *
 */
public class SeverelyUnderWeightLevelDTO extends WeightLevel {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The context must be non-null, because the hex colour string is resolved from its resources
     * during construction.
     */
    public SeverelyUnderWeightLevelDTO(Context context) {
		//Setting the resource color value according to context and resource identifier
		setColorHexValue(context.getResources().getString(getResourceColorId()));
	}
	
	@Override
	public double getBodyMassIndexHighValue() {
		// The range 0 to 16.5 is followed by a thinness range that starts at 16.51, so a BMI such
		// as 16.505 falls in neither.
		return 16.5;
	}

	@Override
	public double getBodyMassIndexLowValue() {
		return 0;
	}

	@Override
	public int getColorValue() {
		return R.color.severelyUnderWeightLevelColor;
	}

	public String getHexColorValue(){
		return getColorHexValue();
	}
	
	@Override
	public int getResourceColorId() {
		return R.string.severelyUnderWeightLevelColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		// This icon is shared with ThinnessWeightLevelDTO, so only the colour and the label tell
		// the two levels apart.
		return R.drawable.weightlevel_thinness_ico;
	}

	@Override
	public int getResourceLabelColorId() {
		return R.color.severelyUnderWeightLevelLabelColor;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.weightLevel_Severelyunderweight_text;
	}
}
