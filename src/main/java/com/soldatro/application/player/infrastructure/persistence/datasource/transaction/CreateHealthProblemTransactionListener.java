/*
 * Logs a warning when the SQLite transaction it is registered on rolls back while inserting a
 * practicer's health problem. Begin and commit do nothing.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.transaction;

import android.database.sqlite.SQLiteTransactionListener;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.HealthProblemPersistenceService;

public class CreateHealthProblemTransactionListener implements SQLiteTransactionListener {
    private String logTag;
    private HealthProblemPersistenceService healthProblemService;

    public CreateHealthProblemTransactionListener(String logTag, HealthProblemPersistenceService healthProblemService) {
        this.logTag = logTag;
        // A null tag falls back to the fully qualified class name, so the rollback warning always
        // has a tag.
        if (this.logTag == null) {
            this.logTag = CreateHealthProblemTransactionListener.class.getName();
        }
        this.healthProblemService = healthProblemService;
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
        // Runs when the transaction ends without being marked successful.
        Log.w(logTag, "Problem during practicer's health problem insertion: rollback process !");

        if (healthProblemService != null) {
        }
    }
}
