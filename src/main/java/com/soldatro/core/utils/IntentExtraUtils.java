package com.soldatro.core.utils;

import com.soldatro.core.event.CollaborationChildEvent;

/**
 * Names of the broadcast actions and intent extras shared by the components.
 */
public class IntentExtraUtils {

	/** Action of the broadcast telling a collaboration child event; the receivers filter on it. */
	public static final String COLLABORATION_CHILD_EVENT_ACTION = CollaborationChildEvent.ACTION_NAME;

	/** Extra holding the parcelled {@link CollaborationChildEvent}. */
	public static final String COLLABORATION_CHILD_EVENT_EVT = "COLLABORATION_CHILD_EVENT_EVT";
}
