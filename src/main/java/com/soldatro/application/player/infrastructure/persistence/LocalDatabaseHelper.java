/*
 * Opens and versions the app's local SQLite file through one shared SQLiteOpenHelper. getInstance
 * creates that helper lazily, and getWritableDatabase keeps one open connection in the database
 * field, which getReadableDatabase also returns and close shuts down. Foreign keys are switched on
 * in onConfigure before creation or upgrade runs. On first open onCreate issues each table's
 * create statement from its query bundle plus one date index; on an older stored version onUpgrade
 * hands both version numbers to each table's version manager in the same table order.
 */
package com.soldatro.application.player.infrastructure.persistence;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.query.AssistanceContractBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.EquipmentBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.ExerciseBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.HealthProblemBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.MuscleGroupStiffnessBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.PersonBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.TaskBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.ToPerformActivityBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.TrainingActivityBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.TrainingSessionBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.TrainingSessionDebriefingBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.query.TrainingSessionGoalBaseQueryBundle;
import com.soldatro.application.player.infrastructure.persistence.table.AssistanceContractTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.EquipmentTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.ExerciseTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.HealthProblemTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.MuscleGroupStiffnessTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.PersonTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.TaskTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.ToPerformActivityTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingActivityTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionDebriefingTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionGoalTableVersionManager;
import com.soldatro.application.player.infrastructure.persistence.table.TrainingSessionTableVersionManager;

/**
    * Local database helper.
    */
public class LocalDatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Log tag is the fully qualified class name, set once when the class loads.
     */
    private static String logTag;
    static
    {
        logTag = LocalDatabaseHelper.class.getName();
    }

    /**
     * Shared helper; it is assigned only inside the synchronized getInstance, so concurrent first
     * calls cannot build two helpers.
     */
    private static LocalDatabaseHelper instance;
    /**
     * Cached connection used by both getters; it is replaced whenever it is null or has been
     * closed.
     */
    private SQLiteDatabase database;

    /**
        * Private constructor to prevent direct instantiation;
        * call the static method "getInstance" instead.
        */
    private LocalDatabaseHelper(Context context) {
        // File name and schema version 8 are fixed here; raising the number makes SQLiteOpenHelper
        // call onUpgrade on devices that hold an older file, so every table version manager has to
        // handle the new step.
        super(context, "fitboard_player.db", null,
                8);
    }


    /**
        * Create and return a new DbHelper instance for SQLite.
        *
        * @param context
        *							The current application context.
        */
    public static synchronized LocalDatabaseHelper getInstance(Context context) {
        // Only the first call builds the helper; the context passed to any later call is ignored.
        if (instance == null) {
            // Use the application context, which will ensure that you
            // don't accidentally leak an Activity's context.
            if (context.getApplicationContext() != null) {
                // If getApplicationContext returns null the caller's own context is kept.
                context = context.getApplicationContext();
            }

            instance = new LocalDatabaseHelper(context);
        }

        return instance;
    }


    /**
        * Close the database connection.
        */
    @Override
    public synchronized void close() {
        // The cached connection is closed first and super.close then closes what the base helper
        // holds; a later getWritableDatabase reopens, because isOpen now returns false.
        if (database != null && database.isOpen()) {
            database.close();
        }

        super.close();
    }


    /**
        * Return a readable SQLite database connection.
        */
    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Reads go through the writable getter so that a single cached SQLiteDatabase serves every
        // caller.
        return getWritableDatabase();
    }


    /**
        * Return a writable SQLite database connection.
        */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        // Synchronized so that two threads cannot both find the connection closed and open two.
        if (database == null || !database.isOpen()) {
            database = super.getWritableDatabase();
        }

        return database;
    }


    /*
        * To enable any foreign key constraint defined while creating tables.
    */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        // SQLite keeps foreign key enforcement off per connection unless asked; onConfigure runs
        // on every open, before onCreate or onUpgrade, so every connection enforces the
        // constraints.
        db.setForeignKeyConstraintsEnabled(true);
    }


    /**
        * Method is called during creation of the database.
        */
    @Override
    public void onCreate(SQLiteDatabase database)
    {
        Log.d(logTag, "Creating database tables...");

        // Create statements run in a fixed order, one per table bundle; the activity date index
        // comes after all of them, when its training activity table already exists.
        try
        {
            database.execSQL(PersonBaseQueryBundle.getCreateStatement());
            database.execSQL(EquipmentBaseQueryBundle.getCreateStatement());
            database.execSQL(ExerciseBaseQueryBundle.getCreateStatement());
            database.execSQL(TrainingSessionBaseQueryBundle.getCreateStatement());
            database.execSQL(TrainingSessionGoalBaseQueryBundle.getCreateStatement());
            database.execSQL(HealthProblemBaseQueryBundle.getCreateStatement());
            database.execSQL(TrainingSessionDebriefingBaseQueryBundle.getCreateStatement());
            database.execSQL(MuscleGroupStiffnessBaseQueryBundle.getCreateStatement());
            database.execSQL(TrainingActivityBaseQueryBundle.getCreateStatement());
            database.execSQL(ToPerformActivityBaseQueryBundle.getCreateStatement());
            database.execSQL(AssistanceContractBaseQueryBundle.getCreateStatement());
            database.execSQL(TaskBaseQueryBundle.getCreateStatement());

            Log.d(logTag, "Database tables created with success.");

            database.execSQL(TrainingActivityBaseQueryBundle.getActivityDateIndexCreateStatement());

            Log.d(logTag, "Database table indexes created with success.");
        }
        catch(SQLException sqle)
        {
            // Any SQL failure is logged and rethrown, so the creation is rolled back and the
            // database version is not set.
            String errorMessage = "Error during user account table creating process";
            // The SQL error text is appended in parentheses only when the exception carries a
            // message; otherwise the fixed text is logged alone.
            if ( (sqle != null) && (sqle.getMessage() != null) ) {
                errorMessage += "(" + sqle.getMessage() + ")";
            }

            Log.w(logTag, errorMessage);
            throw sqle;
        }
    }


    /**
        * Method is called during an upgrade of the database.
        */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Each manager receives both version numbers and decides which of its own steps apply,
        // e.g. going from 7 to 8 every manager is called with 7 and 8; they run in the same table
        // order as the create statements.
        Log.d(logTag, "Upgrading database from version " + oldVersion + " to "
                + newVersion + ", without destroy old data");

        PersonTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        EquipmentTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        ExerciseTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        TrainingSessionTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        TrainingSessionGoalTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        HealthProblemTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        TrainingSessionDebriefingTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        MuscleGroupStiffnessTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        TrainingActivityTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        ToPerformActivityTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        AssistanceContractTableVersionManager.onUpgrade(database, oldVersion, newVersion);
        TaskTableVersionManager.onUpgrade(database, oldVersion, newVersion);
    }
}
