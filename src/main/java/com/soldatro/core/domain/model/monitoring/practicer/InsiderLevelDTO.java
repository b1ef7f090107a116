/*
 * Sport practice level whose constructor sets level 10, between beginner at 0 and confirmed at 20.
 */
package com.soldatro.core.domain.model.monitoring.practicer;

public class InsiderLevelDTO extends SportPracticeLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_LEVEL = 10;

	public InsiderLevelDTO() {
		super();
		this.setLevel(DEFAULT_LEVEL);
	}
	
}
