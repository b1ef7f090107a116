/*
 * Represents one health problem, built empty, from a notification date, or by copying the
 * domain-model HealthProblemDTO of the same name. Every constructor assigns a random UUID, which
 * equals() falls back on after the technical and referential identifiers. The start date is
 * derived on read: getSince() rewrites since from notified minus the day count whenever both are
 * set. compareTo() reads the date through that getter, so ordering follows the derived date.
 */
package com.aldebex.soldatro.fitboard.core.bo.profiling.health;

import com.soldatro.core.util.TimeConverter;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

@Deprecated
public class HealthProblemDTO implements Serializable, Comparable<HealthProblemDTO>
{
	private static final long serialVersionUID = 1L;

	private String describe;
	/**
	 * Random for each instance and set by every constructor, so two objects built separately from
	 * the same source get different ids.
	 */
	@Deprecated
	private UUID id;
	private Date notified;
	private Long practicerAccountTechnicalIdentifier;
	private Integer quantityOfPreviousDaysAboutSince;
	private String referentialHealthProblemID;
	private Date resolved;
	private Date since;
	private Long sourceTrainingSessionTechnicalIdentifier;
	private Long technicalIdentifier;

	public HealthProblemDTO()
	{
		initializeUUID();
	}

	/**
	 * @param polisHealthProblemDTO
	 */
	public HealthProblemDTO(com.soldatro.core.domain.model.profiling.health.HealthProblemDTO polisHealthProblemDTO)
	{
		// The UUID is assigned even when the source is null, which leaves an otherwise empty
		// object.
		initializeUUID();
		if (polisHealthProblemDTO != null)
		{
			setDescribe(polisHealthProblemDTO.getDescribe());
			setSince(polisHealthProblemDTO.getSince());
			setNotified(polisHealthProblemDTO.getNotified());
			setResolved(polisHealthProblemDTO.getResolved());

			setQuantityOfPreviousDaysAboutSince(polisHealthProblemDTO.getQuantityOfPreviousDaysAboutSince());
			setSourceTrainingSessionTechnicalIdentifier(polisHealthProblemDTO.getSourceTrainingSessionTechnicalIdentifier());

			// The source's local id becomes this object's technical identifier, and the practicer
			// account identifier is not copied, so it stays null.
			setTechnicalIdentifier(polisHealthProblemDTO.getLocalId());
			setReferentialHealthProblemID(polisHealthProblemDTO.getReferentialHealthProblemID());
		}
	}

	/**
	 * @param someHealthIssueNotificationsDate
	 */
	public HealthProblemDTO(final Date someHealthIssueNotificationsDate)
	{
		setNotified(someHealthIssueNotificationsDate);
		initializeUUID();
	}

	@Deprecated
	private void initializeUUID()
	{
		setId(UUID.randomUUID());
	}

	@Override
	public int compareTo(HealthProblemDTO arg0)
	{
		if (arg0 != null)
		{
			// Each side uses its start date and falls back to its notification date; getSince()
			// may rewrite since as a side effect.
			final Date _date = (arg0.getSince() != null ? arg0.getSince() : arg0.getNotified());
			final Date myDate = (getSince() != null ? getSince() : getNotified());
			if (_date != null && myDate != null)
			{
				// A later date on this object gives -1, so sorting puts the most recent problem
				// first; for example, a since of the 5th against one of the 3rd returns -1.
				final int _multiplier = (myDate.after(_date) ? -1 : 1);
				// The whole time of day is cleared, so two times on the same day give 0 and other
				// days keep the order of the dates; a null argument or missing dates also give 0.
				return (TimeConverter.toMidnight(myDate).equals(TimeConverter.toMidnight(_date)) ? 0 : _multiplier);
			}
		}
		return 0;
	}

	@Override
	public boolean equals(Object obj)
	{
		boolean _return = true;
		if (obj == this)
		{
			_return = true;
		} else if (!(obj instanceof HealthProblemDTO))
		{
			_return = false;
		} else
		{
			final HealthProblemDTO _cast = ((HealthProblemDTO) obj);
			// Keys are tried in a fixed order and the first key present on both sides alone
			// decides, so matching referential ids do not help once both technical ids exist and
			// differ.
			if (_cast.getTechnicalIdentifier() != null && getTechnicalIdentifier() != null)
			{
				_return = _cast.getTechnicalIdentifier().equals(getTechnicalIdentifier());
			} else if (_cast.getReferentialHealthProblemID() != null && getReferentialHealthProblemID() != null)
			{
				_return = _cast.getReferentialHealthProblemID().equals(getReferentialHealthProblemID());
			} else if (_cast.getId() != null && getId() != null)
			{
				// UUIDs are random for each instance, so in practice this branch is true only when
				// the ids were shared through setId, and the description branch is reached only
				// after an id was set to null.
				_return = _cast.getId().equals(getId());
			} else if (_cast.getDescribe() != null && getDescribe() != null)
			{
				// Descriptions are compared ignoring case and surrounding whitespace, so " Knee
				// Pain" equals "knee pain".
				_return = _cast.getDescribe().toLowerCase().trim().equals(getDescribe().toLowerCase().trim());
			} else
			{
				_return = false;
			}
		}
		return _return;
	}

	@Override
	public int hashCode()
	{
		// equals() may match on any one of several keys, so only a constant hash stays consistent
		// with it.
		return 1;
	}

	public String getDescribe()
	{
		return describe;
	}

	public UUID getId()
	{
		return id;
	}

	public Date getNotified()
	{
		return notified;
	}

	public Long getPracticerAccountTechnicalIdentifier()
	{
		return practicerAccountTechnicalIdentifier;
	}

	public Integer getQuantityOfPreviousDaysAboutSince()
	{
		return quantityOfPreviousDaysAboutSince;
	}

	public String getReferentialHealthProblemID()
	{
		return referentialHealthProblemID;
	}

	public Date getResolved()
	{
		return resolved;
	}

	public Date getSince()
	{
		// Derives since from notified minus the day count and stores it, overwriting any value set
		// directly; a notification on the 10th with 3 days gives the 7th, keeping notified's time
		// of day in the default time zone.
		if (getQuantityOfPreviousDaysAboutSince() != null && getNotified() != null)
		{
			final Calendar _cd = Calendar.getInstance();
			_cd.setTime(getNotified());
			// Calendar.add carries into month and year, so 3 days before the 2nd of January falls
			// in the previous December; a negative count moves the date forward.
			_cd.add(Calendar.DAY_OF_YEAR, -getQuantityOfPreviousDaysAboutSince());
			setSince(_cd.getTime());
		}
		return since;
	}

	/**
	 * @return the sourceTrainingSessionTechnicalIdentifier
	 */
	public Long getSourceTrainingSessionTechnicalIdentifier()
	{
		return sourceTrainingSessionTechnicalIdentifier;
	}

	public Long getTechnicalIdentifier()
	{
		return technicalIdentifier;
	}

	public void setDescribe(final String someHealthProblemDescribe)
	{
		describe = someHealthProblemDescribe;
	}

	/**
	 * @param id
	 */
	public void setId(UUID id)
	{
		this.id = id;
	}

	/**
	 * @param someHealthIssuesNotificationDate
	 */
	public void setNotified(final Date someHealthIssuesNotificationDate)
	{
		notified = someHealthIssuesNotificationDate;
	}

	public void setPracticerAccountTechnicalIdentifier(final Long practicerAccountTechnicalIdentifier)
	{
		this.practicerAccountTechnicalIdentifier = practicerAccountTechnicalIdentifier;
	}

	public void setQuantityOfPreviousDaysAboutSince(final Integer quantityOfPreviousDaysAboutSinceTheProblemIdentified)
	{
		quantityOfPreviousDaysAboutSince = quantityOfPreviousDaysAboutSinceTheProblemIdentified;
	}

	public void setReferentialHealthProblemID(String referentialHealthProblemID)
	{
		this.referentialHealthProblemID = referentialHealthProblemID;
	}

	public void setResolved(final Date someRecoveryDate)
	{
		resolved = someRecoveryDate;
	}

	/**
	 * @param someHealthIssuesApparitionDate
	 */
	public void setSince(final Date someHealthIssuesApparitionDate)
	{
		since = someHealthIssuesApparitionDate;
	}

	/**
	 * @param sourceTrainingSessionTechnicalIdentifier
	 *            the sourceTrainingSessionTechnicalIdentifier to set
	 */
	public void setSourceTrainingSessionTechnicalIdentifier(final Long sourceTrainingSessionTechnicalIdentifier)
	{
		this.sourceTrainingSessionTechnicalIdentifier = sourceTrainingSessionTechnicalIdentifier;
	}

	public void setTechnicalIdentifier(final Long technicalIdentifier)
	{
		this.technicalIdentifier = technicalIdentifier;
	}
}
