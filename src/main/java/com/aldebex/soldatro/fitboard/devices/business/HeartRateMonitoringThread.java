/*
 * Base Runnable for one device's monitoring session. run() opens an RFCOMM socket to the device
 * with retries and leaves the socket and its input stream in public fields. It then calls the
 * subclass's execute() and reports the outcome as broadcast intents keyed by the device address.
 * Subclasses read the stream and call the send helpers to broadcast heart rate, battery and
 * connection events. When run() ends, on success or failure, Observable observers receive the
 * device address.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;
import com.aldebex.soldatro.fitboard.devices.Constants;
import com.aldebex.soldatro.fitboard.devices.utils.DevicesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Observable;

public abstract class HeartRateMonitoringThread extends Observable implements Runnable {
    public static final String TAG = "DeviceListenerThread";

    protected Context context;
    
    public BluetoothDevice device;
    
    public InputStream in;
    
    public BluetoothSocket socket;
    
    public HeartRateMonitoringThread(BluetoothDevice device, Context context) {
		this.context = context;
		this.device = device;
	}

	/**
	 * interrupt() only raises this flag and does not stop the thread; an execute() implementation
	 * has to check it to end its loop.
	 */
	public boolean interrupted = false;
 
    public void interrupt() {
        interrupted = true;
    }
    
    private boolean connectToDevice() {
    	boolean ret = false;
        
    	int currentAttempt = 0;
    	
        // With NB_ATTEMPTS_TO_CONNECT at 5, attempts 0 to 4 run, and five IOExceptions in a row
        // end the loop with false.
        while (!ret && (currentAttempt < Constants.NB_ATTEMPTS_TO_CONNECT)) {
	        try {
				try {
	        	// Prefer the hidden createRfcommSocket(int) API, fall back to the SPP service record
	        	BluetoothDevice hxm = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
	        	Method m = hxm.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
	        	socket = (BluetoothSocket) m.invoke(hxm, 1);
	        	
				} catch (Exception e) {
					    // Reached on any failure of the reflective route, whatever the exception
					    // type.
					    socket = device.createRfcommSocketToServiceRecord(Constants.SSP_UUID);
				}
                    // Blocks until connected or failed; a failure throws IOException and goes to
                    // the retry branch below.
                    socket.connect(); 
                    Log.d(TAG, "socket connected on " + device.getAddress());
                    in = socket.getInputStream();
            	    ret = true;
               
                
	        }  catch ( IOException e) {
	        	Log.w(TAG, "socket device connexion impossible", e);
	        	if (socket != null) {
	        		try {
	        			// The failed socket is closed before the next attempt, and any error from
	        			// close is ignored.
	        			socket.close();
	        		} catch (IOException ce) {
	        		}
	        	}
	        	currentAttempt++;
	        }
        }
        
        return ret;
    }
 
    public abstract void execute();

    private void sendErrorMessage(String message) {
    	// The message goes in an extra, while the action stays HEART_RATE_MONITORING_ERROR.
    	Intent intent = DevicesHelper.createDeviceIntent(HeartRateDeviceService.HEART_RATE_MONITORING_ERROR, device.getAddress());
    	intent.putExtra(HeartRateDeviceService.EXTRA_MESSAGE_ERROR,message);
    	context.sendBroadcast(intent);
    }
    
	private void sendMessage(String eventName) {
		Intent intent = DevicesHelper.createDeviceIntent(eventName,device.getAddress());
		context.sendBroadcast(intent);
	}
 
    @Override
    public void run() {    

    	// execute() runs only after a successful connect, so subclasses can rely on in and socket
    	// being set.
    	boolean isConnected = connectToDevice();
    	if (isConnected) {
    		Log.d(TAG, "BEGIN CollectHR");
    		execute();
            Log.d(TAG, "END CollectHR");
            sendMessage(HeartRateDeviceService.HEART_RATE_MONITORING_STOP);
        } else {
        	sendErrorMessage(HeartRateDeviceService.DEVICE_UNAVAILABLE_CONNECTION);
        }
        stopMonitoring();
    }

	public void sendBatteryEvent(BatteryLevel level) {
		Intent intent = DevicesHelper.createDeviceIntent(HeartRateDeviceService.BATTERY_EVT,device.getAddress());
		intent.putExtra(HeartRateDeviceService.BATTERY_VALUE,new BatteryEvent(level));
		context.sendBroadcast(intent);
	}

	public void sendConnectionFound() {
		sendMessage(HeartRateDeviceService.DEVICE_CONNECTION_FOUND);
	}
	
    public void sendConnectionLost() {
		sendMessage(HeartRateDeviceService.DEVICE_CONNECTION_LOST);
	}
	
	public void sendHeartRateEvent(int beatsPerMinuteCount) {
		Intent intent  = DevicesHelper.createDeviceIntent(HeartRateDeviceService.HEART_RATE_EVT,device.getAddress());
		// The time stamp is taken when the event is sent, not when the device measured it.
		intent.putExtra(HeartRateDeviceService.HEART_RATE_VALUE, new HeartRateEvent(beatsPerMinuteCount,new Date()));
		context.sendBroadcast(intent);
	}

    protected void stopMonitoring() {
        Log.d(TAG, "HeartRateMonitoringThread stopped");
        // Observable ignores notifyObservers unless setChanged is called first.
        this.setChanged();
        this.notifyObservers(device.getAddress());
    }
 
    
}
