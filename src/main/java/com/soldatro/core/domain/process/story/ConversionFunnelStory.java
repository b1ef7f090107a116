/*
 * Lists nine conversion funnel stories, ids clo2.1.1 through clo2.1.9, all tied to
 * FUNNEL_EVENT_MONITORING. Each getter returns the value the two-argument constructor stored for
 * that constant, so callers read an id and process through the Story interface.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum ConversionFunnelStory implements Story {
	/**
	 * Declaration order is not id order here: this constant, clo2.1.2, comes before clo2.1.1, so
	 * values() and ordinal() put VOUCHER_INVITED first. Sort by getId() where id order matters.
	 */
	VOUCHER_INVITED("clo2.1.2",BusinessProcess.FUNNEL_EVENT_MONITORING),
	USER_ACCOUNT_REGISTERED("clo2.1.1",BusinessProcess.FUNNEL_EVENT_MONITORING),
	TEST_WORKOUT_DISCOVERED("clo2.1.3",BusinessProcess.FUNNEL_EVENT_MONITORING),
	ASSESSMENT_WORKOUT_EXECUTED("clo2.1.4",BusinessProcess.FUNNEL_EVENT_MONITORING),
	CUSTOM_WORKOUT_DISCOVERED("clo2.1.5",BusinessProcess.FUNNEL_EVENT_MONITORING),
	CUSTOM_WORKOUT_EXECUTED("clo2.1.6",BusinessProcess.FUNNEL_EVENT_MONITORING),
	COMMERCIAL_OFFER_DISCOVERED("clo2.1.7",BusinessProcess.FUNNEL_EVENT_MONITORING),
	COMMERCIAL_OFFER_PURCHASED("clo2.1.8",BusinessProcess.FUNNEL_EVENT_MONITORING),
	PERSONAL_TRAINER_ASSIGNED("clo2.1.9",BusinessProcess.FUNNEL_EVENT_MONITORING);
	
	private String id;
	private BusinessProcess process;
	
	private ConversionFunnelStory() {}
	/**
	 * Every constant uses this constructor, so its id and process are fixed when the enum
	 * initializes.
	 */
	private ConversionFunnelStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
