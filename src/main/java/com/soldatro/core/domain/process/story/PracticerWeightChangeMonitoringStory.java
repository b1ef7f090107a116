/*
 * Lists four weight change stories, mpp1.1.1 through mpp1.1.4, all tied to
 * PRACTICER_WEIGHT_CHANGE_MONITORING, and exposes them through the Story getters. They are
 * declared in id order, so ordinal n carries the last id segment n+1; for example,
 * DECLARED_TO_PERSONAL_TRAINER has ordinal 0 and id mpp1.1.1.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum PracticerWeightChangeMonitoringStory implements Story {
	DECLARED_TO_PERSONAL_TRAINER("mpp1.1.1",BusinessProcess.PRACTICER_WEIGHT_CHANGE_MONITORING),
	DECLARED_BY_PRACTICER_ON_ISSUE("mpp1.1.2",BusinessProcess.PRACTICER_WEIGHT_CHANGE_MONITORING),
	VOLUNTARY_DECLARED_BY_PRACTICER("mpp1.1.3",BusinessProcess.PRACTICER_WEIGHT_CHANGE_MONITORING),
	PRACTICER_REQUESTED_BY_CLUB("mpp1.1.4",BusinessProcess.PRACTICER_WEIGHT_CHANGE_MONITORING);
	
	private String id;
	private BusinessProcess process;
	
	private PracticerWeightChangeMonitoringStory() {}
	/**
	 * Every constant uses this constructor, so its id and process are fixed when the enum
	 * initializes.
	 */
	private PracticerWeightChangeMonitoringStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}
}
