package com.soldatro.application.player.infrastructure.process.sync;

import android.app.IntentService;
import android.content.Intent;

import com.soldatro.application.player.FitPlayer;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * This IntentService manage local (device) data synchronization with remote server data
 */
public class SyncContractFlow extends IntentService{

	/**
	 * Kept as a field so onDestroy or stopService can release the chain's resources after
	 * onHandleIntent.
	 */
	private ReceiveAllBeneficiaryAssistanceContracts contractSynchronizer = null;
	
	public SyncContractFlow() {
		super(SyncContractFlow.class.getName());
	}

	public SyncContractFlow(String name) {
		super(name);
	}

	@Override
	public void onCreate() {
		
		super.onCreate();
	}

	@Override
	public void onDestroy() {

		if(contractSynchronizer!=null){
			contractSynchronizer.cleanResources();
		}
			
		super.onDestroy();
	}


	/**
	 * Expects a "PracticerUserAccount" extra; with no extras, getExtras() returns null and this
	 * throws. The synchronizer runs on the application context, not on this service.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		
		//Processing bundle information passed by other components
		UserAccountDTO  practicerUserAccount = (UserAccountDTO)intent.getExtras().get("PracticerUserAccount");
		
		contractSynchronizer = new ReceiveAllBeneficiaryAssistanceContracts(FitPlayer.getAppInstance(),practicerUserAccount);
		contractSynchronizer.performSynchronizing();
		// The IntentService stops itself once no queued intent remains, which triggers onDestroy
		// and its cleanup.
	}

	@Override
	public boolean stopService(Intent name) {
		
		if(contractSynchronizer!=null)
			contractSynchronizer.cleanResources();

		return super.stopService(name);
	}

	
}
