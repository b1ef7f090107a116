package com.soldatro.application.player;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.aldebex.soldatro.core.technical.hub.HubConfiguration;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Points the hub REST and media addresses of {@link HubConfiguration} at {@link #hubUrl} when it
 * is set (e.g. a port nothing listens on); otherwise they are those of the config file.
 */
@Implements(HubConfiguration.class)
public class ShadowHubConfiguration {

	/**
	 * Static, so one value serves every HubConfiguration; null falls through to the real methods.
	 */
	static String hubUrl;

	@RealObject
	private HubConfiguration realConfiguration;

	@Implementation
	protected String getHubRestURL() {
		// @Direct calls the real method; calling realConfiguration directly would land in this
		// shadow again and recurse.
		return hubUrl != null ? hubUrl : reflector(ConfigurationReflector.class, realConfiguration).getHubRestURL();
	}

	@Implementation
	protected String getMediaStorageBaseURL() {
		return hubUrl != null ? hubUrl + "/media" : reflector(ConfigurationReflector.class, realConfiguration).getMediaStorageBaseURL();
	}

	@ForType(HubConfiguration.class)
	interface ConfigurationReflector {

		@Direct
		String getHubRestURL();

		@Direct
		String getMediaStorageBaseURL();
	}
}
