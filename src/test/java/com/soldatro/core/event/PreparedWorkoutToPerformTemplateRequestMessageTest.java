/*
 * Checks that a failed workout-template request message keeps its own cause trace. Two messages
 * built with the same error must not share a trace. A copy written and read back through the
 * MessageBuilder mapper must keep both the error and the trace.
 */
package com.soldatro.core.event;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class PreparedWorkoutToPerformTemplateRequestMessageTest {

	/**
	 * Builds a FAIL message with TECHNICAL_PROBLEM, so the two messages differ only in their
	 * trace.
	 */
	private static PreparedWorkoutToPerformTemplateRequestMessage failed(String trace) {
		PreparedWorkoutToPerformTemplateRequestMessage message = new PreparedWorkoutToPerformTemplateRequestMessage();
		message.setStatus(PreparedWorkoutToPerformTemplateRequestMessage.Status.FAIL);
		message.setErrorCause(PreparedWorkoutToPerformTemplateRequestMessage.Error.TECHNICAL_PROBLEM);
		message.setCauseTrace(trace);
		return message;
	}

	@Test
	public void twoFailuresWithTheSameErrorEachKeepTheirTraceThroughTheMessage() throws Exception {
		PreparedWorkoutToPerformTemplateRequestMessage first = failed("first cause");
		PreparedWorkoutToPerformTemplateRequestMessage second = failed("second cause");

		ObjectMapper mapper = MessageBuilder.getObjectMapper();
		PreparedWorkoutToPerformTemplateRequestMessage read = mapper.readValue(mapper.writeValueAsBytes(first),
				PreparedWorkoutToPerformTemplateRequestMessage.class);

		// Checked after the second message is built, so a trace held per error value rather than
		// per message would read "second cause" here.
		assertEquals("first cause", first.getCauseTrace());
		assertEquals("second cause", second.getCauseTrace());
		assertEquals(PreparedWorkoutToPerformTemplateRequestMessage.Error.TECHNICAL_PROBLEM, read.getErrorCause());
		assertEquals("first cause", read.getCauseTrace());
	}
}
