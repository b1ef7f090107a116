package com.aldebex.soldatro.fitboard.core.bo.monitoring.measure;

import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.BeginnerLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.ConfirmedLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.ExpertLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.InsiderLevelDTO;
import com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer.SportPracticeLevelDTO;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * You have to define all the defined level into this referential class.
 * </p>
 * 
 *
 */
@Deprecated
public class SportPracticeMeasureReferential {
	
	/**
	 * Method to return all the levels of the scale.
	 * 
	 * @return List<SportPracticeLevelDTO> The list of all the possible levels.
	 */
	public static List<SportPracticeLevelDTO> getSportPracticeLevelsScale(){
		// The list is ordered from Beginner through Insider and Confirmed to Expert, and callers
		// may rely on this order as the scale.
		List<SportPracticeLevelDTO> levelList = new LinkedList<SportPracticeLevelDTO>();
		// Fresh instances are built on every call, so changes to the returned list do not leak
		// between callers.
		SportPracticeLevelDTO noviceLevelDTO = new BeginnerLevelDTO();
		levelList.add(noviceLevelDTO);
		SportPracticeLevelDTO insiderLevelDTO = new InsiderLevelDTO();
		levelList.add(insiderLevelDTO);
		SportPracticeLevelDTO confirmedLevelDTO = new ConfirmedLevelDTO();
		levelList.add(confirmedLevelDTO);
		SportPracticeLevelDTO expertLevelDTO = new ExpertLevelDTO();
		levelList.add(expertLevelDTO);
		
		return levelList;
	}
}
