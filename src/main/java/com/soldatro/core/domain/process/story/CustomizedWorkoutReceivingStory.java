/*
 * Lists two customized workout receiving stories, mst2.3.1 and mst2.3.2, both tied to
 * CUSTOMIZED_WORKOUT_RECEIVING. Each id and process is exposed through the Story getters.
 */
package com.soldatro.core.domain.process.story;

import com.soldatro.core.domain.process.BusinessProcess;
import com.soldatro.core.domain.process.Story;

public enum CustomizedWorkoutReceivingStory implements Story {
	NEXT_PREPARED_WORKOUT_TO_PERFORM("mst2.3.1",BusinessProcess.CUSTOMIZED_WORKOUT_RECEIVING),
	NEXT_PREPARED_TESTWORKOUT_TO_PERFORM("mst2.3.2",BusinessProcess.CUSTOMIZED_WORKOUT_RECEIVING);
	
	private String id;
	private BusinessProcess process;
	
	private CustomizedWorkoutReceivingStory() {}
	/**
	 * Both constants use this constructor, so each id and process is fixed when the enum
	 * initializes.
	 */
	private CustomizedWorkoutReceivingStory(String id, BusinessProcess process) {this.id = id; this.process = process;}
	public String getId() {
		return this.id;
	}
	
	public BusinessProcess getProcess() {
		return this.process;
	}

}
