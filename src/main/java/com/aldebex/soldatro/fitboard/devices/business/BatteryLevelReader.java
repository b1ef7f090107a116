package com.aldebex.soldatro.fitboard.devices.business;

import android.bluetooth.BluetoothDevice;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;

/**
 * Interface for all implementations that retrieve the battery level of the heart rate device.
 */
public interface BatteryLevelReader {
	
	/**
	 * Reads the current battery level of the given device, throwing if it cannot be reached.
	 */
	BatteryLevel getBatteryLevel(BluetoothDevice device)  throws DeviceNotFoundException;
	
}
