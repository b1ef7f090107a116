/*
 * Upgrades the to-perform activity table when the database version rises, creating the table from
 * the statement supplied by ToPerformActivityBaseQueryBundle.
 */
package com.soldatro.application.player.infrastructure.persistence.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.query.ToPerformActivityBaseQueryBundle;

public class ToPerformActivityTableVersionManager
{
    private static String logTag = ToPerformActivityTableVersionManager.class.getName();

    private static void createTable(SQLiteDatabase db)
    {
        String sqlCreate = ToPerformActivityBaseQueryBundle.getCreateStatement();
        db.execSQL(sqlCreate);
    }

    /**
     * JUST change the persistence structure !
     */
    public static void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The table is created only when upgrading from a version below 3. For example, 2 to 4
        // runs the create statement, while 3 to 4 or a downgrade does nothing.
        if (oldVersion < newVersion) {

            if (oldVersion != 3) {

                if (oldVersion < 3) {

                    Log.d(logTag, "Upgrading database from version " + oldVersion + " to "+ newVersion + " without destroy old data");

                    createTable(db);
                }
            }
        }
    }
}
