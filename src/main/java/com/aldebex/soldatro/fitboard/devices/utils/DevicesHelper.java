package com.aldebex.soldatro.fitboard.devices.utils;

import android.content.Intent;

import com.aldebex.soldatro.fitboard.devices.business.HeartRateDeviceService;

/**
 * Helper methods shared by the device monitoring threads.
 */
public final class DevicesHelper {

	private DevicesHelper() {
	}

	/**
	 * Creates the intent broadcast for a device event.
	 * 
	 * @param action
	 *            the event name (intent action).
	 * @param deviceAddress
	 *            the address of the device, put in the extra {@link HeartRateDeviceService#DEVICE_ADDRESS}.
	 * @return the intent to broadcast.
	 */
	public static Intent createDeviceIntent(String action, String deviceAddress) {
		Intent intent = new Intent(action);
		// Receivers read the device address under this key.
		intent.putExtra(HeartRateDeviceService.DEVICE_ADDRESS, deviceAddress);
		return intent;
	}

	/**
	 * Gives the unsigned value of a byte read from the device.
	 * 
	 * @param b
	 *            the byte.
	 * @return its value between 0 and 255.
	 */
	public static int ord(byte b) {
		// Masking undoes the sign extension from widening a byte to an int. For example, byte 0xF0
		// (-16) gives 240.
		return b & 0xFF;
	}
}
