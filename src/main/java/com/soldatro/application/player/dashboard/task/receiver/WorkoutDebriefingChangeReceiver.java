/*
 * Handles a broadcast whose extras carry a debriefing change event under a fixed key. When the
 * event has a referential debriefing id, it deletes that person's matching workout task through
 * the persistence service. A null intent, missing or empty extras, or an event without that id are
 * ignored.
 */
package com.soldatro.application.player.dashboard.task.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.TrainingSessionDebriefingChangeEvent;

public class WorkoutDebriefingChangeReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getExtras() != null && !intent.getExtras().isEmpty()){
			TrainingSessionDebriefingChangeEvent event = (TrainingSessionDebriefingChangeEvent)intent.getExtras().getParcelable("TRAININGSESSIONDEBRIEFING_DESCRIBE");
			if (event != null && event.getReferentialTrainingSessionDebriefingID() != null)
				ServiceFactory.getActivityToPerformPersistenceService(context).deleteWorkoutToPerformTask(event.getReferentialTrainingSessionDebriefingID(), event.getPersonReferentialID());
		}
	}	
}
