/*
 * Stores ImageComposite records in the local SQLite image table, reachable both as an Android
 * ContentProvider and through ImageCompositePersistenceService. Both paths share one database
 * helper, which is obtained from the application label by either the Context constructor or
 * onCreate. Each write runs in a transaction that commits only if setTransactionSuccessful was
 * reached, and it is always ended and its database reference released in finally. Reads close
 * their cursor and release the reference the same way. ImageCompositeReferential.getValues and
 * cursorToObject convert between objects and rows, and the media file name is the key for lookups
 * and updates.
 */
package com.soldatro.infrastructure.persistence.datasource;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.soldatro.core.view.model.ImageComposite;
import com.soldatro.infrastructure.persistence.ImageCompositePersistenceService;
import com.soldatro.infrastructure.persistence.LocalMediaCompositeDatabaseHelper;
import com.soldatro.infrastructure.persistence.datasource.validator.ImageCompositeCreateValidator;
import com.soldatro.infrastructure.persistence.table.ImageCompositeReferential;

import java.util.Collection;
import java.util.Vector;

public class ImageCompositeDataSource extends ContentProvider implements ImageCompositePersistenceService {

    private Context context;
    /**
     * Set only by the Context constructor or onCreate; every data method dereferences it, so one
     * of those must run first.
     */
    private LocalMediaCompositeDatabaseHelper dbHelper;

    public ImageCompositeDataSource () {
        super();
        this.context = getContext();
    }

    /**
     * For direct use outside the provider lifecycle: the helper is built immediately from the
     * given context instead of waiting for onCreate.
     */
    public ImageCompositeDataSource ( Context ctx ) {

        super();

        this.context = ctx;
        dbHelper = LocalMediaCompositeDatabaseHelper
                .getInstance( context ,
                        getApplicationName(context)
                                .trim() );

    }

    /**
     * Android calls this when the provider starts, after its context is attached, so getContext()
     * is usable here; returning true reports a successful load.
     */
    @Override
    public boolean onCreate() {

        context = getContext();

        dbHelper = LocalMediaCompositeDatabaseHelper
                .getInstance( context ,
                        getApplicationName(context).trim() );

        return true;
    }

    /**
     * Returns the application's user-visible label through PackageManager; callers trim it before
     * passing it to the helper's getInstance.
     */
    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInformation = context.getApplicationInfo();
        return applicationInformation.loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // Null or empty values skip the database entirely.
        if( values != null &&
                values.size() > 0 ) {

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // The acquireReference/releaseReference pair keeps the database object open while the
            // transaction runs.
            db.acquireReference();
            try {

                db.beginTransaction();

                // A -1 result leaves the transaction unmarked, so endTransaction rolls the insert
                // back.
                if( db.insert(ImageCompositeReferential.TABLE_NAME, null, values) != -1 ) {

                    db.setTransactionSuccessful();

                }

            } finally {

                db.endTransaction();
                db.releaseReference();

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

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();

        int affectedRows = 0;

        try {

            db.beginTransaction();

            affectedRows = db.update(ImageCompositeReferential.TABLE_NAME, values, selection, selectionArgs);

            // Commits only when at least one row matched; zero matches end the transaction without
            // success.
            if( affectedRows > 0 ) {

                db.setTransactionSuccessful();

            }

        } finally {

            db.endTransaction();
            db.releaseReference();

        }

        return affectedRows;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        int affectedRows = 0;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();
        try {

            db.beginTransaction();
            affectedRows = db.delete(ImageCompositeReferential.TABLE_NAME, selection, selectionArgs);
            // Marked successful unconditionally, so deleting zero rows is still a committed
            // transaction; per SQLiteDatabase.delete, a null selection removes every row.
            db.setTransactionSuccessful();

        } finally {

            db.endTransaction();
            db.releaseReference();

        }
        return affectedRows;
    }

    @Override
    public String getType(Uri uri) {

        // Every URI gets the same directory MIME type, built from the table name.
        return ImageCompositeReferential.PROVIDER_MIME_TYPE_FOR_TABLE;
    }

    @Override
    public ImageComposite findEqualsFilename(String fileName) throws IllegalArgumentException {

        Cursor cursor = null;
        ImageComposite result = null;

        // A null or empty name is rejected up front instead of running a query that matches
        // nothing.
        if( fileName == null ||
                fileName.equals("") ) {

            throw new IllegalArgumentException("The file name parameter must be defined !");

        }

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(ImageCompositeReferential.TABLE_NAME);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.acquireReference();

        try {

            // The file name is bound to the "?" placeholder. The file-name index is not unique, so
            // several rows can match.
            cursor = qb.query(db, ImageCompositeReferential.getAllTableColumns(),
                    ImageCompositeReferential.MEDIA_FILENAME + "=?", new String[]{fileName}, null, null, null);

            // Only the first matching row is converted; with no match, result stays null and
            // callers get null.
            if( cursor.moveToFirst() ) {

                result = ImageCompositeReferential.cursorToObject(cursor);

            }

        } finally {

            if( cursor != null &&
                    ( !cursor.isClosed() ) ) {

                cursor.close();

            }

            db.releaseReference();
        }

        return result;
    }

    @Override
    public long create(ImageComposite image) throws IllegalArgumentException {

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.acquireReference();

        long result = -1;

        Cursor cursor = null;

        // The transaction begins before validation, so an invalid image throws but still passes
        // through endTransaction and releaseReference, with nothing written.
        db.beginTransaction();

        try {

            if( image == null ||
                    ( !new ImageCompositeCreateValidator().validate(image) ) ) {

                throw new IllegalArgumentException("Image composite to create must be defined and valid !");

            }

            // insert returns the new row id, which equals the autoincrement _ID, or -1 on failure.
            result = db.insert(ImageCompositeReferential.TABLE_NAME, null, ImageCompositeReferential.getValues(image));

            if( result != -1 ) {

                db.setTransactionSuccessful();

            } else {

                result = -1;

            }

        } finally {

            db.endTransaction();

            if( cursor != null &&
                    ( !cursor.isClosed() ) ) {

                cursor.close();

            }

            db.releaseReference();
        }

        return result;
    }

    /**
     * Matches rows by media file name and never inserts. If any row changed, it returns that row's
     * _ID through findTechnicalId; otherwise it returns -1. For example, if "a.png" is stored with
     * _ID 7, one row is updated and 7 is returned.
     */
    @Override
    public long update(ImageComposite image) throws IllegalArgumentException {

        long result = -1;

        if( image == null ||
                ( image.getDescription() == null ||
                        image.getDescription().getMediaFileName() == null ||
                        image.getDescription().getMediaFileName().equals("") ) ) {

            throw new IllegalArgumentException("Image parameter and description's media file attribute must be defined !");

        }

        if( !new ImageCompositeCreateValidator().validate(image) ) {

            throw new IllegalArgumentException("Image composite to update must be valid !");

        }

        // Goes through the ContentProvider update with a null URI, so the change gets the same
        // conditional-commit transaction.
        int updateAffectedRows = update(null,
                ImageCompositeReferential.getValues(image),
                ImageCompositeReferential.MEDIA_FILENAME + "=?",
                new String[]{image.getDescription().getMediaFileName()});

        if( updateAffectedRows > 0 ) {

            result = findTechnicalId(image.getDescription().getMediaFileName());

        }

        return result;
    }

    @Override
    public Collection<ImageComposite> findAllWithMissingSource() {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(ImageCompositeReferential.TABLE_NAME);

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.acquireReference();

        Cursor cursor = null;

        Collection<ImageComposite> result = new Vector<ImageComposite>();

        try {

            // Selects rows whose file_source blob is NULL; with none, the method returns an empty
            // Vector, never null.
            cursor = qb.query(db, ImageCompositeReferential.getAllTableColumns(),
                    ImageCompositeReferential.FILE_SOURCE + " IS NULL", null, null, null, null);

            // moveToFirst guards the do-while so that an empty cursor adds nothing.
            if( cursor.moveToFirst() ) {

                do {

                    result.add(ImageCompositeReferential.cursorToObject(cursor));

                }while( cursor.moveToNext() );

            }

        } finally {

            if( cursor != null && ( !cursor.isClosed() ) ) {

                cursor.close();

            }

            db.releaseReference();

        }

        return result;
    }

    /**
     * Returns the _ID of the first row with this file name, or -1 for a null or empty name or when
     * no row matches.
     */
    private long findTechnicalId(String fileUniqueName) {

        long result = -1;

        Cursor cursor = null;

        if( fileUniqueName != null &&
                !fileUniqueName.equals("") ) {

            SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
            qb.setTables(ImageCompositeReferential.TABLE_NAME);

            SQLiteDatabase db = dbHelper.getReadableDatabase();
            db.acquireReference();

            try {

                cursor = qb.query(db, ImageCompositeReferential.getAllTableColumns(), ImageCompositeReferential.MEDIA_FILENAME + "=?", new String[] {fileUniqueName}, null, null, null);

                if( cursor.moveToFirst() ) {

                    // The _ID column is found because getAllTableColumns puts it in the
                    // projection.
                    result = cursor.getLong(cursor.getColumnIndex(ImageCompositeReferential._ID));

                }

            } finally {

                if( cursor != null &&
                        ( !cursor.isClosed() ) ) {

                    cursor.close();

                }

                db.releaseReference();
            }

        }

        return result;
    }
}
