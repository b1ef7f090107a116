/*
 * Holds one heart-rate reading, a beats-per-minute count and the date it was measured, which can
 * cross Android process boundaries as a Parcel or be serialized. A reading can be built from a
 * count, from the domain model's reading, or from a Parcel. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order. Readings sort by measure
 * date.
 */
package com.aldebex.soldatro.fitboard.core.bo.training;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Date;

@Deprecated
public class HeartRateDTO implements Parcelable, Serializable,
		Comparable<HeartRateDTO> {

	private static final long serialVersionUID = 1L;

	private int beatsPerMinuteCount;
	private Date measureDate;

	public HeartRateDTO(int heartBeatPerMinuteCount) {
		this.beatsPerMinuteCount = heartBeatPerMinuteCount;
		// A reading built from a bare count is stamped with the current time.
		setMeasureDate(new Date());
	}

	/**
	 * Internal constructor used by {@link Creator#createFromParcel(Parcel)}.
	 */
	public HeartRateDTO(Parcel in) {
		// Reads in the order writeToParcel writes: the int count first, then the date.
		beatsPerMinuteCount = in.readInt();
		measureDate = (Date) in.readSerializable();
	}

	public HeartRateDTO(com.soldatro.core.domain.model.training.HeartRateDTO heartRateDTO) {
		// A null source leaves the count at 0 and the date null.
		if (heartRateDTO != null) {
			setBeatsPerMinuteCount(heartRateDTO.getBeatsPerMinuteCount());
			setMeasureDate(heartRateDTO.getMeasureDate());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public int compareTo(HeartRateDTO another) {
		// If either date is missing or the other reading is null, the readings count as equal (0).
		if (another != null && another.getMeasureDate() != null && getMeasureDate() != null) {
			return getMeasureDate().compareTo(another.getMeasureDate());
		}
		return 0;
	}

	/**
	 * {@inheritDoc}
	 */
	public int describeContents() {
		return 0;
	}

	public int getBeatsPerMinuteCount() {
		return beatsPerMinuteCount;
	}

	public Date getMeasureDate() {
		return measureDate;
	}

	public void setBeatsPerMinuteCount(int heartBeatPerMinuteCount) {
		this.beatsPerMinuteCount = heartBeatPerMinuteCount;
	}

	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}

	/**
	 * {@inheritDoc}
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(beatsPerMinuteCount);
		dest.writeSerializable(this.measureDate);
	}

	/**
	 * CREATOR
	 */
	public static final Parcelable.Creator<HeartRateDTO> CREATOR = new Parcelable.Creator<HeartRateDTO>() {
		// Android calls this to rebuild a reading from a Parcel through the Parcel constructor.
		public HeartRateDTO createFromParcel(Parcel in) {
			return new HeartRateDTO(in);
		}

		public HeartRateDTO[] newArray(int size) {
			return new HeartRateDTO[size];
		}
	};

}
