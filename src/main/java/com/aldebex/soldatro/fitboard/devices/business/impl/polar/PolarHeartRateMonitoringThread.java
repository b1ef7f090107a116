/*
 * Reads packets from the inherited stream until interrupted is set or contact is lost. It sends a
 * heart-rate event when the reading changes, and otherwise a battery event when the decoded level
 * changes. On an IOException it reports the lost connection once and reopens the socket the way
 * PolarBatteryLevelReader does. When reopening succeeds it reports the connection found; when it
 * fails it waits a second and loops. The stream and socket are closed when the loop ends.
 */
package com.aldebex.soldatro.fitboard.devices.business.impl.polar;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.util.Log;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;
import com.aldebex.soldatro.fitboard.devices.Constants;
import com.aldebex.soldatro.fitboard.devices.business.HeartRateMonitoringThread;
import com.aldebex.soldatro.fitboard.devices.utils.DevicesHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class PolarHeartRateMonitoringThread extends HeartRateMonitoringThread {

	public static final String TAG = "PolarDeviceListenerThread";
	
	public PolarHeartRateMonitoringThread(BluetoothDevice device, Context context) {
		super(device, context);
	}

	@Override
	public void execute() {
		// The largest valid length, 16, leaves a 13-byte body, so 17 bytes is enough.
		byte[] message = new byte[17];
		BatteryLevel bl = BatteryLevel.UNKNOWN;
		// Starts true so that the first IOException reports the loss, and no further report is
		// sent until a reconnection succeeds.
		boolean connected = true;
		// lh holds the last heart rate that was sent. lb counts consecutive packets without the
		// contact bit.
		int lh = 0;
		int lb = 0;

		while (!interrupted) {
			int s1, l, packetLength = 0;
			boolean checksum = false;

			try {
				// Read next packet of data
				new DataInputStream(in).readFully(message, 0, 1);

				checksum = false;

				if (DevicesHelper.ord(message[0]) == 0xFE) {
					new DataInputStream(in).readFully(message, 0, 2);
					packetLength = DevicesHelper.ord(message[0]);
					l = DevicesHelper.ord(message[1]);
					if ((packetLength > 0x07) && (packetLength < 0x11) && (l == (0xFF - packetLength))) {
						checksum = true;
					}
				}
				if (checksum == true) {
					// Read message-body, message length shortened since read the length byte and its inverse =>
					// -2-1
					new DataInputStream(in).readFully(message, 0, packetLength - 0x03);
					s1 = DevicesHelper.ord(message[1]);
					// l is reused to hold the heart-rate value, which is the third body byte.
					l = DevicesHelper.ord(message[2]);

					// count consecutive packets without the contact bit
					if ((s1 & 0x10) == 0) {
						lb++;
					} else {
						lb = 0;
					}
					// stop monitoring after the 5th packet in a row without contact
					if (lb > 4) {
						Log.i(TAG, "5th contact lost bit detected !");
						break;
					}

					// send HR event if changed
					if ((l != 0) && (lh != l)) {
						sendHeartRateEvent(l);
						lh = l;
					} else {
						BatteryLevel bl2 = BatteryLevel.UNKNOWN;
						if ((s1 & 0x60) == 0) {
							bl2 = BatteryLevel.EMPTY;
						}
						if ((s1 & 0x60) == 0x60) {
							bl2 = BatteryLevel.FULL;
						}
						if ((s1 & 0x60) == 0x40) {
							bl2 = BatteryLevel.NORMAL;
						}
						if ((s1 & 0x60) == 0x20) {
							bl2 = BatteryLevel.LOW;
						}
						
						// All four mask values map to a level, and bl starts as UNKNOWN, so the
						// first battery check always sends an event.
						if (bl2 != bl) {
							sendBatteryEvent(bl2);
							bl = bl2;
						}
					}
				}

			} 
			catch (final IOException e) {
				if (connected) {
					Log.w(TAG, "device on [" + device.getAddress() + "] disconnected");
					
					sendConnectionLost();
					connected = false;
				}
				
				// The old socket is closed before it is replaced.
				if (socket != null) {
					try {
						socket.close();
					}
					catch (IOException ce) {
					}
				}
				try {
					try {
	                    BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(device.getAddress());
	                    Method m = bluetoothDevice.getClass().getMethod("createRfcommSocket", new Class[] {int.class});
	                    socket = (BluetoothSocket) m.invoke(bluetoothDevice, 1);
					}
					catch (Exception ex) {
						socket = device.createRfcommSocketToServiceRecord(Constants.SSP_UUID);
					}
					// On success, the next loop iteration reads from the new stream. If connect
					// throws, in still refers to the old stream, so the next read fails and starts
					// another reconnection after the one-second pause.
					socket.connect();
					in = socket.getInputStream();
					connected = true;
					sendConnectionFound();
				}
				catch (IOException eo) {
					try {
						Thread.sleep(1000);
					}
					catch (InterruptedException ie) {
					}
				}
			}
		}

		// closing resources for this device socket
		try {
			if (in != null) {
				in.close();
			}
		}
		catch (final IOException ioe) {

		}
		finally {
			try {
				if (socket != null) {
					socket.close();
					
					Log.d(TAG, "socket close on [" + device.getAddress() + "]");
				}
			}
			catch (final IOException ioe) {
				Log.e(TAG, "socket close error", ioe);
			}
		}
	}
	
}
