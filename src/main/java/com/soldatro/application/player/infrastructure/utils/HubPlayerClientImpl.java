/*
 * Hub client for the player app: it passes its configuration unchanged to HubClient and supplies
 * the player app ID as the basic app-id property.
 */
package com.soldatro.application.player.infrastructure.utils;

import com.aldebex.soldatro.core.technical.hub.HubClient;
import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.soldatro.core.event.MessageFormatLibrary;

/**
 * The HubClient implementation for Player
 *
 */
public class HubPlayerClientImpl extends HubClient {

	public HubPlayerClientImpl (HubConfiguration configuration) throws IllegalArgumentException {
		super (configuration);
	}
	
	@Override
	protected String getAppIdBasicProperty () {
		return MessageFormatLibrary.FITBOARD_PLAYER_APP_ID;
	}

}
