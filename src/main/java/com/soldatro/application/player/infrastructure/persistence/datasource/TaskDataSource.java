/*
 * Keeps tasks in the local SQLite "task" table and tells the rest of the app about changes.
 * create, delete(String) and update(Task) write to the database and then broadcast a
 * TaskChangeEvent through an intent from IntentFactory, sent on the application context and tagged
 * CREATED, DELETED or UPDATED. Lookups read by task reference id, by beneficiary and status, or by
 * activity fields, and convert rows with TaskReferential. The ContentProvider delete and update do
 * the row changes and are reused by the service methods. As in the person data source, the helper
 * is set by the Context constructor or by onCreate, and each database call brackets its work with
 * acquireReference and releaseReference.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.core.event.TaskChangeEvent;
import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.TaskPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TaskCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.TaskUpdateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.TaskReferential;
import com.soldatro.application.player.utils.IntentFactory;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.ToPerformActivityModel;
import com.soldatro.core.domain.model.commerce.OfferToPurchaseActivityModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Data source of the Task persistence service.
 */
public class TaskDataSource extends ContentProvider implements TaskPersistenceService {

    private Context context = null;

    private LocalDatabaseHelper databaseHelper = null;

    public TaskDataSource() {
        super();
    }

    public TaskDataSource(Context aContext) {
        super();
        this.context = aContext;
        this.databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }

    @Override
    public boolean onCreate() {
        this.context = getContext();
        this.databaseHelper = LocalDatabaseHelper.getInstance(this.context);
        return true;
    }

    /**
     * Validates and inserts the task, then broadcasts a CREATED event; returns the new row id, or
     * -1 when the insert fails, in which case no event is sent and the transaction rolls back.
     */
    @Override
    public Long create(Task aTask) throws IllegalArgumentException {
        Long lRet = null;

        SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
        lDB.acquireReference();
        lDB.beginTransaction();
        try {
            // A null task and a task rejected by TaskCreateValidator raise the same exception,
            // thrown inside the try so the transaction is still ended.
            if (aTask != null && new TaskCreateValidator().validate(aTask)) {

                ContentValues lTaskData = TaskReferential.getValues(aTask);
                lRet = lDB.insert("task", null, lTaskData);

                if (lRet != -1) {
                    // Once the row exists the transaction is marked to commit. The event built
                    // below carries the new row id, the task's reference id and status, and a
                    // planned time only when the activity is a ToPerformActivityModel; any other
                    // activity gives a null time.
                    lDB.setTransactionSuccessful();

                    // Create and broadcast change event
                    TaskChangeEvent lTaskChangeEvent = new TaskChangeEvent(lRet,
                            aTask.getId(),
                            aTask.getStatus(),
                            aTask.getActivity() != null && ToPerformActivityModel.class.isAssignableFrom(aTask.getActivity().getClass()) ? ((ToPerformActivityModel) aTask.getActivity()).getPlanedAt() : null);
                    lTaskChangeEvent.setAction(TaskChangeEvent.ActionPerformed.CREATED);
                    this.context.getApplicationContext().sendBroadcast(IntentFactory.getTaskChangeIntent(lTaskChangeEvent));
                }
            } else {
                throw new IllegalArgumentException("Task must be defined !");
            }
        } finally {
            lDB.endTransaction();
            lDB.releaseReference();
        }

        return lRet;
    }

    /**
     * Removes task rows that match the selection and returns the count; the uri is ignored and the
     * transaction always commits, even when nothing matched.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
        lDB.acquireReference();
        int lDeletedRowsCount = 0;
        try {
            lDB.beginTransaction();
            lDeletedRowsCount = lDB.delete("task", selection, selectionArgs);
            lDB.setTransactionSuccessful();
        } finally {
            lDB.endTransaction();
            lDB.releaseReference();
        }


        return lDeletedRowsCount;
    }

    @Override
    public void delete(String aTaskRefId) {
        // A null or empty reference id does nothing and sends no event.
        if (aTaskRefId != null && !aTaskRefId.equals("")) {

            // Deletion goes through the provider delete on task_ref_id. The DELETED event is
            // broadcast whether or not a row matched, with no row id and the status FINALIZED.
            delete(null, "task_ref_id=?", new String[]{aTaskRefId});

            // Create and broadcast change event
            TaskChangeEvent lTaskChangeEvent = new TaskChangeEvent(null, aTaskRefId, Task.Status.FINALIZED, null);
            lTaskChangeEvent.setAction(TaskChangeEvent.ActionPerformed.DELETED);
            this.context.getApplicationContext().sendBroadcast(IntentFactory.getTaskChangeIntent(lTaskChangeEvent));

        } else {
            // Nothing to do
        }
    }

    @Override
    public Task findBy(OfferToPurchaseActivityModel aActivity) throws IllegalArgumentException {
        Task lTask = null;

        // Builds an AND-ed filter from the activity: the class name always, plus label, practicer
        // reference id and description, each only when it is non-null. For example, label "Buy",
        // practicer "p1" and no description give "type_of_activity_class_name=? AND label=? AND
        // practiser_person_ref_id=?" with arguments [class name, "Buy", "p1"].
        if (aActivity != null) {

            SQLiteQueryBuilder lQB = new SQLiteQueryBuilder();
            lQB.setTables("task");

            SQLiteDatabase lDB = this.databaseHelper.getReadableDatabase();
            lDB.acquireReference();
            Cursor lCursor = null;
            try {
                StringBuffer lWhereClauseSQLStringBuffer = new StringBuffer();
                List<String> lSelectionArgs = new ArrayList<>();

                lWhereClauseSQLStringBuffer.append("type_of_activity_class_name").append("=?");
                lSelectionArgs.add(aActivity.getClass().getName());

                if (aActivity.getLabel() != null) {
                    lWhereClauseSQLStringBuffer.append(" AND ").append("label").append("=?");
                    lSelectionArgs.add(aActivity.getLabel());
                }
                if (aActivity.getPracticerPersonReferentialId() != null) {
                    lWhereClauseSQLStringBuffer.append(" AND ").append("practiser_person_ref_id").append("=?");
                    lSelectionArgs.add(aActivity.getPracticerPersonReferentialId());
                }
                if(aActivity.getDescription() != null){
                    lWhereClauseSQLStringBuffer.append(" AND ").append("description").append("=?");
                    lSelectionArgs.add(aActivity.getDescription());
                }

                // Rows are sorted by planed_at ascending, so when several tasks match, the one
                // planned earliest is returned; no match returns null.
                lCursor = lQB.query(
                        lDB,
                        TaskReferential.getAllTableColumns(),
                        lWhereClauseSQLStringBuffer.toString(),
                        lSelectionArgs.toArray(new String[lSelectionArgs.size()]),
                        null,
                        null,
                        new StringBuffer().append("planed_at").append(" ASC").toString());

                if (lCursor.moveToFirst()) {
                    lTask = TaskReferential.cursorToTask(lCursor);
                }
            } finally {
                if (lCursor != null && !lCursor.isClosed()) {
                    lCursor.close();
                }
                lDB.releaseReference();
            }
        } else {
            throw new IllegalArgumentException("The activity parameter must be defined !");
        }

        return lTask;
    }

    @Override
    public Task findByRefId(String aReferentialId) throws IllegalArgumentException {
        Task lRet = null;
        Cursor lCursor = null;

        // A null or empty reference id throws before any query is built.
        if (aReferentialId == null || aReferentialId.equals("")) {
            throw new IllegalArgumentException("The task referential id parameter must be defined !");
        } else {
            SQLiteQueryBuilder lQB = new SQLiteQueryBuilder();
            lQB.setTables("task");

            SQLiteDatabase lDB = this.databaseHelper.getReadableDatabase();
            lDB.acquireReference();


            try {
                lCursor = lQB.query(
                        lDB,
                        TaskReferential.getAllTableColumns(),
                        "task_ref_id=?",
                        new String[]{aReferentialId},
                        null,
                        null,
                        null
                );

                // Only the first matching row is converted; no match leaves the result null.
                if (lCursor.moveToFirst()) {
                    lRet = TaskReferential.cursorToTask(lCursor);
                }
            } finally {
                if (lCursor != null && !lCursor.isClosed()) {
                    lCursor.close();
                }
                lDB.releaseReference();
            }
        }
        return lRet;
    }

    @Override
    public List<Task> findTasks(String aBeneficiaryPersonRefId, Task.Status aStatus) throws IllegalArgumentException {
        if (aBeneficiaryPersonRefId == null || aBeneficiaryPersonRefId.equals("")) {
            throw new IllegalArgumentException("The beneficiary person ref id parameter must be defined !");
        }

        // A list is always returned, empty when nothing matches, never null.
        List<Task> lRet = new LinkedList<>();

        SQLiteQueryBuilder lQB = new SQLiteQueryBuilder();
        lQB.setTables("task");

        SQLiteDatabase lDB = this.databaseHelper.getReadableDatabase();
        lDB.acquireReference();
        Cursor lCursor = null;
        try {

            StringBuffer lWhereClauseSQLStringBuffer = new StringBuffer();
            List<String> lSelectionArgs = new ArrayList<>();

            // beneficiary ID filter
            lWhereClauseSQLStringBuffer.append("practiser_person_ref_id").append("=?");
            lSelectionArgs.add(aBeneficiaryPersonRefId);

            // tasks status filter
            if (aStatus != null) {

                lWhereClauseSQLStringBuffer.append(" AND ");

                lWhereClauseSQLStringBuffer.append("task_status_classname").append("=?");
                // The status is compared by its enum name, so Task.Status.FINALIZED matches the
                // text "FINALIZED". With a null status only the beneficiary filter applies and
                // tasks of every status come back.
                lSelectionArgs.add(aStatus.name());
            }

            // Ordering by planed_at ascending hands callers the tasks planned earliest first.
            lCursor = lQB.query(
                    lDB,
                    TaskReferential.getAllTableColumns(),
                    lWhereClauseSQLStringBuffer.toString(),
                    lSelectionArgs.toArray(new String[lSelectionArgs.size()]),
                    null,
                    null,
                    new StringBuffer().append("planed_at").append(" ASC").toString());

            // The do-while converts the row placed by moveToFirst before advancing, so each
            // matching row is added exactly once.
            if (lCursor.moveToFirst()) {
                do {
                    lRet.add(TaskReferential.cursorToTask(lCursor));
                } while (lCursor.moveToNext());
            } else {
                // No task found : do nothing
            }
        } finally {
            if (lCursor != null && !lCursor.isClosed()) {
                lCursor.close();
            }
            lDB.releaseReference();
        }

        return lRet;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gets the same directory MIME type.
        return "vnd.android.cursor.dir/vnd.com.soldatro.provider.task";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Null or empty values are not written, and the method returns null even after a
        // successful insert.
        if (values != null && values.size() > 0) {
            SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
            lDB.acquireReference();
            try {
                lDB.beginTransaction();
                long lTaskId = lDB.insert("task", null, values);
                if (lTaskId != -1) {
                    lDB.setTransactionSuccessful();
                }
            } finally {
                lDB.endTransaction();
                lDB.releaseReference();
            }
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int lUpdatedRowsCount = 0;
        SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
        lDB.acquireReference();
        try {
            lDB.beginTransaction();
            lUpdatedRowsCount = lDB.update("task", values, selection, selectionArgs);
            // Only a change to at least one row marks the transaction successful; with zero rows
            // the transaction rolls back and 0 is returned.
            if (lUpdatedRowsCount > 0) {
                lDB.setTransactionSuccessful();
            }
        } finally {
            lDB.endTransaction();
            lDB.releaseReference();
        }

        return lUpdatedRowsCount;
    }

    @Override
    public Long update(Task aTask) throws IllegalArgumentException {

        // Returns the local _id of the updated row after broadcasting an UPDATED event, or null
        // when the task has no reference id, no stored task has that id, or no row changed.
        Long lRet = null;

        if (aTask != null) {
            // TaskUpdateValidator decides validity; an invalid task throws, and so does a null
            // one.
            if (new TaskUpdateValidator().validate(aTask)) {
                Task lStoredTask = null;
                if (aTask.getId() != null && !aTask.getId().equals("")) {
                    lStoredTask = findByRefId(aTask.getId());
                }
                // The incoming task is merged into the stored copy, so the row is rewritten from
                // the merged result rather than from the argument alone.
                if (lStoredTask != null) {
                    lStoredTask.merge(aTask);

                    // The write reuses the provider update, which runs in its own transaction and
                    // commits only when a row changed.
                    boolean lIsUpdated = this.update(
                            null,
                            TaskReferential.getValues(lStoredTask),
                            "task_ref_id=?",
                            new String[]{lStoredTask.getId()}
                    ) > 0;

                    if (lIsUpdated) {
                        SQLiteQueryBuilder lQB = new SQLiteQueryBuilder();
                        lQB.setTables("task");

                        // The row is read again only to get its _id for the event and the return
                        // value.
                        SQLiteDatabase lDB = this.databaseHelper.getReadableDatabase();
                        lDB.acquireReference();
                        Cursor lCursor = null;
                        try {
                            lCursor = lQB.query(
                                    lDB,
                                    TaskReferential.getAllTableColumns(),
                                    "task_ref_id=?",
                                    new String[]{lStoredTask.getId()},
                                    null,
                                    null,
                                    null
                            );

                            if (lCursor.moveToFirst()) {

                                lRet = lCursor.getLong(lCursor.getColumnIndexOrThrow("_id"));

                                // Create and broadcast change event
                                TaskChangeEvent lTaskChangeEvent = new TaskChangeEvent(lRet,
                                        lStoredTask.getId(),
                                        lStoredTask.getStatus(),
                                        lStoredTask.getActivity() != null && ToPerformActivityModel.class.isAssignableFrom(lStoredTask.getActivity().getClass()) ? ((ToPerformActivityModel) lStoredTask.getActivity()).getPlanedAt() : null);
                                // The event uses the merged task's status and, for a
                                // ToPerformActivityModel activity, its planned time.
                                lTaskChangeEvent.setAction(TaskChangeEvent.ActionPerformed.UPDATED);
                                this.context.getApplicationContext().sendBroadcast(IntentFactory.getTaskChangeIntent(lTaskChangeEvent));
                            }
                        } finally {
                            if (lCursor != null && !lCursor.isClosed()) {
                                lCursor.close();
                            }
                            lDB.releaseReference();
                        }
                    } else {
                        // Nothing to do
                    }
                }
            } else {
                throw new IllegalArgumentException("The invalid task can't be update !");
            }
        } else {
            throw new IllegalArgumentException("The task to update must be defined !");
        }
        return lRet;
    }
}
