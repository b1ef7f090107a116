/*
 * Handles a changed collaboration child. process() only casts the event data to Task and swallows
 * any exception, including a failed cast, so a change produces no notification and no state
 * update.
 */
package com.soldatro.application.player.notification.receiver.collaboration.handler;

import android.content.Context;

import com.soldatro.core.domain.model.Task;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

public class TaskChildEventChangedHandler extends CollaborationChildEventHandler {

	public TaskChildEventChangedHandler(Context context,
			CollaborationChildEvent event) {
		super(context, event);
	}

	@Override
	public void process() {
		try {
			Task collaborationChild = (Task) this.getEvent().getData();
		}
		catch (Exception e) {
		}
	}

}
