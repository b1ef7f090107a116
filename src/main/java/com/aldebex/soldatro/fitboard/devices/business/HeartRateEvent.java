/*
 * Carries one heart rate reading, beats per minute plus the time it was measured, as a Parcelable
 * for broadcast intents; the time travels as epoch milliseconds.
 */
package com.aldebex.soldatro.fitboard.devices.business;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * HeartRateEvent defines the heart beat per minute and the measure date of the event sent by the device.
 */
public class HeartRateEvent implements Parcelable {
	
	public static final Parcelable.Creator<HeartRateEvent> CREATOR = new Parcelable.Creator<HeartRateEvent>() {
        public HeartRateEvent createFromParcel(Parcel in) {
            return new HeartRateEvent(in);
        }
        public HeartRateEvent[] newArray(int size) {
            return new HeartRateEvent[size];
        }
    };

	/**
	 * Not range-checked; any int, negative included, is kept as given.
	 */
	private int beatsPerMinuteCount;
	
	private Date measureDate;

	
	public HeartRateEvent(int beatsPerMinuteCount, Date measureDate) {
		super();
		this.beatsPerMinuteCount = beatsPerMinuteCount;
		this.measureDate = measureDate;
	}
	
	public HeartRateEvent(Parcel in) {
		this.beatsPerMinuteCount = in.readInt();
		// Reads the int and then the long, the same order writeToParcel writes them.
		this.measureDate = new Date(in.readLong());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getBeatsPerMinuteCount() {
		return beatsPerMinuteCount;
	}

	public Date getMeasureDate() {
		return measureDate;
	}

	public void setBeatsPerMinuteCount(int beatsPerMinuteCount) {
		this.beatsPerMinuteCount = beatsPerMinuteCount;
	}

	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}
	
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(this.beatsPerMinuteCount);
		// A null measureDate throws here; HeartRateMonitoringThread passes new Date() for every
		// event it sends.
		out.writeLong(this.measureDate.getTime());
	}
	
}
