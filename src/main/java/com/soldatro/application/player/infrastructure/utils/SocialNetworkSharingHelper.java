/*
 * Validates a debriefing and a context, then only shows the social_sharing_unavailable_message
 * string in a long toast; the debriefing's contents are never read.
 */
package com.soldatro.application.player.infrastructure.utils;

import android.content.Context;
import android.widget.Toast;

import com.soldatro.application.player.R;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

public class SocialNetworkSharingHelper {

	public void share (TrainingSessionDebriefingDTO debriefing, Context context) throws IllegalArgumentException {
		// Both checks run before the toast, so null input throws IllegalArgumentException and
		// shows nothing.
		if (debriefing == null)
			throw new IllegalArgumentException ("Impossible to share a null debriefing parameter !");
		
		if (context == null)
			throw new IllegalArgumentException ("The context parameter must be defined !");
		
		Toast.makeText(context, R.string.social_sharing_unavailable_message, Toast.LENGTH_LONG).show();
	}

}
