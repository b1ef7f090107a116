/*
 * Lists two account access stories, maa1.2.1 and maa1.2.2, both tied to ACCESS_CONTROL. Each id
 * and process is exposed through the Story getters, which return what the constructor stored.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum UserAccountAccessStory implements Story {
	SHARING_OF_ACCOUNT_REGISTRATION_SYNTHESIS("maa1.2.1",BusinessProcess.ACCESS_CONTROL),
	ACCOUNT_AUTHENTICATION("maa1.2.2",BusinessProcess.ACCESS_CONTROL);
	
	private String id;
	private BusinessProcess process;
	
	private UserAccountAccessStory() {}
	/**
	 * Both constants use this constructor, so each id and process is fixed when the enum
	 * initializes.
	 */
	private UserAccountAccessStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	public BusinessProcess getProcess() {
		return this.process;
	}
	
	
}
