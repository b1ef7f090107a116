package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.Context;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.MutableData;
import com.firebase.client.Transaction;
import com.firebase.client.ValueEventListener;
import com.soldatro.application.player.infrastructure.persistence.GoalPersistenceService;
import com.soldatro.application.player.infrastructure.traceability.LogServiceWrapper;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.goals.GoalStatus;
import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.QueryResultListener;
import com.soldatro.infrastructure.collaboration.service.CollaborationChildEventNotificationHelper;
import com.soldatro.infrastructure.persistence.collaboration.DBCollection;
import com.soldatro.infrastructure.persistence.collaboration.TrainingGoalData;
import com.soldatro.infrastructure.traceability.ExceptionsAndWarningsLogStrategy;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Provider to persist goals into database collection Training Goal. Goals are saved with an
 * additional property : to find training goal on the database, add personId object field i.e
 * owner, it's the referential id of the user in the goal database collection.
 *
 */
public class GoalPersistenceProvider implements GoalPersistenceService {

    /**
     * Internal database reference.
     */
    private Firebase database;

    /**
     * Internal context reference.
     */
    private Context context;

    /**
     * Class name.
     */
    private String className = GoalPersistenceProvider.class.getName();

    /**
     * Log service wrapper {@link LogServiceWrapper}.
     */
    private LogServiceWrapper logService;

    /**
     * Constructor of persistence provider. Get database reference to manage goals persistance.
     *
     * @param aContext The context reference.
     * @param aDatabase The database reference.
     * @throws IllegalArgumentException If context and/or database reference is not defined.
     */
    public GoalPersistenceProvider(Context aContext, Firebase aDatabase)
            throws IllegalArgumentException {
        if(aContext == null) {
            throw new IllegalArgumentException("The context parameter must be defined !");
        }
        if(aDatabase == null) {
            throw new IllegalArgumentException("The database parameter must be defined !");
        }

        this.context = aContext;
        this.database = aDatabase;
        // The log service is obtained from the context, which is why the context must not be null.
        this.logService = LogServiceWrapper.getInstance(this.context);
    }

    /**
     * Add goal. If the same goal label is on state {@link GoalStatus#TARGETED_STATE} on database, the creation process
     * will be denied. Returns null in queryResultListener.
     * Goal is added into training goal collection.
     *
     * @param aTrainingGoal the goal to persist in target goal collection database.
     * @param queryResultListener Query result callback. Returns the goal object if it has been
     * created on database.
     * @throws IllegalArgumentException If goal data is not defined.
     */
    @Override
    public void add(final TrainingGoal aTrainingGoal, final QueryResultListener queryResultListener) throws IllegalArgumentException {
        // Check data
        if(aTrainingGoal == null || aTrainingGoal.getPersonId() == null || aTrainingGoal.getPersonId().equals("")) {
            // The person id is the child key that groups goals per owner, so an empty id would
            // write outside any person's node.
            throw new IllegalArgumentException("The goal parameter must be defined (including person id) !");
        }

        // Goals live under TrainingGoals, then the person id, then a generated key. All reads and
        // updates here use this same path layout.
        final Firebase theFireBaseTargetCollectionData =
                this.database.child(DBCollection.TrainingGoals.toString()).child(aTrainingGoal.getPersonId());

        theFireBaseTargetCollectionData
                .orderByChild(TrainingGoalData.Type.attributeName())
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        boolean hasChanged = false;
                        String theNewCollectionDataId = null;
                        // Check if the goal can be created
                        boolean hasSameGoal = false;
                        if(dataSnapshot != null && dataSnapshot.hasChildren()) {
                            Iterable<DataSnapshot> theKeysDataSnapshot = dataSnapshot.getChildren();
                            Iterator<DataSnapshot> theKeysDataSnapshotIterator = theKeysDataSnapshot.iterator();
                            // The loop stops at the first match. Only stored goals in
                            // TARGETED_STATE that have a label are compared. The comparison trims
                            // both labels and ignores case, so "Run 5k " matches "run 5K".
                            while(theKeysDataSnapshotIterator.hasNext() && !hasSameGoal) {
                                DataSnapshot theCollectionDataSnapshot = theKeysDataSnapshotIterator.next();
                                TrainingGoal theCollectionData = theCollectionDataSnapshot.getValue(TrainingGoal.class);
                                // Goals in any other status, including a finished goal with the
                                // same label, do not block a new one.
                                if(theCollectionData.getLabel() != null && theCollectionData.getStatus() == GoalStatus.TARGETED_STATE) {
                                    hasSameGoal = theCollectionData.getLabel().trim().equalsIgnoreCase(aTrainingGoal.getLabel().trim());
                                }
                            }
                        }
                        if(!hasSameGoal) {
                            // Future new instance on database, the push method is the solution
                            Firebase theNewCollectionData = theFireBaseTargetCollectionData.push();
                            theNewCollectionData.setValue(aTrainingGoal);
                            // This key becomes the goal's technical id, used later by update and
                            // getTrainingGoal. It differs from the referential id field matched by
                            // findTrainingGoal.
                            theNewCollectionDataId = theNewCollectionData.getKey();
                            hasChanged = true;
                        }
                        // The listener is called right after setValue is issued and receives the
                        // caller's goal object. A duplicate gives null rather than an empty list.
                        if(queryResultListener != null) {
                            if(hasChanged) {
                                List theNewData = new LinkedList();
                                theNewData.add(aTrainingGoal);
                                queryResultListener.onDataResult(theNewData);
                            }
                            else {
                                queryResultListener.onDataResult(null);
                            }
                        }
                        if(hasChanged) {
                            // Notify collaboration event (data downloader)
                            CollaborationChildEventNotificationHelper theNotificationHelper = new CollaborationChildEventNotificationHelper();
                            // The event carries the generated key, so listeners can relate it to
                            // the same child that update later changes.
                            theNotificationHelper.notifyEvent(aTrainingGoal, theNewCollectionDataId, null, CollaborationChildEvent.Action.ADDED, GoalPersistenceProvider.this.context);
                        }
                    }

                    @Override
                    public void onCancelled(FirebaseError firebaseError) {
                    }
                });
    }

    /**
     * Get training goal based on its referential id. Return an item
     * which contains goal data. Remember that only a person user can see its own training goals.
     *
     * @param aPersonRefID The reference id of the person in the database.
     * @param aGoalReferentialID The goal unique reference in the database.
     * @param queryResultListener Query result which contains result according to the request.
     * If some data is found the first item is a map from the goal key in database to the training goal.
     * @throws IllegalArgumentException If person reference id or goal referential id parameter is not defined.
     */
    @Override
    public void findTrainingGoal(String aPersonRefID, final String aGoalReferentialID, final QueryResultListener queryResultListener) throws IllegalArgumentException {
        // Check data
        if(aPersonRefID == null || aPersonRefID.equals("")) {
            throw new IllegalArgumentException("The personRefID parameter must be defined !");
        }
        if(aGoalReferentialID == null || aGoalReferentialID.equals("")) {
            throw new IllegalArgumentException("The goalReferentialID parameter must be defined !");
        }
        // No listener means the result could not be delivered, so the query is skipped entirely.
        if(queryResultListener != null) {
            Firebase theFiredBaseTargetCollectionData = this.database.child(DBCollection.TrainingGoals.toString()).child(aPersonRefID);
            theFiredBaseTargetCollectionData.orderByChild(TrainingGoalData.Type.attributeName()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    TrainingGoal targetGoal = null;
                    String targetKey = null;
                    if(dataSnapshot != null && dataSnapshot.hasChildren()) {
                        Iterable<DataSnapshot> theKeysDataSnapshot = dataSnapshot.getChildren();
                        Iterator<DataSnapshot> theKeysDataSnapshotIterator = theKeysDataSnapshot.iterator();
                        // Find the first goal with a matching referential id
                        boolean found = false;
                        while(theKeysDataSnapshotIterator.hasNext() && !found) {
                            DataSnapshot theCollectionDataSnapshot = theKeysDataSnapshotIterator.next();
                            TrainingGoal theCollectionData = theCollectionDataSnapshot.getValue(TrainingGoal.class);
                            // This matches the stored referential id field, not the database key.
                            // Goals without an id are skipped. If nothing matches, or the node is
                            // empty, the listener is never called.
                            if(theCollectionData.getId() != null && theCollectionData.getId().equals(aGoalReferentialID)) {
                                targetGoal = theCollectionData;
                                // Get the targetKey to have latest reference for the transaction update (can have not empty object fields)
                                targetKey = theCollectionDataSnapshot.getKey();
                                found = true;
                            }
                        }
                    }
                    // Return data if available (goal instance with reference)
                    if(targetGoal != null) {
                        // The map holds the database key next to the goal, so the caller can pass
                        // that key as the technical id to update.
                        List result = new LinkedList();
                        Map<String, TrainingGoal> theDataItem = new HashMap<>();
                        theDataItem.put(targetKey, targetGoal);
                        result.add(theDataItem);
                        queryResultListener.onDataResult(result);
                    }
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    // An error is logged only when it has a message. Nothing is reported to the
                    // query listener on cancel.
                    if(logService != null && firebaseError.getMessage() != null) {
                        // Log data on uncorrect find data
                        ExceptionsAndWarningsLogStrategy strategy = new ExceptionsAndWarningsLogStrategy();
                        Map<String,String> theEventLog = logService.getBaseLogEvents(strategy);
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), firebaseError.getMessage());
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), GoalPersistenceProvider.this.className);
                        logService.error(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), theEventLog);
                    }
                }
            });
        }
    }

    /**
     * Get training goal based on a combinatory of goal label, status, and creation date.
     * Return an item contains goal data. Remember that only a person user can see its own training goal.
     *
     * @param aGoalLabel The goal label.
     * @param aCreationDate The creation date.
     * @param aStatus The goal status.
     * @param aPersonRefID The reference id of the person in the database.
     * @param queryResultListener Query result which contains result according to the request.
     * If some data is found the first item is a map from the goal key in database to the training goal.
     * @throws IllegalArgumentException If one of the parameters is not defined.
     */
    @Override
    public void findTrainingGoal(final String aGoalLabel, final Date aCreationDate, final GoalStatus aStatus, String aPersonRefID, final QueryResultListener queryResultListener) throws IllegalArgumentException {
        // Check data
        if(aPersonRefID == null || aPersonRefID.equals("")) {
            throw new IllegalArgumentException("The personRefID parameter must be defined !");
        }
        if(aGoalLabel == null || aGoalLabel.equals("")) {
            throw new IllegalArgumentException("The aGoalLabel parameter must be defined !");
        }
        if(aCreationDate == null) {
            throw new IllegalArgumentException("The createdAt parameter must be defined !");
        }
        if(aStatus == null) {
            throw new IllegalArgumentException("The status parameter must be defined !");
        }

        // The arguments are still validated above even when no listener is given, so bad input
        // always throws.
        if(queryResultListener != null) {
            Firebase theFiredBaseTargetCollectionData = this.database
                    .child(DBCollection.TrainingGoals.toString())
                    .child(aPersonRefID);
            theFiredBaseTargetCollectionData
                    .orderByChild(TrainingGoalData.LABEL.attributeName())
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    TrainingGoal targetGoal = null;
                    String targetGoalId = null;
                    if(dataSnapshot != null && dataSnapshot.hasChildren()) {
                        Iterable<DataSnapshot> theKeysDataSnapshot = dataSnapshot.getChildren();
                        Iterator<DataSnapshot> theKeysDataSnapshotIterator = theKeysDataSnapshot.iterator();
                        // Find the first goal with matching label, status and creation date
                        boolean found = false;
                        while(theKeysDataSnapshotIterator.hasNext() && !found) {
                            DataSnapshot theCollectionDataSnapshot = theKeysDataSnapshotIterator.next();
                            TrainingGoal theCollectionData = theCollectionDataSnapshot.getValue(TrainingGoal.class);
                            // The label must match exactly, including case and spacing. Unlike
                            // add, it is not trimmed. The creation date must be equal down to the
                            // millisecond.
                            if(aGoalLabel.equals(theCollectionData.getLabel()) &&
                                    theCollectionData.getStatus() != null && theCollectionData.getStatus() == aStatus &&
                                    theCollectionData.getCreatedAt() != null && theCollectionData.getCreatedAt().equals(aCreationDate)) {
                                targetGoal = theCollectionData;
                                targetGoalId = theCollectionDataSnapshot.getKey();
                                found = true;
                            }
                        }
                    }
                    // Return data if available (goal instance with reference)
                    if(targetGoal != null) {
                        List result = new LinkedList();
                        Map<String, TrainingGoal> theDataItem = new HashMap<>();
                        theDataItem.put(targetGoalId, targetGoal);
                        result.add(theDataItem);
                        queryResultListener.onDataResult(result);
                    }
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    // Same logging rule as the lookup by id. A cancelled query produces no
                    // listener callback.
                    if(logService != null && firebaseError.getMessage() != null) {
                        // Log data on uncorrect find data
                        ExceptionsAndWarningsLogStrategy strategy = new ExceptionsAndWarningsLogStrategy();
                        Map<String,String> theEventLog = logService.getBaseLogEvents(strategy);
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), firebaseError.getMessage());
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), GoalPersistenceProvider.this.className);
                        logService.error(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), theEventLog);
                    }
                }
            });
        }
    }

    /**
     * Find list of training goals for a person. Training goals can be filtered by its state. This
     * query result is listen in realtime thanks to the value event listener which can fire several
     * time accroding to the database goal value change.
     *
     * @param aPersonRefID The reference id of the person in the database.
     * @param aStatus The targeted goal status. Mark as Optional. Can be null.
     * @param queryResultListener Query result which contains list of training goals.
     * @throws IllegalArgumentException
     */
    @Override
    public void findTrainingGoals(String aPersonRefID, final GoalStatus aStatus, final QueryResultListener queryResultListener) throws IllegalArgumentException {
        // Without a listener there is nowhere to deliver results, so no query is made. The person
        // id is not validated in this method.
        if(queryResultListener != null) {
            Firebase theFiredBaseTargetCollectionData = this.database
                    .child(DBCollection.TrainingGoals.toString())
                    .child(aPersonRefID);
            theFiredBaseTargetCollectionData
                    .orderByChild(TrainingGoalData.CREATED_AT.attributeName())
                    .addValueEventListener(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot snapshot) {
                            List theResult = new LinkedList();
                            if (snapshot != null && snapshot.hasChildren()) {
                                Iterable<DataSnapshot> theValues = snapshot.getChildren();
                                Iterator<DataSnapshot> theValuesIterator = theValues.iterator();
                                while (theValuesIterator.hasNext()) {
                                    DataSnapshot theDataSnapshot = theValuesIterator.next();
                                    TrainingGoal theData = theDataSnapshot.getValue(TrainingGoal.class);
                                    // A null status means no filter, so every goal is returned.
                                    // Otherwise a goal whose stored status is null is skipped.
                                    if (aStatus != null) {
                                        if (theData.getStatus() != null && theData.getStatus() == aStatus) {
                                            theResult.add(theData);
                                        }
                                    } else {
                                        theResult.add(theData);
                                    }
                                }
                            }
                            // Reverse order on the result as the database order field could be good only on ascending order
                            Collections.reverse(theResult);
                            queryResultListener.onDataResult(theResult);
                        }

                        @Override
                        public void onCancelled(FirebaseError firebaseError) {
                            // Same logging rule. After a cancel, this listener receives no further
                            // results.
                            if(logService != null && firebaseError.getMessage() != null) {
                                // Log data on uncorrect find data
                                ExceptionsAndWarningsLogStrategy theStrategy = new ExceptionsAndWarningsLogStrategy();
                                Map<String,String> theEventLog = logService.getBaseLogEvents(theStrategy);
                                theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), firebaseError.getMessage());
                                theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), GoalPersistenceProvider.this.className);
                                logService.error(theStrategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), theEventLog);
                            }
                        }
                    });
        }
    }

    /**
     * Get training goal by identifier in database.
     *
     * @param personId The person id.
     * @param aGoalId The goal database identifier.
     * @param queryResultListener Query result callback {@link QueryResultListener}.
     *
     * @throws IllegalArgumentException If personId or aGoalId is empty.
     */
    @Override
    public void getTrainingGoal(String personId, final String aGoalId, final QueryResultListener queryResultListener) throws IllegalArgumentException {
        // Check data
        if(personId == null || personId.equals("")) {
            throw new IllegalArgumentException("The personRefID parameter must be defined !");
        }
        if(aGoalId == null || aGoalId.equals("")) {
            throw new IllegalArgumentException("The goalTechnicalID parameter must be defined !");
        }
        // As in the other lookups, the query is made only when there is a listener to call.
        if(queryResultListener != null) {
            Firebase theGoalRef = this.database.child(DBCollection.TrainingGoals.toString()).child(personId);
            theGoalRef.orderByChild(TrainingGoalData.Type.attributeName()).addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    TrainingGoal theData = null;
                    if(dataSnapshot != null && dataSnapshot.hasChildren()) {
                        Iterable<DataSnapshot> theKeysDataSnapshot = dataSnapshot.getChildren();
                        Iterator<DataSnapshot> theKeysDataSnapshotIterator = theKeysDataSnapshot.iterator();
                        // Find the goal whose database key matches the goal id.
                        boolean found = false;
                        while(theKeysDataSnapshotIterator.hasNext() && !found) {
                            DataSnapshot theCollectionDataSnapshot = theKeysDataSnapshotIterator.next();
                            String targetKey = theCollectionDataSnapshot.getKey();
                            // This compares the database key (technical id), not the stored
                            // referential id. If no key matches, the listener is not called.
                            if (targetKey.equals(aGoalId)) {
                                theData = theCollectionDataSnapshot.getValue(TrainingGoal.class);
                                found = true;
                            }
                        }
                    }
                    // Return data if available (goal instance with reference)
                    if(theData != null) {
                        List result = new LinkedList();
                        // Unlike the findTrainingGoal methods, the result holds the goal itself,
                        // without its key.
                        result.add(theData);
                        queryResultListener.onDataResult(result);
                    }
                }

                @Override
                public void onCancelled(FirebaseError firebaseError) {
                    // Same logging rule as the other lookups.
                    if(logService != null && firebaseError.getMessage() != null) {
                        // Log data on uncorrect find data
                        ExceptionsAndWarningsLogStrategy strategy = new ExceptionsAndWarningsLogStrategy();
                        Map<String,String> theEventLog = logService.getBaseLogEvents(strategy);
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.EXCEPTION_STACK.getLabel(), firebaseError.getMessage());
                        theEventLog.put(ExceptionsAndWarningsLogStrategy.DATA.CLASS_NAME.getLabel(), GoalPersistenceProvider.this.className);
                        logService.error(strategy, logService.getBaseUniqueIdentifiers(), logService.getBaseContextLog(), theEventLog);
                    }
                }
            });
        }
    }

    /**
     * Update the training goal. The update is aborted if the goal does not exist in database.
     * The goal technical id used on update process is the firebase key, not the referential goal id field.
     *
     * @param aGoalTechnicalId The goal technical id.
     * @param aGoal The goal new field values.
     * @param personId The personal id to check data
     * @param aQueryResultListener Result of query callback (QueryResultListener).
     *
     * @throws IllegalArgumentException If goal, person id or goal technical id is not defined.
     */
    @Override
    public void update(final String aGoalTechnicalId, final String personId, final TrainingGoal aGoal, final QueryResultListener aQueryResultListener) throws IllegalArgumentException {
        // Check data
        if(aGoal == null) {
            throw new IllegalArgumentException("The goal parameter must be defined !");
        }
        if(personId == null || personId.equals("")) {
            throw new IllegalArgumentException("The person id parameter must be defined !");
        }
        if(aGoalTechnicalId == null || aGoalTechnicalId.equals("")) {
            throw new IllegalArgumentException("The goal technical id parameter must be defined !");
        }
        // The transaction targets the exact node TrainingGoals, then person id, then technical id,
        // so an unknown key leads to a null result rather than a search.
        this.database.child(DBCollection.TrainingGoals.toString()).child(personId).child(aGoalTechnicalId).runTransaction(
                new Transaction.Handler() {

                    @Override
                    public Transaction.Result doTransaction(MutableData mutableData) {
                        Transaction.Result theUpdateTransactionResult = null;
                        if(mutableData.getValue() != null) {
                            TrainingGoal theCurrentValue = mutableData.getValue(TrainingGoal.class);
                            // Assigns the new goal id (referential id) only if it is not already defined on the current value of the goal in database
                            if(aGoal.getId() != null && !aGoal.getId().equals("") && (theCurrentValue.getId() == null || theCurrentValue.getId().equals(""))) {
                                theCurrentValue.setId(aGoal.getId());
                            }
                            theCurrentValue.merge(aGoal);
                            mutableData.setValue(theCurrentValue);
                            theUpdateTransactionResult = Transaction.success(mutableData);
                        }
                        else {
                            // A missing node may only be missing from the local cache: committing
                            // it unchanged lets Firebase run the transaction again with the
                            // server's value, and writes no goal where there is none.
                            theUpdateTransactionResult = Transaction.success(mutableData);
                        }
                        return theUpdateTransactionResult;
                    }

                    @Override
                    public void onComplete(FirebaseError firebaseError, boolean handledTransaction, DataSnapshot dataSnapshot) {
                        // On commit of an existing goal the listener receives the caller's aGoal,
                        // not the merged value now stored. When there is no goal, or on error, it
                        // receives null. The collaboration event is sent only when a listener was
                        // given and the goal was updated.
                        if(aQueryResultListener != null) {
                            if (handledTransaction && dataSnapshot.exists()) {
                                List resultListData = new LinkedList();
                                resultListData.add(aGoal);
                                aQueryResultListener.onDataResult(resultListData);

                                // Notify collaboration event (data downloader)
                                CollaborationChildEventNotificationHelper theNotificationHelper = new CollaborationChildEventNotificationHelper();
                                theNotificationHelper.notifyEvent(aGoal, aGoalTechnicalId, null, CollaborationChildEvent.Action.CHANGED,GoalPersistenceProvider.this.context);
                            } else {
                                aQueryResultListener.onDataResult(null);
                            }
                        }
                    }
                });
    }

    /**
     * Update of a human goal. Not supported yet : always throws.
     *
     * @param aGoalTechnicalId The goal technical id.
     * @param aGoal The goal new field values.
     * @param personId The personal id to check data
     * @param aQueryResultListener Result of query callback (QueryResultListener).
     * @throws IllegalArgumentException Always, as human goals are not supported in database.
     */
    @Override
    public void update(String aGoalTechnicalId, String personId, HumanGoal aGoal, QueryResultListener aQueryResultListener) throws IllegalArgumentException {
        // Every call throws, so callers must not route human goals to this method.
        throw new IllegalArgumentException("To implements when human goal need to be supported in database !");
    }

    /**
     * Add awareness of effective action on the problem to the goal. Add the measure indicator
     * of effectiveness of solution of problem to the goal awareness effective on the problem collection.
     *
     * @param aMeasureIndicatorOfEffectivenessOfSolutionOfProblem The measure indicator of the goal.
     * @param aGoalTechnicalId The goal technical id in database.
     * @param aGoalType The goal type.
     * @param aPersonRefId The reference id of the person.
     * @param aQueryResultListener Result of query callback (QueryResultListener).
     * @throws IllegalArgumentException The measure indicator parameter, goal technical id, goal type or the person id is not defined,
     * or the goal type is not supported.
     */
    @Override
    public void addAwarenessOfEffectiveActionOnTheProblem(final MeasurementIndicatorOfEffectivenessOfSolutionOfProblem aMeasureIndicatorOfEffectivenessOfSolutionOfProblem,
                                                          final String aGoalTechnicalId,
                                                          final Class<?> aGoalType, String aPersonRefId,
                                                          final QueryResultListener aQueryResultListener) throws IllegalArgumentException {
        // Check arguments
        if(aMeasureIndicatorOfEffectivenessOfSolutionOfProblem == null) {
            throw new IllegalArgumentException("The measure indicator parameter must be defined !");
        }
        if(aGoalTechnicalId == null || aGoalTechnicalId.equals("")) {
            throw new IllegalArgumentException("The goal technical id parameter must be defined !");
        }
        if(aGoalType == null) {
            throw new IllegalArgumentException("The goal type parameter must be defined !");
        }
        if(aPersonRefId == null || aPersonRefId.equals("")) {
            throw new IllegalArgumentException("The person referential id parameter must be defined !");
        }
        // Get the appropriate collection name
        String theGoalCollection = null;
        // The type picks the collection. A subclass of TrainingGoal or HumanGoal is accepted
        // through isAssignableFrom. Any other goal type is rejected here, before any database
        // access.
        if(TrainingGoal.class.isAssignableFrom(aGoalType)) {
            theGoalCollection = DBCollection.TrainingGoals.toString();
        }
        else if(HumanGoal.class.isAssignableFrom(aGoalType)) {
            theGoalCollection = DBCollection.HumanGoals.toString();
        }
        else {
            // Only training and human goals have a collection, so other personal goal types cannot
            // get indicators.
            throw new IllegalArgumentException("Invalid personal goal type !"); // Generated goal or others cant be updated
        }
        // The path uses the collection, then the person id, then the technical id. The technical
        // id is the key generated by push in add.
        this.database.child(theGoalCollection).child(aPersonRefId).child(aGoalTechnicalId).runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                Transaction.Result theResult = null;
                if(mutableData.getValue() != null) {
                    PersonalGoal theGoalValue = null;
                    // Get the data value according to the goal type.
                    if(TrainingGoal.class.isAssignableFrom(aGoalType)) {
                        theGoalValue = mutableData.getValue(TrainingGoal.class);
                    }
                    else if(HumanGoal.class.isAssignableFrom(aGoalType)) {
                        theGoalValue = mutableData.getValue(HumanGoal.class);
                    }
                    // Add the indicator to the value
                    theGoalValue.addAwarenessOfEffectiveActionOnTheProblem(aMeasureIndicatorOfEffectivenessOfSolutionOfProblem);
                    mutableData.setValue(theGoalValue);
                    theResult = Transaction.success(mutableData);
                }
                else {
                    // Nothing in the local cache: committing it unchanged lets Firebase run the
                    // transaction again with the server's value, and attaches no indicator to a
                    // goal that has not been stored.
                    theResult = Transaction.success(mutableData);
                }
                return theResult;
            }

            @Override
            public void onComplete(FirebaseError firebaseError, boolean handledTransaction, DataSnapshot dataSnapshot) {
                PersonalGoal theTargetUpdatedGoal = null;
                if(aQueryResultListener != null) {
                    if (handledTransaction && dataSnapshot.exists()) {
                        List resultListData = new LinkedList();
                        if(TrainingGoal.class.isAssignableFrom(aGoalType)) {
                            // Returns the value committed in the database, read back from the
                            // snapshot, not the indicator passed in. This differs from update,
                            // which returns the caller's goal object.
                            theTargetUpdatedGoal = dataSnapshot.getValue(TrainingGoal.class);
                            resultListData.add(theTargetUpdatedGoal);
                            aQueryResultListener.onDataResult(resultListData);
                        }
                        else if(HumanGoal.class.isAssignableFrom(aGoalType)) {
                            theTargetUpdatedGoal = dataSnapshot.getValue(HumanGoal.class);
                            resultListData.add(theTargetUpdatedGoal);
                            aQueryResultListener.onDataResult(resultListData);
                        }
                    } else {
                        aQueryResultListener.onDataResult(null);
                    }
                }
                // theTargetUpdatedGoal is only set inside the listener branch above, so the
                // collaboration event is sent only when a listener was given and the transaction
                // committed.
                if(handledTransaction && theTargetUpdatedGoal != null) {
                    // Notify collaboration event (data downloader)
                    CollaborationChildEventNotificationHelper theNotificationHelper = new CollaborationChildEventNotificationHelper();
                    theNotificationHelper.notifyEvent((DomainObject) theTargetUpdatedGoal, aGoalTechnicalId, null, CollaborationChildEvent.Action.CHANGED,GoalPersistenceProvider.this.context);
                }
            }
        });
    }
}
