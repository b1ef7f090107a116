/*
 * Upgrade entry point for the training session debriefing table; its onUpgrade makes no schema
 * change for any pair of versions.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;

public class TrainingSessionDebriefingTableVersionManager
{
    /**
     * JUST change the persistence structure !
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }
}
