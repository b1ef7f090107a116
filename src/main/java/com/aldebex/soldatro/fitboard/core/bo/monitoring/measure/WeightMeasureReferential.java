package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import android.content.Context;

import java.util.LinkedList;
import java.util.List;

/**
 * Client side Class implementation concerning the weight measures
 * reference referential. The enclosed functionalities
 * provide informations about the assigned levels according to the BMI
 * measurements referential.
 *
 */
public class WeightMeasureReferential {

	/** Return all the defined weight levels in the SOLDATRO digital platform.
	 * @return <code>List<WeightLevel></code>. A list of ordered weight related levels
	 * implemented in the soldaTro system.
	 * The list of levels is ordered in creation. So, the expected associated levels order
	 * is given by the following table :
	 * <ul>
	 * <li>0 : <code>SeverelyUnderWeightLevel</code>.</li>
	 * <li>1 : <code>ThinnessWeightLevel</code>.</li>
	 * <li>2 : <code>NormalWeightLevel</code>.</li>
     * <li>3 : <code>OverWeightLevel</code>.</li>
     * <li>4 : <code>ObesityWeightLevel</code>.</li>
     * <li>5 : <code>SevereObesityWeightLevel</code>.</li>
     * <li>6 : <code>SevereObesityClass3WeightLevel</code>.</li>
     * </ul>
     * @exception <code>IllegalArgumentException</code> if the next parameter is passed NULL !
	 * @param context The Android context where the Weight levels are constructed by reference to it !
	 * */
	public static List<WeightLevel> getWeightLevelsScale(Context context) throws IllegalArgumentException
	{
		// The check runs before any level is built, so a null context produces no partial list.
		if(context == null)
			throw new IllegalArgumentException("The context parameter must be defined to initialize the color hex values of levels !");
		// A new list is built on every call, so callers may modify it freely. Callers rely on the
		// insertion order below to match the documented indexes 0 to 6, so adding or reordering
		// levels shifts those indexes.
		List<WeightLevel> weightLevelsList = new LinkedList<WeightLevel>();
		weightLevelsList.add(new SeverelyUnderWeightLevelDTO(context));
		weightLevelsList.add(new ThinnessWeightLevelDTO(context));
		weightLevelsList.add(new NormalWeightLevelDTO(context));
		weightLevelsList.add(new OverWeightLevelDTO(context));
		weightLevelsList.add(new ObesityWeightLevelDTO(context));
		weightLevelsList.add(new SevereObesityWeightLevelDTO(context));
		weightLevelsList.add(new SevereObesityClass3WeightLevelDTO(context));	
		
		return weightLevelsList;
	}
}
