package com.soldatro.application.player.infrastructure.process;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * SyncService class provides a bound service for the Sync Adapter framework.
 * This service allow the Android system to call onCreate() to instantiate the sync adapter
 * component. When it gets the IBinder from onBind(), it passes the client a "handle"
 * to the SyncAdapter that lets it run its onPerformSync() code.
 */
public class SyncService extends Service
{

    //This private attribute stores the singleton instance of SoldaTroHubSyncAdapter service
    private static SoldaTroHubSyncAdapter syncAdapter = null;


    //Lock guarding the creation of the sync adapter singleton
    private static final Object lock = new Object();


    /**
     * The adapter is static, so it is built once per process and every instance of this service
     * shares it. The lock keeps two onCreate calls from both building it.
     */
    @Override
    public void onCreate()
    {
        // Create the sync adapter as a singleton.
        // Set the "autoInitialize" flag to true so that the sync adapter initializes
        // at boot time


        //Verify locking process to get singleton instance
        synchronized (SyncService.this.lock)
        {
            //Singleton instance is not created
            if(SyncService.this.syncAdapter == null)
            {
                //Instantiate the sync adatper
                syncAdapter = new SoldaTroHubSyncAdapter(this, true);
            }
        }

    }



    /**
     * Returns the binder of the shared adapter, which onCreate has already set, because Android
     * calls onCreate before onBind.
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        // Binder through which the sync framework drives the sync adapter
        return syncAdapter.getSyncAdapterBinder();
    }

}
