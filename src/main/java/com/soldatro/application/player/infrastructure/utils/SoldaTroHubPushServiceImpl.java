/*
 * Abstract push service base for the player that supplies a lazily built HubPlayerClientImpl as
 * its hub client.
 */
package com.soldatro.application.player.infrastructure.utils;

import android.content.Context;

import com.aldebex.soldatro.core.technical.hub.HubClient;
import com.aldebex.soldatro.core.technical.hub.HubConfiguration;
import com.aldebex.soldatro.core.technical.process.SoldaTroHubPushService;

/**
 * The SoldaTroHubPushService implementation for Player
 * 
 * @see HubPlayerClientImpl
 *
 */
public abstract class SoldaTroHubPushServiceImpl extends SoldaTroHubPushService {

	private HubClient client;
	
	/**
	 * <b>Singleton</b> Return the {@link HubPlayerClientImpl}
	 */
	@Override
	public HubClient getClient (Context context) {
		// Built once per service instance from the first caller's context; later calls return it
		// and ignore their context.
		if (this.client == null)
			this.client = new HubPlayerClientImpl (new HubConfiguration (context));
		
		return this.client;
	}

}
