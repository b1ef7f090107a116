/*
 * Applies schema changes to the training activity table on database upgrade. Coming from any
 * version below 5, it adds the is_assessment text column with a 'false' default. Coming from
 * version 5, it only logs that no change is needed.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class TrainingActivityTableVersionManager
{
    private static String logTag = TrainingActivityTableVersionManager.class.getName();

    private static void addAssessmentColumn(SQLiteDatabase db)
    {
        // NOT NULL with DEFAULT 'false' allows the column to be added to a table that already has
        // rows. Existing rows get the text false, which TrainingActivityReferential reads back as
        // false.
        String query = "ALTER TABLE "+TrainingActivityReferential.TABLE_NAME+" ADD COLUMN "+
                TrainingActivityReferential.Columns.IS_ASSESSMENT +" text NOT NULL DEFAULT 'false'"
            ;

        db.execSQL(query);
    }

    /**
     * JUST change the persistence structure !
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrades from versions above 5, and downgrades, pass through with no change.
        if (oldVersion < newVersion) {

            if (oldVersion == 5) {

                Log.i(logTag, "No required change on "+TrainingActivityReferential.TABLE_NAME+" structure");

            } else {

                if (oldVersion < 5) {

                    Log.i(logTag, "Required change on trainingactivity structure...");

                    addAssessmentColumn(db);

                    Log.i(logTag, "Changes was performed on trainingactivity structure");
                }
            }
        }
    }
}
