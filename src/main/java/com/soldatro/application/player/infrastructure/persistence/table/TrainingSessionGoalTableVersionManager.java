package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * This class is responsible for the training session goal table management
 * regarding the database version
 */
public class TrainingSessionGoalTableVersionManager {
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < CONSTANTS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    /** @hide */
    private static String LOG_TAG = TrainingSessionGoalTableVersionManager.class.getName();
    
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < EXTERNAL TOOLS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    

    /**
     * Upgrade the training session goal table from the old database version to the new one.
     * 
     * @param db the database to upgrade
     * @param oldVersion the current version
     * @param newVersion the targeted version
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Nothing runs on a downgrade or when both versions are equal.
        if(oldVersion < newVersion) {
            // Version 1 is the current structure for this table, so there is nothing to migrate.
            if(oldVersion == 1) {
                Log.i(LOG_TAG, "No required change on training_session_goal structure");
            } else if(oldVersion < 1) {
                // No migration step exists yet for versions below 1; only the start and end are
                // logged.
                Log.i(LOG_TAG, "Required change on training_session_goal structure...");
                
                Log.i(LOG_TAG, "Changes was performed on training_session_goal structure");
            }
        }
    }
}
