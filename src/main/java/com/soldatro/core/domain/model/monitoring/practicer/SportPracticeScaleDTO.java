/*
 * Builds a new list of the four sport practice levels on each call, ordered by ascending level: 0,
 * 10, 20, 30.
 */
package com.soldatro.core.domain.model.monitoring.practicer;

import java.util.LinkedList;
import java.util.List;

public class SportPracticeScaleDTO {

	public static List<SportPracticeLevelDTO> getSportPracticeLevelsScale(){
		// Each call gets its own list, so a caller can change it without affecting other callers.
		List<SportPracticeLevelDTO> sportPracticeLevelScale = new LinkedList<SportPracticeLevelDTO>();
		sportPracticeLevelScale.add(new BeginnerLevelDTO());
		sportPracticeLevelScale.add(new InsiderLevelDTO());
		sportPracticeLevelScale.add(new ConfirmedLevelDTO());
		sportPracticeLevelScale.add(new ExpertLevelDTO());
		return sportPracticeLevelScale;
	}
}
