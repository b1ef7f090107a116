/*
 * Handles schema upgrades of the muscle_group_stiffness table, though no branch runs any SQL:
 * upgrading from version 1 or from below 1 only writes info log lines, and other old versions do
 * nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class MuscleGroupStiffnessTableVersionManager {
	
	private static String logTag = MuscleGroupStiffnessTableVersionManager.class.getName();

	public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		if (oldVersion < newVersion) {

			if (oldVersion == 1) {
				Log.i(logTag, "No required change on muscle_group_stiffness structure");
			} else {
				
				// All previous versions
				if (oldVersion < 1) {
					
					Log.i(logTag, "Required change on muscle_group_stiffness structure...");
					Log.i(logTag, "Changes was performed on equipment structure");

				}
			}
		}
	}

}
