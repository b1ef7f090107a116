/*
 * Static source of gender values: getDefault returns a new MaleGenderDTO, and
 * getPracticerGenderScale returns a new list holding male then female, built afresh on each call.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import java.util.LinkedList;
import java.util.List;

public class PracticerGenderReferential {
	
	public static GenderLevelDTO getDefault() {
		GenderLevelDTO result = null;
		
		
		result = new MaleGenderDTO();
		
		return result;
	}
	
	public static List<GenderLevelDTO> getPracticerGenderScale() {
		List<GenderLevelDTO> result = null;

		result = new LinkedList<GenderLevelDTO>();
		
		result.add(new MaleGenderDTO());
		result.add(new FemaleGenderDTO());
		
		return result;

	}
}
