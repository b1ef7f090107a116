/*
 * Connects the app to Bluetooth discovery and to HeartRateMonitoringService. Discovery registers
 * bluetoothReceiver, which rebroadcasts each supported device as "DEVICE_FOUND" and signals
 * "DEVICE_DISCOVERY_FINISHED" when the scan ends. getHeartRateDevice returns a placeholder device
 * at once, and a background BatteryTask later broadcasts the same device with its battery level
 * and connection state. Start and stop requests go through checkBinding, which starts and binds
 * the service. Until the binding completes, the address waits in awaitingDevice or
 * awaitingStopDevice and is sent from onServiceConnected; a start and a stop for the same address
 * cancel each other while waiting.
 */
package com.aldebex.soldatro.fitboard.devices.business.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;
import com.aldebex.soldatro.fitboard.devices.HeartRateDevice;
import com.aldebex.soldatro.fitboard.devices.business.DeviceMonitoring;
import com.aldebex.soldatro.fitboard.devices.business.DeviceMonitoringFactory;
import com.aldebex.soldatro.fitboard.devices.business.DeviceNotFoundException;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateDeviceService;
import com.aldebex.soldatro.fitboard.devices.business.NotSupportedDeviceException;
import com.aldebex.soldatro.fitboard.devices.service.HeartRateMonitoringService;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HeartRateDeviceServiceImpl implements HeartRateDeviceService {

	private static final String TAG = "HeartRateDeviceServiceImpl";
	
	/**
	 * Set true only in onServiceConnected and false in onServiceDisconnected; checkBinding reads
	 * it to decide whether it must bind again.
	 */
	private boolean mBound;
	/** Messenger for communicating with the service. */
	private Messenger mService = null;
	/** Bluetooth address of the device waiting to be registered once the service is bound **/
	private String awaitingDevice;
	
	/**
	 * Used to send every broadcast, to register the discovery receiver, and to start and bind the
	 * monitoring service.
	 */
	private Context aContext;

	/** Bluetooth address of the device waiting to be stopped once the service is bound **/
	private String awaitingStopDevice;

	/**
	 * Stops the receiver from being registered twice when discovery is started again before the
	 * previous scan finishes; the receiver clears it when the scan finishes.
	 */
	private boolean receiverRegistered;

	// BroadcastReceiver for found devices and the end of the discovery
	final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (BluetoothDevice.ACTION_FOUND.equals(action)) {
				BluetoothDevice device = intent
						.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

				// Devices whose name the factory does not accept are ignored, so listeners only
				// ever see supported heart-rate devices.
				if (DeviceMonitoringFactory.isSupportedHeartRateDevice(device.getName())) {
					Intent foundIntent = new Intent("DEVICE_FOUND");
					foundIntent.putExtra("DEVICE_INFO",
							new HeartRateDevice(device.getName(), device.getAddress()));
					aContext.sendBroadcast(foundIntent);
				}
			}
			else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
				Log.d(TAG, "Bluetooth devices discovery finished");
				// A single unregister removes both registrations made in
				// startDiscoveryBluetoothDevices; the flag is then cleared so the next discovery
				// registers the receiver again.
				aContext.unregisterReceiver(this);
				receiverRegistered = false;
				Intent foundIntent = new Intent("DEVICE_DISCOVERY_FINISHED");
				aContext.sendBroadcast(foundIntent);
			}
		}
	};
	
	
	/**
	 * Runs on the executor thread created in createDeviceDTO. The device is marked connected only
	 * when a monitor exists and the reader returns without either caught exception. Any other
	 * exception leaves call before the broadcast, so no update is sent.
	 */
	class BatteryTask implements Callable<HeartRateDevice> {
		private BluetoothDevice device;
		public BatteryTask(BluetoothDevice device) {
			this.device = device;
		}
		@Override
		public HeartRateDevice call() throws Exception {
			HeartRateDevice hrDevice = new HeartRateDevice();
			hrDevice.setName(device.getName());
			hrDevice.setAddress(device.getAddress());
			BatteryLevel batteryLevel = BatteryLevel.UNKNOWN;
			try {
				DeviceMonitoring deviceMonitor = DeviceMonitoringFactory.getDeviceMonitor(device);
				if (deviceMonitor != null) {
					batteryLevel = deviceMonitor.createBatteryLevelReader().getBatteryLevel(device);
					hrDevice.setConnected(true);
				}
				else {
					hrDevice.setConnected(false);
				}
			}
			catch (NotSupportedDeviceException e) {
				Log.d(TAG, "Device not supported : " + device.getName());
				hrDevice.setConnected(false);
			}
			catch (DeviceNotFoundException e) {
				Log.d(TAG, "Device not found about the battery level : " + device.getName());
				hrDevice.setConnected(false);
			}
			hrDevice.setBatteryLevel(batteryLevel);
			
			// Reuses the discovery action, so listeners receive the battery update the same way as
			// a newly found device.
			Intent intent = new Intent("DEVICE_FOUND");
			intent.putExtra("DEVICE_INFO", hrDevice);
			aContext.sendBroadcast(intent);
			
			return hrDevice;
		}
		
	}
	
	public HeartRateDeviceServiceImpl(Context context) {
		this.aContext = context;
	}
	
	/**
	 * Class for interacting with the main interface of the service.
	 */
	private ServiceConnection mConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName className, IBinder service) {
			mService = new Messenger(service);
            mBound = true;
            
            // The pending start is sent first. The pending stop is cleared before the call so that
            // stopHeartRateMonitoring, now bound, sends the message instead of queuing it again.
            registerDevice(awaitingDevice);
            if (awaitingStopDevice != null) {
            	String stopDevice = awaitingStopDevice;
            	awaitingStopDevice = null;
            	stopHeartRateMonitoring(stopDevice);
            }
		}

		@Override
		public void onServiceDisconnected(ComponentName className) {
			mService = null;
			mBound = false;
		}
	};
	
	@Override
	@SuppressLint("DefaultLocale")
	public HeartRateDevice getHeartRateDevice(String bluetoothAddress) throws NotSupportedDeviceException, IllegalArgumentException {
		BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		
	    if (mBtAdapter == null) {
	        // Device does not support Bluetooth
	    	throw new NotSupportedDeviceException();
	    }
	    
	    // Android only accepts the address in uppercase hex, so a lowercase address is converted
	    // first; a null address fails here with a NullPointerException.
	    BluetoothDevice device = mBtAdapter.getRemoteDevice(bluetoothAddress.toUpperCase());
	    
	    return createDeviceDTO(device);
	}
	
	private HeartRateDevice createDeviceDTO(BluetoothDevice device) throws NotSupportedDeviceException {
		HeartRateDevice hrDevice = new HeartRateDevice();
		
		hrDevice.setName(device.getName());
		hrDevice.setAddress(device.getAddress());
		hrDevice.setBatteryLevel(BatteryLevel.UNKNOWN);
		hrDevice.setConnected(false);
		
		// The battery level is read asynchronously and broadcast when known
		ExecutorService executor = Executors.newFixedThreadPool(1);
		executor.submit(new BatteryTask(device));
		executor.shutdown();
		
		return hrDevice;
	}

	@Override
	public boolean isDeviceMonitoringStarted(String deviceAddress) {
		return HeartRateMonitoringService.isDeviceMonitoringStarted(deviceAddress);
	}

	@Override
	public void startDiscoveryBluetoothDevices() {
		// Get the local Bluetooth adapter
		BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		if (mBluetoothAdapter == null) {
		    // Device does not support Bluetooth
			Intent msg = new Intent("BLUETOOTH_NOT_SUPPORTED");
			aContext.sendBroadcast(msg);
		}
		else {
			// The enable request is started without waiting for a result, and discovery is started
			// straight after it.
			if (!mBluetoothAdapter.isEnabled()) {
			    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			    aContext.startActivity(enableBtIntent);
			}
			
			Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
			discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
			
			// Register the BroadcastReceiver
			IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
			// The same receiver is registered once per filter until the discovery finishes, when
			// it is unregistered.
			if (!receiverRegistered) {
				aContext.registerReceiver(bluetoothReceiver, filter);
				IntentFilter filter2 = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
				aContext.registerReceiver(bluetoothReceiver, filter2);
				receiverRegistered = true;
			}
			
			 // Start the discovery
			mBluetoothAdapter.startDiscovery();
		}
	}
	
	/**
	 * Does nothing while mService is null. A RemoteException is only logged, so the caller never
	 * learns that the request failed.
	 */
	private void registerDevice(String bluetoothAddress) {
		if (mService != null) {
			try {
				Message msg = Message.obtain(null, HeartRateMonitoringService.MSG_REGISTER_DEVICE);
				msg.obj = bluetoothAddress;
				mService.send(msg);
			} catch (RemoteException e) {
				Log.d(TAG, e.getMessage());
			}
		}
	}

	@Override
	public void startHeartRateMonitoring(String bluetoothAddress) {
		// When bound, the message is sent now. When not bound, any queued stop for the same
		// address is dropped, because the pending start supersedes it.
		boolean bound = checkBinding();
		
		if (bound) {
			registerDevice(bluetoothAddress);
		}
		else if (bluetoothAddress != null && bluetoothAddress.equals(awaitingStopDevice)) {
			awaitingStopDevice = null;
		}
		
		// Saved for consume just after the binding
		this.awaitingDevice = bluetoothAddress;
	}
	
	/**
	 * Starts the service when it is not running, then binds it. Returns false for any call made
	 * before onServiceConnected has set mBound, even though binding has been requested, so callers
	 * queue their request.
	 */
	private boolean checkBinding() {
		if (!HeartRateMonitoringService.isRunning()) {
			aContext.startService(new Intent(aContext, HeartRateMonitoringService.class));
		}

		if (!mBound) {
			aContext.bindService(new Intent(aContext, HeartRateMonitoringService.class), mConnection,
					Context.BIND_AUTO_CREATE);
			return false;
		}
		
		return true;
	}

	@Override
	public void stopHeartRateMonitoring(String bluetoothAddress) {
		// Only triggers the bind; if not yet bound the stop message is queued until the binding.
		boolean bound = checkBinding();
		if (!bound) {
			awaitingStopDevice = bluetoothAddress;
			if (bluetoothAddress != null && bluetoothAddress.equals(awaitingDevice)) {
				awaitingDevice = null;
			}
			return;
		}

		Message msg = Message.obtain(null, HeartRateMonitoringService.MSG_UNREGISTER_DEVICE);
		msg.obj = bluetoothAddress;
		
		// mBound and mService are checked again because a disconnect can clear them after
		// checkBinding has returned true.
		if (mBound && mService != null) {
			try {
				mService.send(msg);
			} catch (RemoteException e) {
				Log.d(TAG, e.getMessage());
			}
		}
	}

}
