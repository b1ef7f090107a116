/*
 * Upgrades the task table schema: any old version below 8 gets the table created from
 * TaskBaseQueryBundle's create statement, while version 8 and later need no change.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.query.TaskBaseQueryBundle;

public class TaskTableVersionManager {

	private static String logTag = TaskTableVersionManager.class.getName();

	public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (oldVersion < newVersion) {

			if(oldVersion == 8) {
				// Do nothing
			}
			// All previous versions
			else if (oldVersion < 8) {

				Log.d(logTag, "Upgrading database from version "
						+ oldVersion + " to " + newVersion + " without destroy old data");

				// A single create runs however far below 8 the old version is; upgrading from 3
				// and from 7 do the same thing.
				createTable(db);

				oldVersion++;

			}

		}

	}

	private static void createTable(SQLiteDatabase db) {
		db.execSQL(TaskBaseQueryBundle.getCreateStatement());
	}

}
