/*
 * Models a physical feeling as one int level. Each concrete subclass fixes the authorized levels
 * and the icon and label resource ids shown for it. getInstance turns a domain-model feeling into
 * the matching local subclass by its type alone. setValue keeps the level inside the subclass's
 * authorized range, and equality and toString rely only on that level.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.io.Serializable;

/**
 * <p>
 * This class is dedicated to manage physical feeling to help patient to estimate is the tiredness felt
 * during home.
 * <p>
 * 
 *
 */
@Deprecated
public abstract class PhysicalFeelingDTO implements Serializable {
	/** Class version for Serialization interface. */
    private static final long serialVersionUID = 1L;
    
	
	// =======================================================================
	// Members
	// =======================================================================
	
	private int value;
	
	
	// =======================================================================
	// Singletons
	// =======================================================================

	/**
	 * <p>
	 * Provides a concrete instance of this interface.
	 * </p>
	 */
	public static PhysicalFeelingDTO getInstance(com.soldatro.core.domain.model.monitoring.measure.PhysicalFeelingDTO instance) {
		// A null argument, or one matching none of the four types, falls through to null. The
		// source's own value is never copied, so the result carries its subclass's default level.
		if (instance != null) {
			if (instance instanceof com.soldatro.core.domain.model.monitoring.measure.GoodFitnessDTO)
				return new GoodFitnessDTO();
			else if (instance instanceof com.soldatro.core.domain.model.monitoring.measure.PhysicallyFitDTO)
				return new PhysicallyFitDTO();
			else if (instance instanceof com.soldatro.core.domain.model.monitoring.measure.PhysicallyVeryFitDTO)
				return new PhysicallyVeryFitDTO();
			else if (com.soldatro.core.domain.model.monitoring.measure.PoorFitnessDTO.class.isAssignableFrom(instance.getClass()))
				return new PoorFitnessDTO();
		}
		return null;
	}
	
	
	// =======================================================================
	// Methods
	// =======================================================================

	public abstract int getResourceSmallIconId();
	
	public abstract int getResourceInverseSmallIconId();
	
	public abstract int getResourceInverseIconId();
	
	public abstract int getResourceIconId();
	
	public abstract int getResourceLabelId();
	
	public abstract int[] getLevelAuthorizedValues();

	
	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		// Only the first and last authorized values bound the range, so the array must be
		// non-empty and ascending. An out-of-range value is dropped silently: for PoorFitnessDTO,
		// authorized {0}, setValue(1) leaves the level at 0.
		if (value >= getLevelAuthorizedValues()[0] && value <= getLevelAuthorizedValues()[getLevelAuthorizedValues().length - 1])
			this.value = value;
	}
	
	public String toString() {
		return Integer.toString(value);
	}
	
	public boolean equals(Object comparedObject) {
		boolean equals = false;
		
		if (comparedObject == this)
			equals = true;
		else if (comparedObject instanceof PhysicalFeelingDTO) {
			// Only levels are compared, so instances of different subclasses holding the same
			// level are equal.
			equals = ((PhysicalFeelingDTO) comparedObject).getValue() == this.getValue();
		}
		
		return equals;
	}
}
