package com.soldatro.core.domain.model.profiling.health;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.domain.model.Presentation;
import com.soldatro.core.domain.model.SportMotivation;
import com.soldatro.core.domain.model.goals.ProblemKindReferentialLabelID;
import com.soldatro.core.domain.model.monitoring.MeasurementIndicatorOfEffectivenessOfSolutionOfProblem;
import com.soldatro.core.domain.model.monitoring.measure.MetricsScale;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Represents a problem kind.<br>
 *<br>
 */
@JsonTypeName("ProblemKind")
public class ProblemKind implements SportMotivation,Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/** The presentation describing this problem kind */
	private Presentation describe;
	
	/**
	 * Kept as given; not used by equals.
	 */
	private ProblemKindReferentialLabelID originalReferential;
	
	/** Is the list of indicators of effective action on the problem, at most one per day */	
	private List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> awarenessOfEffectiveActionOnTheProblem;


	public ProblemKind() {
		super();
	}

	/**
	 * Rejects a null or incomplete presentation with IllegalArgumentException.
	 */
	public ProblemKind(Presentation describe) throws IllegalArgumentException {
		super();
		
		if (describe != null && describe.isComplete() == true) {
			this.setDescribe(describe);
		} else {
			throw new IllegalArgumentException("The presentation must be defined and complete !");
		}
	}

	/** Add the awareness of effective action on the problem (add this score for this problem; a previous sample with the same day as the at field is replaced) */
	@JsonIgnore
	public void addAwarenessOfEffectiveActionOnTheProblem(MeasurementIndicatorOfEffectivenessOfSolutionOfProblem awareness) {
		// A null or invalid sample is silently ignored, and the list is then left unchanged.
		if (awareness != null && awareness.isValid()) {
			if (this.getAwarenessOfEffectiveActionOnTheProblem() == null) {
				this.setAwarenessOfEffectiveActionOnTheProblem(new LinkedList<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem>());
			}
			
			Iterator<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> it = this.getAwarenessOfEffectiveActionOnTheProblem().iterator();
			
			Calendar cic = java.util.Calendar.getInstance();
			// awareness.getAt() must be non-null after isValid, otherwise this throws.
			cic.setTimeInMillis(awareness.getAt().getTime());
								
			int resultYearMatches = cic.get(Calendar.YEAR);
			int resultMonthMatches = cic.get(Calendar.MONTH);
			int resultDayMatches = cic.get(Calendar.DAY_OF_MONTH);			
			int index = 0;
			Calendar cdb = java.util.Calendar.getInstance();
			while (it.hasNext()) {
				MeasurementIndicatorOfEffectivenessOfSolutionOfProblem current = it.next();
				if (current.getAt() != null) {
					cdb.setTimeInMillis(current.getAt().getTime());	
					
					// Same day means same year, month and day of month in the default time zone.
					if (cdb.get(Calendar.YEAR) == resultYearMatches && cdb.get(Calendar.MONTH) == resultMonthMatches && cdb.get(Calendar.DAY_OF_MONTH) == resultDayMatches) {
						// Removing through the list while iterating is safe only because the loop
						// breaks at once; only the first same-day entry is removed.
						this.getAwarenessOfEffectiveActionOnTheProblem().remove(index);
						break;
					}
				}
				index ++;
			}
			
			this.getAwarenessOfEffectiveActionOnTheProblem().add(awareness);	
			// Sorting after each add keeps the list ordered by the indicator's own compareTo,
			// which evaluatedBy depends on.
			Collections.sort(this.getAwarenessOfEffectiveActionOnTheProblem());
		}
	}

	@Override
	public boolean equals(Object object) {
		boolean r = false;
		ProblemKind other = null;
		
		if (object == this) {
			r = true;
		}else {
			try {
				// A failed cast lands in the catch, so any non-ProblemKind object falls through to
				// identity equality.
				other = (ProblemKind) object;
				if (other.getDescribe() != null && this.getDescribe() != null) {
					// Equality depends only on describe; hashCode follows the same rule.
					r = other.getDescribe().equals(this.getDescribe());
				}			
			} catch (Exception e) {
	
			}
			
			if (r == false) {
				r = super.equals(object);
			}
		}
		return r;
	}

	@Override
	public int hashCode() {
		return this.getDescribe() != null ? this.getDescribe().hashCode() : super.hashCode();
	}

	/** Returns the problem kind metrics scale for valuation of the first indicator of efficient actions about the problem, for the provided locale side of usage.<br/> Can have [null] value in case of impossible to determine/detect. */
	@JsonIgnore
	public MetricsScale evaluatedBy(Locale usageReferential) {
		MetricsScale r = null;
		
		if (this.getAwarenessOfEffectiveActionOnTheProblem() != null && this.getAwarenessOfEffectiveActionOnTheProblem().isEmpty() == false) {
			// Uses the first entry after sorting; null when the list is null or empty.
			r = this.getAwarenessOfEffectiveActionOnTheProblem().get(0).baseScale(usageReferential);
		}
		return r;
	}
	
	public List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> getAwarenessOfEffectiveActionOnTheProblem() {
		return awarenessOfEffectiveActionOnTheProblem;
	}

	public Presentation getDescribe() {
		return describe;
	}

	public ProblemKindReferentialLabelID getOriginalReferential() {
		return originalReferential;
	}

	@Override
	@JsonIgnore
	public boolean isProblem() {
		return true;
	}
	
	public void setAwarenessOfEffectiveActionOnTheProblem(List<MeasurementIndicatorOfEffectivenessOfSolutionOfProblem> awarenessOfEffectiveActionOnTheProblem) {
		this.awarenessOfEffectiveActionOnTheProblem = awarenessOfEffectiveActionOnTheProblem;
	}

	public void setDescribe(Presentation describe) {
		this.describe = describe;
	}
	
	public void setOriginalReferential(
			ProblemKindReferentialLabelID originalReferential) {
		this.originalReferential = originalReferential;
	}

}
