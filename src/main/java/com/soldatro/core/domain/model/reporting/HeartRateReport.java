package com.soldatro.core.domain.model.reporting;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.DomainObject;
import com.soldatro.core.domain.model.monitoring.measure.HeartRate;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateScale;
import com.soldatro.core.domain.model.monitoring.measure.HeartRateTargetZone;
import com.soldatro.core.domain.model.profiling.Person;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jongo.marshall.jackson.oid.MongoId;
import org.jongo.marshall.jackson.oid.MongoObjectId;

/**
 * Describes heart rate measured during different activities of participant.
 */
@JsonTypeName("HeartRateReport")
public class HeartRateReport implements DomainObject {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Participant activity list.
	 */
	private List<ExerciseHeartRateMeasured> activities;

	/**
	 * A global participant activity start date.
	 */
	private Date globalStartDate;

	/**
	 * A global participant activity stop date.
	 */
	private Date globalStopDate;

	/**
	 * Identifier
	 */
	@MongoId @MongoObjectId
	private String id;

	/**
	 * Date of last modification.
	 */
	private Date lastModified;

	/**
	 * List of heart rates measured.
	 */
	private List<HeartRate> measuredRates;

	/**
	 * Person target for heart rate report.
	 */
	private Person subject;

	/**
	 * Compute average supported target zone.
	 * 
	 * @return an heart target zone.
	 */
	@JsonIgnore
	public HeartRateTargetZone averageSupportedZone() {
		// Stays null unless the subject has a measured maximum heart rate and at least one rate
		// was measured.
		HeartRateTargetZone zone = null;

		if ((getSubject() != null) && (getSubject().getMeasuredMaximumHeartRate() != null)
				&& (getMeasuredRates() != null) && (!getMeasuredRates().isEmpty())) {

			int sum = 0;
			int count = 0;
			for (HeartRate hr : getMeasuredRates()) {
				// Null entries and the -1 "not measured" value are skipped in the sum and in the
				// divisor below.
				if ((hr != null) && (hr.getBeatsPerMinuteCount() != -1)) {
					sum = sum + hr.getBeatsPerMinuteCount();
					count++;
				}
			}

			// Skips the zone when nothing usable was summed, which also avoids asking the scale
			// for a zone from a zero average.
			if (sum > 0) {
				// Integer division happens before the cast, so the fraction is dropped: rates 70,
				// 71 and 72 give 213 / 3 = 71; 70 and 71 give 141 / 2 = 70.
				Double avg = (double) (sum / count);

				zone = new HeartRateScale().getZone(getSubject().getMeasuredMaximumHeartRate(), avg.intValue());

			}
		}

		return zone;
	}

	/**
	 * Use it if you want enhance current entity by using another one of same
	 * type.
	 * 
	 * @param defaultReport
	 *            the report used as reference to enhance current entity.
	 */
	@JsonIgnore
	public void enhance(HeartRateReport defaultReport) {

		// Only fills fields that are still empty here; values already set are never overwritten by
		// the default report.
		if (defaultReport != null) {

			if ((getGlobalStartDate() == null) && (defaultReport.getGlobalStartDate() != null)) {
				setGlobalStartDate(defaultReport.getGlobalStartDate());
			}

			if ((getGlobalStopDate() == null) && (defaultReport.getGlobalStopDate() != null)) {
				setGlobalStopDate(defaultReport.getGlobalStopDate());
			}

			if ((getSubject() == null) && (defaultReport.getSubject() != null)) {
				setSubject(defaultReport.getSubject());
			}

			// An empty list counts as missing, so only a non-empty default list replaces it; the
			// list is shared, not copied.
			if ((getMeasuredRates() == null) || (getMeasuredRates().isEmpty())) {
				if ((defaultReport.getMeasuredRates() != null) && (!defaultReport.getMeasuredRates().isEmpty())) {
					setMeasuredRates(defaultReport.getMeasuredRates());

				}
			}

			// The modification date is stamped even when no field changed.
			setLastModified(Calendar.getInstance().getTime());
		}
	}

	public List<ExerciseHeartRateMeasured> getActivities() {
		return activities;
	}

	public Date getGlobalStartDate() {
		return globalStartDate;
	}

	public Date getGlobalStopDate() {
		return globalStopDate;
	}

	@Override
	public String getId() {
		return id;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public List<HeartRate> getMeasuredRates() {
		return measuredRates;
	}

	public Person getSubject() {
		return subject;
	}

	/**
	 * Compute maximum heart rate supported.
	 * 
	 * @return max HR.
	 */
	@JsonIgnore
	public HeartRate maxHRSupported() {

		HeartRate maxHR = null;

		if ((getMeasuredRates() == null) || (getMeasuredRates().isEmpty())) {
			maxHR = null;
		} else {
			// Needs HeartRate to be Comparable; a null entry in the list can make this throw.
			maxHR = Collections.max(measuredRates);
		}

		return maxHR;
	}

	/**
	 * Use it if you want merge super set in current entity.
	 * 
	 * @param newReport
	 *            the report used as reference to merge.
	 */
	@JsonIgnore
	public void merge(HeartRateReport newReport) {

		// Opposite of enhance: any non-null value from the new report overwrites the current one.
		if (newReport != null) {

			if (newReport.getGlobalStartDate() != null) {
				setGlobalStartDate(newReport.getGlobalStartDate());
			}

			if (newReport.getGlobalStopDate() != null) {
				setGlobalStopDate(newReport.getGlobalStopDate());
			}

			if (newReport.getSubject() != null) {

				// A subject with a non-empty id replaces the current one as a whole; one without
				// an id is merged field by field into the existing subject.
				if ((newReport.getSubject().getId() != null) && (!newReport.getSubject().getId().equals(""))) {
					setSubject(newReport.getSubject());
				} else if (getSubject() == null) {
					setSubject(newReport.getSubject());
				} else {
					getSubject().merge(newReport.getSubject());
				}
			}

			// A non-null but empty list still replaces the current rates.
			if (newReport.getMeasuredRates() != null) {
				setMeasuredRates(newReport.getMeasuredRates());
			}

			setLastModified(Calendar.getInstance().getTime());
		}
	}

	public void setActivities(List<ExerciseHeartRateMeasured> activities) {
		this.activities = activities;
	}

	public void setGlobalStartDate(Date globalStartDate) {
		this.globalStartDate = globalStartDate;
	}

	public void setGlobalStopDate(Date globalStopDate) {
		this.globalStopDate = globalStopDate;
	}

	@Override
	public void setId(String id) {
		this.id = id;
	}

	public void setLastModified(Date lastModified) {
		this.lastModified = lastModified;
	}

	public void setMeasuredRates(List<HeartRate> measuredRates) {
		this.measuredRates = measuredRates;
	}

	public void setSubject(Person subject) {
		this.subject = subject;
	}
}
