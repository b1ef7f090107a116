package com.soldatro.application.player.chart;

import android.content.Context;
import android.content.res.Resources;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightLevel;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.WeightMeasureReferential;

import java.util.List;

/**
 * <b>Used to help information displaying to user !</b>
 */
public class ChartHelper {

	/**
	 * The time interval, in millisecond !
	 */
	public static long intervalMillis = 10 * 60 * 1000;
	
	/**
	 * The time interval, in second !
	 */
	public static long intervalSeconds = 10 * 60;
	
	/**
	 * The application context
	 */
	private Context context;
	
	/**
	 * The application resources
	 */
	private Resources resources;
	
	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            The application context
	 */
	public ChartHelper(final Context context) {
		this.context = context;
		this.resources = this.context.getResources();
	}

	/**
	 * Retrieves the corresponding category !
	 * 
	 * @param bmi The BMI value
	 * 
	 * @return The corresponding category
	 */
	public WeightLevel getWeightLevel(final double bmi) {
		// Initializes the scale
		final List<WeightLevel> scale = 
				WeightMeasureReferential.getWeightLevelsScale(this.context);
		
		// Finds the corresponding level !
		WeightLevel found = null;
		for(final WeightLevel level : scale) {
			if(bmi >= level.getBodyMassIndexLowValue() && bmi <= level.getBodyMassIndexHighValue()) {
				found = level;
				break;
			}
		}
		
		return found;
	}
}
