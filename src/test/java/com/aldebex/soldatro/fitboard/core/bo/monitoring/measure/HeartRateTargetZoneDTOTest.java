/*
 * Writes this package's VeryLightCoreTargetZoneDTO and then the client module's class of the same
 * name to one object stream. It reads them back in the same order and checks that the first keeps
 * duration and intensity tops of 40 minutes and 60 percent.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

/**
 * Heart-rate target zones, as passed between screens in serialized form.
 */
public class HeartRateTargetZoneDTOTest {

	@Test
	public void zoneSurvivesAnObjectStream() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(new VeryLightCoreTargetZoneDTO());
			out.writeObject(new com.soldatro.core.domain.model.monitoring.measure.VeryLightCoreTargetZoneDTO());
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			HeartRateTargetZoneDTO zone = (HeartRateTargetZoneDTO) in.readObject();
			assertEquals(40, zone.getDuration().getTopMinutes());
			assertEquals(60, zone.getIntensity().getTopPercentage());
			// Reading the second object checks that the client class also deserializes; if it does
			// not, readObject throws.
			in.readObject();
		}
	}
}
