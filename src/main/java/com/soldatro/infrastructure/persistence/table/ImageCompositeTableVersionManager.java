package com.soldatro.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/** 
 * Gives utilities to manage the image composite versions.
 *
 */
public class ImageCompositeTableVersionManager {

	/** The log tag */
	private static String TAG = ImageCompositeTableVersionManager.class.getName();
	
	/** The supported version for table configuration */
	private static final int SUPPORTED_DATABASE_VERSION = 1;

	/**
	 * Migration step from a database 1 version to a database 2 version; currently does nothing.
	 * 
	 * @param db The database to migrate.
	 */
	private static void migrateDBVersion1ToDBVersion2( SQLiteDatabase db )
	{
	}
	
	/**
	 * Manages the database version, and propagate migration
	 * if it's necessary.
	 * 
	 * @param db The database to manage.
	 * @param oldVersion The current version of the database.
	 * @param newVersion The expected version of the database.
	 */
	public static void onUpgrade(SQLiteDatabase db, int oldVersion,
			int newVersion) {
		// With SUPPORTED_DATABASE_VERSION at 1, this branch runs only for oldVersion 0 or below.
		// Case 1 cannot be reached until the constant is raised.
		if (oldVersion < newVersion && oldVersion < SUPPORTED_DATABASE_VERSION) {
			switch (oldVersion) {
				case 1:
					migrateDBVersion1ToDBVersion2(db);
				break;
				default:
					// Other versions are only logged; the table is neither dropped nor altered.
					Log.d(TAG,
							"Upgrading database from version " + oldVersion
									+ " to " + newVersion
									+ " without destroy old data");
				break;
			}
		}

	}
}
