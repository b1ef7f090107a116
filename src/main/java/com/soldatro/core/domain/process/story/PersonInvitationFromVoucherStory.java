/*
 * Lists two invitation stories, maa2.1.1 and maa2.1.2, both tied to
 * PERSON_INVITATION_FROM_VOUCHER. Each id and process is exposed through the Story getters.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum PersonInvitationFromVoucherStory implements Story {
	INVITATION_OF_INDIVIDUAL_BY_EMAIL("maa2.1.1",BusinessProcess.PERSON_INVITATION_FROM_VOUCHER),
	INVITATION_OF_COACH_BY_EMAIL("maa2.1.2",BusinessProcess.PERSON_INVITATION_FROM_VOUCHER);
	
	private String id;
	private BusinessProcess process;
	
	private PersonInvitationFromVoucherStory() {}
	/**
	 * Both constants use this constructor, so each id and process is fixed when the enum
	 * initializes.
	 */
	private PersonInvitationFromVoucherStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
