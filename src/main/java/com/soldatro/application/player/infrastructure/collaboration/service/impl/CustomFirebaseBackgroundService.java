/*
 * Narrows the background synchronisation service to the data of the account whose referential id
 * is stored in shared preferences. setDatabaseChildrenToFollow reads that id, asks the user
 * account persistence service for the matching account, and does the rest inside the result
 * callback. There it builds two listener criteria maps, one for the Tasks collection and one for
 * the TrainingGoals collection, both keyed on the account identity's referential id, and hands
 * them together to the ChildrenToFollowFeeder. A missing stored id leaves nothing followed, and a
 * result holding no non-null account stops the service.
 */
package com.soldatro.application.player.infrastructure.collaboration.service.impl;

import android.content.SharedPreferences;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.core.domain.model.profiling.UserAccountDTO;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.service.ChildrenToFollowFeeder;
import com.soldatro.infrastructure.collaboration.service.FirebaseBackgroundService;
import com.soldatro.infrastructure.persistence.collaboration.ChildEventCriteria;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.TaskData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.SyncPreferenceKeys;

/**
 *  Custom service of SoldaTro Player.
 */
public class CustomFirebaseBackgroundService extends FirebaseBackgroundService
{
    /**
     * Builds the listener criteria for the Tasks collection of one person: path "Tasks/<id>"
     * (collection name from DBCollection), children ordered by the activity's practicer person id
     * and matched against the same id.
     */
    private Map<ChildEventCriteria, Object> buildTasksCriteria(String referentialId)
                throws IllegalArgumentException
    {
        // A null or empty id is rejected before any path is built; the id feeds the path, the
        // order key's match value and the equality condition alike.
        if (referentialId == null || referentialId.equals("")) {
           throw new IllegalArgumentException("The personRefId parameter must be defined !");
        }

        Map<ChildEventCriteria, Object> criteriaMap = new HashMap<>();
        StringBuffer dataPath = new StringBuffer();
        dataPath.append(DBCollection.Tasks.toString())
                .append("/").append(referentialId);
        // The same id appears twice: once as the last path segment and once as the value the
        // ordered child must equal, so only that person's entries under that path are matched.
        criteriaMap.put(ChildEventCriteria.CHILD_PATH, dataPath.toString());
        criteriaMap.put(ChildEventCriteria.EQUALS_TO_VALUE_CONDITION, referentialId);
        criteriaMap.put(ChildEventCriteria.ORDERED_BY_CHILD, TaskData.Activity.attributeName() + "/practicerPersonReferentialId");
        return criteriaMap;
    }


    /**
     * Same shape as the tasks criteria, but on the TrainingGoals collection and ordered by the
     * goal's person id.
     */
    private Map<ChildEventCriteria, Object> buildTrainingGoalsCriteria(String referentialId)
            throws IllegalArgumentException
    {
        // Same guard as for tasks; from the callback below it cannot fire, because the identity id
        // is checked for null and empty first.
        if (referentialId == null || referentialId.equals("")) {
            throw new IllegalArgumentException("The personRefId parameter must be defined !");
        }

        Map<ChildEventCriteria, Object> criteriaMap = new HashMap<>();
        StringBuffer dataPath = new StringBuffer();
        dataPath.append(DBCollection.TrainingGoals.toString())
                .append("/").append(referentialId);
        criteriaMap.put(ChildEventCriteria.CHILD_PATH, dataPath.toString());
        criteriaMap.put(ChildEventCriteria.EQUALS_TO_VALUE_CONDITION, referentialId);
        // Unlike the tasks criteria, the order key is a plain child attribute rather than a nested
        // path under the activity.
        criteriaMap.put(ChildEventCriteria.ORDERED_BY_CHILD, "personId");
        return criteriaMap;
    }


    @Override
    public void onCreate()
    {
        super.onCreate();
    }


    @Override
    protected void setDatabaseChildrenToFollow(final ChildrenToFollowFeeder childrenToFollowFeeder)
    {
        // Mode 0 is the private mode, so the preferences file is readable only by this app.
        SharedPreferences preferences = getSharedPreferences(SyncPreferenceKeys.PREFERENCES_FILE_NAME,
                0);
        final String referentialId = preferences.getString(SyncPreferenceKeys.REFERENTIAL_USER_ACCOUNT_ID_PREFERENCE_NAME, "");
        // With no stored id there is nothing to look up, and the feeder is never called.
        if (referentialId.equals(""))
        {
            return;
        }

        // The feeder is fed only from inside the callback, never directly by this method; an
        // IllegalArgumentException thrown while starting the lookup is caught and leaves nothing
        // followed.
        try {// get user profile
            ServiceFactory.getUserAccountPersistenceService(this, getFirebaseRef())
                    .findByReferentialId(referentialId, new QueryResultListener()
            {
                @Override
                public void onDataResult(List<Object> result)
                {
                    // An empty or null result returns without stopping the service, unlike the
                    // all-null case below.
                    if (result == null || result.isEmpty()) {
                        return;
                    }

                    // The loop keeps the first non-null element; if every element is null the
                    // variable ends null, e.g. a result [null, account] yields account.
                    UserAccountDTO doWeGetUserAccount = null;
                    Iterator<Object> iterator = result.iterator();
                    while (iterator.hasNext()) {
                        doWeGetUserAccount = (UserAccountDTO) iterator.next();
                        if (doWeGetUserAccount != null) {
                            break;
                        }
                    }

                    if (doWeGetUserAccount == null) {// invalid user account source -> stop database synchronisation process .
                        stopSelf();
                        return;
                    }

                    // Without a non-empty identity id no criteria could be built, so the method
                    // returns and the service keeps running.
                    if (doWeGetUserAccount.getIdentity() == null ||
                            doWeGetUserAccount.getIdentity().getReferentialId() == null ||
                                    doWeGetUserAccount.getIdentity().getReferentialId().equals("")) {
                        return;
                    }

                    // Both criteria maps go to the feeder in one call, tasks first and training
                    // goals second.
                    List<Map<ChildEventCriteria, Object>> criteriaMaps = new ArrayList<>();
                    criteriaMaps.add(buildTasksCriteria(doWeGetUserAccount.getIdentity().getReferentialId()));
                    criteriaMaps.add(buildTrainingGoalsCriteria(doWeGetUserAccount.getIdentity().getReferentialId()));
                    childrenToFollowFeeder.addChildEventListeners(criteriaMaps);
                }
            });
        }
        catch (IllegalArgumentException ex)
        {
       }
    }
}
