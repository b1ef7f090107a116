package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.ServiceFactory;
import com.soldatro.application.player.core.event.GenericActivityChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.TrainingActivityPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionDebriefingPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TrainingActivityModelCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingActivityReferential;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.GenericActivityModel;
import com.soldatro.core.domain.model.training.TrainingActivityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of {@link TrainingActivityPersistenceService} using an underlying local database.
 * Used SQLiteDatabase API as data source.
 * Inherited from {@link ContentProvider}.
 */
public class TrainingActivityDataSource extends ContentProvider implements TrainingActivityPersistenceService {

    private Context context;
    private TrainingSessionDebriefingPersistenceService debriefingService;

    private LocalDatabaseHelper dbHelper;

    /** Used when instantiated as a ContentProvider; fields are then set in {@link #onCreate()}.
     */
    public TrainingActivityDataSource() {
    }

    /**
     * Main constructor of this class.
     *
     * @param context Android context
     */
    public TrainingActivityDataSource(final Context context) {
        this.context = context;
        this.dbHelper = LocalDatabaseHelper.getInstance(this.context);
    }

    /**
     * Returns a service to consult training session debriefings, created lazily.
     *
     * @return {@link TrainingSessionDebriefingPersistenceService} instance
     */
    private TrainingSessionDebriefingPersistenceService getDebriefingService() {
        if (debriefingService == null) {
            // The context field is set by the Context constructor or, for a system-built
            // provider, in onCreate().
            debriefingService = ServiceFactory.getTrainingSessionDebriefingPersistenceService(this.context);
        }
        return debriefingService;
    }

    /**
     *
     * Pay attention, it's an upsert operation such :
     * Check first if an activity with the same debriefing id is already in the local database
     *   - if not, create entity
     *   - if yes, update entity
     *
     * @param model The activity to insert or update; must be defined and valid
     * @return a {@link TrainingActivityModel} instance read back from the database, or null if the write failed
     *
     * @throws IllegalArgumentException model null or invalid
     */
    @Override
    public TrainingActivityModel create(final TrainingActivityModel model) throws IllegalArgumentException {

        long id = -1L;
        Cursor cursor = null;
        Cursor activityCursor = null;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Each acquireReference is paired with releaseReference in a finally block so the shared
        // helper's database is not closed while this call uses it.
        db.acquireReference();
        try {
            // Validation runs inside the try so that the finally block still releases the database
            // reference acquired above when the argument is rejected.
            if (model == null || !new TrainingActivityModelCreateValidator().validate(model)) {
                throw new IllegalArgumentException("Activity to create must be defined and valid !");
            }
            // Check first if the entity is already in database
            activityCursor = db.query(
                    "trainingactivity",
                    TrainingActivityReferential.getAllTableColumns(),
                    new StringBuffer().append("activity_subject_foreign_id").append("=?").toString(),
                    new String[]{model.getTrainingSessionDebriefingID().toString()},
                    null,
                    null,
                    null,
                    null);
            final ContentValues values = TrainingActivityReferential.getValues(model);
            // Only the first row is used; if several rows share the same debriefing id, only that
            // one is updated.
            if (activityCursor.moveToFirst()) {
                // Activity already exists in database, let's update
                final TrainingActivityModel existingModel = (TrainingActivityModel) TrainingActivityReferential.cursorToActivity(activityCursor);
                // The update goes through the ContentProvider update method, which runs its own
                // transaction and sends the change broadcast, so this branch does not broadcast
                // again.
                final int updatedRows = update(null, values, "_id=?", new String[]{existingModel.getId().toString()});
                // Zero updated rows is mapped to -1 so that the read-back below is skipped and
                // null is returned.
                id = updatedRows > 0 ? existingModel.getId() : -1L;
            } else {
                // Do an insert in database
                try {
                    db.beginTransaction();
                    id = db.insert("trainingactivity", null, values);
                    // db.insert returns -1 on failure; the transaction is committed and the
                    // broadcast sent only for a real row id.
                    if (id > 0L) {
                        db.setTransactionSuccessful();
                        final GenericActivityChangeEvent event = new GenericActivityChangeEvent(id);
                        // The broadcast is sent before endTransaction commits, so a receiver that
                        // queries at once may not yet see the new row.
                        context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityChangeIntent(event));
                    }
                } finally {
                    db.endTransaction();
                }
            }
            GenericActivityModel result = null;
            if (id != -1L) {
                cursor = db.query(
                        "trainingactivity",
                        TrainingActivityReferential.getAllTableColumns(),
                        new StringBuffer().append("_id").append("=?").toString(),
                        new String[]{String.valueOf(id)},
                        null,
                        null,
                        null);
                if (cursor.moveToFirst()) {
                    result = TrainingActivityReferential.cursorToActivity(cursor);
                }
            }
            // The cast holds only if cursorToActivity builds a TrainingActivityModel for rows of
            // this table; a null result stays null.
            return (TrainingActivityModel) result;
        } finally {
            // Cursors are closed before the reference is released, and both can be null when the
            // query never ran.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            if (activityCursor != null && !activityCursor.isClosed()) {
                activityCursor.close();
            }
            db.releaseReference();
        }
    }

    /**
     * Delete operation.
     * @param uri Unused.
     * @param selection Specific where clause.
     * @param selectionArgs Specific where clause params.
     * @return the number of deleted rows in underlying database
     */
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();
        try {
            int count;
            try {
                db.beginTransaction();
                // A null selection deletes every row of the table. The transaction is committed
                // even when no row matches.
                count = db.delete("trainingactivity", selection, selectionArgs);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return count;
        } finally {
            db.releaseReference();
        }
    }

    /**
     * Delete an activity.
     * @param id the activity technical id; nothing is done if null.
     */
    @Override
    public void delete(final Long id) {
        // A null id is ignored instead of reaching the selection, which would otherwise delete
        // matching rows with no filter.
        if (id != null) {
            delete(null, "_id=?", new String[]{id.toString()});
        }
    }

    /**
     * Returns the activity detailed information (including the associated debriefing) identified with
     * the given technical id in database.
     *
     * @param id Technical id of the activity
     * @param depth Graph-depth to apply, meaning which additional informations
     * {@link GenericActivityModel} instance fields must be loaded with. Note that this param
     * will be decremented of 1 at each call to keep control on loaded graph depth.
     * @return an {@link GenericActivityModel} instance or null if there's no corresponding entity in the database
     *
     * @throws IllegalArgumentException Id passed in parameter not initialized
     */
    @Override
    public GenericActivityModel findById(final Long id, final int depth) throws IllegalArgumentException {

        Cursor cursor = null;
        GenericActivityModel model;

        if (id == null) {
            throw new IllegalArgumentException("The technical id parameter must be defined !");
        }
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("trainingactivity");

        // The writable database is opened even for reads so that all methods share the same handle
        // from the helper.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();
        try {
            cursor = queryBuilder.query(
                    db,
                    TrainingActivityReferential.getAllTableColumns(),
                    "_id=?",
                    new String[]{id.toString()},
                    null,
                    null,
                    null);

            if (cursor.moveToFirst()) {
                model = TrainingActivityReferential.cursorToActivity(cursor);
                // The debriefing is loaded only for a positive depth; the decremented depth is
                // passed on to bound recursive loading.
                if (depth > 0)  {
                    // Let's include debriefing
                    int nextDepth = depth - 1;
                    if (model instanceof TrainingActivityModel) {
                        // Never true here: the enclosing branch runs only when depth > 0, so
                        // nextDepth is always depth - 1 and at least 0.
                        if (depth < 0) {
                            nextDepth = 0;
                        }
                        ((TrainingActivityModel) model).setDebriefing(getDebriefingService().findById(((TrainingActivityModel) model).getTrainingSessionDebriefingID(), nextDepth));
                    }
                }
            } else {
                model = null;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.releaseReference();
        }
        return model;
    }

    /**
     * List the training activities, most recent first.
     *
     * @param ctx Android's context
     * @param nbMaxresults Maximum number of results wanted
     * @param firstResultIndex Index of the first result required
     * @param orderProperty Owner person ref id to filter on, or null for all owners
     * @return List of {@link GenericActivityModel}, empty list if no activity is found
     */
    @Override
    public List<GenericActivityModel> getActivitiesList (
            final Context ctx,
            final int nbMaxresults,
            final int firstResultIndex,
            final String orderProperty) throws IllegalArgumentException {

        List<GenericActivityModel> activities = new ArrayList<GenericActivityModel>();
        final SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("trainingactivity");

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();

        Cursor cursor = null;
        boolean hasMadeRestrictedQueries = false;
        try {
            StringBuffer optionLimit = new StringBuffer();
            // Builds the SQLite LIMIT clause. For example, index 20 and max 10 give "20,10", that
            // is offset 20 and 10 rows. With only an index, such as 20, the string is
            // "20,9223372036854775807", that is offset 20 and no practical row limit (the query
            // builder takes no negative count). Passing -1 for the index and 0 for the max leaves
            // the string empty, so there is no limit.
            if (firstResultIndex > -1) {
                optionLimit.append(firstResultIndex);
                hasMadeRestrictedQueries = true;
            }
            if (nbMaxresults > 0) {
                optionLimit.append(hasMadeRestrictedQueries ? "," : "").append(nbMaxresults);
            } else if (hasMadeRestrictedQueries) {
                optionLimit.append(",").append(Long.MAX_VALUE);
            }

            String query = null;
            String[] args = null;
            // Despite its name, orderProperty filters on the owner column; ordering is always by
            // activity date, newest first.
            if (orderProperty != null) {
                query = new StringBuffer().append("owner_person_ref_id").append("=?").toString();
                args = new String[]{ orderProperty };
            }

            cursor = queryBuilder.query(
                    db,
                    TrainingActivityReferential.getAllTableColumns(),
                    query,
                    args,
                    null,
                    null,
                    new StringBuffer().append("activity_date").append(" DESC").toString(),
                    optionLimit.toString());
            int valuesNumber = cursor.getCount();
            // The list is sized to the cursor count so it does not grow while rows are added; it
            // stays empty when nothing matches.
            activities = new ArrayList<GenericActivityModel>(valuesNumber);
            if (cursor.moveToFirst()) {
                do {
                    activities.add(TrainingActivityReferential.cursorToActivity(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            db.releaseReference();
        }
        return activities;
    }

    /**
     * Give the type of content referenced in database
     *
     * @param uri unused
     * @return String that codes the type of data currently stored in database
     */
    @Override
    public String getType(final Uri uri) {
        return "vnd.android.cursor.dir/vnd.com.soldatro.provider.trainingactivity";
    }

    /**
     * Creation : do an insert in the underlying database
     *
     * @param uri unused
     * @param values Valid values to insert in database
     * @return always null
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        // Empty or null values are skipped entirely, because SQLite cannot insert a row with no
        // columns here. No row URI is ever returned.
        if (values != null && values.size() > 0) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.acquireReference();
            try {
                try {
                    db.beginTransaction();
                    final long rowId = db.insert("trainingactivity", null, values);
                    // The transaction is committed only when the insert succeeded, and unlike
                    // create no change broadcast is sent.
                    if (rowId != -1L) {
                        db.setTransactionSuccessful();
                    }
                } finally {
                    db.endTransaction();
                }
            } finally {
                db.releaseReference();
            }
        }
        return null;
    }
    /**
     * Called when the ContentProvider is being started.
     *
     * @return always true
     */
    @Override
    public boolean onCreate() {
        // Fields are set here when the system instantiates the provider through the no-arg
        // constructor; the Context constructor sets them directly instead.
        this.context = this.getContext();
        this.dbHelper = LocalDatabaseHelper.getInstance(this.context);
        return true;
    }

    /**
     * Standard ContentProvider select operation, not supported here.
     * @param uri The content URI requested.
     * @param projection The columns to return for each row, or null to return all columns.
     * @param selection Specific where clause.
     * @param selectionArgs Specific where clause params.
     * @param sortOrder The sort order.
     * @return always null
     */
    @Override
    public Cursor query(
            final Uri uri,
            final String[] projection,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder) {
        return null;
    }

    /**
     * Update data in the underlying local database
     *
     * @param uri unused
     * @param values the values to write
     * @param selection Specific where clause.
     * @param selectionArgs Specific where clause params; the first one is taken as the activity id
     * @return the number of updated records
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();
        try {
            try {
                db.beginTransaction();
                final int count = db.update("trainingactivity", values, selection, selectionArgs);
                // The commit and the broadcast happen only when rows changed; with zero rows the
                // empty transaction is rolled back.
                if (count > 0) {
                    db.setTransactionSuccessful();
                    // Broadcast the fact repository items changed
                    final GenericActivityChangeEvent event = new GenericActivityChangeEvent(Long.valueOf(selectionArgs[0]));
                    context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityChangeIntent(event));
                }
                return count;
            } finally {
                db.endTransaction();
            }
        } finally {
            db.releaseReference();
        }
    }

}
