/*
 * Holds a heart rate device's name, address, battery level and connection flag. It travels between
 * Android components as a Parcelable, with all four fields written and read as strings.
 */
package com.aldebex.soldatro.fitboard.devices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * HeartRateDevice define some data of the heart rate device like the name, the address and the battery level of the device.
 *
 */
public class HeartRateDevice implements Parcelable {

	public static final Creator<HeartRateDevice> CREATOR = new Creator<HeartRateDevice>(){

        public HeartRateDevice createFromParcel(Parcel in) {
            return new HeartRateDevice(in);
        }

        public HeartRateDevice[] newArray(int size) {
            return new HeartRateDevice[size];
        }

    };

	private String name;
	
	private String address;
	
	private BatteryLevel batteryLevel;
	
	private boolean connected;
	/**
	 * Reads fields in the same order writeToParcel writes them; changing one side without the
	 * other mixes up the fields.
	 */
	public HeartRateDevice(Parcel in) {
		this.name = in.readString();
		this.address = in.readString();
		this.batteryLevel = BatteryLevel.valueOf(in.readString());
		this.connected = Boolean.valueOf(in.readString());
	}
	
	public HeartRateDevice(String name, String address) {
		this.name = name;
		this.address = address;
		// A new device starts disconnected, with an unknown battery state.
		this.batteryLevel = BatteryLevel.UNKNOWN;
		this.connected = false;
	}
	
	/**
	 * Leaves batteryLevel null, so an object made this way needs a level before writeToParcel,
	 * which calls name() on it.
	 */
	public HeartRateDevice() {

	}

	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public BatteryLevel getBatteryLevel() {
		return batteryLevel;
	}
	public String getName() {
		return name;
	}
	
	public boolean isConnected() {
		return connected;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}

	public void setBatteryLevel(BatteryLevel batteryLevel) {
		this.batteryLevel = batteryLevel;
	}
	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(address);
		out.writeString(batteryLevel.name());
		// The flag travels as the text true or false and is read back with Boolean.valueOf.
		out.writeString(Boolean.toString(connected));
	}
	
	
}
