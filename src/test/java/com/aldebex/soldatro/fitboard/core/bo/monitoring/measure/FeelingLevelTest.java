/*
 * Checks that FeelingLevel.getInstance turns the client module's DifficultLevelDTO into this
 * package's DifficultLevelDTO and keeps its value.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Feeling levels built from the levels the client module sends.
 */
public class FeelingLevelTest {

	@Test
	public void levelFromTheClientKeepsItsValue() {
		com.soldatro.core.domain.model.monitoring.measure.DifficultLevelDTO clientLevel = new com.soldatro.core.domain.model.monitoring.measure.DifficultLevelDTO();
		clientLevel.setValue(15);

		FeelingLevel level = FeelingLevel.getInstance(clientLevel);

		// The unqualified DifficultLevelDTO resolves to this package's class, not to the client
		// one built above.
		assertEquals(DifficultLevelDTO.class, level.getClass());
		assertEquals(15, level.getValue());
	}
}
