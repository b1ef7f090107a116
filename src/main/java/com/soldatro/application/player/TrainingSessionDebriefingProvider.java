package com.soldatro.application.player;

import com.soldatro.core.domain.model.monitoring.measure.TrainingSessionDebriefingDTO;

/**
 * <b>Debriefing provider used by special events to distribute session debriefing changes</b>.
 */
public interface TrainingSessionDebriefingProvider {

	/**
	 * Gives the debriefing data.
	 * 
	 * @return The training session debriefing DTO
	 */
	TrainingSessionDebriefingDTO getDebriefing();
}
