package com.soldatro.application.player.infrastructure.process.sync;

import android.app.IntentService;
import android.content.Intent;

import com.soldatro.application.player.FitPlayer;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * This IntentService manage local (device) data synchronization with remote server data
 */
public class SyncTaskFlow extends IntentService{

	/**
	 * Stored on the instance so onDestroy and stopService can clean up the chain started in
	 * onHandleIntent.
	 */
	private ReceiveAllBeneficiaryTasks taskSynchronizer = null;
	
	public SyncTaskFlow() {
		super(SyncTaskFlow.class.getName());
	}

	public SyncTaskFlow(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		if(taskSynchronizer!=null){
			taskSynchronizer.cleanResources();
		}
			
		super.onDestroy();
	}


	/**
	 * Needs a "PracticerUserAccount" extra; without extras the getExtras() call returns null and
	 * this throws. The application context outlives this service.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		
		//Processing bundle information passed by other components
		UserAccountDTO  practicerUserAccount = (UserAccountDTO)intent.getExtras().get("PracticerUserAccount");
		
		taskSynchronizer = new ReceiveAllBeneficiaryTasks(FitPlayer.getAppInstance(),practicerUserAccount);
		taskSynchronizer.performSynchronizing();
		// The service stops itself once no intents remain, and onDestroy then cleans the
		// synchronizer's resources.
	}

	@Override
	public boolean stopService(Intent name) {
		
		if(taskSynchronizer!=null)
			taskSynchronizer.cleanResources();

		return super.stopService(name);
	}

	
}
