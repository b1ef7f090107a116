/*
 * Runs one sync pass for the account whose referential user identifier is saved in the private
 * sync preferences. It builds the hub configuration, opens a Firebase reference on its
 * collaboration database URL and asks the user account persistence service for the matching
 * account. The result is handled in a listener callback rather than returned, so onPerformSync
 * itself ends once the lookup is requested. That callback stores the first non-null account in the
 * practicerUserAccount field, logs the run and starts the contract, workout, task and referential
 * media flow services, each given that account as an extra.
 */
package com.soldatro.application.player.infrastructure.process;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.os.Bundle;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.firebase.client.Firebase;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.infrastructure.process.sync.SyncContractFlow;
import com.soldatro.application.player.infrastructure.process.sync.SyncReferentialMediasFlow;
import com.soldatro.application.player.infrastructure.process.sync.SyncTaskFlow;
import com.soldatro.application.player.infrastructure.process.sync.SyncWorkoutFlow;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;
import com.soldatro.infrastructure.traceability.UserActionsLogStrategy;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.SyncPreferenceKeys;

/**
 * SoldaTroHubSyncAdapter class implements AbstractThreadedSyncAdapter.
 * When a sync is performed, it looks up the practicer user account registered for the
 * locally stored referential user identifier and then starts the synchronization flows
 * (contracts, workouts, tasks and referential medias) for that account.
 */
public class SoldaTroHubSyncAdapter extends AbstractThreadedSyncAdapter
{

     /**
      * Obtained once in the constructor from the context passed by the service.
      */
     ContentResolver contentResolver;


    //Class to log behavior of this adapter service
    private LogServiceWrapper logService;


    //Practicer user account found for the current referential user identifier
    private UserAccountDTO practicerUserAccount;


    public SoldaTroHubSyncAdapter(Context context, boolean autoInitialize)
    {
        // The autoInitialize flag is handed unchanged to the framework base class.
        super(context, autoInitialize);


        //Get a ContentResolver for accessing the app's ContentProvider.
        contentResolver = context.getContentResolver();


        //Initialize the log service to trace behavior
        logService = LogServiceWrapper.getInstance(context);

    }


    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
    {

        //Check the existence of current user / practicer registered account into local common storage
        SharedPreferences authenticationPreferences = getContext().getSharedPreferences(SyncPreferenceKeys.SYNC_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A missing preference yields the default value, which the check below treats as no
        // registered account, so the sync pass then does nothing at all.
        String authenticationUserId = authenticationPreferences.getString(SyncPreferenceKeys.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME, "");


        if(!authenticationUserId.equals(""))
        {
                    // Only IllegalArgumentException is caught here; any other exception raised
                    // while building the configuration, the Firebase reference or the lookup
                    // leaves onPerformSync to the sync framework.
                    try
                    {
                        //Instanciate the Configuration Holder of SoldaTro Hub services and server
                        HubConfiguration configuration = new HubConfiguration(getContext());


                        //Instanciate Firebase object to access to Firebase database
                        Firebase firebase = new Firebase(configuration.getCollaborationDatabaseURL());


                        //Find existing user account for current practicer from the referential identifier
                        ServiceFactory.getUserAccountPersistenceService(getContext(), firebase).findByReferentialId(authenticationUserId, new QueryResultListener()
                        {

                            // Receives the lookup result; everything that starts the flows happens
                            // inside this callback.
                            @Override
                            public void onDataResult(List<Object> datas)
                            {
                                // A null or empty result ends the callback silently: no log is
                                // written and the practicerUserAccount field keeps whatever value
                                // an earlier run left in it.
                                if (datas != null && !datas.isEmpty())
                                {
                                    Iterator<Object> iterator = datas.iterator();
                                    // Each element is written into the field until one is
                                    // non-null, so a list containing only nulls leaves the field
                                    // null and leads to the else branch below.
                                    while (iterator.hasNext()) {
                                        SoldaTroHubSyncAdapter.this.practicerUserAccount = (UserAccountDTO) iterator.next();
                                        if (SoldaTroHubSyncAdapter.this.practicerUserAccount != null) {
                                            break;
                                        }
                                    }


                                    //log BEGIN PROCESS
                                    UserActionsLogStrategy strategy = new UserActionsLogStrategy();
                                    // One log event map serves both branches; each branch adds its
                                    // own action text before logging.
                                    Map<String, String> logEvents = logService.getBaseLogEvents(strategy);


                                    // The field is read again here instead of a local copy because
                                    // the loop above wrote its result into it.
                                    if(SoldaTroHubSyncAdapter.this.practicerUserAccount != null)
                                    {
                                        logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Perform synchonizing chains about all local datas and SoldaTro Hub server datas...");
                                        logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
                                        logService.finer(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);


                                        //Prepare the synchronization flows for the practicer account
                                        Intent intent0 = new Intent(getContext(), SyncContractFlow.class);
                                        // Every flow receives the account under the same
                                        // "PracticerUserAccount" key, so the flow services must
                                        // read that key to know whose data to sync.
                                        intent0.putExtra("PracticerUserAccount", SoldaTroHubSyncAdapter.this.practicerUserAccount);


                                        // Same account extra as above, for the workout flow.
                                        Intent intent00 = new Intent(getContext(), SyncWorkoutFlow.class);
                                        intent00.putExtra("PracticerUserAccount", SoldaTroHubSyncAdapter.this.practicerUserAccount);


                                        // Same account extra as above, for the task flow.
                                        Intent intent1 = new Intent(getContext(), SyncTaskFlow.class);
                                        intent1.putExtra("PracticerUserAccount", SoldaTroHubSyncAdapter.this.practicerUserAccount);


                                        // Same account extra as above, for the referential media
                                        // flow.
                                        Intent intent2 = new Intent(getContext(), SyncReferentialMediasFlow.class);
                                        intent2.putExtra("PracticerUserAccount", SoldaTroHubSyncAdapter.this.practicerUserAccount);





                                        //Start services to synchronize referential datas about practicer
                                        getContext().startService(intent0);
                                        // startService only requests each service start and
                                        // returns, so the four flows are launched one after
                                        // another without waiting for any of them to finish.
                                        getContext().startService(intent00);
                                        getContext().startService(intent1);
                                        getContext().startService(intent2);


                                    }
                                    else
                                    {

                                        // Reached when the lookup returned entries but all of them
                                        // were null, so there is no owner to sync data for.
                                        logEvents.put(UserActionsLogStrategy.DATA.ACTION_PERFORMED.getLabel(), "Impossible sync process about unknown owner of datas to synchronize !");
                                        logService.finer(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
                                    }

                                }

                            }


                        });


                    }
                    catch (IllegalArgumentException e)
                    {
                        // An IllegalArgumentException without a message is swallowed without any
                        // log.
                        if(e.getMessage() != null)
                        {
                            //Log error about runtime exception
                            ExceptionsAndWarningsLogStrategy strategy = new ExceptionsAndWarningsLogStrategy();
                            Map<String, String> logEvents = logService.getBaseLogEvents(strategy);
                            // Only the exception message is stored under the exception stack
                            // entry, not the stack trace itself.
                            logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), "Developer BUG : must never arrive because parameter is defined by default value (" + e.getMessage() + ")");
                            logEvents.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), getClass().getName());
                            // Logged at error level, unlike the finer level used for the normal
                            // sync trace.
                            logService.error(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), logEvents);
                        }

                    }

            }


    }

}
