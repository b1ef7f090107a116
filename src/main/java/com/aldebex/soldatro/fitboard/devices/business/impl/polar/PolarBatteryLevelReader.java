/*
 * Reads one battery level from a device over an RFCOMM socket. Up to five connect-and-read
 * attempts are made. Each attempt first tries channel 1 through the reflective createRfcommSocket
 * and otherwise falls back to a service-record socket using Constants.SSP_UUID. After the loop the
 * stream and socket are closed, and DeviceNotFoundException is thrown if no attempt succeeded. The
 * private parser decodes one packet in the same format as PolarHeartRateMonitoringThread.
 */
package com.aldebex.soldatro.fitboard.devices.business.impl.polar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;
import com.aldebex.soldatro.fitboard.devices.Constants;
import com.aldebex.soldatro.fitboard.devices.business.BatteryLevelReader;
import com.aldebex.soldatro.fitboard.devices.business.DeviceNotFoundException;
import com.aldebex.soldatro.fitboard.devices.utils.DevicesHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

public class PolarBatteryLevelReader implements BatteryLevelReader {

	public static final String TAG = "PolarBatteryLevelReader";

	@Override
	public BatteryLevel getBatteryLevel(BluetoothDevice device) throws DeviceNotFoundException {
		InputStream in = null;
		BatteryLevel bl = BatteryLevel.UNKNOWN;
		
		final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
	    if (mAdapter == null) {
			// Device does not support Bluetooth
			Log.d(TAG, "Bluetooth is not supported by hardware platform !");
			throw new DeviceNotFoundException();
		}
	    else if (mAdapter.isDiscovering()) {
			Log.d(TAG, "The local Bluetooth adapter is currently in the device discovery process.");
		}
		
		BluetoothSocket socket = null;
		boolean connected = false;
		int attempts = 0;
		
		// attempts grows only on failure, and a successful read ends the loop; five failed
		// attempts in a row lead to the exception below.
		while (!connected && attempts < 5) {
			try {
				try {
					BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter(); 

                    BluetoothDevice bluetoothDevice = adapter.getRemoteDevice(device.getAddress());
                    // If the hidden method is missing or cannot be invoked, the catch falls back
                    // to the standard socket.
                    Method m = bluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[] { int.class });
                    socket = (BluetoothSocket) m.invoke(bluetoothDevice, 1);
				}
				catch (Exception ex) {
					socket = device.createRfcommSocketToServiceRecord(Constants.SSP_UUID);
				}
				
                socket.connect();
				Log.d(TAG,"socket connected on " + device.getAddress());
				in = socket.getInputStream();
				// A read that yields UNKNOWN still counts as connected, so no further attempt is
				// made.
				bl = getBatteryLevel(in);
				connected = true;
			}
			catch (Exception e) {
				Log.w(TAG, "socket device connexion impossible", e);
				attempts ++;
			}
		}
		
		try {
			if (in != null) {
				in.close();
			}
		}
		catch (final IOException ioe) {}
		finally {
			try {
				if (socket != null) {
					socket.close();
				}
			}
			catch (final IOException ioe) {}
		}

		if (!connected) {
			throw new DeviceNotFoundException(device.getAddress());
		}

		return bl;
	}
	
	/**
	 * Reads one byte; only 0xFE leads on to a pair of bytes holding a length and its complement.
	 * The pair is accepted when the length is 8 to 16 and the second byte equals 0xFF minus the
	 * length. For example, 0x08 and 0xF7 pass, and length − 3 = 5 body bytes are read. Any other
	 * byte or a failed check returns UNKNOWN without reading further.
	 */
	private BatteryLevel getBatteryLevel(InputStream in) {
		BatteryLevel bl = BatteryLevel.UNKNOWN;
		int count = 0;
		byte[] message = new byte[17];
		boolean checksum = false;
		int packetLength = 0;
		int l = 0;
		
		try {
			count = in.read(message, 0, 1);

			checksum = false;
			if (DevicesHelper.ord(message[0]) == 0xFE) {
				count = in.read(message, 0, 2);
				packetLength = DevicesHelper.ord(message[0]);
				l = DevicesHelper.ord(message[1]);
				if ((packetLength > 0x07) && (packetLength < 0x11) && (l == (0xFF - packetLength))) {
					checksum = true;
				}
			}
			if (checksum == true) {
				count = in.read(message, 0, packetLength - 0x03);
				// The 0x60 bits of s1 select the level: 0x00 EMPTY, 0x20 LOW, 0x40 NORMAL, 0x60
				// FULL. For example, 0x45 & 0x60 = 0x40, which gives NORMAL.
				int s1 = DevicesHelper.ord(message[1]);
				int s2 = DevicesHelper.ord(message[2]);

				if ((s1 & 0x60) == 0) {
					bl = BatteryLevel.EMPTY;
				}
				if ((s1 & 0x60) == 0x60) {
					bl = BatteryLevel.FULL;
				}
				if ((s1 & 0x60) == 0x40) {
					bl = BatteryLevel.NORMAL;
				}
				if ((s1 & 0x60) == 0x20) {
					bl = BatteryLevel.LOW;
				}
				
			}
		} 
		catch (final IOException e) {
			Log.e(TAG, "disconnected", e);
		}
		
		return bl;
	}
}
