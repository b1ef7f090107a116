/*
 * Maps a Bluetooth device's reported name to the class name of its model-specific
 * DeviceMonitoring, then creates that class by reflection. Names are matched exactly, letter case
 * included.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.SupportedDevicesLibrary;

import java.util.HashMap;
import java.util.Map;

/**
 * DeviceMonitoringFactory creates DeviceMonitoring implementation for the specified device. 
 */
public class DeviceMonitoringFactory {
	
	public static final String TAG = "DeviceMonitoringFactory";
	
	/**
	 * One name is registered, so only a device reporting exactly the POLAR_IWL_TRANSMITTER name is
	 * supported.
	 */
	static private Map<String, String> factoryClassNameMap = new HashMap<String, String>();

	static {
		factoryClassNameMap.put(SupportedDevicesLibrary.POLAR_IWL_TRANSMITTER,
				"com.aldebex.soldatro.fitboard.devices.business.impl.polar.PolarDeviceMonitoringFactory");
	}
	
	/**
	 * Throws NotSupportedDeviceException for unknown names; returns null when the class cannot be
	 * instantiated.
	 */
	public static DeviceMonitoring getDeviceMonitor(BluetoothDevice device) throws NotSupportedDeviceException, IllegalArgumentException {

		if (device == null) {
			throw new IllegalArgumentException("The device parameter must be defined !");
		}
		
		String deviceName = device.getName();
		DeviceMonitoring deviceMonitoring = null;
		String factoryClassName = factoryClassNameMap.get(deviceName);
		if (factoryClassName != null) {
			try {
				// The class needs a public no-argument constructor. Any failure here, a failed
				// cast included, is logged and gives a null result.
				deviceMonitoring = (DeviceMonitoring) Class.forName(factoryClassName).newInstance();
			} catch (Exception e) {
				Log.e(TAG, e.getMessage(), e);
				deviceMonitoring = null;
			}
		}
		else {
			// A device with no name also lands here, because the map lookup returns null.
			throw new NotSupportedDeviceException(deviceName);
		}
		return deviceMonitoring;
	}
	
	public static boolean isSupportedHeartRateDevice(String deviceName) {
		return factoryClassNameMap.containsKey(deviceName);
	}
}
