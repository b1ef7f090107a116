/*
 * Logs a warning when the SQLite transaction it is registered on rolls back during exercise
 * insertion. Begin and commit do nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.transaction;

import android.database.sqlite.SQLiteTransactionListener;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.TrainingSessionPersistenceService;

public class CreateExerciseTransactionListener implements SQLiteTransactionListener {
    private String logTag;
    private TrainingSessionPersistenceService trainingSessionService;

    public CreateExerciseTransactionListener (String logTag, TrainingSessionPersistenceService trainingSessionService) {
        this.logTag = logTag;
        // A null tag falls back to the fully qualified class name, so Log calls always receive a
        // tag.
        if (this.logTag == null) {
            this.logTag = CreateExerciseTransactionListener.class.getName();
        }
        this.trainingSessionService = trainingSessionService;
    }

    @Override
    public void onBegin() {
        return;
    }

    @Override
    public void onCommit() {
        return;
    }

    @Override
    public void onRollback() {
        // SQLiteDatabase calls this when the transaction ends without being marked successful.
        Log.w(logTag, "Problem during exercise insertion: rollback process !");

        if(trainingSessionService != null)  {
        }
    }
}
