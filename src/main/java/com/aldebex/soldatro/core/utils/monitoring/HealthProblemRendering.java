/*
 * Returns fixed drawable resource ids for health problems; no method looks at any particular
 * problem, so each always gives the same icon.
 */
package com.aldebex.soldatro.core.utils.monitoring;

import com.aldebex.soldatro.fitboard.core.R;
import com.aldebex.soldatro.fitboard.core.bo.profiling.health.HealthProblemDTO;

/**
 * Gets the rendering attributes for the <code>HealthProblemDTO</code>s (label and icon).
 */
public class HealthProblemRendering {
	
	public static int getResourceIconId() {
		
		int resId = R.drawable.health_problem_ico;
		
		return resId;
	}
	
	public static int getResourceSmallIconId() {
		
		int resId = R.drawable.health_problem_small_ico;
		
		return resId;
	}
	
	public static int getResourceInverseIconId() {
		
		int resId = R.drawable.health_problem_inverse_ico;
		
		return resId;
	}

	/**
	 * The health problem argument is never read or null-checked, so any value, null included,
	 * gives this drawable.
	 */
	public static int getResourceInverseSmallIconId(HealthProblemDTO healthProblem) {
		
		int resId = R.drawable.health_problem_inverse_small_ico;
		
		return resId;
	}
	
}
