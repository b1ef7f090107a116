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
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Reads and updates user accounts of the Users collection; each lookup fetches the whole
 * collection once and filters it on the device.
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
     * Stores a setting of the user account whose local identifier is given, as a "key" / "value"
     * entry under the user's "userSettings" child (setting keys hold dots, which Firebase refuses
     * in a child name). An entry with the same key is replaced.
     *
     * @param jsonContentValue The setting key.
     * @param objToSerialize The setting value.
     * @param accountId    The technical identifier of the practicer account
     * @return true once the storage is requested: the write itself is asynchronous
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public boolean addPracticerSetting(String jsonContentValue, Object objToSerialize, Long accountId) throws IllegalArgumentException {

        // Setting key not defined or empty
        if(jsonContentValue == null || jsonContentValue.equals("")){

            throw new IllegalArgumentException("The setting key parameter must be defined !");
        }

        final String key = jsonContentValue;
        final Object value = objToSerialize;
        final Long localId = accountId;

        // Get database reference as Users collection
        Firebase userAccountRef = database.child(DBCollection.Users.toString());

        // Order on each user account
        Query orderedQuery = userAccountRef.orderByChild(UserAuthData.UserAccount.attributeName());

        // Listener
        ValueEventListener vel = new ValueEventListener() {
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Nothing to do
            }

            public void onDataChange(DataSnapshot ds) {

                // Data snapshot is defined
                if (ds != null && ds.hasChildren()) {

                    // Get all user accounts
                    for (DataSnapshot ds_user_account : ds.getChildren()) {

                        // Get user as value from firebase
                        UserAccountDTO user = ds_user_account.child(UserAuthData.UserAccount.attributeName()).getValue(UserAccountDTO.class);

                        // The account owning the setting
                        if (user != null && user.getLocalId() != null && user.getLocalId().equals(localId)) {

                            // Existing entry of this setting, else a new one
                            DataSnapshot settings = ds_user_account.child("userSettings");
                            Firebase settingRef = null;
                            for (DataSnapshot setting : settings.getChildren()) {
                                if (key.equals(setting.child("key").getValue())) {
                                    settingRef = setting.getRef();
                                    break;
                                }
                            }
                            if (settingRef == null) {
                                settingRef = ds_user_account.getRef().child("userSettings").push();
                            }

                            Map<String, Object> entry = new HashMap<String, Object>();
                            entry.put("key", key);
                            entry.put("value", value);
                            settingRef.setValue(entry);
                            break;
                        }
                    }
                }
            }
        };

        // Find user account
        orderedQuery.addListenerForSingleValueEvent(vel);
        return true;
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
            // A cancelled read is reported as "not found", like the other finders.
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Report no result
                if (listener != null) {
                    listener.onDataResult(null);
                }
            }

            // An empty or null snapshot is reported as "not found", like the other finders.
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

                else if (listener != null) {

                    listener.onDataResult(null);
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

    /**
     * Keeps the current weight in the identity of the user account whose referential identifier is
     * given; the weighing date becomes the identity's last local update.
     *
     * @param currentWeight The new current weight
     * @param practicerReferentialId The referential identifier of the user account
     * @param measureDate The weighing date
     * @return true once the update is requested: the write itself is asynchronous
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public boolean updatePracticerCurrentWeight(double currentWeight, String practicerReferentialId, Date measureDate) throws IllegalArgumentException {

        // Identifier not defined or empty
        if(practicerReferentialId == null || practicerReferentialId.equals("")){

            throw new IllegalArgumentException("The practicerReferentialId parameter must be defined !");
        }

        final String referentialId = practicerReferentialId;

        // Identity values to update
        final Map<String, Object> updatedIdentity = new HashMap<String, Object>();
        updatedIdentity.put("currentWeight", currentWeight);
        if (measureDate != null) {
            updatedIdentity.put("lastLocalUpdate", measureDate.getTime());
        }

        // Get database reference as Users collection
        Firebase userAccountRef = database.child(DBCollection.Users.toString());

        // Order on each user account
        Query orderedQuery = userAccountRef.orderByChild(UserAuthData.UserAccount.attributeName());

        // Listener
        ValueEventListener vel = new ValueEventListener() {
            @Override
            public void onCancelled(FirebaseError arg0) {
                // Nothing to do
            }

            public void onDataChange(DataSnapshot ds) {

                // Data snapshot is defined
                if (ds != null && ds.hasChildren()) {

                    // Get all user accounts
                    for (DataSnapshot ds_user_account : ds.getChildren()) {

                        // Get user as value from firebase
                        DataSnapshot m = ds_user_account.child(UserAuthData.UserAccount.attributeName());
                        UserAccountDTO user = m.getValue(UserAccountDTO.class);

                        // Update the identity of the matching account
                        if (user != null && user.getIdentity() != null && user.getReferentialId() != null && user.getReferentialId().equals(referentialId)) {
                            m.getRef().child("identity").updateChildren(updatedIdentity);
                            break;
                        }
                    }
                }
            }
        };

        // Find user account
        orderedQuery.addListenerForSingleValueEvent(vel);
        return true;
    }
}
