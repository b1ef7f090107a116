package com.soldatro.infrastructure.collaboration.receiver;

import android.content.Context;

import com.soldatro.core.event.CollaborationChildEvent;

/**
 * Factory of handlers. The receiver of Android Intent CollaborationChildEvent.ACTION_NAME delegates
 * the event processing to the handler produced by this factory.
 * 
 * @see CollaborationChildEventHandler
 * 
 */
public abstract class CollaborationChildEventHandlerFactory {

	/**
	 * Retrieve the suitable declared handler associated to the received event.
	 * 
	 * @param context the context
	 * @param event Event from child collaboration node Unique occurrence containing arrived data 
	 * @return CollaborationChildEventHandler handler defined for processing
	 */
	public abstract CollaborationChildEventHandler getInstance(Context context, CollaborationChildEvent event);
}
