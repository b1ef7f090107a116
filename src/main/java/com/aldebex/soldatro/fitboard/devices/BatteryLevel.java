/*
 * Battery states of a heart rate device, with UNKNOWN when no state has been read.
 */
package com.aldebex.soldatro.fitboard.devices;

public enum BatteryLevel {

	FULL,
	
	NORMAL,
	
	LOW,
	
	EMPTY,
	
	UNKNOWN;
	
}
