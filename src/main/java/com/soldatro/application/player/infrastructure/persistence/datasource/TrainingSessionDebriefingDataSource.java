package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.R;
import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.bo.TranslationCodeHelper;
import com.soldatro.application.player.core.event.TrainingSessionDebriefingChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.CurvaturePersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.TrainingActivityPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionDebriefingPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.transaction.CreateTrainingSessionDebriefingTransactionListener;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TrainingSessionDebriefingCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionDebriefingReferential;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.goals.TrainingGoalDTO;
import com.soldatro.core.domain.model.monitoring.measure.MuscleGroupStiffnessFeelingDTO;
import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;
import com.soldatro.core.domain.model.training.TrainingActivityModel;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;
import com.soldatro.core.util.TimeConverter;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Serves as both the debriefing content provider and the debriefing persistence service; either
 * constructor path must set context and databaseHelper before any data method runs.
 */
public class TrainingSessionDebriefingDataSource extends ContentProvider implements TrainingSessionDebriefingPersistenceService {

    /** Track string for debug */
    private String logTag = TrainingSessionDebriefingDataSource.class.getName();

    /** Application context */
    private Context context;

    /** Database helper instance */
    private LocalDatabaseHelper databaseHelper;

    /** Manager of curvature feeling records */
    private CurvaturePersistenceService curvatureService;

    /** Manager of training activity records */
    private TrainingActivityPersistenceService trainingActivityService;

    /** Manager of done training session records */
    private TrainingSessionPersistenceService trainingSessionService;


    /**
     * Constructor
     */
    public TrainingSessionDebriefingDataSource(){

        // Nothing to do
    }

    /**
     * Constructor
     * @param context
     */
    public TrainingSessionDebriefingDataSource(Context context){
        // Only this constructor and onCreate set context, so an instance built with the
        // no-argument constructor and never created by the platform has no context or helper.
        this.context = context;

        // Get unique instance of database helper
        databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }

    /**
     * Get curvature feeling service
     * @return
     */
    private CurvaturePersistenceService getCurvatureService(){

        // The service is looked up lazily on first use and cached, so it is fetched at most once
        // for each instance.
        if(curvatureService == null){

            // Get service thanks to service factory
            curvatureService = ServiceFactory.getCurvaturePersistenceService(context);
        }

        return curvatureService;
    }

    /**
     * Get training activity service
     * @return
     */
    private TrainingActivityPersistenceService getTrainingActivityService(){

        // Looked up lazily and cached on first use, like the other service getters.
        if(trainingActivityService == null){

            // Get service thanks to service factory
            trainingActivityService = ServiceFactory.getTrainingActivityPersistenceService(context);
        }

        return trainingActivityService;
    }

    /**
     * Get training session service
     * @return
     */
    private TrainingSessionPersistenceService getTrainingSessionService(){

        // Looked up lazily and cached on first use; create and findById reach it through this
        // getter.
        if(trainingSessionService == null){

            // Get service thanks to service factory
            trainingSessionService = ServiceFactory.getTrainingSessionPersistenceService(context);
        }

        return trainingSessionService;
    }

    /**
     * Create a training session debriefing.
     *
     * @param debriefing The debriefing to create
     * @param context       The application context
     * @return The detailed training session debriefing created
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public TrainingSessionDebriefingDTO create(TrainingSessionDebriefingDTO debriefing, Context context) throws IllegalArgumentException {

        // Stays null when the insert returns -1, and in that case no stiffness feelings, broadcast
        // or activity are created.
        TrainingSessionDebriefingDTO result = null;

        if(debriefing == null){

            throw new IllegalArgumentException("The debriefing parameter must be defined !");
        }

        if(context == null){

            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        // Get writable database instance
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        // Prevent database close
        database.acquireReference();

        // Begin database transaction
        CreateTrainingSessionDebriefingTransactionListener createDetailedTrainingSessionDebriefingTransactionListener = new CreateTrainingSessionDebriefingTransactionListener(
                null,
                this.logTag,
                this.getTrainingSessionService(),
                null,
                this.getTrainingActivityService());
        // The executed training session is created inside this same transaction, so a failed
        // debriefing insert rolls it back together with the debriefing.
        database.beginTransactionWithListener(createDetailedTrainingSessionDebriefingTransactionListener);

        // Done training session created
        TrainingSessionDTO executedTraining = null;

        try {

            // Passed debriefing is defined
            if (debriefing != null) {

                // Validator for training session debriefing
                TrainingSessionDebriefingCreateValidator validator = new TrainingSessionDebriefingCreateValidator();

                // Validation is done
                if (validator.validate(debriefing)) {

                    // Create done training session
                    executedTraining = debriefing.getExecutedTraining();
                    // The stored session replaces the passed one, so later steps read its
                    // generated identifiers and its start date.
                    executedTraining = this.getTrainingSessionService().create(executedTraining);

                    // Update training session debriefing
                    debriefing.setExecutedTraining(executedTraining);

                    // Define last modification (now) if not already defined
                    if (debriefing.getLastModified() == null) {

                        // A lastModified value supplied by the caller is kept; only a missing one
                        // is set to now.
                        debriefing.setLastModified(TimeConverter.getNow());
                    }

                    // Update debriefing executed training session date
                    if (debriefing.getExecutedTrainingSessionDate() == null) {

                        // This reads the session returned by create, so that call must not return
                        // null here.
                        debriefing.setExecutedTrainingSessionDate(executedTraining.getSessionStartDate());
                    }

                    // Get content values from passed debriefing
                    ContentValues debriefingValues = TrainingSessionDebriefingReferential.getValues(debriefing);

                    // Insert debriefing into database
                    long debriefingID = database.insert("trainingsessiondebriefing", null, debriefingValues);

                    // Insert done
                    if (debriefingID != -1) {

                        // Confirm transaction
                        database.setTransactionSuccessful();

                        // Get inserted debriefing
                        result = this.findById(debriefingID, 5);
                    }
                }

                // Fail to validate debriefing to create
                else {

                    // Throwing inside the try still runs the finally block, so the transaction
                    // ends without being marked successful and the session insert is rolled back.
                    throw new IllegalArgumentException("Debriefing to create and workout concerned must be defined !");
                }
            }
        }

        finally{

            // End database transaction
            database.endTransaction();

            // Allow database release
            database.releaseReference();
        }

        // Create of debriefing done
        if(result != null){

            // Process stiffness feelings creation
            if(debriefing.getStiffnessDebriefing() != null && !debriefing.getStiffnessDebriefing().isEmpty()){

                // Stiffness feelings are written after the transaction has ended, so a failure
                // here leaves the debriefing and its session stored.
                Collection<MuscleGroupStiffnessFeelingDTO> debriefingStiffnessFeelings = new Vector<MuscleGroupStiffnessFeelingDTO>();

                Iterator<MuscleGroupStiffnessFeelingDTO> debriefingStiffnessFeelingsIterator = debriefing.getStiffnessDebriefing().iterator();
                while(debriefingStiffnessFeelingsIterator.hasNext()){

                    // Get next stiffness feeling
                    MuscleGroupStiffnessFeelingDTO stiffnessFeeling = debriefingStiffnessFeelingsIterator.next();

                    // Set debriefing technical identifier on the stiffness feeling
                    stiffnessFeeling.setTrainingSessionDebriefingTechnicalIdentifier(result.getTechnicalIdentifier());

                    // Measure date not defined
                    if(stiffnessFeeling.getMeasureDate() == null) {

                        // Define measure as the done training session
                        stiffnessFeeling.setMeasureDate(result.getExecutedTrainingSessionDate());
                    }

                    // Create the stiffness feeling record
                    try {
                        // A feeling rejected with IllegalArgumentException is skipped and left out
                        // of the result, while the others are still created.
                        CurvaturePersistenceService serviceToUse = this.getCurvatureService();
                        MuscleGroupStiffnessFeelingDTO createdStiffnessFeeling = serviceToUse.create(stiffnessFeeling);

                        debriefingStiffnessFeelings.add(createdStiffnessFeeling);

                    } catch (IllegalArgumentException e) {

                        // Nothing to do
                    }
                }

                // Update result with created debriefing stiffness feelings
                result.setStiffnessDebriefing(debriefingStiffnessFeelings);
            }


            // Broadcast debriefing creation
            TrainingSessionDebriefingChangeEvent debriefingCreatedEvent = new TrainingSessionDebriefingChangeEvent(result.getTechnicalIdentifier(), result.getReferentialTrainingSessionDebriefingID(), result.getExecutedTraining().getPracticer().getReferentialId());
            // The broadcast goes out before the activity record is created, so receivers may run
            // before that record exists.
            Intent debriefingCreatedIntent = IntentFactory.getTrainingSessionDebriefingChangeIntent(debriefingCreatedEvent);
            this.context.getApplicationContext().sendBroadcast(debriefingCreatedIntent);

            // Create new activity for recent activities
            TrainingActivityModel trainingActivity = new TrainingActivityModel();
            trainingActivity.setAssessment(result.isDiagnosisWorkout());
            // This reads the local executedTraining, not result, so it uses the session returned
            // by create.
            trainingActivity.setAt(executedTraining.getSessionStartDate());
            trainingActivity.setDebriefing(result);
            trainingActivity.setTrainingSessionDebriefingID(result.getTechnicalIdentifier());

            // The joined label lists goals in iteration order, for example "Strength, Endurance",
            // and skips goals that have no usable label.
            if(result.getExecutedTraining().getTargetedGoals() != null && !result.getExecutedTraining().getTargetedGoals().isEmpty()) {

                // Add all targeted goals to set label activity
                Iterator<TrainingGoalDTO> goalsIterator = executedTraining.getTargetedGoals().iterator();
                String goalLabelToSet = null;
                StringBuffer goalAsText = new StringBuffer();

                TranslationCodeHelper translationCodeHelper = new TranslationCodeHelper(context);

                while(goalsIterator.hasNext()){

                    TrainingGoalDTO trainingGoal = goalsIterator.next();

                    // A translation code takes precedence over the goal's own label; if
                    // translation returns an empty string, the goal is skipped.
                    if (trainingGoal.getKind() != null && trainingGoal.getKind().getLabelTranslationCode() != null) {

                        goalLabelToSet = translationCodeHelper.getTranslatedValue(trainingGoal.getKind().getLabelTranslationCode());
                    } else if (trainingGoal.getLabel() != null && !trainingGoal.getLabel().equals("")) {

                        goalLabelToSet = trainingGoal.getLabel();
                    } else {

                        goalLabelToSet = null;
                    }

                    // Only append defined labels
                    if (goalLabelToSet != null && !goalLabelToSet.equals("")) {

                        // Goal to append is not the first
                        if(goalAsText.length() > 0){

                            goalAsText.append(", ");
                        }

                        // Append goal
                        goalAsText.append(goalLabelToSet);
                    }
                }

                trainingActivity.setLabel(goalAsText.toString());
            }

            // Label is not yet defined
            if((trainingActivity.getLabel() == null || trainingActivity.getLabel().equals("")) && debriefing.getAssistanceType() != null) {

                // LIve coaching associated
                if (debriefing.getAssistanceType().equals(TrainingSessionDebriefingDTO.PerformedAssistanceType.LIVE_COACHING)) {

                    // Only the first file's resource identifiers are used as fallbacks; each
                    // assistance type maps to its own string, and the branches are mutually
                    // exclusive.
                    trainingActivity.setLabel(context.getResources().getString(R.string.training_debriefing_label_default));
                }

                // Remote coaching associated
                if (debriefing.getAssistanceType().equals(TrainingSessionDebriefingDTO.PerformedAssistanceType.REMOTE_COACHING)) {
                    trainingActivity.setLabel(context.getResources().getString(R.string.training_debriefing_label_remote_coaching));
                }

                // Personal initiative associated
                if (debriefing.getAssistanceType().equals(TrainingSessionDebriefingDTO.PerformedAssistanceType.PERSONAL_INITIATIVE)) {
                    trainingActivity.setLabel(context.getResources().getString(R.string.training_debriefing_label_personal_initiative));
                }
            }

            // This reads the practicer from the caller's debriefing, which create updated with the
            // stored session.
            trainingActivity.setPracticerPersonReferentialId(debriefing.getExecutedTraining().getPracticer().getReferentialId());
            trainingActivity.setCurrentPhysicalFeeling(executedTraining.getCurrentPracticerPhysicalFeeling());
            trainingActivity.setDifficultyLevel(executedTraining.getDifficultyLevel());

            // Set won point quantity on training activity
            trainingActivity.setWinPointsQuantity(debriefing.getWinPointsQuantity());

            // Create training activity
            this.getTrainingActivityService().create(trainingActivity);
        }

        return result;
    }

    /**
     * Delete the debriefings matching the given criteria.
     *
     * @param uri The URI
     * @param where         The WHERE clause
     * @param selectionArgs The WHERE arguments
     */
    @Override
    public int delete(Uri uri, String where, String[] selectionArgs){

        // Returns the number of deleted rows; a null where clause deletes every row of the table.
        int result = 0;

        // Get writable instance
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        // Prevent database close
        database.acquireReference();

        // Ensure rollback if error
        try {

            // Begin database transaction
            database.beginTransaction();

            // Delete matching rows
            result = database.delete("trainingsessiondebriefing", where, selectionArgs);

            // Confirm transaction
            database.setTransactionSuccessful();
        }
        finally {

            // End database transaction
            database.endTransaction();

            // Allow database release
            database.releaseReference();
        }

        return result;
    }

    /**
     * Find the training session debriefing which have the passed identifier, with detailed
     * information.
     *
     * @param debriefingTechnicalId The technical id to use
     * @param initializeChildrenLevel The children recursion level
     * @return The debriefing found, null otherwise
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public TrainingSessionDebriefingDTO findById(Long debriefingTechnicalId, int initializeChildrenLevel) throws IllegalArgumentException {

        TrainingSessionDebriefingDTO result = null;

        if(debriefingTechnicalId == null){

            // A null id is rejected before any database access, so the query never runs with a
            // null argument.
            throw new IllegalArgumentException("The technical id parameter must be defined !");
        }

        // Build query to search
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("trainingsessiondebriefing");

        // Build id selection criteria
        String selection  = "_id=?";
        String[] selectionArgs = new String[]{
                debriefingTechnicalId.toString()
        };

        // Get writable instance
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        // Prevent database close
        database.acquireReference();

        // Ensure cursor is closed
        Cursor cursor = null;

        // Only the first matching row is read; any duplicate ids are ignored.
        try {

            // Execute query
            cursor = queryBuilder.query(database,
                    TrainingSessionDebriefingReferential.getAllTableColumns(),
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null);

            // Get result as cursor
            if (cursor.moveToFirst()) {

                // Convert cursor to object
                result = TrainingSessionDebriefingReferential.cursorToDebriefing(cursor);

                // Initialize children
                if (initializeChildrenLevel > 0) {

                    int nextInitializeChildrenLevel;
                    // This branch cannot run inside the "greater than zero" check; the next level
                    // is always the current level minus one, so a level of 5 loads children down
                    // to 0.
                    if (initializeChildrenLevel < 0){

                        nextInitializeChildrenLevel = 0;
                    }
                    else{

                        nextInitializeChildrenLevel = initializeChildrenLevel - 1;
                    }

                    // Search corresponding done training session
                    Long trainingSessionId = result.getExecutedTraining().getLocalId();
                    // Loads the session by the local id from the stored row, then replaces the
                    // partial session with the loaded one.
                    TrainingSessionDTO trainingSession = this.getTrainingSessionService().findById(trainingSessionId, nextInitializeChildrenLevel);
                    result.setExecutedTraining(trainingSession);

                    // Search corresponding stiffness measures
                    Collection<MuscleGroupStiffnessFeelingDTO> stifnessFeelings = this.getCurvatureService().findByTrainingSessionDebriefingId(result.getTechnicalIdentifier());
                    result.setStiffnessDebriefing(stifnessFeelings);
                }
            }
        }
        finally {

            // Close cursor if needed
            if(cursor != null && !cursor.isClosed()){

                // Cursor closing and reference release happen even when the query or a child load
                // throws.
                cursor.close();
            }

            // Allow database release
            database.releaseReference();
        }

        return result;
    }

    /**
     * Find the training session debriefing which have the passed referential identifier, with detailed
     * information.
     *
     * @param debriefingReferentialId The referential id to use
     * @param initializeChildrenLevel The children recursion level
     * @return The debriefing found, null otherwise
     * @throws java.lang.IllegalArgumentException
     */
    public TrainingSessionDebriefingDTO findByReferentialID(String debriefingReferentialId, int initializeChildrenLevel) throws IllegalArgumentException {

        TrainingSessionDebriefingDTO result = null;

        // Empty and null ids are both rejected.
        if(debriefingReferentialId == null || debriefingReferentialId.equals("")){

            throw new IllegalArgumentException("The referential debriefing id parameter must be defined !");
        }

        // Build query to search
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("trainingsessiondebriefing");

        // Build id selection criteria
        String selection  = "referential_training_session_debriefing_id=?";
        String[] selectionArgs = new String[]{
                debriefingReferentialId
        };

        // Get writable instance
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        // Prevent database close
        database.acquireReference();

        // Ensure cursor is closed
        Cursor cursor = null;

        try {

            // Execute query
            cursor = queryBuilder.query(database,
                    TrainingSessionDebriefingReferential.getAllTableColumns(),
                    selection,
                    selectionArgs,
                    null,
                    null,
                    null);

            // Get result as cursor
            if (cursor.moveToFirst()) {

                // Convert cursor to object
                result = TrainingSessionDebriefingReferential.cursorToDebriefing(cursor);

                // Initialize children
                if (initializeChildrenLevel > 0) {

                    int nextInitializeChildrenLevel;
                    if (initializeChildrenLevel < 0){

                        nextInitializeChildrenLevel = 0;
                    }
                    else{

                        nextInitializeChildrenLevel = initializeChildrenLevel - 1;
                    }

                    // Search corresponding done training session
                    Long trainingSessionId = result.getExecutedTraining().getLocalId();
                    // Unlike findById, this leaves the stiffness feelings unloaded.
                    TrainingSessionDTO trainingSession = this.getTrainingSessionService().findById(trainingSessionId, nextInitializeChildrenLevel);
                    result.setExecutedTraining(trainingSession);
                }
            }
        }
        finally {

            // Close cursor if needed
            if(cursor != null && !cursor.isClosed()){

                cursor.close();
            }

            // Allow database release
            database.releaseReference();
        }

        return result;
    }

    /**
     * Return the corresponding type use to custom content provider activation.
     *
     * @param uri The uri
     */
    @Override
    public String getType(Uri uri) {

        // The same MIME type is returned for every URI.
        return "vnd.android.cursor.dir/vnd.com.soldatro.provider.trainingsessiondebriefing";
    }

    /**
     * Insert values into local source.
     *
     * @param uri    The URI
     * @param values The values defined for debriefing to insert.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Always returns null, even after a successful insert; callers cannot get the new row's
        // URI from here.
        Uri result = null;

        // Null or empty values are ignored and nothing is written.
        if(values != null && values.size() > 0) {

            // Get writable database instance
            SQLiteDatabase database = databaseHelper.getWritableDatabase();

            // Prevent database close
            database.acquireReference();

            try {

                // Begin database transaction
                database.beginTransaction();

                // Insert passed debriefing values into database
                long insertID = database.insert("trainingsessiondebriefing", null, values);

                // Insert done
                if (insertID != -1) {

                    // Confirm transaction
                    database.setTransactionSuccessful();
                }
            } finally {

                // End database transaction
                database.endTransaction();

                // Allow database release
                database.releaseReference();
            }
        }

        return result;
    }

    /**
     * Check if the corresponding debriefing exists.
     *
     * @param debriefingID The dbriefing referential identifier
     */
    @Override
    public boolean isExist(String debriefingID) {

       // Stays false for a null id; empty strings are still queried.
       boolean result = false;

        if(debriefingID != null) {

            // Build query to search
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("trainingsessiondebriefing");

            // Build debriefing referential id selection criteria
            String selection = "referential_training_session_debriefing_id=?";
            String[] selectionArgs = new String[]{
                    debriefingID
            };

            // Get writable instance
            SQLiteDatabase database = databaseHelper.getWritableDatabase();

            // Prevent database close
            database.acquireReference();

            // Ensure cursor is closed
            Cursor cursor = null;

            try {

                // Execute query
                cursor = queryBuilder.query(database,
                        TrainingSessionDebriefingReferential.getAllTableColumns(),
                        selection,
                        selectionArgs,
                        null,
                        null,
                        null);

                // Get result as cursor
                result = cursor.moveToFirst();
            } finally {

                // Close cursor if needed
                if (cursor != null && !cursor.isClosed()) {

                    cursor.close();
                }

                // Allow database release
                database.releaseReference();
            }
        }

        return result;
    }


    /**
     * Initialize the content provider
     * @return TRUE the content provider is created successfully, FALSE otherwise.
     */
    @Override
    public boolean onCreate() {

        // Called by the platform for the provider instance; it fills the same fields as the
        // context constructor.
        context = getContext();

        // Get unique instance of database helper
        databaseHelper = LocalDatabaseHelper.getInstance(context);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // Queries through the provider interface always return null.
        return null;
    }

    /**
     * Update values into local source.
     *
     * @param uri           The URI
     * @param values        The values defined for debriefing to update.
     * @param where         The WHERE clause
     * @param selectionArgs The WHERE arguments
     */
    @Override
    public int update(Uri uri, ContentValues values, String where, String[] selectionArgs) {

        // The transaction is committed only when at least one row changed, so an update that
        // matches nothing writes nothing.
        int result = 0;

        // Get writable database instance
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        // Prevent database close
        database.acquireReference();

        try {

            // Begin database transaction
            database.beginTransaction();

            // Update values for the given row
            result = database.update("trainingsessiondebriefing", values, where, selectionArgs);

            // Update done
            if (result > 0) {

                // Confirm transaction
                database.setTransactionSuccessful();
            }
        } finally {

            // End database transaction
            database.endTransaction();

            // Allow database release
            database.releaseReference();
        }

        return result;
    }

    /**
     * Update training session debriefing which have the passed identifier, with detailed
     * information.
     *
     * @param debriefingToUpdate The debriefing to update
     * @param debriefingTechnicalId The technical id to use
     * @return The debriefing updated, null otherwise
     * @throws java.lang.IllegalArgumentException
     */
    @Override
    public TrainingSessionDebriefingDTO update(TrainingSessionDebriefingDTO debriefingToUpdate, Long debriefingTechnicalId, String debriefingReferentialID, Context context) throws IllegalArgumentException {

        TrainingSessionDebriefingDTO result = null;

        // This passes when debriefingToUpdate is set, even if neither id is given; then neither
        // lookup runs and null is returned.
        if(debriefingToUpdate == null && (debriefingReferentialID == null || debriefingReferentialID.equals(""))){

            throw new IllegalArgumentException("The technical id or referential identifier parameter must be defined !");
        }

        if(context == null){

            throw new IllegalArgumentException("The context parameter must be defined !");
        }

        // Validation of training session debriefing updating information
        TrainingSessionDebriefingCreateValidator validator = new TrainingSessionDebriefingCreateValidator();

        // Validation is not done
        if(!validator.validate(debriefingToUpdate)) {

            // The same validator as for create is applied, so an update must carry the fields a
            // new debriefing needs.
            throw new IllegalArgumentException("The training session debriefing to update is not valid !");
        }

        TrainingSessionDebriefingDTO currentSearchResult = null;
        // The technical id is tried first, and the referential id is used only when that search
        // finds nothing.
        if(debriefingTechnicalId != null) {

            // Search on technical id with detailed information
            currentSearchResult = this.findById(debriefingTechnicalId, 5);
        }

        if(currentSearchResult == null && debriefingReferentialID != null && !debriefingReferentialID.equals("")) {

            // Get current search result thanks to referential identifier
            currentSearchResult = this.findByReferentialID(debriefingReferentialID, 5);
        }

        // Debriefing found
        if(currentSearchResult != null) {

            // Sync executed training
            debriefingToUpdate.setExecutedTraining(this.getTrainingSessionService().update(debriefingToUpdate.getExecutedTraining()));

            // Merge passed debriefing into the stored one
            com.aldebex.soldatro.core.ServiceFactory.getTrainingSessionDebriefingService()
                    .mergeWith(currentSearchResult, debriefingToUpdate);

            // Refresh last modification date
            currentSearchResult.setLastModified(TimeConverter.getNow());

            // Prepare update database content
            ContentValues debriefingValues = TrainingSessionDebriefingReferential.getValues(currentSearchResult);

            // Prepare update criteria
            String where  = "_id=?";
            // The row is matched by the stored technical id, not by the ids that were passed in.
            String[] selectionArgs = new String[]{
                    currentSearchResult.getTechnicalIdentifier().toString()
            };

            // Update debriefing in database
            int upDoneAtRow = this.update(null, debriefingValues, where, selectionArgs);

            // Update done
            if(upDoneAtRow > 0){

                // Reload updated debriefing
                result = this.findById(currentSearchResult.getTechnicalIdentifier(), 5);

                // Process stiffness feelings creation
                if(debriefingToUpdate.getStiffnessDebriefing() != null && !debriefingToUpdate.getStiffnessDebriefing().isEmpty()){

                    // Old feelings are deleted only when new ones are passed; otherwise result
                    // keeps the stored feelings that were loaded.

                    // Reset stiffness feelings if needed
                    if(result.getStiffnessDebriefing() != null && !result.getStiffnessDebriefing().isEmpty()){

                        // Remove old curvatures for the updated debriefing
                        this.getCurvatureService().delete(result.getTechnicalIdentifier());
                    }

                    Collection<MuscleGroupStiffnessFeelingDTO> debriefingStiffnessFeelings = new Vector<MuscleGroupStiffnessFeelingDTO>();

                    Iterator<MuscleGroupStiffnessFeelingDTO> debriefingStiffnessFeelingsIterator = debriefingToUpdate.getStiffnessDebriefing().iterator();
                    while(debriefingStiffnessFeelingsIterator.hasNext()){

                        // Get next stiffness feeling
                        MuscleGroupStiffnessFeelingDTO stiffnessFeeling = debriefingStiffnessFeelingsIterator.next();

                        // Set debriefing technical identifier on the stiffness feeling
                        stiffnessFeeling.setTrainingSessionDebriefingTechnicalIdentifier(result.getTechnicalIdentifier());

                        // Measure date not defined
                        if(stiffnessFeeling.getMeasureDate() == null) {

                            // Define measure as the done training session
                            stiffnessFeeling.setMeasureDate(result.getExecutedTrainingSessionDate());
                        }

                        // Create the stiffness feeling record
                        try {
                            CurvaturePersistenceService serviceToUse = this.getCurvatureService();
                            MuscleGroupStiffnessFeelingDTO createdStiffnessFeeling = serviceToUse.create(stiffnessFeeling);

                            debriefingStiffnessFeelings.add(createdStiffnessFeeling);

                        } catch (IllegalArgumentException e) {

                            // Nothing to do
                        }
                    }

                    // Update result with created debriefing stiffness feelings
                    result.setStiffnessDebriefing(debriefingStiffnessFeelings);
                }

                // Broadcast debriefing update
                TrainingSessionDebriefingChangeEvent debriefingUpdatedEvent = new TrainingSessionDebriefingChangeEvent(result.getTechnicalIdentifier(), result.getReferentialTrainingSessionDebriefingID(), result.getExecutedTraining().getPracticer().getReferentialId());
                Intent debriefingUpdatedIntent = IntentFactory.getTrainingSessionDebriefingChangeIntent(debriefingUpdatedEvent);
                this.context.getApplicationContext().sendBroadcast(debriefingUpdatedIntent);

                // Create new activity for recent activities
                TrainingActivityModel trainingActivity = new TrainingActivityModel();
                trainingActivity.setAt(result.getExecutedTraining().getSessionStartDate());
                trainingActivity.setAssessment(result.isDiagnosisWorkout());
                trainingActivity.setDebriefing(result);
                trainingActivity.setTrainingSessionDebriefingID(result.getTechnicalIdentifier());

                if(result.getExecutedTraining().getTargetedGoals() != null && !result.getExecutedTraining().getTargetedGoals().isEmpty()) {

                    // Add all targeted goals to set label activity
                    Iterator<TrainingGoalDTO> goalsIterator = result.getExecutedTraining().getTargetedGoals().iterator();
                    String goalLabelToSet = null;
                    StringBuffer goalAsText = new StringBuffer();

                    TranslationCodeHelper translationCodeHelper = new TranslationCodeHelper(context);

                    while(goalsIterator.hasNext()){

                        TrainingGoalDTO trainingGoal = goalsIterator.next();

                        if (trainingGoal.getKind() != null && trainingGoal.getKind().getLabelTranslationCode() != null) {

                            goalLabelToSet = translationCodeHelper.getTranslatedValue(trainingGoal.getKind().getLabelTranslationCode());
                        } else if (trainingGoal.getLabel() != null && !trainingGoal.getLabel().equals("")) {

                            goalLabelToSet = trainingGoal.getLabel();
                        } else {

                            goalLabelToSet = null;
                        }

                        // Only append defined labels
                        if (goalLabelToSet != null && !goalLabelToSet.equals("")) {

                            // Goal to append is not the first
                            if(goalAsText.length() > 0){

                                goalAsText.append(", ");
                            }

                            // Append goal
                            goalAsText.append(goalLabelToSet);
                        }
                    }

                    trainingActivity.setLabel(goalAsText.toString());
                }

                // Label is not yet defined
                if(trainingActivity.getLabel() == null || trainingActivity.getLabel().equals("")) {

                    // An update uses a single fallback label and does not look at the assistance
                    // type, unlike create.
                    trainingActivity.setLabel(context.getResources().getString(R.string.training_debriefing_label_update_default));
                }

                trainingActivity.setPracticerPersonReferentialId(result.getExecutedTraining().getPracticer().getReferentialId());
                trainingActivity.setCurrentPhysicalFeeling(result.getExecutedTraining().getCurrentPracticerPhysicalFeeling());
                trainingActivity.setDifficultyLevel(result.getExecutedTraining().getDifficultyLevel());

                // Set won point quantity on training activity
                trainingActivity.setWinPointsQuantity(result.getWinPointsQuantity());

                // Create training activity
                this.getTrainingActivityService().create(trainingActivity);
            }

            // Fail to update
            else{

                // A matched row that ends with zero updated rows returns null, and no broadcast or
                // activity is created.
                result = null;
            }
        }

        return result;
    }
}
