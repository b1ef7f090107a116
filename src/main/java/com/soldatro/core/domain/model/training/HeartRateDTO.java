/*
 * Holds one heart-rate reading, made of beats per minute and the time it was taken, and orders
 * readings by that time.
 */
package com.soldatro.core.domain.model.training;

import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Date;

@JsonTypeName("HeartRateDTO")
public class HeartRateDTO implements Serializable, Comparable<HeartRateDTO> {
	private static final long serialVersionUID = 1L;

	private int beatsPerMinuteCount;
	
	private Date measureDate;

	public HeartRateDTO() {
		super();
	}

	/**
	 * Stamps the reading with TimeConverter.getNow(); the no-argument constructor leaves the
	 * measure date null.
	 */
	public HeartRateDTO(int beatsPerMinuteCount) {
		super();
		this.beatsPerMinuteCount = beatsPerMinuteCount;
		this.setMeasureDate(TimeConverter.getNow());
	}

	@Override
	public int compareTo(HeartRateDTO o) {
		if (o != null && o.getMeasureDate() != null && this.getMeasureDate() != null) {
			return this.getMeasureDate().compareTo(o.getMeasureDate());
		}
		else {
			return 0;
		}
	}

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
	
	
}
