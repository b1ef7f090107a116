/*
 * Lists two stories, geo1.1.1 and geo1.1.2, both tied to IDENTIFY_COACH_WORK_CITY_LOCATION. Each
 * id and process is exposed through the Story getters.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum IdentifyCoachWorkCityLocationStory implements Story {
	DEPARTMENT_NUMBER("geo1.1.1",BusinessProcess.IDENTIFY_COACH_WORK_CITY_LOCATION),
	DEPARTMENT_NAME("geo1.1.2",BusinessProcess.IDENTIFY_COACH_WORK_CITY_LOCATION);
	
	private String id;
	private BusinessProcess process;
	
	private IdentifyCoachWorkCityLocationStory() {}
	/**
	 * Both constants use this constructor, so each id and process is fixed when the enum
	 * initializes.
	 */
	private IdentifyCoachWorkCityLocationStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
