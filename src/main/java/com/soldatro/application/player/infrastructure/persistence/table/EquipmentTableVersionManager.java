/*
 * Handles upgrades of the equipment structure, but only logs and never touches the database. From
 * version 1 it logs that no change is needed, and from a version below 1 it logs two messages. A
 * higher old version, or no upgrade at all, logs nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Deal with database version change and
 * how do it.
 * 
 *
 */
public class EquipmentTableVersionManager {

	   private static String logTag = EquipmentTableVersionManager.class.getName();
		
		
		public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// update structure
	        if (oldVersion < newVersion) 
	        {
	        	if (oldVersion == 1) {
	        		// verify version 1 to 2
	        		Log.i(logTag, "No required change on equipment structure");
	        	}
	        	else
	        	if (oldVersion < 1) {
	        		Log.i(logTag, "Required change on equipment structure...");
	        		Log.i(logTag, "Changes was performed on equipment structure");
	        	}
	        }
		}
}
