/*
 * Handles a removed collaboration child. The base handler keeps the context and event, and
 * process() is empty, so a removal triggers no notification or persistence.
 */
package com.soldatro.application.player.notification.receiver.collaboration.handler;

import android.content.Context;

import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;

public class TaskChildEventRemovedHandler extends CollaborationChildEventHandler {

	public TaskChildEventRemovedHandler(Context context,
			CollaborationChildEvent event) {
		super(context, event);
	}

	@Override
	public void process() {
	}

}
