/*
 * Gathers one subject's heart-rate data for a measured workout: the sampled rates, per-exercise
 * measurement windows, overall start and stop dates, a target zone and a maximum supported rate.
 * Setters store plain nullable values with no validation. Lists are kept by reference, so changes
 * the caller makes afterwards show through. Identity comes from equals(), which prefers the
 * technical identifier and otherwise matches workout and subject together.
 */
package com.aldebex.soldatro.fitboard.core.bo.reporting;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.measure.HeartRateTargetZoneDTO;
import com.aldebex.soldatro.fitboard.core.bo.profiling.UserAccountDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.HeartRateDTO;
import com.aldebex.soldatro.fitboard.core.bo.training.TrainingSessionDTO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Deprecated
public class HeartRateReportDTO implements Serializable
{
	private static final long serialVersionUID = 1L;

	private List<ExerciseHeartRateMeasuredDTO> activities;
	private HeartRateTargetZoneDTO averageTargetedZone;
	/**
	 * The global start and stop dates are independent fields; nothing here checks that start
	 * precedes stop or that they enclose the activity windows.
	 */
	private Date globalStartDate;
	private Date globalStopDate;
	private Integer maximumSupportedHeartRateValue;
	private List<HeartRateDTO> measuredRates;
	private TrainingSessionDTO measuredWorkout;
	private UserAccountDTO subject;
	private Long technicalIdentifier;

	/**
	 * hashCode is a constant, as equality may rest on the identifier or on workout and subject.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else if (this == obj)
		{
			return true;
		} else if (obj instanceof HeartRateReportDTO)
		{
			final HeartRateReportDTO _cast = (HeartRateReportDTO) obj;
			// When both reports have an identifier it alone decides, so two reports for the same
			// workout and subject but with different identifiers are unequal.
			if (_cast.getTechnicalIdentifier() != null && getTechnicalIdentifier() != null)
			{
				return _cast.getTechnicalIdentifier().equals(getTechnicalIdentifier());
			}
			// Reached when either identifier is null, and all four workout and subject values must
			// be non-null, otherwise the reports are unequal; two unsaved reports without a
			// subject are one example.
			if (_cast.getMeasuredWorkout() != null && getMeasuredWorkout() != null && _cast.getSubject() != null && getSubject() != null)
			{
				return _cast.getMeasuredWorkout().equals(getMeasuredWorkout()) && _cast.getSubject().equals(getSubject());
			}
		}
		// Objects of other classes end here too, as do reports that lack both sets of keys.
		return false;
	}

	@Override
	public int hashCode()
	{
		// A report with an identifier can equal one without it through workout and subject, so
		// only a constant hash stays consistent with equals.
		return 0;
	}

	public List<ExerciseHeartRateMeasuredDTO> getActivities()
	{
		return activities;
	}

	public HeartRateTargetZoneDTO getAverageTargetedZone()
	{
		return averageTargetedZone;
	}

	public Date getGlobalStartDate()
	{
		return globalStartDate;
	}

	public Date getGlobalStopDate()
	{
		return globalStopDate;
	}

	public Integer getMaximumSupportedHeartRateValue()
	{
		return maximumSupportedHeartRateValue;
	}

	public List<HeartRateDTO> getMeasuredRates()
	{
		return measuredRates;
	}

	public TrainingSessionDTO getMeasuredWorkout()
	{
		return measuredWorkout;
	}

	public UserAccountDTO getSubject()
	{
		return subject;
	}

	public Long getTechnicalIdentifier()
	{
		return technicalIdentifier;
	}

	public void setActivities(final List<ExerciseHeartRateMeasuredDTO> someExerciseHeartRateMeasuredDTOs)
	{
		activities = someExerciseHeartRateMeasuredDTOs;
	}

	public void setAverageTargetedZone(final HeartRateTargetZoneDTO someAverageTargetedZone)
	{
		averageTargetedZone = someAverageTargetedZone;
	}

	public void setGlobalStartDate(final Date reportStartDate)
	{
		globalStartDate = reportStartDate;
	}

	public void setGlobalStopDate(final Date reportStopedDate)
	{
		globalStopDate = reportStopedDate;
	}

	public void setMaximumSupportedHeartRateValue(final Integer someMaximumSupportedHeartRateValue)
	{
		maximumSupportedHeartRateValue = someMaximumSupportedHeartRateValue;
	}

	public void setMeasuredRates(final List<HeartRateDTO> rates)
	{
		measuredRates = rates;
	}

	public void setMeasuredWorkout(final TrainingSessionDTO someMeasuredWorkout)
	{
		measuredWorkout = someMeasuredWorkout;
	}

	public void setSubject(final UserAccountDTO somePreformer)
	{
		subject = somePreformer;
	}

	public void setTechnicalIdentifier(final Long someTechnicalIdentifier)
	{
		technicalIdentifier = someTechnicalIdentifier;
	}
}
