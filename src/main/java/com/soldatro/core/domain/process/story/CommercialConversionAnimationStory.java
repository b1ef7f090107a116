/*
 * Lists two commercial conversion animation stories, ids clo2.2.1 and clo2.2.2, both tied to
 * COMMERCIAL_CONVERSION_ANIMATION. They are served through the Story getters, which return what
 * the two-argument constructor stored for each constant.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum CommercialConversionAnimationStory implements Story {
	PROSPECT_WITHOUT_EXECUTED_TEST_WORKOUT("clo2.2.1",BusinessProcess.COMMERCIAL_CONVERSION_ANIMATION),
	PROSPECT_WITH_VOUCHER_WITHOUT_REGISTRATION("clo2.2.2",BusinessProcess.COMMERCIAL_CONVERSION_ANIMATION);
	
	private String id;
	private BusinessProcess process;
	
	private CommercialConversionAnimationStory() {}
	/**
	 * Both constants use this constructor, so each id and process is set once when the enum
	 * initializes.
	 */
	private CommercialConversionAnimationStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
