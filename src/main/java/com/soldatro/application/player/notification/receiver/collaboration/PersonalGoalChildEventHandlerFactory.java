/*
 * Chooses the collaboration handler for events whose data is a personal goal. It switches first on
 * the event action, then on whether the data is a TrainingGoal or a HumanGoal.
 */
package com.soldatro.application.player.notification.receiver.collaboration;

import android.content.Context;

import com.soldatro.core.domain.model.goals.HumanGoal;
import com.soldatro.core.domain.model.goals.TrainingGoal;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandlerFactory;

public class PersonalGoalChildEventHandlerFactory extends CollaborationChildEventHandlerFactory {

    /**
     * No branch assigns a handler, so the method returns null for every event, including a null
     * event or action, and the receiver gets no handler for personal-goal data. Once the action is
     * set, callers must pass events with non-null data, because every type check calls
     * getData().getClass().
     */
    @Override
    public CollaborationChildEventHandler getInstance(Context context, CollaborationChildEvent evt) {
        CollaborationChildEventHandler ret = null;

        if (evt != null && evt.getAction() != null) {
            CollaborationChildEvent.Action currentAction = evt.getAction();
            if (CollaborationChildEvent.Action.ADDED == currentAction) {
                if (TrainingGoal.class.isAssignableFrom(evt.getData().getClass())) {

                } else if (HumanGoal.class.isAssignableFrom(evt.getData().getClass())) {

                }
            } else if (CollaborationChildEvent.Action.CHANGED == currentAction) {
                if (TrainingGoal.class.isAssignableFrom(evt.getData().getClass())) {

                } else if (HumanGoal.class.isAssignableFrom(evt.getData().getClass())) {

                }
            } else if (CollaborationChildEvent.Action.MOVED == currentAction) {
                if (TrainingGoal.class.isAssignableFrom(evt.getData().getClass())) {

                } else if (HumanGoal.class.isAssignableFrom(evt.getData().getClass())) {

                }
            } else if (CollaborationChildEvent.Action.REMOVED == currentAction) {
                if (TrainingGoal.class.isAssignableFrom(evt.getData().getClass())) {

                } else if (HumanGoal.class.isAssignableFrom(evt.getData().getClass())) {

                }
            }
        }

        return ret;
    }

}
