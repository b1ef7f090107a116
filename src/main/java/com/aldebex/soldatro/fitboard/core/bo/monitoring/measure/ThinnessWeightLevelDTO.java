package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import com.aldebex.soldatro.fitboard.core.R;

/**
 * <p>
 * This class manages the thinness weight level clinical concept.
 * </p>
 *
 */
public class ThinnessWeightLevelDTO extends WeightLevel {
    /** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;

    /**
     * The context must be non-null, because the hex colour string is resolved from its resources
     * during construction.
     */
    public ThinnessWeightLevelDTO(Context context) {
		//Setting the resource color value according to context and resource identifier
		setColorHexValue(context.getResources().getString(getResourceColorId()));
	}
	
	@Override
	public double getBodyMassIndexHighValue() {
		return 18.5;
	}

	@Override
	public double getBodyMassIndexLowValue() {
		// 16.51 starts just above the severe underweight upper bound of 16.5. The upper bound here
		// is 18.5.
		return 16.51;
	}

	@Override
	public int getColorValue() {
		return R.color.thinnessWeightLevelColor;
	}

	public String getHexColorValue(){
		return getColorHexValue();
	}

	@Override
	public int getResourceColorId() {
		return R.string.thinnessWeightLevelColorHexValue;
	}

	@Override
	public int getResourceIconId() {
		return R.drawable.weightlevel_thinness_ico;
	}

	@Override
	public int getResourceLabelColorId() {
		// The resource is named thiness, with one n, unlike the other thinness resources.
		return R.color.thinessWeightLevelLabelColor;
	}

	@Override
	public int getResourceLabelId() {
		return R.string.weightLevel_Thinness_text;
	}

}
