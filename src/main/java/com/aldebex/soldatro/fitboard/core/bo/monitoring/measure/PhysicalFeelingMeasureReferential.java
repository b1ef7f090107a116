package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * You have to define the physical feeling available into this class.
 * </p>
 *
 */
public class PhysicalFeelingMeasureReferential {
	
	/** Method to return all the physical feelings available.
	 * <p>
	 * The classification of the physical feeling is made to parsing the list in the decreasing order.
	 * </p>
	 * 
	 * @return List<PhysicalFeelingDTO> - All the physical feelings available.
	 */
	public static List<PhysicalFeelingDTO> getPhysicalFeelingsScale() {
		// The list is ordered from the highest value to the lowest: 3, 2, 1, 0 for the four
		// feelings, read from their defaults.
		List<PhysicalFeelingDTO> physicalFeelingsList = new LinkedList<PhysicalFeelingDTO>();
		
		PhysicalFeelingDTO physicalFeeling;
		
		// A fresh list and fresh instances are built on every call, so callers may change them
		// without affecting other callers.
		physicalFeeling = new PhysicallyVeryFitDTO();
		physicalFeelingsList.add(physicalFeeling);
		
		physicalFeeling = new GoodFitnessDTO();
		physicalFeelingsList.add(physicalFeeling);
		
		physicalFeeling = new PhysicallyFitDTO();
		physicalFeelingsList.add(physicalFeeling);
		
		physicalFeeling = new PoorFitnessDTO();
		physicalFeelingsList.add(physicalFeeling);

		return physicalFeelingsList;
	}
}
