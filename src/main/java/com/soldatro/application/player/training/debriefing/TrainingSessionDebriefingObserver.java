package com.soldatro.application.player.training.debriefing;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

/**
 * How to be informed of events that relative to a training session debriefing.
 */
public interface TrainingSessionDebriefingObserver {

    /**
     * Notify the observer that there is new debriefing to display.
     */
    public void onUpdate(TrainingSessionDebriefingDTO debriefing);

}
