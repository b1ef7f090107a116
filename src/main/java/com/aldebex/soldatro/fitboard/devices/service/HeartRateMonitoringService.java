/*
 * Runs as a bound service that starts and stops heart rate monitoring for each Bluetooth device.
 * Clients send MSG_REGISTER_DEVICE or MSG_UNREGISTER_DEVICE through the Messenger, with the device
 * address as msg.obj. Registering resolves the device, builds a HeartRateMonitoringThread through
 * DeviceMonitoringFactory, observes it, records it by address in a static map and runs it on a
 * pool of four workers. When a thread notifies its address through update, its entry is dropped,
 * and once the map is empty the service stops itself.
 */
package com.aldebex.soldatro.fitboard.devices.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.business.DeviceMonitoringFactory;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateMonitoringThread;
import com.aldebex.soldatro.fitboard.devices.business.NotSupportedDeviceException;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HeartRateMonitoringService extends Service implements Observer {

	public static final String TAG = "HeartRateMonitoringService";

	public static final int MSG_REGISTER_DEVICE = 1;
	public static final int MSG_UNREGISTER_DEVICE = 2;

	/**
	 * The handler is built while the service object is constructed, so incoming messages are
	 * handled on the thread that created the service.
	 */
	private final Messenger messenger = new Messenger(new IncomingHandler());

	private static boolean isRunning = false;

	private ExecutorService executor;

	/**
	 * Keyed by device address. It is static so that isDeviceMonitoringStarted can be answered
	 * without a service instance, and it stays null until onCreate runs.
	 */
	private static HashMap<String, HeartRateMonitoringThread> devicethreads;

	class IncomingHandler extends Handler { // Handler of incoming messages from clients.
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {

			case MSG_REGISTER_DEVICE:
				// msg.obj must be a String address; a null address is ignored.
				String deviceAdress = (String) msg.obj;
				if (deviceAdress != null) {
					try {
						registerDevice(deviceAdress);
					} catch (NotSupportedDeviceException e) {
						// gerer l'erreur ...
					}
				}
				break;

			case MSG_UNREGISTER_DEVICE:
				deviceAdress = (String) msg.obj;
				if (deviceAdress != null) {
					unregisterDevice(deviceAdress);
				}
				break;

			default:
				super.handleMessage(msg);
			}
		}
	}
	
	public static boolean isDeviceMonitoringStarted(String address) {
		// Returns false before the first onCreate, for a null address, or when the address has no
		// entry or only a null entry.
		return (HeartRateMonitoringService.devicethreads!=null) && (address!=null) && HeartRateMonitoringService.devicethreads.containsKey(address) && HeartRateMonitoringService.devicethreads.get(address) != null;
	}
	

	public static boolean isRunning() {
		return isRunning;
	}

	private void registerDevice(String address) throws NotSupportedDeviceException {

		if (address == null)
			throw new NotSupportedDeviceException();

		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		
		if(adapter == null) {
			throw new NotSupportedDeviceException();
		}
		
		BluetoothDevice currentDevice = adapter.getRemoteDevice(address);

		Log.d(TAG, "start heart rate monitoring on device : " + currentDevice);
		Log.d(TAG, "\t connected to " + currentDevice.getName() + " on " + currentDevice.getAddress());
		
		//--------- Selecton du device & lancement du monitoring ---------//
		
		HeartRateMonitoringThread thread = DeviceMonitoringFactory.getDeviceMonitor(currentDevice)
				.createHeartRateMonitoringThread(currentDevice, this);
		
		thread.addObserver(this);

		// The entry is stored before submission so that an update from this thread always finds
		// something to remove. Registering the same address again replaces the map entry.
		devicethreads.put(address, thread);
		// The pool is fixed at four workers, so a fifth device's task waits in the queue until one
		// of the running tasks ends.
		executor.submit(thread);

	}

	private void unregisterDevice(String address) {
		if (address != null) {
			HeartRateMonitoringThread t = devicethreads.get(address);
			Log.d(TAG, "stop heart rate monitoring on device : " + address);
			if (t != null) {
				t.interrupt();
			}
			// The entry is removed even when it held no thread, which clears a null entry as well.
			devicethreads.remove(address);
		}
	}

	@Override
	public IBinder onBind(Intent arg0) {
		Log.d(TAG, "onBind");
		return messenger.getBinder();
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		Log.i(TAG, "HeartRateMonitoringService Started.");
		
		HeartRateMonitoringService.devicethreads = new HashMap<String, HeartRateMonitoringThread>();
		this.executor = Executors.newFixedThreadPool(4);
		
		isRunning = true;
		
	}

	@Override
	public void onDestroy() {
		Log.d(TAG, "onDestroy");
		for (HeartRateMonitoringThread t : devicethreads.values()) {
			t.interrupt();
		}
		// shutdownNow interrupts running workers and discards queued tasks that never started.
		executor.shutdownNow();

		super.onDestroy();
	}

	@Override
	public boolean stopService(Intent name) {
		Log.d(TAG, "stopService");

		// A null intent returns true without calling super.
		return name != null ? super.stopService(name) : true;
	}

	// on reçoit l'information qu'un thread va s'arreter
	// et si celui ci était le dernier on s'arrete
	@Override
	public void update(Observable observable, Object data) {
		// data is expected to be a device address String. The emptiness check runs even when it is
		// null; for example, with two devices, the first notification leaves one entry and the
		// service keeps running, while the second empties the map and calls stopSelf.
		String id = (String) data;
		if (id != null) {
			devicethreads.remove(id);
		}
		if (devicethreads.isEmpty()) {
			Log.d(TAG, "No more HR monitoring thread ");
			stopSelf();
		}

	}

}
