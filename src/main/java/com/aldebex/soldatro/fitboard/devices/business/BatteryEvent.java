/*
 * Carries a battery level inside a broadcast intent, parcelled as the enum constant's name.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldebex.soldatro.fitboard.devices.BatteryLevel;

/**
 *	BatteryEvent define the battery level of the device.
 */
public class BatteryEvent implements Parcelable {
	
	public static final Parcelable.Creator<BatteryEvent> CREATOR = new Parcelable.Creator<BatteryEvent>() {
        public BatteryEvent createFromParcel(Parcel in) {
            return new BatteryEvent(in);
        }
        public BatteryEvent[] newArray(int size) {
            return new BatteryEvent[size];
        }
    };

	private BatteryLevel level;
	
	public BatteryEvent(Parcel in){
		// valueOf needs the exact constant name, which toString yields because BatteryLevel does
		// not override it.
		this.level = BatteryLevel.valueOf(in.readString());
	}

	public BatteryEvent(BatteryLevel level) {
		this.level = level;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public BatteryLevel getLevel() {
		return level;
	}

	public void setLevel(BatteryLevel level) {
		this.level = level;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// A null level throws here, so events must be built with a non-null level.
		out.writeString(this.level.toString());
	}
	
	
}
