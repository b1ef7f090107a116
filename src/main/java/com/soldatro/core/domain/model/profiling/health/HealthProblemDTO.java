package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Represents an health problem DTO.<br>
 *<br>
 */
@JsonTypeName("HealthProblemDTO")
public class HealthProblemDTO implements Serializable,Comparable<HealthProblemDTO>{
	
	/**
	 * Fields are Java-serialized; changing them needs this version bumped.
	 */
	private static final long serialVersionUID = 1L;
	
	/** The internal referential identifier of data source for the health problem.<br>
	 * The accuracy of this identifier is about the origin of the data (about it source).<br> */
	private String referentialHealthProblemID;
	
	private Long localId;

	private String describe;
		
	/** Is during the problem was since */
	private Date since;
	
	private Date resolved;
	
	/** Is the date when this problem was submitted to perform a session */
	private Date notified;

	/**
	 * When set together with notified, getSince derives since from it and overwrites any since set
	 * directly.
	 */
	private Integer quantityOfPreviousDaysAboutSince;

	private String practicerPersonReferentialIdentifier;
	
	private Long sourceTrainingSessionTechnicalIdentifier;
	
	public HealthProblemDTO() {
		super();
	}

	/**
	 * Only the submission date is set; since stays null until given or derived.
	 */
	public HealthProblemDTO(Date submitDate) {
		super();
		this.setNotified(submitDate);
	}

	@Override
	public int compareTo(HealthProblemDTO other) {
		int r=0;
		if (other != null) {
				Date s1 = other.getSince() != null ? other.getSince() : other.getNotified();
				Date s2 = this.getSince() != null ? this.getSince() : this.getNotified();
				if (s1 != null && s2 != null) {
					
					// Newest first; equal dates give 0.
					r = s1.compareTo(s2);
				}
		}
		return r;
	}

	@Override
	public boolean equals(Object object) {
		boolean r = false;
		HealthProblemDTO other = null;
		
		if (object == this) {
			r = true;
		}else if (object instanceof HealthProblemDTO) {
			other = (HealthProblemDTO) object;
			// Identity is checked in order local id, referential id, then description ignoring
			// case and outer spaces; a later key is used only when both sides lack the earlier
			// one.
			if (other.getLocalId() != null && this.getLocalId() != null) {
				r = other.getLocalId().equals(this.getLocalId());
			}else if (other.getReferentialHealthProblemID() != null && this.getReferentialHealthProblemID() != null) {
				r = other.getReferentialHealthProblemID().equals(this.getReferentialHealthProblemID());
			} else if (other.getDescribe() != null && this.getDescribe() != null) {
				// For example " Knee Pain" and "knee pain " compare equal here; hashCode is
				// constant to match.
				r= other.getDescribe().toLowerCase().trim().equals(this.getDescribe().toLowerCase().trim());
			}
		}
		return r;
	}

	@Override
	public int hashCode() {
		// equals falls back across several keys, so only a constant stays consistent with it.
		return 0;
	}

	/** Returns a presentation label and text synthesis (not is a presentation of detailled report but is a shorted descriptor) of the health problem.<br> */
	public String getDescribe() {
		return describe;
	}

	public Long getLocalId() {
		return localId;
	}

	public Date getNotified() {
		return notified;
	}
	
	public String getPracticerPersonReferentialIdentifier() {
		return practicerPersonReferentialIdentifier;
	}

	public Integer getQuantityOfPreviousDaysAboutSince() {
		return quantityOfPreviousDaysAboutSince;
	}

	/** The internal referential identifier of data source for the health problem.<br>
	 * The accuracy of this identifier is about the origin of the data (about it source).<br> */
	public String getReferentialHealthProblemID() {
		return referentialHealthProblemID;
	}

	/** Returns the date when the problem was resolved */	
	public Date getResolved() {
		return resolved;
	}
		
	/** Returns the since date.<br> When the notified date and the quantity of previous days about since are defined, since is recomputed as notified minus that quantity of days.<br>*/	
	public Date getSince() {
		if (getQuantityOfPreviousDaysAboutSince() != null && getNotified() != null) {
			Calendar cs2 = Calendar.getInstance();
			cs2.setTime(getNotified());
			// Example: notified on 10 March with 3 previous days gives since on 7 March, keeping
			// the time of day.
			cs2.add(Calendar.DAY_OF_YEAR,-this.getQuantityOfPreviousDaysAboutSince());
			
			// A getter with a side effect: the derived date replaces the stored since on every
			// call.
			setSince(cs2.getTime());
		}
		return since;
	}	
	
	public Long getSourceTrainingSessionTechnicalIdentifier() {
		return sourceTrainingSessionTechnicalIdentifier;
	}	

	/** Set describe about this problem */
	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public void setNotified(Date notified) {
		this.notified = notified;
	}
	
	public void setPracticerPersonReferentialIdentifier(
			String practicerPersonReferentialIdentifier) {
		this.practicerPersonReferentialIdentifier = practicerPersonReferentialIdentifier;
	}
	
	public void setQuantityOfPreviousDaysAboutSince(
			Integer quantityOfPreviousDaysAboutSince) {
		this.quantityOfPreviousDaysAboutSince = quantityOfPreviousDaysAboutSince;
	}
	
	public void setReferentialHealthProblemID(String referentialHealthProblemID) {
		this.referentialHealthProblemID = referentialHealthProblemID;
	}
	
	public void setResolved(Date resolved) {
		this.resolved = resolved;
	}
	
	public void setSince(Date since) {
		this.since = since;
	}

	public void setSourceTrainingSessionTechnicalIdentifier(
			Long sourceTrainingSessionTechnicalIdentifier) {
		this.sourceTrainingSessionTechnicalIdentifier = sourceTrainingSessionTechnicalIdentifier;
	}

	/**
	 * Named setTechnicalIdentifier but writes localId, the first key used by equals.
	 */
	public void setTechnicalIdentifier(Long localId) {
		this.localId = localId;
	}
	
}
