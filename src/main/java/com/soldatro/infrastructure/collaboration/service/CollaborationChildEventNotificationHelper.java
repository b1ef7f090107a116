package com.soldatro.infrastructure.collaboration.service;

import android.content.Context;
import android.content.Intent;

import com.firebase.client.DataSnapshot;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.core.utils.IntentExtraUtils;

/**
 * Utility helper for broadcasting collaboration child events.
 *
 */
public class CollaborationChildEventNotificationHelper {

	
	/**
	 * Notify that event are available at calling <code>DataSnapshot</code> object
	 * 
	 * @param postSnapshot event occurrence referential
	 * @param action Notified changing order
	 * @param context send (broadcast) intent
	 * @throws IllegalArgumentException  Mandatory contextual broadcast send is not defined
	 */
	public void notifyEvent(DataSnapshot postSnapshot, CollaborationChildEvent.Action action, Context context) throws IllegalArgumentException {
			
		// Missing or nonexistent snapshots are dropped quietly. Only a missing context is an
		// error.
		if (postSnapshot == null || !postSnapshot.exists()) return;
		if (context == null)  {
			throw new IllegalArgumentException("The context parameter is required for event send !");
		}
			
			// A ClassCastException while building or sending the event is swallowed, so that event
			// is simply not broadcast.
			try {
				CollaborationChildEvent evt = new CollaborationChildEvent();
				evt.setDataKey(postSnapshot.getKey());
				evt.setChangePriority(postSnapshot.getPriority());
				// Data is set only when the snapshot type resolves to a known class. Otherwise the
				// event still goes out with key, priority and action but no payload.
				Class<?> typedClass = CollaborationDataTypeHelper.classFromTypeName(postSnapshot);
				if (typedClass != null) {
					evt.setData(postSnapshot.getValue(typedClass)); 
				}
				
				evt.setAction(action);
				
				Intent sendIntent = new Intent(IntentExtraUtils.COLLABORATION_CHILD_EVENT_ACTION);
				// Restricting the intent to this application's package limits delivery to
				// receivers in this app.
				sendIntent.setPackage(context.getApplicationContext().getPackageName());
				sendIntent.putExtra(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT, evt); 
				context.getApplicationContext().sendBroadcast(sendIntent);
			} catch (ClassCastException ccex) {}
	
	}
	
	/**
	 * Notify that event are available at calling object
	 * 
	 * @param value event value snapshot
	 * @param childTechnicalKey key of the changed child
	 * @param changePriority priority of the change
	 * @param action changing order
	 * @param context send (broadcast) intent
	 * @throws IllegalArgumentException  Mandatory contextual broadcast send is not defined
	 */
	public void notifyEvent(DomainObject value, String childTechnicalKey, Object changePriority, CollaborationChildEvent.Action action, Context context) throws IllegalArgumentException {
		// A null value returns without broadcasting anything.
		if (value == null)  return;
		if (context == null)  {
			throw new IllegalArgumentException("The context parameter is required for event send !");
		}
		// Unlike the snapshot variant, here the key comes from the caller, and a null or empty key
		// is rejected.
		if (childTechnicalKey == null || childTechnicalKey.equals("")) {
			throw new IllegalArgumentException("The childTechnicalKey parameter must be defined !");
		}
			try {
				CollaborationChildEvent evt = new CollaborationChildEvent();
				evt.setDataKey(childTechnicalKey);
				evt.setChangePriority(changePriority);
				evt.setData(value); 
				
				evt.setAction(action);
				Intent sendIntent = new Intent(IntentExtraUtils.COLLABORATION_CHILD_EVENT_ACTION);
				sendIntent.setPackage(context.getApplicationContext().getPackageName());
				sendIntent.putExtra(IntentExtraUtils.COLLABORATION_CHILD_EVENT_EVT, evt); 
				context.getApplicationContext().sendBroadcast(sendIntent);
			} catch (ClassCastException ccex) {}
	   }
}
