/*
 * Listens for weight-change broadcasts and writes the new body weight to the user account store on
 * a background thread. onReceive filters by action and takes the parcelled WeightChangeEvent. It
 * then builds the persistence service once, caches it in a field and starts a task. That task
 * reads the cached service and passes it the event's weight, owner account identifier and change
 * date.
 */
package com.soldatro.application.player.infrastructure.persistence.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.fitboard.core.event.WeightChangeEvent;
import com.firebase.client.Firebase;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.persistence.UserAccountPersistenceService;

/**
 * Is reponsible for register
 * current user body mass
 * change directive.
 *  
 *
 */
public class PersonWeightLocalStorageProcess extends BroadcastReceiver {

	/**
	 * Filled by the first getter call and reused afterwards; the background task depends on it
	 * already being set when it runs.
	 */
	private UserAccountPersistenceService userAccountPersistence;
	
	/**
	 * Used by inner classes to use lazy startup.
	 * Initialize objects if necessary to use the already instanced. 
	 * @return
	 */
	private UserAccountPersistenceService getUserAccountPersistenceService(Context context) {
		// A usable context is needed only on the first call; later calls return the cached service
		// whatever context is passed, including null.
		if (userAccountPersistence == null) {
			HubConfiguration config = new HubConfiguration(context);
			this.userAccountPersistence = 
					ServiceFactory.getUserAccountPersistenceService(context, new Firebase(config.getCollaborationDatabaseURL()));
		}
		return this.userAccountPersistence;
	}
	
	
	/**
	 * Ensure that persistence service has been initialized
	 * before perform some critical operation.
	 * @param context
	 */
	private void initUserAccountPersistence(Context context) {
		getUserAccountPersistenceService(context);
	}
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent, a null action or any other action is ignored, as is a null event below.
		if (intent != null && intent.getAction() != null && intent.getAction().equals(WeightChangeEvent.ACTION_NAME)) {
			
			WeightChangeEvent event = intent.getParcelableExtra("WEIGHTCHANGE_DESCRIBE");
		
			if (event!=null) {
				// Must run before execute, because doInBackground calls the getter with a null
				// context and only works when the service is already cached.
				initUserAccountPersistence(context);
				(new UpdatePracticerCurrentWeightTask()).execute(event);
			}
		}
	}
	
	
	class UpdatePracticerCurrentWeightTask extends AsyncTask<WeightChangeEvent, Void, Void> {
		@Override
		protected Void doInBackground(WeightChangeEvent... params) {
			
			WeightChangeEvent event = params[0];
			
			getUserAccountPersistenceService(null).updatePracticerCurrentWeight( 
					event.getCurrentWeightValue(),
					event.getOwnerReferentialAccountTechnicalIdentifier(),
						event.getDateOfChange());
			return null;
		}
	}
}
