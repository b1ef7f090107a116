package com.soldatro.infrastructure.collaboration.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.soldatro.core.event.CollaborationChildEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * collaboration database access background service helper.
 * 
 *
 */
public class FirebaseBackgroundService extends Service {

	/**
	 * Collaboration child callback processing (children action received, then broadcast)  
	 */
	private ChildEventListener childHandler;
	/**
	 * Firebase database root.
	 */
	private Firebase collaborationDB;
	/**
	 * Default implementation of notification for any type of entity changing in list of children
	 */
	private CollaborationChildEventNotificationHelper notificationHelper = new CollaborationChildEventNotificationHelper();
	/**
	 * Feeders handed to the children hook, whose listeners are removed at destroy
	 */
	private List<ChildrenToFollowFeeder> childSelectors = new ArrayList<>();
	
	/**
	 * Broadcast the child event through the notification helper
	 * 
	 * @param postSnapshot event occurrence referential
	 * @param action Notified changing order
	 */
	private void notifyEvent(DataSnapshot postSnapshot, CollaborationChildEvent.Action action) {
		notificationHelper.notifyEvent(postSnapshot, action, getApplication());	
	}
	
	/**
	 * Return instance of firebase database object
	 * @return firebase API instance
	 */
	public Firebase getFirebaseRef() {
		// The database root is created on first use and reused afterwards.
		if (collaborationDB == null ) {
			HubConfiguration hubConfiguration = new HubConfiguration(this);
			collaborationDB =  new Firebase(hubConfiguration.getCollaborationDatabaseURL());
		}
		return collaborationDB;
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		// Binding and every start both re-run the children hook. An override that attaches
		// listeners therefore attaches them again each time, with the same handler.
		ChildrenToFollowFeeder childSelector = new ChildrenToFollowFeeder(getFirebaseRef(), childHandler);
		childSelectors.add(childSelector);
		setDatabaseChildrenToFollow(childSelector);
		return null;
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		// The handler is built in onCreate, before onBind or onStartCommand hand it to the feeder.
		// Every child event becomes a broadcast through the application context.
		childHandler = new ChildEventListener()  {

			@Override
			public void onCancelled(FirebaseError firebaseError) {	
				if (firebaseError != null)  {
					StringBuffer errorMessage = new StringBuffer();
					boolean needComma = false;
					if (firebaseError.getMessage() != null) {
						errorMessage.append("firebaseMessage=");
						errorMessage.append(firebaseError.getMessage());
						needComma = true;
					}
					// A code of -1 is treated as no code. Present parts are joined with commas, as
					// in "firebaseMessage=...,firebaseErrorCode=...".
					if (firebaseError.getCode() != -1) {
						if (needComma) { errorMessage.append(","); }
						errorMessage.append("firebaseErrorCode=");
						errorMessage.append(firebaseError.getCode());
						needComma = true;
					}
					if (firebaseError.getDetails() != null) {
						if (needComma) { errorMessage.append(","); }
						errorMessage.append("firebaseDetails=");
						errorMessage.append(firebaseError.getDetails());
					}
					Log.e(FirebaseBackgroundService.class.getName(), errorMessage.toString());
				}
			}

			@Override
			public void onChildAdded(final DataSnapshot postSnapshot, final String previousKey) {
				notifyEvent(postSnapshot, CollaborationChildEvent.Action.ADDED);
			}

			@Override
			public void onChildChanged(final DataSnapshot postSnapshot, final String previousKey) {
				notifyEvent(postSnapshot, CollaborationChildEvent.Action.CHANGED);
			}

			@Override
			public void onChildMoved(final DataSnapshot dataSnapshot,
					final String previousChildKey) {
				notifyEvent(dataSnapshot, CollaborationChildEvent.Action.MOVED);
			}

			@Override
			public void onChildRemoved(final DataSnapshot postSnapshot) {
				notifyEvent(postSnapshot, CollaborationChildEvent.Action.REMOVED);	
			}
		};
	}
	
	/**
	 * Hook for configuring the followed database children; follows none by default
	 * 
	 * @param childSelector feeding container 
	 */
	protected void setDatabaseChildrenToFollow(ChildrenToFollowFeeder childSelector) {
	}
	
	@Override
	public void onDestroy() {
		if (childHandler != null)  {
			for (ChildrenToFollowFeeder childSelector : childSelectors) {
				childSelector.removeChildEventListeners();
			}
		}
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int arg1, int arg2) {
		// The start mode chosen by the base class is returned unchanged.
		int onStartCommand = super.onStartCommand(intent, arg1, arg2);
		ChildrenToFollowFeeder childSelector = new ChildrenToFollowFeeder(getFirebaseRef(), childHandler);
		childSelectors.add(childSelector);
		setDatabaseChildrenToFollow(childSelector);
		return onStartCommand;
	}
}
