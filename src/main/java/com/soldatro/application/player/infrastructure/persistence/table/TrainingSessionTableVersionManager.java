package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * This class is responsible for the training session table management
 * regarding the database version
 */
public class TrainingSessionTableVersionManager {
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < CONSTANTS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    /** @hide */
    private static String LOG_TAG = TrainingSessionTableVersionManager.class.getName();
    
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < INTERNAL TOOLS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    
    /**
     * Add the difficultyFeelingLevelComment column to the trainingsession table
     * 
     * @param db
     */
    private static void addDifficultyLevelCommentColumn(SQLiteDatabase db) {
        // The column allows null, so existing rows get no comment.
        db.execSQL("ALTER TABLE trainingsession ADD COLUMN difficulty_feeling_level_comment text NULL");	
    }
    
    /**
     * Add the isDiagnosisWorkout column to the trainingsession table
     * 
     * @param db
     */
    private static void addDiagnosisWorkoutColumn(SQLiteDatabase db) {
        // NOT NULL is only allowed together with a default in ALTER TABLE ADD COLUMN; existing
        // rows take the text 'false'.
        db.execSQL("ALTER TABLE trainingsession ADD COLUMN is_diagnosis_workout text NOT NULL DEFAULT 'false'");      
    }
    
    
    
    ///////////////////////////////////////////////////////////////////////
    //////////////// < EXTERNAL TOOLS > ///////////////////
    ///////////////////////////////////////////////////////////////////////
    
    /**
     * Upgrade the training session table from the old database version to the new one.
     * 
     * @param db the database to upgrade
     * @param oldVersion the current version
     * @param newVersion the targeted version
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  
        // Nothing runs on a downgrade or when both versions are equal.
        if(oldVersion < newVersion) {
            // Version 5 is the current structure for this table.
            if(oldVersion == 5) {
                Log.i(LOG_TAG, "No required change on trainingsession structure");
            } else if(oldVersion < 5) {
                Log.i(LOG_TAG, "Required change on trainingsession structure...");
                
                // ADD difficultyFeelingLevelComment column
                // -----------------------------------------------------------------------------------------------------------
                if(oldVersion < 4) {
                    addDifficultyLevelCommentColumn(db);
                    // Bumping by one means a database older than 3 is counted as 3 after this
                    // step, which is still below 5, so the next step still runs.
                    ++oldVersion; // switch now to version 4
                }
                
                // ADD isDiagnosisWorkout column
                // -----------------------------------------------------------------------------------------------------------
                if(oldVersion < 5) {
                    addDiagnosisWorkoutColumn(db);
                    ++oldVersion; // switch now to version 5
                }
                
                Log.i(LOG_TAG, "Changes was performed on trainingsession structure");
            }
        }
    }
}
