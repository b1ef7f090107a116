/*
 * Per-device-model factory that supplies the battery reader and the monitoring thread for one
 * connected device.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

public interface DeviceMonitoring {

	BatteryLevelReader createBatteryLevelReader();
	
	HeartRateMonitoringThread createHeartRateMonitoringThread(BluetoothDevice device,Context context);
	
	
}
