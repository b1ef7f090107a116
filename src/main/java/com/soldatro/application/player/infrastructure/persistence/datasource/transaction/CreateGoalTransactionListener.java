/*
 * Logs a warning when the SQLite transaction it is registered on rolls back during training goal
 * insertion. Begin and commit do nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.transaction;

import android.database.sqlite.SQLiteTransactionListener;
import android.util.Log;

public class CreateGoalTransactionListener implements SQLiteTransactionListener {
    private String logTag;

    public CreateGoalTransactionListener (String logTag) {
        this.logTag = logTag;
        // A null tag falls back to the fully qualified class name.
        if (this.logTag == null) {
            this.logTag = CreateGoalTransactionListener.class.getName();
        }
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
        Log.w(logTag, "Problem during training goal insertion: rollback process !");
    }
}
