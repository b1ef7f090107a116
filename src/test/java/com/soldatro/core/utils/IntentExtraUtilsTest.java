package com.soldatro.core.utils;

import static org.junit.Assert.assertEquals;

import com.soldatro.core.event.CollaborationChildEvent;

import org.junit.Test;

public class IntentExtraUtilsTest {

	@Test
	public void collaborationBroadcastReachesTheReceiversFilter() {
		assertEquals(CollaborationChildEvent.ACTION_NAME, IntentExtraUtils.COLLABORATION_CHILD_EVENT_ACTION);
	}
}
