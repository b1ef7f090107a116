package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.soldatro.application.player.infrastructure.persistence.UserAccountPersistenceService;
import com.soldatro.core.domain.model.profiling.PracticerDTO;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.UserAuthData;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads user accounts from the Users collection; each lookup fetches the whole collection once and
 * filters it on the device.
 */
public class UserAccountProvider implements UserAccountPersistenceService {

    /** Application context */
    private Context context;

    /** Database reference */
    private Firebase database;

    /**
     * Default constructor
     * @param context The application context
     * @param database The database to set
     * @throws IllegalArgumentException
     */
    public UserAccountProvider(Context context, Firebase database) throws IllegalArgumentException {

        if(context == null){

            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        if(database == null){

            throw new IllegalArgumentException("The database parameter must be defined !");
        }

        this.context = context;
        this.database = database;
    }

    /**
     * Not supported by this provider.
     *
     * @param jsonContentValue The json content to add.
     * @param accountId    The technical identifier of the practicer account
     * @return Always false
     */
    @Override
    public boolean addPracticerSetting(String jsonContentValue, Object objToSerialize, Long accountId) throws IllegalArgumentException {

        // Settings are never stored through this provider.
        return false;
    }


    /**
     * Get published list of user accounts whose corresponding user's information have given identifier.
     *
     * @param technicalId The technical id of user account to search
     * @param callback    The callback to call once done.
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public void findById(String technicalId, final QueryResultListener callback) throws IllegalArgumentException {

        // Identifier not defined or empty
        if(technicalId == null || technicalId.equals("")){

            throw new IllegalArgumentException("The technical identifier parameter must be defined !");
        }

        // Action done once published list of accounts is retrieved from data snapshot
        final String id = technicalId;
        // The callback may be null; a null callback makes the query's result get dropped.
        final QueryResultListener listener = callback;

        // Get database reference as Users collection
        Firebase userAccountRef = database.child(DBCollection.Users.toString());

        // Order on each user account
        Query orderedQuery = userAccountRef.orderByChild(UserAuthData.UserAccount.attributeName());

        // Listener
        ValueEventListener vel = new ValueEventListener() {
            // A cancelled read sends no callback here, unlike the other finders, so the caller is
            // never notified.
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Nothing to do
            }

            // An empty or null snapshot also sends no callback in this finder.
            public void onDataChange(DataSnapshot ds) {

                // Data snapshot is defined
                if (listener != null && ds != null && ds.hasChildren()) {

                    // Account to search
                    List<Object> userAccounts = new LinkedList<>();

                    // Get all user accounts
                    for (DataSnapshot ds_user_account : ds.getChildren()) {

                        // The account key is the technical identifier to search
                        if(ds_user_account.getKey().equals(id)){

                            // Current user account
                            UserAccountDTO user = null;

                            // Get user as value from firebase
                            DataSnapshot m = ds_user_account.child(UserAuthData.UserAccount.attributeName());
                            // The match is on the child key, and the account is read from its
                            // UserAccount attribute; a key with no readable account is skipped and
                            // scanning goes on.
                            user = m.getValue(UserAccountDTO.class);

                            // Add the account to the result list
                            if(user != null) {
                                userAccounts.add(user);
                                // Only the first match is returned, so the result list holds at
                                // most one account.
                                break;
                            }
                        }
                    }

                    // Account(s) found
                    if (!userAccounts.isEmpty()) {
                        listener.onDataResult(userAccounts);
                    }

                    // No accounts found
                    else {
                        // Null rather than an empty list means not found, which is the same signal
                        // the other finders give.
                        listener.onDataResult(null);
                    }
                }
            }
        };

        // Find user account
        orderedQuery.addListenerForSingleValueEvent(vel);
    }

    /**
     * Get published list of user accounts whose corresponding user's information have given identifier.
     *
     * @param referentialAccountID The referential identifier of user account to search
     * @param callback             The callback to call once done.
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public void findByReferentialId(String referentialAccountID, final QueryResultListener callback) throws IllegalArgumentException {

        // Identifier not defined or empty
        if(referentialAccountID == null || referentialAccountID.equals("")){

            throw new IllegalArgumentException("The referentialAccountID parameter must be defined !");
        }

        // Action done once published list of accounts is retrieved from data snapshot
        final String referentialId = referentialAccountID;
        final QueryResultListener listener = callback;

        // Get database reference as Users collection
        Firebase userAccountRef = database.child(DBCollection.Users.toString());

        // Order on each user account
        Query orderedQuery = userAccountRef.orderByChild(UserAuthData.UserAccount.attributeName());

        // Listener
        ValueEventListener vel = new ValueEventListener() {
            // Cancellation is reported as "not found", so callers cannot tell an error apart from
            // a missing account.
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Report no result
                if (listener != null) {
                    listener.onDataResult(null);
                }
            }

            public void onDataChange(DataSnapshot ds) {

                // Data snapshot is defined
                if(listener != null) {
                    if (ds != null && ds.hasChildren()) {

                        // Account to search
                        List<Object> userAccounts = new LinkedList<Object>();

                        // Get all user accounts
                        for (DataSnapshot ds_user_account : ds.getChildren()) {

                            // Current user account
                            UserAccountDTO user = null;

                            // Get user as value from firebase
                            DataSnapshot m = ds_user_account.child(UserAuthData.UserAccount.attributeName());
                            user = m.getValue(UserAccountDTO.class);

                            // Add the account to the result list
                            if (user != null && user.getReferentialId() != null && user.getReferentialId().equals(referentialId)) {
                                userAccounts.add(user);
                                break;
                            }
                        }

                        // Account(s) found
                        if (!userAccounts.isEmpty()) {
                            listener.onDataResult(userAccounts);
                        }

                        // No accounts found
                        else {
                            listener.onDataResult(null);
                        }
                    }

                    else{

                        listener.onDataResult(null);
                    }
                }
            }
        };

        // Find user account
        orderedQuery.addListenerForSingleValueEvent(vel);
    }


    /**
     * Get published list of practicer user accounts whose corresponding user's information have given username.
     *
     * @param userName The login of user account to search
     * @param callback    The callback to call once done.
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public void findPracticer(String userName, final QueryResultListener callback) throws IllegalArgumentException {

        // Username not defined
        if(userName == null){

            // Only null is rejected; an empty username is searched and matches only accounts whose
            // username is empty.
            throw new IllegalArgumentException("The login parameter must be defined !");
        }

        // Action done once published list of accounts is retrieved from data snapshot
        final String login = userName;
        final QueryResultListener listener = callback;

        // Get database reference as Users collection
        Firebase userAccountRef = database.child(DBCollection.Users.toString());

        // Order on each user account
        Query orderedQuery = userAccountRef.orderByChild(UserAuthData.UserAccount.attributeName());

        // Listener
        ValueEventListener vel = new ValueEventListener() {
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Report no result
                if (listener != null) {
                    listener.onDataResult(null);
                }
            }

            public void onDataChange(DataSnapshot ds) {

                // Data snapshot is defined
                if(listener != null) {
                    if (ds != null && ds.hasChildren()) {

                        // Account to search
                        List<Object> practicers = new LinkedList<Object>();

                        // Get all user accounts
                        for (DataSnapshot ds_user_account : ds.getChildren()) {

                            // Current practicer
                            UserAccountDTO practicer = null;

                            // Get user as value from firebase
                            DataSnapshot m = ds_user_account.child(UserAuthData.UserAccount.attributeName());
                            practicer = m.getValue(UserAccountDTO.class);

                            // Add the account to the result list
                            if (practicer != null && practicer.getRole() != null && practicer.getRole() instanceof PracticerDTO && practicer.getUsername() != null && practicer.getUsername().equals(login)) {

                                practicers.add(practicer);
                                break;
                            }
                        }

                        // Account(s) found
                        if (!practicers.isEmpty()) {
                            listener.onDataResult(practicers);
                        }

                        // No accounts found
                        else {
                            listener.onDataResult(null);
                        }
                    }

                    else{

                        listener.onDataResult(null);
                    }
                }
            }
        };

        // Find user account
        orderedQuery.addListenerForSingleValueEvent(vel);
    }

    @Override
    public boolean updatePracticerCurrentWeight(double currentWeight, String practicerReferentialId, Date measureDate) throws IllegalArgumentException {

        // Weight is never updated through this provider, and the method always returns false.
        return false;
    }
}
