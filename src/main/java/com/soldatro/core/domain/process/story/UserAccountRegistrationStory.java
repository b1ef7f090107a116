/*
 * Lists three account registration stories, maa1.1.1 through maa1.1.3, all tied to
 * USER_ACCOUNT_REGISTRATION and declared in id order. Each id and process is exposed through the
 * Story getters.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum UserAccountRegistrationStory implements Story {
	REGISTRATION_OF_INDIVIDUAL_ACCOUNT("maa1.1.1",BusinessProcess.USER_ACCOUNT_REGISTRATION),
	REGISTRATION_OF_PERSONAL_TRAINER_ACCOUNT("maa1.1.2",BusinessProcess.USER_ACCOUNT_REGISTRATION),
	SYNCHRONIZING_OF_ACCOUNT_WITH_SYSTEMS("maa1.1.3",BusinessProcess.USER_ACCOUNT_REGISTRATION);
	
	private String id;
	private BusinessProcess process;
	
	private UserAccountRegistrationStory() {}
	/**
	 * Every constant uses this constructor, so its id and process are fixed when the enum
	 * initializes.
	 */
	private UserAccountRegistrationStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}
	
	
}
