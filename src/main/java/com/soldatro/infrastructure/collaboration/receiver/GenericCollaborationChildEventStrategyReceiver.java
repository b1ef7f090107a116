package com.soldatro.infrastructure.collaboration.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;

/**
 * Generic receiver for handling firebase children maintenance.
 * 
 * The delegation to the factory is defined here, the factory selection must be defined in sub receivers.
 * 
 */
public abstract class GenericCollaborationChildEventStrategyReceiver extends BroadcastReceiver {

	/**
	 * Retrieve a strategy handler factory for the given event
	 * 
	 * @param event firebase collaboration Event
	 * @return CollaborationChildEventHandlerFactory factory of final targeted handler
	 */
	protected abstract CollaborationChildEventHandlerFactory getHandlerFactory(CollaborationChildEvent event);
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only intents carrying the collaboration action are handled. Null intents and other
		// actions are ignored.
		if (intent != null && intent.getAction() != null && intent.getAction().equals(CollaborationChildEvent.ACTION_NAME) ) {
			Bundle bundle = intent.getExtras();
			// This assumes the intent carries extras, and a missing bundle throws here. A null
			// event is passed on unchanged.
			CollaborationChildEvent event = bundle.getParcelable(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT);
			CollaborationChildEventHandlerFactory factory = getHandlerFactory(event);	
			if (factory != null) {
				CollaborationChildEventHandler handler = factory.getInstance(context, event);	
				// A null factory or handler means the event is skipped without error.
				if (handler != null) handler.process();	
			}
		}
	}
}
