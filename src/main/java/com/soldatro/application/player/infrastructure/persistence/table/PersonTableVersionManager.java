/*
 * Upgrade hook for the person table; it makes no schema change for any version.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;

public class PersonTableVersionManager {

	public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

}
