/*
 * Shared Bluetooth settings: how many connection attempts to make, and the RFCOMM service UUID.
 */
package com.aldebex.soldatro.fitboard.devices;

import java.util.UUID;

public interface Constants {

	int NB_ATTEMPTS_TO_CONNECT = 5;
	
	UUID SSP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	
}
