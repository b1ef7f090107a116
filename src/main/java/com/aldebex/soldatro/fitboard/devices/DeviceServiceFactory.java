/*
 * Hands out one shared HeartRateDeviceService, built lazily on the first request.
 */
package com.aldebex.soldatro.fitboard.devices;

import android.content.Context;

import com.aldebex.soldatro.fitboard.devices.business.HeartRateDeviceService;
import com.aldebex.soldatro.fitboard.devices.business.impl.HeartRateDeviceServiceImpl;

/**
 * Factory for retrieve some instance of device services
 */
public class DeviceServiceFactory {

	private static HeartRateDeviceService HEART_RATE_DEVICE_SERVICE;
	
	public static HeartRateDeviceService getHeartRateDeviceService(Context context){
		// The context from the first call is the one kept; later calls ignore their argument and
		// get the same instance.
		if(HEART_RATE_DEVICE_SERVICE == null){
			HEART_RATE_DEVICE_SERVICE = new HeartRateDeviceServiceImpl(context);
		}
		return HEART_RATE_DEVICE_SERVICE;		
	}
	
}
