/*
 * Keeps one process-wide SQLiteOpenHelper for the local media database of image composites.
 * getInstance builds it once and can prefix the file name. getWritableDatabase caches one open
 * connection, which getReadableDatabase also returns and close releases. onCreate makes the image
 * composite table and its media-file-name index, onUpgrade hands migration to the table version
 * manager, and foreign keys are switched on for every open.
 */
package com.soldatro.infrastructure.persistence;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.soldatro.infrastructure.persistence.query.ImageCompositeBaseQueryBundle;
import com.soldatro.infrastructure.persistence.table.ImageCompositeTableVersionManager;

/**
 * Local media composite infos persistence service helper
 */
public class LocalMediaCompositeDatabaseHelper extends SQLiteOpenHelper {

	/**
	 * Cached connection shared by both getters; reopened on demand once it has been closed.
	 */
	private SQLiteDatabase database;

	/**
	 * Set by the first getInstance call; later calls return it whatever context or prefix they
	 * pass.
	 */
	private static LocalMediaCompositeDatabaseHelper instance;

	// Database configuration properties
	private static final int DATABASE_VERSION = 1;
	/**
	 * Not final because getInstance rewrites it before constructing, for example prefix " Dev "
	 * gives "dev_media.db".
	 */
	private static String DATABASE_NAME = "media.db";

	// Debbugging TAGs
	private static String TAG = LocalMediaCompositeDatabaseHelper.class.getName();

	private LocalMediaCompositeDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Synchronized so that concurrent first calls create only one helper and apply the prefix only
	 * once.
	 */
	public static synchronized LocalMediaCompositeDatabaseHelper getInstance(Context ctx, String prefixName) {
		if (instance == null) {

			// Attach the prefix for the given application environnement
			if (prefixName != null && !prefixName.equals("")) {
				StringBuffer fullName = new StringBuffer();
				fullName.append(prefixName.toLowerCase(ctx.getResources().getConfiguration().locale).trim()).append("_").append(DATABASE_NAME);

				DATABASE_NAME = fullName.toString(); // Replace local name to use
			}

			// Use the application context, which will ensure that you don't accidentally leak an Activity's context.
			instance = new LocalMediaCompositeDatabaseHelper(ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
		}

		return instance;
	}

	@Override
	public synchronized void close() {

		if (this.database != null && this.database.isOpen()) {
			this.database.close();
		}
		super.close();
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {

		// Reads and writes share the single cached writable handle instead of opening a second
		// connection.
		return this.getWritableDatabase(); // Return a single instance of the db
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		if (this.database == null || !this.database.isOpen()) {
			this.database = super.getWritableDatabase();
		}
		return this.database;
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {

		// Runs on every open before onCreate or onUpgrade, so foreign-key checks hold during
		// schema work too.
		db.setForeignKeyConstraintsEnabled(true);
	}

	/*
	 * Overriders SQLiteOpenHelper methods
	 */

	@Override
	public void onCreate(SQLiteDatabase db) {
		Log.d(LocalMediaCompositeDatabaseHelper.TAG, "Creating database tables...");
		try {

			// Image composite table
			db.execSQL(ImageCompositeBaseQueryBundle.getCreateStatement());
			Log.d(LocalMediaCompositeDatabaseHelper.TAG, "Database tables created with success.");

			// Create media file name index for image composite table
			db.execSQL(ImageCompositeBaseQueryBundle.getMediaFileNameIndexCreateStatement());
			Log.d(LocalMediaCompositeDatabaseHelper.TAG, "Database table indexes created with success.");

		} catch (SQLException e) {
			String exlog = (e.getMessage() != null) ? "Error during user account table creating process(" + e.getMessage() + ")" : "Error during user account table creating process";
			Log.w(LocalMediaCompositeDatabaseHelper.TAG, exlog);
			// Rethrown so the failure reaches whoever opened the database, instead of the schema
			// being treated as created.
			throw e;
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.d(LocalMediaCompositeDatabaseHelper.TAG, "Upgrading database from version " + oldVersion + " to " + newVersion + ", without destroy old data");
		// DATABASE_VERSION is 1, so this runs only after that constant is raised.
		ImageCompositeTableVersionManager.onUpgrade(db, oldVersion, newVersion);
	}

}
