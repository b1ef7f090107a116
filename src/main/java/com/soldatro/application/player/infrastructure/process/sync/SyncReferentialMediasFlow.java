package com.soldatro.application.player.infrastructure.process.sync;

import android.app.IntentService;
import android.content.Intent;

import com.soldatro.application.player.FitPlayer;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * This IntentService manage local (device) data synchronization with remote server data
 */
public class SyncReferentialMediasFlow extends IntentService{

	/**
	 * Held as a field so lifecycle callbacks can call cleanResources on the chain that
	 * onHandleIntent started.
	 */
	private ReceiveAllReferentialMedias referentialMediasSynchronizer = null;
	
	public SyncReferentialMediasFlow() {
		super(SyncReferentialMediasFlow.class.getName());
	}

	public SyncReferentialMediasFlow(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		if(referentialMediasSynchronizer!=null){
			referentialMediasSynchronizer.cleanResources();
		}
			
		super.onDestroy();
	}


	/**
	 * Requires the "PracticerUserAccount" extra; a missing extras bundle makes getExtras() return
	 * null and this fails. The sync runs synchronously on the worker thread using the application
	 * context.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		
		//Processing bundle information passed by other components
		UserAccountDTO  practicerUserAccount = (UserAccountDTO)intent.getExtras().get("PracticerUserAccount");
		
		referentialMediasSynchronizer = new ReceiveAllReferentialMedias(FitPlayer.getAppInstance(),practicerUserAccount);
		referentialMediasSynchronizer.performSynchronizing();
		// The IntentService stops itself once no queued intent remains, which triggers onDestroy
		// and its cleanup.
	}

	@Override
	public boolean stopService(Intent name) {
		
		if(referentialMediasSynchronizer!=null)
			referentialMediasSynchronizer.cleanResources();

		return super.stopService(name);
	}

	
}
