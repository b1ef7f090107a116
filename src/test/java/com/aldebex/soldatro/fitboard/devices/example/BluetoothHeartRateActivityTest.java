package com.aldebex.soldatro.fitboard.devices.example;

import static com.soldatro.application.player.JobTestSupport.idleMainLooperUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.aldebex.soldatro.fitboard.devices.DeviceServiceFactory;
import com.aldebex.soldatro.fitboard.devices.R;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateMonitoringThread;
import com.aldebex.soldatro.fitboard.devices.service.HeartRateMonitoringService;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Heart-rate example screen: it discovers a Polar iWL belt, monitors it through
 * HeartRateMonitoringService and shows the heart rate and battery level the belt sends. The belt is
 * a stand-in made of Robolectric's Bluetooth shadows: a discovered device named as the library
 * expects, and the RFCOMM socket the library opens on it, fed with Polar packets.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothHeartRateActivityTest {

	private static final String BELT_ADDRESS = "00:22:D0:4A:19:03";

	private static final String OTHER_DEVICE_ADDRESS = "00:22:D0:00:18:79";

	private Application application;
	private BluetoothDevice belt;
	private BluetoothHeartRateActivity activity;
	private HeartRateMonitoringService service;

	@Before
	public void setUp() {
		// the factory keeps one heart-rate service per process: each test is a new process
		ReflectionHelpers.setStaticField(DeviceServiceFactory.class, "HEART_RATE_DEVICE_SERVICE", null);
		application = RuntimeEnvironment.getApplication();

		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		belt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(BELT_ADDRESS);
		shadowOf(belt).setName("Polar iWL");

		// Android binds the monitoring service the library asks for
		Intent serviceIntent = new Intent(application, HeartRateMonitoringService.class);
		service = Robolectric.buildService(HeartRateMonitoringService.class, serviceIntent).create().get();
		shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(serviceIntent,
				new ComponentName(application, HeartRateMonitoringService.class), service.onBind(serviceIntent));

		activity = Robolectric.buildActivity(BluetoothHeartRateActivity.class).setup().get();
	}

	/** Stops the monitoring from the screen, if it runs */
	@After
	public void stopMonitoring() throws Exception {
		BluetoothSocket socket = beltSocket();
		if (socket != null) {
			// the monitoring thread sees the stop after the next packet
			activity.findViewById(R.id.stopButton).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			shadowOf(socket).getInputStreamFeeder().write(polarPacket(60));
			idleMainLooperUntil(() -> logged(BELT_ADDRESS + " : HEART_RATE_MONITORING_STOP"));
		}
	}

	@Test
	public void discoveredBeltShowsItsHeartRateAndBatteryLevelUntilStopped() throws Exception {
		activity.findViewById(R.id.discoveryButton).performClick();
		assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
		application.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, belt));
		idleMainLooperUntil(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("device Polar iWL found on " + BELT_ADDRESS, ShadowToast.getTextOfLatestToast());

		((EditText) activity.findViewById(R.id.textAddress)).setText(BELT_ADDRESS);
		activity.findViewById(R.id.startButton).performClick();
		idleMainLooperUntil(() -> beltSocket() != null);
		OutputStream beltOutput = shadowOf(beltSocket()).getInputStreamFeeder();

		beltOutput.write(polarPacket(72));
		TextView heartRate = activity.findViewById(R.id.heartRateValue);
		idleMainLooperUntil(() -> "72".equals(heartRate.getText().toString()));
		assertEquals("72", heartRate.getText().toString());

		// the same heart rate again: the packet tells the battery level instead
		beltOutput.write(polarPacket(72));
		TextView battery = activity.findViewById(R.id.batteryStatus);
		idleMainLooperUntil(() -> "FULL".equals(battery.getText().toString()));
		assertEquals("FULL", battery.getText().toString());

		stopMonitoring();
		assertTrue(logged(BELT_ADDRESS + " : HEART_RATE_MONITORING_STOP"));
	}

	@Test
	public void serviceStopsItselfWhenTheLastMonitoringEnds() throws Exception {
		((EditText) activity.findViewById(R.id.textAddress)).setText(BELT_ADDRESS);
		activity.findViewById(R.id.startButton).performClick();
		idleMainLooperUntil(() -> beltSocket() != null);
		assertFalse(shadowOf(service).isStoppedBySelf());

		stopMonitoring();
		idleMainLooperUntil(() -> shadowOf(service).isStoppedBySelf());
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void destroyingTheServiceEndsTheMonitoring() throws Exception {
		((EditText) activity.findViewById(R.id.textAddress)).setText(BELT_ADDRESS);
		activity.findViewById(R.id.startButton).performClick();
		idleMainLooperUntil(() -> beltSocket() != null);

		service.onDestroy();
		idleMainLooperUntil(() -> logged(BELT_ADDRESS + " : HEART_RATE_MONITORING_STOP"));
		assertTrue("the monitoring outlives the service", logged(BELT_ADDRESS + " : HEART_RATE_MONITORING_STOP"));
	}

	@Test
	public void lostBeltIsReportedThenFoundAgain() throws Exception {
		((EditText) activity.findViewById(R.id.textAddress)).setText(BELT_ADDRESS);
		activity.findViewById(R.id.startButton).performClick();
		idleMainLooperUntil(() -> beltSocket() != null);
		BluetoothSocket firstLink = beltSocket();
		assertNotNull(firstLink);

		// the belt sends one packet and goes out of range: its end of the link is dead
		Thread beltInRange = new Thread(() -> {
			try {
				shadowOf(firstLink).getInputStreamFeeder().write(polarPacket(64));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		});
		beltInRange.start();
		beltInRange.join();

		// the library reconnects through a new socket, which the shadows accept at once
		idleMainLooperUntil(() -> logged(BELT_ADDRESS + " : DEVICE_CONNECTION_FOUND"));
		assertEquals("64", ((TextView) activity.findViewById(R.id.heartRateValue)).getText().toString());
		assertTrue(logged(BELT_ADDRESS + " : DEVICE_CONNECTION_LOST"));
		assertTrue(logged(BELT_ADDRESS + " : DEVICE_CONNECTION_FOUND"));
	}

	@Test
	public void deviceThatIsNoPolarBeltIsNotMonitoredAndShownNotConnected() throws Exception {
		// the address the screen proposes is a device of another name
		shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(OTHER_DEVICE_ADDRESS)).setName("Headset");

		activity.findViewById(R.id.startButton).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(DeviceServiceFactory.getHeartRateDeviceService(activity).isDeviceMonitoringStarted(OTHER_DEVICE_ADDRESS));

		activity.findViewById(R.id.infosButton).performClick();
		TextView connected = activity.findViewById(R.id.connected);
		idleMainLooperUntil(() -> connected.getText().length() > 0);
		assertEquals("Non connecté", connected.getText().toString());
		assertEquals("UNKNOWN", ((TextView) activity.findViewById(R.id.batteryStatus)).getText().toString());
	}

	/**
	 * A Polar packet as PolarHeartRateMonitoringThread reads it: 0xFE, the length, its complement
	 * to 0xFF, then sequence, status (0x10 skin contact, 0x60 battery full) and heart rate.
	 */
	private static byte[] polarPacket(int heartRate) {
		return new byte[] { (byte) 0xFE, 0x08, (byte) 0xF7, 0x00, 0x70, (byte) heartRate, 0x00, 0x00 };
	}

	/** The RFCOMM socket the service's monitoring thread has connected to the belt, if any */
	private static BluetoothSocket beltSocket() {
		Map<String, HeartRateMonitoringThread> threads = ReflectionHelpers.getStaticField(HeartRateMonitoringService.class, "devicethreads");
		HeartRateMonitoringThread thread = threads == null ? null : threads.get(BELT_ADDRESS);
		BluetoothSocket socket = thread == null ? null : thread.socket;
		return socket != null && socket.isConnected() ? socket : null;
	}

	private static boolean logged(String message) {
		return ShadowLog.getLogsForTag(BluetoothHeartRateActivity.TAG).stream().anyMatch(log -> message.equals(log.msg));
	}
}
