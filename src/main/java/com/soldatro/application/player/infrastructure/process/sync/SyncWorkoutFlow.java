package com.soldatro.application.player.infrastructure.process.sync;

import android.app.IntentService;
import android.content.Intent;

import com.soldatro.application.player.FitPlayer;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;

/**
 * This is the whole workout data synchronizing service.
 */
public class SyncWorkoutFlow extends IntentService {

    /**
     * First responsibility of the synchronizing chain.
     */
    private SyncTrainingSessionDebriefings debriefingsSync;

    /**
     * Default constructor.
     */
    public SyncWorkoutFlow() {
        super(SyncWorkoutFlow.class.getName());
    }

    /**
     * Called by intent service pattern.
     *
     * @param name - name of service.
     */
    public SyncWorkoutFlow(String name) {
        super(name);
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }


    /*
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // The chain is only built once an intent has been handled, so it may still be null here.
        if (this.debriefingsSync != null)
            this.debriefingsSync.cleanResources();
        super.onDestroy();
    }

    /*
     * {@inheritDoc}
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Handle sync down data requests.
        UserAccountDTO workoutOwner = (UserAccountDTO) intent.getExtras().get("PracticerUserAccount");

        // Instantiate the chain of responsibilities of sync down data process use case.

        this.debriefingsSync = new SyncTrainingSessionDebriefings(FitPlayer.getAppInstance(), workoutOwner);

        // Execute synchronizing process...
        debriefingsSync.performSynchronizing();

        // The IntentService stops itself once no queued request remains.
    }

    /*
     * {@inheritDoc}
     */
    @Override
    public boolean stopService(Intent name) {
        // Lets stop all contained process.
        if (this.debriefingsSync != null)
            this.debriefingsSync.cleanResources();
        return super.stopService(name);
    }
}
