/*
 * Stores and reads to-do activity records in the "toperform_activity" SQLite table, serving both
 * as an Android content provider and as a persistence service called directly. Create finds an
 * existing row with the same activity type and subject before choosing between updating and
 * inserting. That update, and every delete, goes through this class's own provider update and
 * delete methods, each of which runs its own transaction. Successful creates, updates and deletes
 * from the typed methods broadcast a GenericActivityToPerformEvent through the application
 * context. The context field must therefore be set, by the one-argument constructor or by
 * onCreate, before those methods run. Each method takes a reference on the database and releases
 * it in a finally block.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.core.event.GenericActivityToPerformEvent;
import com.soldatro.application.player.infrastructure.persistence.ActivityToPerformPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.ToPerformActivityModelCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.ToPerformActivityReferential;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.templating.TrainingSessionDebriefingTemplate;
import com.soldatro.core.domain.model.training.TestWorkoutToPerformActivityModel;
import com.soldatro.core.domain.model.training.WorkoutToPerformActivityModel;
import com.soldatro.core.event.MessageBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActivityToPerformDataSource extends ContentProvider implements ActivityToPerformPersistenceService {

	/**
	 * Used to get the database helper and to send change broadcasts; it stays null after the
	 * no-argument constructor until onCreate runs.
	 */
	private Context context;

    private LocalDatabaseHelper databaseHelper;

    /**
     * Android builds content providers through a public no-argument constructor; both fields are
     * filled in later by onCreate.
     */
    public ActivityToPerformDataSource(){

    }

    /**
     * For direct use as a persistence service: context and helper are set at once, so onCreate
     * need not be called.
     */
    public ActivityToPerformDataSource(Context context){
        this.context = context;
        databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }

    @Override
    public boolean onCreate() {
        context = getContext();
        databaseHelper = LocalDatabaseHelper.getInstance(context);
        return true;
    }

    /**
     * Acts as an upsert and returns the row as read back from the table, not the object passed in.
     * If a matching row exists it is updated and an UPDATED event is sent; otherwise a new row is
     * inserted and a CREATED event is sent. The method returns null when neither write succeeded.
     * A null model, or one the validator rejects, raises IllegalArgumentException before any query
     * runs.
     */
    @Override
    public ToPerformActivityModel create(final ToPerformActivityModel activityModel) throws IllegalArgumentException {
        ToPerformActivityModel toReturn = null;
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Keeps the database open until the matching releaseReference in the finally block, even
        // though getWritableDatabase is called again by update below.
        database.acquireReference();
        Cursor findCursor = null;
        Cursor cursor = null;
        try{
            ToPerformActivityModelCreateValidator toPerformActivityModelCreateValidator = new ToPerformActivityModelCreateValidator();
            if(activityModel == null || !toPerformActivityModelCreateValidator.validate(activityModel)){
                throw new IllegalArgumentException("ToPerformActivityModel to create must be defined and valid !");
            }

            StringBuffer selectionBuffer = new StringBuffer();
            String[] selectionArgs;
            // With a subject, its class name joins the match key, so the same activity type and
            // ref id on subjects of different classes give separate rows. Example without a
            // subject: selection "type_of_activity_class_name=? AND
            // domain_object_referential_id=?" with args [activity class name, subject ref id].
            if(activityModel.getSubject() != null){
                selectionBuffer.append("type_of_domain_object_class_name")
                        .append("=?")
                        .append(" AND ")
                        .append("type_of_activity_class_name")
                        .append("=?")
                        .append(" AND ")
                        .append("domain_object_referential_id")
                        .append("=?");
                selectionArgs = new String[]{activityModel.getSubject().getClass().getName(), activityModel.getClass().getName(),
                        activityModel.getSubjectReferentialId()};
            }else {
                selectionBuffer.append("type_of_activity_class_name")
                        .append("=?")
                        .append(" AND ")
                        .append("domain_object_referential_id")
                        .append("=?");
                selectionArgs = new String[]{activityModel.getClass().getName(),activityModel.getSubjectReferentialId()};
            }

            findCursor = database.query("toperform_activity",ToPerformActivityReferential.getAllTableColumns()
                    ,selectionBuffer.toString(), selectionArgs, null, null, null,null);

            ContentValues values = ToPerformActivityReferential.getValues(activityModel);

            long insertId = -1;
            // Only the first matching row is updated, even when several rows match the key.
            if(findCursor.moveToFirst()){
                final String elementId = findCursor.getString(findCursor.getColumnIndexOrThrow("_id"));
                // update runs in its own transaction and returns the number of changed rows. If it
                // changes none, insertId stays -1 and the code below inserts a fresh row instead.
                if(update(null,values,"_id=?",new String[]{elementId}) > 0){
                    insertId = Long.valueOf(elementId);
                    GenericActivityToPerformEvent event = new GenericActivityToPerformEvent(insertId);
                    event.setAction(GenericActivityToPerformEvent.ActionPerformed.UPDATED);
                    context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityToPerformChangeIntent(event));
                }
            }

            // insert returns -1 on failure. The transaction is committed only for a positive id;
            // otherwise endTransaction in the finally rolls it back and no event is sent.
            if(insertId == -1){
                try{
                    database.beginTransaction();
                    insertId = database.insert("toperform_activity",null,values);

                    if(insertId > 0){
                        database.setTransactionSuccessful();
                        GenericActivityToPerformEvent event = new GenericActivityToPerformEvent(insertId);
                        event.setAction(GenericActivityToPerformEvent.ActionPerformed.CREATED);
                        context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityToPerformChangeIntent(event));
                    }
                }finally {
                    database.endTransaction();
                }
            }

            // The stored row is re-read so the returned model carries its database id and stored
            // columns. If nothing was written, toReturn stays null.
            if(insertId != -1){
                cursor = database.query("toperform_activity",ToPerformActivityReferential.getAllTableColumns()
                                                                ,new StringBuffer().append("_id").append("=?").toString(),
                                                                new String[]{String.valueOf(insertId)},
                                                                    null, null, null);
                if(cursor.moveToFirst()){
                    toReturn = ToPerformActivityReferential.cursorToActivity(cursor);
                }
            }

        }finally {
            // Both cursors are closed here whatever path was taken, including the validation
            // exception, before the database reference is released.
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            if(findCursor != null && !findCursor.isClosed()){
                findCursor.close();
            }
            database.releaseReference();
        }

        return toReturn;
    }

    @Override
    public String getType(Uri uri) {
        // The same directory MIME type is returned for every Uri.
        return "vnd.android.cursor.dir/vnd.com.soldatro.provider.toperform_activity";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Returns the owner's activities, newest planed_at first, or every owner's when
     * ownerPersonRefId is null. The list is empty when no row matches. The context argument is not
     * read.
     */
    @Override
    public List<ToPerformActivityModel> getToDoList(Context context, int limit, int offset,String ownerPersonRefId) throws IllegalArgumentException {
        List<ToPerformActivityModel> toPerformList = new ArrayList<ToPerformActivityModel>();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("toperform_activity");

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.acquireReference();
        Cursor cursor = null;
        try{

            // Builds SQLite's "offset,limit" clause. Offset 20 and limit 10 give "20,10", meaning
            // skip 20 and take 10. Offset -1 and limit 10 give "10". Offset 5 and limit 0 give
            // "5", which SQLite reads as a limit of 5. Offset -1 and limit 0 give an empty string,
            // so no LIMIT is added.
            StringBuffer limitBuffer = new StringBuffer();

            boolean hasOffset = false;
            if(offset > -1){
                limitBuffer.append(offset);
                hasOffset = true;
            }

            if(limit > 0){
                if(hasOffset){
                    limitBuffer.append(",");
                }
                limitBuffer.append(limit);
            }

            String selection = null;
            String[] selectionArgs = null;
            if(ownerPersonRefId != null){
                selection = new StringBuffer().append("owner_person_ref_id").append("=?").toString();
                selectionArgs = new String[]{ownerPersonRefId};
            }

            cursor = queryBuilder.query(database,ToPerformActivityReferential.getAllTableColumns(),selection,selectionArgs,null,null,
                                                    new StringBuffer().append("planed_at").append(" DESC").toString(),
                                                    limitBuffer.toString());

            if (cursor.moveToFirst()) {
                do {
                    ToPerformActivityModel toPerformActivity = ToPerformActivityReferential.cursorToActivity(cursor);
                    toPerformList.add(toPerformActivity);
                } while (cursor.moveToNext());
            }
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            database.releaseReference();
        }

        return toPerformList;
    }

    /**
     * Throws IllegalArgumentException on a null id and returns null when no row has that _id.
     * Otherwise it returns the model with its subject rebuilt from the stored blob where possible.
     */
    @Override
	public ToPerformActivityModel findById(Long toPerformActivityId) throws IllegalArgumentException {
		ToPerformActivityModel toReturn = null;
        Cursor cursor = null;
		if(toPerformActivityId == null){
			throw new IllegalArgumentException("The technical id parameter must be defined !");
		}

        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        queryBuilder.setTables("toperform_activity");

        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.acquireReference();
        try{
            cursor = queryBuilder.query(database,ToPerformActivityReferential.getAllTableColumns(),
                                            "_id=?", new String[]{toPerformActivityId.toString()}, null, null, null);

            if (cursor.moveToFirst()) {
                toReturn = ToPerformActivityReferential.cursorToActivity(cursor);

                try{
                    // The subject class is loaded by the name stored in the row and instantiated
                    // through its no-argument constructor only to get its Class. The domain_object
                    // blob is then deserialized into that class with the shared ObjectMapper. A
                    // missing class, a class without an accessible no-argument constructor, a null
                    // name or unreadable bytes all end up in the catch.
                    final Serializable subject = (Serializable)Class.forName(cursor.getString(cursor.getColumnIndexOrThrow("type_of_domain_object_class_name"))).newInstance();
                    Object subjectObject = MessageBuilder.getObjectMapper().readValue(cursor.getBlob(cursor.getColumnIndexOrThrow("domain_object")), subject.getClass());
                    toReturn.setSubject((Serializable)subjectObject);
                }catch(Exception e){
                    // the subject stays unset when it cannot be read back
                }
            }
        }finally {
            if(cursor != null && !cursor.isClosed()){
                cursor.close();
            }
            database.releaseReference();
        }

        return toReturn;
	}

    /**
     * A null id does nothing. The row is removed through the provider delete, and the DELETED
     * event is sent only when a row was actually removed.
     */
    @Override
    public void delete(final Long toPerformActivityId){
        if(toPerformActivityId != null){
            int rowDeleted = delete(null, "_id=?", new String[]{toPerformActivityId.toString()});
            if(rowDeleted > 0){
                GenericActivityToPerformEvent event = new GenericActivityToPerformEvent(toPerformActivityId);
                event.setAction(GenericActivityToPerformEvent.ActionPerformed.DELETED);
                context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityToPerformChangeIntent(event));
            }
        }
    }

    /**
     * Null or empty ref ids are ignored. The id of the first row with this ref id is read first so
     * the event can carry it. The delete that follows removes every row with that ref id, yet only
     * one event, for that first id, is broadcast.
     */
    @Override
    public void deleteFromRefId(final String refId){
        if(refId != null && refId.equals("") == false){
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("toperform_activity");

            Long id = null;

            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            database.acquireReference();
            Cursor cursor = null;
            try{
                cursor = queryBuilder.query(database,ToPerformActivityReferential.getAllTableColumns(),
                                                "domain_object_referential_id=?",new String[]{refId},null,null,null);
                if(cursor.moveToFirst()){
                    ToPerformActivityModel toPerformActivityModel = ToPerformActivityReferential.cursorToActivity(cursor);
                    id = toPerformActivityModel.getId();
                }
            }finally {
                if(cursor != null && !cursor.isClosed()){
                    cursor.close();
                }
                database.releaseReference();
            }

            // The lookup and this delete are separate steps, not one transaction; delete takes its
            // own database reference and transaction.
            int rowDeleted = delete(null, "domain_object_referential_id=?", new String[]{refId});
            if(rowDeleted > 0){
                if(id != null){
                    GenericActivityToPerformEvent event = new GenericActivityToPerformEvent(id);
                    event.setAction(GenericActivityToPerformEvent.ActionPerformed.DELETED);
                    context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityToPerformChangeIntent(event));
                }
            }
        }
    }

    /**
     * Removes the first of the practicer's workout or test-workout activities whose debriefing
     * template's id equals workoutRefId, ignoring case. Each candidate's subject is deserialized
     * and cast to TrainingSessionDebriefingTemplate. Nothing happens when either argument is null
     * or no row matches.
     */
    @Override
    public void deleteWorkoutToPerformTask(final String workoutRefId,final String practicerRefId){
        if(workoutRefId != null && practicerRefId != null){
            SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
            queryBuilder.setTables("toperform_activity");

            Long id = null;

            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            database.acquireReference();
            Cursor cursor = null;
            try{
                cursor = queryBuilder.query(database,ToPerformActivityReferential.getAllTableColumns(),
                                                "owner_person_ref_id=? AND (type_of_activity_class_name=? OR type_of_activity_class_name=?)",
                                                    new String[]{practicerRefId,WorkoutToPerformActivityModel.class.getName(),TestWorkoutToPerformActivityModel.class.getName()}
                                                ,null,null,null);

                if(cursor.moveToFirst()){
                    do{
                        ToPerformActivityModel toPerformActivityModel = ToPerformActivityReferential.cursorToActivity(cursor);
                        try{
                            final Serializable subject = (Serializable) Class.forName(cursor.getString(cursor.getColumnIndexOrThrow("type_of_domain_object_class_name"))).newInstance();
                            TrainingSessionDebriefingTemplate trainingSessionDebriefingTemplate = (TrainingSessionDebriefingTemplate) MessageBuilder.getObjectMapper().readValue(cursor.getBlob(cursor.getColumnIndexOrThrow("domain_object")), subject.getClass());
                            // A subject of another class fails the cast, and a missing debriefing
                            // or id throws, so such rows land in the catch and the scan moves on.
                            if(trainingSessionDebriefingTemplate.getTrainingSessionDebriefingToReturn().getId().equalsIgnoreCase(workoutRefId)){
                                id = toPerformActivityModel.getId();
                                // The break leaves the do-while, so only the first match in cursor
                                // order is deleted.
                                break;
                            }
                        }catch(Exception e){
                            // rows whose subject cannot be read are skipped
                        }
                    }while (cursor.moveToNext());
                }
            }finally {
                if(cursor != null && !cursor.isClosed()){
                    cursor.close();
                }
                database.releaseReference();
            }

            // The deletion is by _id, so only that one row is removed, and a DELETED event is sent
            // only if it was actually removed.
            if(id != null) {
                int rowDeleted = delete(null, "_id=?", new String[]{id.toString()});
                if(rowDeleted > 0){
                    GenericActivityToPerformEvent event = new GenericActivityToPerformEvent(id);
                    event.setAction(GenericActivityToPerformEvent.ActionPerformed.DELETED);
                    context.getApplicationContext().sendBroadcast(IntentFactory.getGenericActivityToPerformChangeIntent(event));
                }
            }
        }
    }

    /**
     * Null or empty values do nothing. The transaction is committed only when insert returns an id
     * other than -1. The method returns null whatever the outcome and sends no event, so callers
     * can't learn the new row id this way.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if( values != null && values.size() > 0 ){
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            database.acquireReference();
            try {

                database.beginTransaction();
                final long resultId = database.insert("toperform_activity", null, values);
                if(	resultId != -1 ){
                    database.setTransactionSuccessful();
                }
            }finally {
                database.endTransaction();
                database.releaseReference();
            }
        }
        return null;
    }

    /**
     * The Uri is ignored, and writes always go to toperform_activity. The transaction is committed
     * only when at least one row changed, and the count returned is 0 when the selection matches
     * nothing.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.acquireReference();
        int rowUpdatedCounter = 0;
        try {
            database.beginTransaction();
            rowUpdatedCounter = database.update("toperform_activity", values,selection,selectionArgs);
            if(rowUpdatedCounter > 0 ){
                database.setTransactionSuccessful();

            }
        }finally {
            database.endTransaction();
            database.releaseReference();
        }
        return rowUpdatedCounter;
    }

    /**
     * The Uri is ignored. A null selection deletes every row in the table. The transaction is
     * committed only when at least one row was removed, and the removed-row count is returned.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.acquireReference();
        int rowDeletedCounter = 0;
        try {
            database.beginTransaction();
            rowDeletedCounter = database.delete("toperform_activity",selection,selectionArgs);
            if(rowDeletedCounter > 0 ){
                database.setTransactionSuccessful();

            }
        }finally {
            database.endTransaction();
            database.releaseReference();
        }
        return rowDeletedCounter;
    }
}
