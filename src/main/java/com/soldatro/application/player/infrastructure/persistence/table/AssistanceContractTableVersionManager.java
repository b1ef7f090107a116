/*
 * Creates the assistance contract table during a database upgrade, using the statement from
 * AssistanceContractBaseQueryBundle. onUpgrade creates it only when the old version is below 6 and
 * below the new one. For example, 5 to 7 creates the table, while 6 to 7, or any call where
 * oldVersion is not below newVersion, does nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.query.AssistanceContractBaseQueryBundle;

/**
 * Deal with database version change and
 * how do it.
 * 
 *
 */
public class AssistanceContractTableVersionManager {
   
   private static String logTag = AssistanceContractTableVersionManager.class.getName();
	
   
   /**
    * Create the respective table of
    * AssistanceContract
    * @param db
    */
   private static void createTable(SQLiteDatabase db) {
	   db.execSQL(AssistanceContractBaseQueryBundle.getCreateStatement());
   }
	
	
   public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    
		if (oldVersion < newVersion) 
		{
			if (oldVersion != 6) {
				// include new table
				if (oldVersion < 6) {
					Log.d(logTag, "Upgrading database from version " + oldVersion + " to "
							+ newVersion + " without destroy old data");
										
					if (oldVersion < 6) {
						createTable(db);
						oldVersion++;
					}				
				}				
			}						
		}
   }
}
