/*
 * Abstract sport practice level identified by one int, with conversion from the core domain
 * model's level type. The copy constructor takes the core object's level number. getInstance
 * instead picks the matching app subclass by runtime type, so the result's level is that
 * subclass's default: Beginner 0, Insider 10, Confirmed 20, Expert 30. equals and toString rely on
 * the level alone.
 */
package com.aldebex.soldatro.fitboard.core.bo.monitoring.practicer;

import java.io.Serializable;

@Deprecated
public abstract class SportPracticeLevelDTO implements Serializable {
	
	private int level;
	private static final long serialVersionUID = 1L;

	public SportPracticeLevelDTO() {
		super();
		level = 0;
	}
	
	/**
	 * Null input leaves the level at 0, the int field default.
	 */
	public SportPracticeLevelDTO(com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO sportPracticeLevelCoreDTO) {
		super();
		
		if(sportPracticeLevelCoreDTO != null) {
			this.setLevel(sportPracticeLevelCoreDTO.getLevel());
		}
	}

	/**
	 * Returns null for null input and for any core type other than the four checked.
	 */
	public static SportPracticeLevelDTO getInstance(com.soldatro.core.domain.model.monitoring.practicer.SportPracticeLevelDTO sportPracticeLevelCoreDTO) {
		SportPracticeLevelDTO result = null;
		
		if(sportPracticeLevelCoreDTO != null) {
			if(sportPracticeLevelCoreDTO instanceof com.soldatro.core.domain.model.monitoring.practicer.BeginnerLevelDTO) {
				result = new BeginnerLevelDTO();
			} else if(sportPracticeLevelCoreDTO instanceof com.soldatro.core.domain.model.monitoring.practicer.ConfirmedLevelDTO) {
				result = new ConfirmedLevelDTO();
			} else if(sportPracticeLevelCoreDTO instanceof com.soldatro.core.domain.model.monitoring.practicer.ExpertLevelDTO) {
				result = new ExpertLevelDTO();
			} else if(sportPracticeLevelCoreDTO instanceof com.soldatro.core.domain.model.monitoring.practicer.InsiderLevelDTO) {
				result = new InsiderLevelDTO();
			}
		}
		
		return result;
	}
	
	@Override
	public boolean equals(Object o) {
		// Compares by level only, so a Beginner equals any other subclass holding 0; null and
		// non-SportPracticeLevelDTO objects are unequal.
		boolean result = true;
		if (o != this) {
			if (o instanceof SportPracticeLevelDTO) {
				int otherLevel = ((SportPracticeLevelDTO) o).getLevel();
				
				if (otherLevel != getLevel()) {
					result = false;
				}
			} else {
				result = false;
			}
		}
		return result;
	}

	public int getLevel() {
		return level;
	}

	public abstract int getResourceIconId();
	
	public abstract int getResourceLabelId();
	
	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public String toString() {
		return Integer.toString(getLevel());
	}
}
