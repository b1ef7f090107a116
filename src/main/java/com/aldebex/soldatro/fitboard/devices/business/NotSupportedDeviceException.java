/*
 * Checked exception that DeviceMonitoringFactory throws, with the device name as its message, when
 * no monitoring class is mapped for that name.
 */
package com.aldebex.soldatro.fitboard.devices.business;

public class NotSupportedDeviceException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotSupportedDeviceException() {
	}

	public NotSupportedDeviceException(String message) {
		super(message);
	}
	
	public NotSupportedDeviceException(String message, Throwable cause) {
		super(message,cause);
	}
	
	public NotSupportedDeviceException(Throwable cause) {
		super(cause);
	}
}
