/*
 * Checks that MappingBuilder, reading with its last flag true, builds a value named by a
 * class-name key for the project's AuthenticationEntry but refuses java.io.File with a
 * BindingException that names it.
 */
package com.soldatro.core.service.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.soldatro.core.domain.model.profiling.AuthenticationEntry;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class MappingBuilderTest {

	public static class Holder {
		/**
		 * Declared as Object so the class-name key in the JSON picks its type.
		 */
		private Object value;
	}

	private static Holder read(String json) throws BindingException {
		return (Holder) MappingBuilder.read(json.getBytes(StandardCharsets.UTF_8), null, null, Holder.class, true);
	}

	@Test
	public void typedValueReadsOnlyTheProjectsOwnTypes() throws BindingException {
		Holder own = read("{\"value\": {\"" + AuthenticationEntry.class.getName() + "\": {\"username\": \"u\"}}}");
		assertEquals("u", ((AuthenticationEntry) own.value).getUsername());

		try {
			Holder foreign = read("{\"value\": {\"java.io.File\": \"data\"}}");
			fail("read a java.io.File: " + foreign.value);
		} catch (BindingException e) {
			// The message is also the assertion text, so a failure shows what was thrown.
			assertTrue(e.getMessage(), e.getMessage().contains("java.io.File"));
		}
	}
}
