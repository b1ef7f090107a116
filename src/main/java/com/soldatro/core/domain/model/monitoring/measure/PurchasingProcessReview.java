package com.soldatro.core.domain.model.monitoring.measure;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonTypeName;
import com.soldatro.core.ValidationException;
import com.soldatro.core.domain.model.commerce.FunnelReferentialEntry;
import com.soldatro.core.domain.model.commerce.FunnelStage;

import java.io.Serializable;
import java.util.Collections;
import java.util.Iterator;
import java.util.Vector;

/**
 * History of the conversion funnel behaviors of a purchasing process, with the
 * cumulative weight of the distinct behaviors performed.
 */
@JsonTypeName(value = "PurchasingProcessReview")
public class PurchasingProcessReview implements Serializable {

	private static final long serialVersionUID = 1L;
	private int totalWeightInFunnelWayProgress = 0; 
	private Vector<ConversionFunnelBehavior> funnelHistory;  
		
	@JsonIgnore
	private void addWeightAboutFunnelActionPerformed(ConversionFunnelBehavior behavior) {
		// The name reads backwards: true means no equal behavior has been found yet.
		boolean alreadyBeenEntered = true;
		if(behavior != null && behavior.getEntryCause() != null) {
			if(this.getFunnelHistory() != null) {
				Iterator<ConversionFunnelBehavior> iterator = this.getFunnelHistory().iterator();
				while(alreadyBeenEntered && iterator.hasNext()) {
					ConversionFunnelBehavior currentBehavior =iterator.next();
					// History entries without an entry cause are never compared, so they cannot
					// block the weight.
					if(currentBehavior !=null && currentBehavior.getEntryCause() != null) {
						alreadyBeenEntered = !currentBehavior.equals(behavior);
					}
				}
			}
			if(alreadyBeenEntered){
				this.setTotalWeightInFunnelWayProgress(this.getTotalWeightInFunnelWayProgress() + behavior.getBehaviorWeight());
			}
		}
	}

    /**
     * Sums the weights of the normal actions flow entries up to and including the specified entry.
     * @param entryCauseName  The label of the entry to estimate the weight reached at
     * @return
     * <ul>
     *  <li> Zero (0) if the name is null or the entry has not been found.</li>
     *  <li> Otherwise the sum of the weights of the entries up to and including the found one. </li>
     * </ul> 
     */
    @JsonIgnore
	public static int weightReachedAt(String entryCauseName) {
		// Stays 0, so this method returns 0 for a null name and for a label not in the flow.
		int result =0;
		int cumulativeWeight = 0;
		if(entryCauseName !=null) {
			FunnelReferentialEntry[] normalFunnel = FunnelReferentialEntry.normalActionsFlow(); 
			for(int index=0;index<normalFunnel.length;index++) {
				FunnelReferentialEntry currentEntry = normalFunnel[index];
				if(currentEntry.label().equals(entryCauseName)) {
					// Example: flow weights 2, 3, 5 and the label of the third entry give 2+3+5 =
					// 10.
					return cumulativeWeight + currentEntry.causeWeight();
				}
				else {
					cumulativeWeight = cumulativeWeight + currentEntry.causeWeight();
				}
			}
		}
		return result;
	}
	    
    
	
	/**
	 * Add a behavior to the funnel history
	 * 
	 * @param behavior The behavior to add to {@link #getFunnelHistory()}
	 * @throws ValidationException If the behavior is not valid
	 * @throws IllegalArgumentException If the behavior parameter value is null 
	 */
	@JsonIgnore
	public void add(ConversionFunnelBehavior behavior) throws ValidationException, IllegalArgumentException {
		if(behavior==null) throw new IllegalArgumentException("The behavior parameter must be defined !");
		// Validation runs before the history is created, so a rejected behavior leaves both
		// history and total unchanged.
		behavior.validate();
		if(this.getFunnelHistory()==null) {
			this.setFunnelHistory(new Vector<ConversionFunnelBehavior>());
		}
		// The weight must be computed before appending; otherwise the behavior would find itself
		// in the history and never count.
		this.addWeightAboutFunnelActionPerformed(behavior);
		this.getFunnelHistory().add(behavior);
	}
	
	public Vector<ConversionFunnelBehavior> getFunnelHistory() {
		return this.funnelHistory;
	}
	
	public int getTotalWeightInFunnelWayProgress() {
		return totalWeightInFunnelWayProgress;
	}
    
    /**
     * Browses the history sorted in descending stage entry order and stops as soon as a behavior matches.
     * 
     * @param causeEntryName The entry of action to compare
     * @param step The step of arrival to compare, it can be null to be more generic
     * @return
     * The first behavior matching an equal entry and equal step, <code>null</code> otherwise
     */
    @JsonIgnore
    public ConversionFunnelBehavior lastEqualsBehavior(String causeEntryName,FunnelStage step ) {
		ConversionFunnelBehavior result = null;
		if(this.getFunnelHistory()!=null && !this.getFunnelHistory().isEmpty() && causeEntryName!= null && !(causeEntryName.equals(""))) {
			// Sorts a copy, so the stored history keeps its insertion order.
			Vector<ConversionFunnelBehavior> behaviors = new Vector<ConversionFunnelBehavior>(this.getFunnelHistory());
			Collections.sort(behaviors, ConversionFunnelBehavior.STAGE_ENTRY_DESC_ORDER);
			Iterator<ConversionFunnelBehavior> iterator = behaviors.iterator();
			while(result == null && iterator.hasNext()) {
				ConversionFunnelBehavior currentBehavior = iterator.next();
				if(currentBehavior !=null && currentBehavior.getEntryCause()!=null && !(currentBehavior.getEntryCause().equals("")) &&currentBehavior.getEntryCause().equals(causeEntryName)) {
					if(step!=null) {
						// Steps are compared by identity, so this relies on FunnelStage values
						// being unique instances.
						if(currentBehavior.getStep()!=null && currentBehavior.getStep()==step) {
							result = currentBehavior;
						}
					}
					else {
						result = currentBehavior;
					}
				}
			}
		}
		return result;
    }
    
    /**
     * Search the last funnel action cause
     * <ul>
     *   <li>Sort the history in descending stage entry order</li>
     * 	 <li>Return the first non-empty entry cause found</li>
     * </ul>
     * @return The name of the last performed funnel action cause entry or null otherwise
     */
    @JsonIgnore
    public String lastFunnelActionCause() {
    	String result = null;
		if(this.getFunnelHistory()!=null && !this.getFunnelHistory().isEmpty()) {
			// Sorting a copy leaves the stored history order untouched.
			Vector<ConversionFunnelBehavior> behaviors = new Vector<ConversionFunnelBehavior>(this.getFunnelHistory());
			Collections.sort(behaviors, ConversionFunnelBehavior.STAGE_ENTRY_DESC_ORDER);
			Iterator<ConversionFunnelBehavior> iterator = behaviors.iterator();
			while(result == null && iterator.hasNext()) {
				ConversionFunnelBehavior currentBehavior = iterator.next();
				if(currentBehavior !=null && currentBehavior.getEntryCause() !=null && !(currentBehavior.getEntryCause().equals(""))) {
					result = currentBehavior.getEntryCause();
				}
			}
		}
		return result;
    }
	
	public void setFunnelHistory(Vector<ConversionFunnelBehavior> behaviors) {
		this.funnelHistory = behaviors;
	}
	
	public void setTotalWeightInFunnelWayProgress(int totalWeightInFunnelWayProgress) {
		this.totalWeightInFunnelWayProgress = totalWeightInFunnelWayProgress;
	}

}
