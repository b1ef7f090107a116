/*
 * Stores person records in the local SQLite "person" table, both through the
 * PersonPersistenceService methods and through the ContentProvider callbacks. The database helper
 * comes from LocalDatabaseHelper.getInstance, which is set either by the Context constructor or by
 * onCreate when Android starts the provider, so the no-argument constructor leaves it null until
 * onCreate runs. Each database call opens the database, holds a reference to it for the length of
 * the call, and wraps every write in a transaction. create and update(PersonDTO) validate the DTO
 * first and map it to columns through PersonReferential, and update(PersonDTO) hands the write to
 * the ContentProvider update.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.application.player.infrastructure.persistence.LocalDatabaseHelper;
import com.soldatro.application.player.infrastructure.persistence.PersonPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.datasource.validator.PersonCreateValidator;
import com.soldatro.application.player.infrastructure.persistence.table.PersonReferential;
import com.soldatro.core.domain.model.profiling.PersonDTO;
import com.soldatro.core.util.TimeConverter;

/**
 * Data source of the Person persistence service.
 */
public class PersonDataSource extends ContentProvider implements PersonPersistenceService{

    private Context context = null;

    private LocalDatabaseHelper databaseHelper = null;

    public PersonDataSource() {
        super();
    }

    public PersonDataSource(Context aContext) {
        super();
        this.context = aContext;
        this.databaseHelper = LocalDatabaseHelper.getInstance(this.context);
    }

    @Override
    public boolean onCreate() {

        // Android calls onCreate on the provider instance it builds with the no-argument
        // constructor, so the helper is set up here for that path; returning true reports a
        // successful start.
        this.context = getContext();
        this.databaseHelper = LocalDatabaseHelper.getInstance(this.context);
        return true;
    }

    @Override
    public PersonDTO create(PersonDTO aPerson) throws IllegalArgumentException {
        PersonDTO lCreatedPerson = null;
        Cursor lCursor = null;
        // The reference taken here keeps the database object open for the whole call, and the
        // finally block always releases it, even when validation throws.
        SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
        lDB.acquireReference();
        lDB.beginTransaction();
        try{
            // A null or invalid person throws after the transaction has begun; the finally block
            // still ends the transaction, so nothing is written.
            if(aPerson != null && new PersonCreateValidator().validate(aPerson)){
                // Set last local update information
                aPerson.setLastLocalUpdate(TimeConverter.getNow());

                // Save person
                long lPersonId = lDB.insert("person", null, PersonReferential.getValues(aPerson));
                // insert returns the new row id, or -1 when the row could not be written; in that
                // case create returns null and endTransaction rolls back.
                if(lPersonId != -1){

                    // Marking the transaction successful lets endTransaction commit the row, and
                    // the read below runs inside the same transaction, so it sees the new row.
                    lDB.setTransactionSuccessful();

                    // The row is read back by its generated _id so the returned DTO holds the
                    // stored values; for example, id 42 gives the selection "_id=42".
                    lCursor = lDB.query(
                            "person",
                            PersonReferential.getAllTableColumns(),
                            new StringBuffer().append("_id").append("=").append(lPersonId).toString(),
                            null, null, null, null);

                    lCursor.moveToFirst();
                    lCreatedPerson = PersonReferential.cursorToPerson(lCursor);
                }
            }
            else{
                throw new IllegalArgumentException("Person to create must be defined and valid !");
            }
        }finally {
            lDB.endTransaction();
            if (lCursor != null && !lCursor.isClosed()){
                lCursor.close();
            }
            lDB.releaseReference();
        }

        return lCreatedPerson;
    }

    /**
     * Deletes person rows that match the selection and returns how many were removed; the uri is
     * ignored and the transaction is always marked successful, so a delete that matches zero rows
     * also commits.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
        lDB.acquireReference();
        int lRet;
        try{
            lDB.beginTransaction();
            lRet = lDB.delete("person", selection, selectionArgs);
            lDB.setTransactionSuccessful();

        }finally {
            lDB.endTransaction();
            lDB.releaseReference();
        }

        return lRet;
    }

    @Override
    public PersonDTO findByReferentialId(String aReferentialId) throws IllegalArgumentException {
        PersonDTO lPerson = null;
        Cursor lCursor = null;

        // A null or empty referential id is rejected before the database is opened.
        if(aReferentialId == null || aReferentialId.equals("")){
            throw new IllegalArgumentException("The referential person id parameter must be defined !");
        }else{
            SQLiteQueryBuilder lQB = new SQLiteQueryBuilder();
            lQB.setTables("person");

            SQLiteDatabase lDB = this.databaseHelper.getReadableDatabase();
            lDB.acquireReference();
            try {
                lCursor = lQB.query(
                        lDB,
                        PersonReferential.getAllTableColumns(),
                        "referential_id=?",
                        new String[]{aReferentialId},
                        null,
                        null,
                        null
                );

                // referential_id is matched through a bound argument; only the first returned row
                // is converted, and no match leaves the result null.
                if(lCursor.moveToFirst()){
                    lPerson = PersonReferential.cursorToPerson(lCursor);
                }
            }finally{
                if (lCursor != null && !lCursor.isClosed()){
                    lCursor.close();
                }
                lDB.releaseReference();
            }
        }
        return lPerson;
    }

    @Override
    public String getType(Uri uri) {
        // Every uri gets the same directory MIME type.
        return "vnd.android.cursor.dir/vnd.com.soldatro.provider.person";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Null or empty values skip the database entirely, and either way the method returns null
        // rather than a row uri.
        if(values != null && values.size() > 0){
            SQLiteDatabase lDB = this.databaseHelper.getWritableDatabase();
            lDB.acquireReference();
            try{
                lDB.beginTransaction();
                long lPersonId = lDB.insert("person", null, values);
                if(lPersonId != -1){
                    lDB.setTransactionSuccessful();
                }
            }finally{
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
        try{
            lDB.beginTransaction();
            lUpdatedRowsCount = lDB.update("person", values, selection, selectionArgs);
            // Only a change to at least one row marks the transaction successful; with zero rows
            // endTransaction rolls back and leaves the table as it was.
            if(lUpdatedRowsCount > 0){
                lDB.setTransactionSuccessful();
            }
        }finally {
            lDB.endTransaction();
            lDB.releaseReference();
        }

        return lUpdatedRowsCount;
    }

    @Override
    public boolean update(PersonDTO aPerson) throws IllegalArgumentException {
        boolean lRet = false;

        // The local id is required because the row is located by _id, and the same
        // PersonCreateValidator that create uses decides validity.
        if(aPerson == null || aPerson.getLocalId() == null){
            throw new IllegalArgumentException("Person parameter and his technical identifier attribute must be defined !");
        }else{
            if(new PersonCreateValidator().validate(aPerson)){
                // Delegates to the ContentProvider update with a null uri and the person's full
                // column values; true means at least one row with that _id changed.
                lRet = this.update(
                        null,
                        PersonReferential.getValues(aPerson),
                        "_id=?",
                        new String[]{aPerson.getLocalId().toString()}
                ) > 0;
            }else{
                throw new IllegalArgumentException("Person to update must be valid !");
            }
        }
        return lRet;
    }
}
