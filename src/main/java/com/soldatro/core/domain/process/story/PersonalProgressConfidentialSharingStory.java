/*
 * Lists two progress sharing stories, mpp3.1.1 and mpp3.1.2, both tied to
 * PERSONAL_PROGRESS_CONFIDENTIAL_SHARING. Each id and process is exposed through the Story
 * getters, which return what the constructor stored.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum PersonalProgressConfidentialSharingStory implements Story {
	WORKOUT_DEBRIEFING_AND_REFRESHED_PROFILES_SHARING("mpp3.1.1",BusinessProcess.PERSONAL_PROGRESS_CONFIDENTIAL_SHARING),
	READ_OF_UPDATED_WORKOUT_DEBRIEFINGS_SHARED("mpp3.1.2",BusinessProcess.PERSONAL_PROGRESS_CONFIDENTIAL_SHARING);
	
	private String id;
	private BusinessProcess process;
	
	private PersonalProgressConfidentialSharingStory() {}
	/**
	 * Both constants use this constructor, so each id and process is fixed when the enum
	 * initializes.
	 */
	private PersonalProgressConfidentialSharingStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
