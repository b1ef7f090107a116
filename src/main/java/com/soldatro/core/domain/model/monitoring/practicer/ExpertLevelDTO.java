/*
 * Sport practice level whose constructor sets level 30, the highest of the four scale levels.
 */
package com.soldatro.core.domain.model.monitoring.practicer;

public class ExpertLevelDTO extends SportPracticeLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_LEVEL = 30;

	public ExpertLevelDTO() {
		super();
		this.setLevel(DEFAULT_LEVEL);
	}
	
}
