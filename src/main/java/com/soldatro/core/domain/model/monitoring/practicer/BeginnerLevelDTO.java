/*
 * Sport practice level whose constructor sets level 0, the lowest of the four scale levels.
 */
package com.soldatro.core.domain.model.monitoring.practicer;

public class BeginnerLevelDTO extends SportPracticeLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_LEVEL = 0;

	public BeginnerLevelDTO() {
		super();
		this.setLevel(DEFAULT_LEVEL);
	}
	
}
