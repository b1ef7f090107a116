package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.ValidationCapability;
import com.soldatro.core.domain.model.commerce.FunnelReferentialEntry;
import com.soldatro.core.domain.model.commerce.FunnelStage;
import com.soldatro.core.utils.TextUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * This entity represents user conversion funnel behavior.
 */
@JsonTypeName("ConversionFunnelBehavior")
public class ConversionFunnelBehavior
		implements ValidationCapability, Serializable {

	private static final long serialVersionUID = 1L;

	/*
	 * Returns the weight of the referential entry whose label matches the given
	 * cause, or 0 if none matches.
	 */
	@JsonIgnore
	public static int howManyWeightRegarding(String step) {
		int result = 0;
		// A null or empty cause yields weight 0 without scanning the entries.
		if (step == null || step.equals(""))
			return result;
		// The first entry whose label matches exactly (case-sensitive) wins; later duplicates of a
		// label are never reached.
		for (FunnelReferentialEntry e : FunnelReferentialEntry.values()) {
			if (e.label().equals(step)) {
				result = e.causeWeight();
				break; // Stop and return the found value
			}
		}
		return result;
	}

	private int behaviorWeight = 0;

	private String entryCause;

	/**
	 * A date field representing the stage entry time.
	 */
	private Date stageEntryAt;

	private FunnelStage step;

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj != null) {
			if (obj == this)
				return true;
			else if (obj instanceof ConversionFunnelBehavior) {
				ConversionFunnelBehavior bh = (ConversionFunnelBehavior) obj;
				// Two behaviors with non-null causes are equal when the causes match ignoring
				// case; otherwise identity equality from Object decides.
				if (bh.getEntryCause() != null && getEntryCause() != null)
					return bh.getEntryCause().equalsIgnoreCase(getEntryCause());
			}
		}
		return super.equals(obj);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		if (getEntryCause() == null)
			return super.hashCode();
		return TextUtils.ignoreCaseHashCode(getEntryCause());
	}

	public int getBehaviorWeight() {
		return behaviorWeight;
	}

	public String getEntryCause() {
		return entryCause;
	}

	public Date getStageEntryAt() {
		return stageEntryAt;
	}

	public FunnelStage getStep() {
		return step;
	}

	public void setBehaviorWeight(int behaviorWeight) {
		this.behaviorWeight = behaviorWeight;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @param entryCause {@link String} The cause could be defined as one of the
	 * referential values from {@link FunnelReferentialEntry#label()}
	 * 
	 * @see
	 * com.soldatro.core.domain.model.monitoring.measure.ConversionFunnelBehavior#
	 * setBehaviorWeight(int)
	 */
	public void setEntryCause(final String entryCause) {
		this.entryCause = entryCause;
		// The weight is derived from the cause, so a cause that matches no entry resets the weight
		// to 0, while a null cause leaves the previous weight unchanged.
		if (entryCause != null)
			setBehaviorWeight(howManyWeightRegarding(entryCause));
	}

	public void setStageEntryAt(Date stageEntryAt) {
		this.stageEntryAt = stageEntryAt;
	}

	public void setStep(FunnelStage step) {
		this.step = step;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.soldatro.core.domain.model.ValidationCapability#validate()
	 */
	@Override
	public void validate() throws ValidationException {
		// Only the stage is required; cause, date and weight may stay unset.
		if (getStep() == null)
			throw new ValidationException("Invalid null funnel stage !");
	}

	/**
	 * A comparator (ascending order) used to sort behaviors by their stage
	 * entry date.
	 */
	@JsonIgnore
	static final Comparator<ConversionFunnelBehavior> STAGE_ENTRY_ASC_ORDER = new Comparator<ConversionFunnelBehavior>() {

		@Override
		public int compare(ConversionFunnelBehavior obj1,
				ConversionFunnelBehavior obj2) {
			// Behaviors without a date are placed after those with a date.
			if (obj1.getStageEntryAt() != null && obj2.getStageEntryAt() != null)
				return obj1.getStageEntryAt().compareTo(obj2.getStageEntryAt());
			return Boolean.compare(obj1.getStageEntryAt() == null, obj2.getStageEntryAt() == null);
		}
	};

	/**
	 * A comparator (descending order) used to sort behaviors by their stage
	 * entry date.
	 */
	@JsonIgnore
	static final Comparator<ConversionFunnelBehavior> STAGE_ENTRY_DESC_ORDER = new Comparator<ConversionFunnelBehavior>() {

		@Override
		public int compare(ConversionFunnelBehavior obj1,
				ConversionFunnelBehavior obj2) {
			// Operands are swapped compared with the ascending comparator, giving newest first;
			// behaviors without a date are again placed last.
			if (obj1.getStageEntryAt() != null && obj2.getStageEntryAt() != null)
				return obj2.getStageEntryAt().compareTo(obj1.getStageEntryAt());
			return Boolean.compare(obj1.getStageEntryAt() == null, obj2.getStageEntryAt() == null);
		}
	};
}
