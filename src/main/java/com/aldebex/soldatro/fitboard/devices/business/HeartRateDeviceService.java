/*
 * Contract for discovering devices and for starting or stopping monitoring by device address, plus
 * the broadcast action names and extra keys its events use.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import com.aldebex.soldatro.fitboard.devices.HeartRateDevice;

/**
 * Interface which define the interaction with a real device for the heart rate monitoring.
 */
public interface HeartRateDeviceService {
	
	/** Broadcast event names **/
	String DEVICE_FOUND = "DEVICE_FOUND";
	String DEVICE_DISCOVERY_FINISHED = "DEVICE_DISCOVERY_FINISHED";
	/**
	 * As HeartRateMonitoringThread sends them, HEART_RATE_EVT carries a HeartRateEvent under
	 * HEART_RATE_VALUE, and BATTERY_EVT carries a BatteryEvent under BATTERY_VALUE.
	 */
	String HEART_RATE_EVT = "HEART_RATE_EVT";
	String BATTERY_EVT = "BATTERY_EVT";
	/**
	 * Errors put their text under EXTRA_MESSAGE_ERROR; a failed connection sends
	 * DEVICE_UNAVAILABLE_CONNECTION as that text, not as the action.
	 */
	String HEART_RATE_MONITORING_ERROR = "HEART_RATE_MONITORING_ERROR";
	String HEART_RATE_MONITORING_STOP = "HEART_RATE_MONITORING_STOP";
	String DEVICE_CONNECTION_LOST = "DEVICE_CONNECTION_LOST";
	String DEVICE_UNAVAILABLE_CONNECTION = "DEVICE_UNAVAILABLE_CONNECTION";
	String DEVICE_CONNECTION_FOUND = "DEVICE_CONNECTION_FOUND";
	String BLUETOOTH_NOT_SUPPORTED = "BLUETOOTH_NOT_SUPPORTED";

	/** Broadcast data fields **/

	String DEVICE_ADDRESS = "DEVICE_ADDRESS";
	String HEART_RATE_VALUE = "HEART_RATE_VALUE";
	String BATTERY_VALUE = "BATTERY_VALUE";
	String DEVICE_INFO = "DEVICE_INFO";
	String EXTRA_MESSAGE_ERROR = "EXTRA_MESSAGE_ERROR";

	boolean isDeviceMonitoringStarted(String deviceAddress);

	HeartRateDevice getHeartRateDevice(String deviceAddress)
			throws NotSupportedDeviceException, IllegalArgumentException;

	void startHeartRateMonitoring(String deviceAddress);

	void stopHeartRateMonitoring(String deviceAddress);

	void startDiscoveryBluetoothDevices();
}
