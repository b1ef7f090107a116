package com.soldatro.application.player.utils;

import android.app.Activity;

import com.soldatro.application.player.core.event.OptionsMenuChangeEvent;
import com.soldatro.application.player.goal.synthesis.callback.ObjectiveStatusAssessmentOptionsMenuCallbackFactory;

/**
 * The options menu callback factory give callback according to options menu callback event type.
 */
public class OptionsMenuCallbackAbstractFactory
{

	/**
	 * Get the corresponding options menu callback factory according to options menu callbakc event type
	 * @param anEventType - The options menu callback event type used for callback factory getting
	 * @param anActivity - The activity that has been launched
	 * @return The corresponding options menu callback factory according to options menu callbak event type, or null if none matches
	 */
	public static OptionsMenuCallbackFactory getInstance(OptionsMenuChangeEvent.OptionsMenuCallbackType anEventType, Activity anActivity) throws IllegalArgumentException
	{
		OptionsMenuCallbackFactory lResult = null;

		// Only OBJECTIVE_STATUS_ASSESSMENT has a factory; null or any other type returns null.
		if(anEventType != null && anEventType == OptionsMenuChangeEvent.OptionsMenuCallbackType.OBJECTIVE_STATUS_ASSESSMENT)
		{
			// A new factory is built on each call, bound to the given activity.
			lResult = new ObjectiveStatusAssessmentOptionsMenuCallbackFactory(anActivity);
		}

		return lResult;
	}
}
