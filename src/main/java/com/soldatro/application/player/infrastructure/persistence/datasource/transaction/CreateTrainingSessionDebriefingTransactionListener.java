/*
 * Reacts to the outcome of the SQLite transaction that inserts a training session debriefing. A
 * commit is logged at debug level. A rollback logs a warning and then deletes the training session
 * and training activity given at construction, through their persistence services. The caller
 * hands these objects over so the listener can remove them when the debriefing insertion fails.
 */
package com.soldatro.application.player.infrastructure.persistence.datasource.transaction;

import android.database.sqlite.SQLiteTransactionListener;
import android.util.Log;

import com.soldatro.application.player.infrastructure.persistence.TrainingActivityPersistenceService;
import com.soldatro.application.player.infrastructure.persistence.TrainingSessionPersistenceService;
import com.soldatro.core.domain.model.training.TrainingActivityModel;
import com.soldatro.core.domain.model.training.TrainingSessionDTO;

public class CreateTrainingSessionDebriefingTransactionListener implements SQLiteTransactionListener {
    private TrainingSessionDTO trainingSession;

    private String logTag;

    private TrainingSessionPersistenceService trainingSessionService;

    private TrainingActivityModel trainingActivity;

    private TrainingActivityPersistenceService trainingActivityService;

    /**
     * Every argument except the tag may be null. onRollback skips a cleanup step when its object
     * or its service is missing.
     */
    public CreateTrainingSessionDebriefingTransactionListener (
            TrainingSessionDTO trainingSession,
            String logTag,
            TrainingSessionPersistenceService trainingSessionService,
            TrainingActivityModel trainingActivity,
            TrainingActivityPersistenceService trainingActivityService) {

        this.trainingSession = trainingSession;
        this.logTag = logTag;
        if (this.logTag == null) {
            this.logTag = CreateTrainingSessionDebriefingTransactionListener.class.getName();
        }

        this.trainingSessionService = trainingSessionService;

        this.trainingActivity = trainingActivity;
        this.trainingActivityService = trainingActivityService;
    }

    @Override
    public void onBegin() {
        return;
    }

    @Override
    public void onCommit() {
        Log.d(logTag, "New training session debriefing was inserted with success");
    }

    @Override
    public void onRollback() {
        Log.w(logTag, "Problem during training session debriefing insertion: rollback process !");

        // The session is deleted by its local id. A session whose local id is null triggers no
        // delete, even when a service is present.
        if((this.trainingSession!= null) && (this.trainingSessionService != null) && (trainingSession.getLocalId() != null)) {
            this.trainingSessionService.delete(trainingSession.getLocalId());
        }

        // The activity's id is not null-checked here; whatever getId returns is passed to delete
        // as is.
        if((this.trainingActivity != null) && (this.trainingActivityService != null)) {
            this.trainingActivityService.delete(this.trainingActivity.getId());
        }
    }
}
