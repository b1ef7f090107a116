/*
 * Picks the handler factory for a collaboration child event from the runtime type of the event's
 * data, for the generic strategy receiver it extends to use: task data gets the task factory, and
 * personal-goal data gets the personal-goal factory.
 */
package com.soldatro.application.player.notification.receiver;

import com.soldatro.application.player.notification.receiver.collaboration.PersonalGoalChildEventHandlerFactory;
import com.soldatro.application.player.notification.receiver.collaboration.TaskChildEventHandlerFactory;
import com.soldatro.core.domain.model.Task;
import com.soldatro.core.domain.model.goals.PersonalGoal;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandlerFactory;
import com.soldatro.infrastructure.collaboration.receiver.GenericCollaborationChildEventStrategyReceiver;

public class CollaborationChildEventProcessingStrategyReceiver extends GenericCollaborationChildEventStrategyReceiver {

    /**
     * Returns null when the event or its data is null, or when the data is neither a Task nor a
     * PersonalGoal. A new factory is created on each call.
     */
    @Override
    protected CollaborationChildEventHandlerFactory getHandlerFactory(CollaborationChildEvent evt) {
        CollaborationChildEventHandlerFactory handlerFactory = null;

        if (evt != null && evt.getData() != null) {
            if (evt.getData() instanceof Task) {
                handlerFactory = new TaskChildEventHandlerFactory();
            } else if (PersonalGoal.class.isAssignableFrom(evt.getData().getClass())) {
                handlerFactory = new PersonalGoalChildEventHandlerFactory();
            }
        }

        return handlerFactory;
    }

}
