package com.aldebex.soldatro.fitboard.devices.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DevicesHelperTest {

	@Test
	public void ordGivesTheUnsignedValueOfAPacketByte() {
		assertEquals(0xFE, DevicesHelper.ord((byte) 0xFE));
		assertEquals(200, DevicesHelper.ord((byte) 200));
		assertEquals(60, DevicesHelper.ord((byte) 60));
	}
}
