package com.aldebex.soldatro.fitboard.devices;

/**
 * SupportedDevices defines the list of all device defines by the DeviceMonitoringFactory class.
 *
 */
public interface SupportedDevicesLibrary {

	/**
	 * Keys here must equal the Bluetooth device name exactly, since DeviceMonitoringFactory looks
	 * them up by name.
	 */
	String POLAR_DEVICE = "Polar";
	
	/**
	 * Resolves to "Polar iWL".
	 */
	String POLAR_IWL_TRANSMITTER = POLAR_DEVICE + " iWL";

	
}
