/*
 * Maps a collaboration child event on task data to a handler for its action. It creates a new
 * added, changed, moved or removed handler that receives the context and the event.
 */
package com.soldatro.application.player.notification.receiver.collaboration;

import android.content.Context;

import com.soldatro.application.player.notification.receiver.collaboration.handler.TaskChildEventAddedHandler;
import com.soldatro.application.player.notification.receiver.collaboration.handler.TaskChildEventChangedHandler;
import com.soldatro.application.player.notification.receiver.collaboration.handler.TaskChildEventMovedHandler;
import com.soldatro.application.player.notification.receiver.collaboration.handler.TaskChildEventRemovedHandler;
import com.soldatro.core.event.CollaborationChildEvent;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandler;
import com.soldatro.infrastructure.collaboration.receiver.CollaborationChildEventHandlerFactory;

public class TaskChildEventHandlerFactory extends CollaborationChildEventHandlerFactory {

    /**
     * Returns null when the event or its action is null, or when the action is none of the four
     * handled ones. Each call builds a new handler, so no handler is shared between events.
     */
    @Override
    public CollaborationChildEventHandler getInstance(Context context, CollaborationChildEvent evt) {
        CollaborationChildEventHandler ret = null;

        if (evt != null && evt.getAction() != null) {
            CollaborationChildEvent.Action CurrentAction = evt.getAction();
            if (CollaborationChildEvent.Action.ADDED == CurrentAction) {
                ret = new TaskChildEventAddedHandler(context, evt);
            } else if (CollaborationChildEvent.Action.CHANGED == CurrentAction) {
                ret = new TaskChildEventChangedHandler(context, evt);
            } else if (CollaborationChildEvent.Action.MOVED == CurrentAction) {
                ret = new TaskChildEventMovedHandler(context, evt);
            } else if (CollaborationChildEvent.Action.REMOVED == CurrentAction) {
                ret = new TaskChildEventRemovedHandler(context, evt);
            }
        }

        return ret;
    }

}
