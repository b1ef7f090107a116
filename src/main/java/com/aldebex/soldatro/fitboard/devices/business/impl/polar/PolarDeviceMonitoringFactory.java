/*
 * Polar implementation of DeviceMonitoring. It returns a new PolarBatteryLevelReader for battery
 * queries and a new PolarHeartRateMonitoringThread for the given device and context, and the two
 * share no state.
 */
package com.aldebex.soldatro.fitboard.devices.business.impl.polar;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.aldebex.soldatro.fitboard.devices.business.BatteryLevelReader;
import com.aldebex.soldatro.fitboard.devices.business.DeviceMonitoring;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateMonitoringThread;

public class PolarDeviceMonitoringFactory implements DeviceMonitoring {

	@Override
	public BatteryLevelReader createBatteryLevelReader() {
		return new PolarBatteryLevelReader();
	}

	@Override
	public HeartRateMonitoringThread createHeartRateMonitoringThread(BluetoothDevice device, Context context) {
		return new PolarHeartRateMonitoringThread(device, context);
	}

}
