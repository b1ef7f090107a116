/*
 * Sport practice level whose constructor sets level 20, between insider at 10 and expert at 30.
 */
package com.soldatro.core.domain.model.monitoring.practicer;

public class ConfirmedLevelDTO extends SportPracticeLevelDTO {

	private static final long serialVersionUID = 1L;
	
	public static int DEFAULT_LEVEL = 20;

	public ConfirmedLevelDTO() {
		super();
		this.setLevel(DEFAULT_LEVEL);
	}
	
}
