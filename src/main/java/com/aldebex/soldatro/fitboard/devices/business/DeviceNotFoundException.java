/*
 * Checked exception that BatteryLevelReader declares; it carries only an optional message and
 * cause.
 */
package com.aldebex.soldatro.fitboard.devices.business;

public class DeviceNotFoundException extends Exception {

	private static final long serialVersionUID = 1L;

	public DeviceNotFoundException() {
	}

	public DeviceNotFoundException(String message) {
		super(message);
	}
	
	public DeviceNotFoundException(String message, Throwable cause) {
		super(message,cause);
	}
	
	public DeviceNotFoundException(Throwable cause) {
		super(cause);
	}
	
}
