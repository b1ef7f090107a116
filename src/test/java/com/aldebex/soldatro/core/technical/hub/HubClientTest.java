/*
 * Checks that a hub RPC sent to a routing key no responder is bound to fails with a
 * TimeoutException instead of returning. The call runs on its own single-thread executor, so the
 * test can bound its wait at 45 seconds and look at the cause of the failure.
 */
package com.aldebex.soldatro.core.technical.hub;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldatro.application.player.infrastructure.utils.HubPlayerClientImpl;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Remote calls through the hub's `process` exchange on the local RabbitMQ (stubs/hosts.sh).
 */
@RunWith(RobolectricTestRunner.class)
public class HubClientTest {

	@Test
	public void callThatNoResponderAnswersEndsWithATimeout() throws Exception {
		HubClient client = new HubPlayerClientImpl(new HubConfiguration(RuntimeEnvironment.getApplication()));
		ExecutorService caller = Executors.newSingleThreadExecutor();
		// no responder is bound to this routing key
		Future<Object> response = caller.submit(() -> client.callRPC("nobody.answers", "ping", null, String.class));
		try {
			// If this 45-second wait runs out first, get throws its own TimeoutException, which
			// the catch below does not handle, so the test errors.
			response.get(45, TimeUnit.SECONDS);
			fail("a call that nobody answers returned a response");
		} catch (ExecutionException e) {
			// The timeout has to come from inside callRPC, where the future wraps it as the cause.
			assertTrue(e.getCause() instanceof TimeoutException);
		} finally {
			// shutdownNow interrupts the caller thread if the call is still blocked.
			caller.shutdownNow();
		}
	}
}
