/*
 * Provides a test screen for heart rate monitoring over Bluetooth, driven through the service
 * returned by DeviceServiceFactory. The buttons call that service with the address typed in the
 * text field. Results do not come back as return values: they arrive as broadcasts, which three
 * receivers turn into log lines, toasts and text on the screen. HRListener and discoveryListener
 * live from onCreate to onDestroy, while deviceListener is registered on each info click and
 * removes itself after one result.
 */
package com.aldebex.soldatro.fitboard.devices.example;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;
import com.aldebex.soldatro.fitboard.devices.DeviceServiceFactory;
import com.aldebex.soldatro.fitboard.devices.HeartRateDevice;
import com.aldebex.soldatro.fitboard.devices.R;
import com.aldebex.soldatro.fitboard.devices.business.BatteryEvent;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateDeviceService;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateEvent;
import com.aldebex.soldatro.fitboard.devices.business.NotSupportedDeviceException;

public class BluetoothHeartRateActivity extends Activity {

	public static final String TAG = "BluetoothHeartRateActivity";

	/**
	 * Prefills the address field; every button reads the field when it is clicked, so an edited
	 * address is used from the next click onward.
	 */
	private static final String DEVICE_DEFAULT_ADDRESS = "00:22:D0:00:18:79";

	private HeartRateDeviceService service;

	private Button startButton;
	private Button stopButton;
	private Button discoveryButton;
	private Button infosButton;

	private EditText textAddress;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Every device action below goes through this service, and its answers come back as the
		// broadcasts the receivers registered next listen for.
		service = DeviceServiceFactory.getHeartRateDeviceService(this);

		textAddress = (EditText) findViewById(R.id.textAddress);
		textAddress.setText(DEVICE_DEFAULT_ADDRESS);

		startButton = (Button) findViewById(R.id.startButton);

		IntentFilter hrFilter = new IntentFilter("HEART_RATE_EVT");
		// The same HRListener instance is registered under six separate filters, so the single
		// unregisterReceiver call in onDestroy removes all six registrations.
		registerReceiver(HRListener, hrFilter);

		IntentFilter battFilter = new IntentFilter("BATTERY_EVT");
		registerReceiver(HRListener, battFilter);

		IntentFilter hrMonitoringErrorFilter = new IntentFilter("HEART_RATE_MONITORING_ERROR");
		registerReceiver(HRListener, hrMonitoringErrorFilter);

		IntentFilter connectionLostFilter = new IntentFilter("DEVICE_CONNECTION_LOST");
		registerReceiver(HRListener, connectionLostFilter);

		IntentFilter connectionFoud = new IntentFilter("DEVICE_CONNECTION_FOUND");
		registerReceiver(HRListener, connectionFoud);

		IntentFilter stopMonitoring = new IntentFilter("HEART_RATE_MONITORING_STOP");
		registerReceiver(HRListener, stopMonitoring);

		IntentFilter deviceFoundFilter = new IntentFilter("DEVICE_FOUND");
		// discoveryListener covers the two discovery actions, DEVICE_FOUND and
		// DEVICE_DISCOVERY_FINISHED, and stays registered until onDestroy.
		registerReceiver(discoveryListener, deviceFoundFilter);
		
		IntentFilter discoveryFinished = new IntentFilter("DEVICE_DISCOVERY_FINISHED");
		registerReceiver(discoveryListener, discoveryFinished);

		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String address = textAddress.getText().toString();
				boolean monitoringStarted = service.isDeviceMonitoringStarted(address);
				// Start is only sent when the service reports no monitoring for this exact address
				// string, so repeated clicks do not ask for a second monitor on the same device.
				if (!monitoringStarted) {
					service.startHeartRateMonitoring(address);
				}
			}
		});

		stopButton = (Button) findViewById(R.id.stopButton);
		stopButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String address = textAddress.getText().toString();
				service.stopHeartRateMonitoring(address);
			}
		});

		discoveryButton = (Button) findViewById(R.id.discoveryButton);
		discoveryButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				service.startDiscoveryBluetoothDevices();
			}
		});

		infosButton = (Button) findViewById(R.id.infosButton);
		infosButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String address = textAddress.getText().toString();
				IntentFilter intentFilter = new IntentFilter("DEVICE_FOUND");
				// A fresh registration is made on each click. discoveryListener also listens for
				// DEVICE_FOUND, so the same broadcast also produces its "device found" toast.
				registerReceiver(deviceListener, intentFilter);
				try {
					// Only the address is used here; the name, connection state and battery level
					// are shown later by deviceListener. If NotSupportedDeviceException is thrown,
					// deviceListener stays registered until some DEVICE_FOUND broadcast arrives.
					HeartRateDevice device = service.getHeartRateDevice(address);
					Log.i(TAG, "waiting infos on " + device.getAddress() + " device.");
				} catch (NotSupportedDeviceException e) {
					Log.d(TAG, "Device not supported");
				}
			}
		});

	}

	@Override
	protected void onDestroy() {

		Log.d(TAG, "onDestroy");

		// Removes the two receivers registered in onCreate before the activity is torn down.
		unregisterReceiver(HRListener);
		unregisterReceiver(discoveryListener);

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "onResume");

		super.onResume();
	}

	/**
	 * Dispatches on the intent action. The DEVICE_ADDRESS extra is used only in log lines.
	 * Connection lost, connection found and monitoring stop have no branch of their own and fall
	 * through to the final log-only branch.
	 */
	private BroadcastReceiver HRListener = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			String address = intent.getStringExtra("DEVICE_ADDRESS");

			if ("HEART_RATE_EVT".equals(action)) {
				HeartRateEvent event = intent.getParcelableExtra("HEART_RATE_VALUE");

				// Reads the HeartRateEvent carried under HEART_RATE_VALUE and shows its count as
				// plain digits; for example, 72 becomes the text "72".
				int value = event.getBeatsPerMinuteCount();

				Log.d(TAG, address + " : " + value);

				TextView heart = (TextView) findViewById(R.id.heartRateValue);
				heart.setText(String.valueOf(value));

			} else if ("BATTERY_EVT".equals(action)) {

				BatteryEvent event = intent.getParcelableExtra("BATTERY_VALUE");

				BatteryLevel level = event.getLevel();

				Log.d(TAG, address + " : " + level);

				TextView heart = (TextView) findViewById(R.id.batteryStatus);
				// deviceListener also writes to batteryStatus, so this field shows whichever
				// broadcast arrived last.
				heart.setText(level.toString());

			} else if ("HEART_RATE_MONITORING_ERROR".equals(action)) {

				String message = intent.getStringExtra("EXTRA_MESSAGE_ERROR");
				Toast.makeText(BluetoothHeartRateActivity.this, message, Toast.LENGTH_SHORT).show();
				Log.e(TAG, address + " : " + message);

			} else {
				Log.i(TAG, address + " : " + action);
			}
		}
	};

	/**
	 * Any action other than DEVICE_DISCOVERY_FINISHED is treated as a found device and must carry
	 * a HeartRateDevice under DEVICE_INFO.
	 */
	private BroadcastReceiver discoveryListener = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();

			if ("DEVICE_DISCOVERY_FINISHED".equals(action)) {
				Toast.makeText(BluetoothHeartRateActivity.this, "discovery finished !!!", Toast.LENGTH_SHORT).show();
				Log.i(TAG, "discovery finished !!!");
			} else {
				HeartRateDevice device = intent.getParcelableExtra("DEVICE_INFO");

				String address = device.getAddress();

				String name = device.getName();

				Toast.makeText(BluetoothHeartRateActivity.this, "device " + name + " found on " + address, Toast.LENGTH_SHORT).show();
			}

		}
	};

	private BroadcastReceiver deviceListener = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			HeartRateDevice device = intent.getParcelableExtra("DEVICE_INFO");

			// Unregistering first makes this a one-shot receiver: only the first DEVICE_FOUND
			// after an info click fills the fields, and the next click registers it again.
			unregisterReceiver(this);

			String address = device.getAddress();

			Log.d(TAG, device.isConnected() + " -- " + device.getBatteryLevel().toString());

			TextView txt = (TextView) findViewById(R.id.deviceName);
			txt.setText(device.getName());

			txt = (TextView) findViewById(R.id.connected);
			// The connection state is shown with the French labels for connected and not
			// connected.
			txt.setText(device.isConnected()?"Connecté":"Non connecté");
			
			txt = (TextView) findViewById(R.id.batteryStatus);
			txt.setText(device.getBatteryLevel().toString());

			Toast.makeText(BluetoothHeartRateActivity.this, "device [ " + address + "] informations returned ", Toast.LENGTH_SHORT).show();

		}
	};

}
