package com.aldebex.soldatro.fitboard.core.bo.training.status;

import com.soldatro.core.domain.model.training.status.TrainingSessionFinalizedStatusDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionInProgressStatusDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionPlannedStatusDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionPrepareStatusDTO;
import com.soldatro.core.domain.model.training.status.TrainingSessionStateDTO;

import java.io.Serializable;

/**
 * Represents the training session states.
 * 
 */
@Deprecated
public abstract class TrainingSessionState implements Serializable {

	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Gets the instance of training session state.
     *
     * @param trainingSessionStateDTO the transfert object from which a training session state object instance will be created
     * @return the instance
     */
    public static TrainingSessionState getInstance(TrainingSessionStateDTO trainingSessionStateDTO) {
    	// A null DTO, or a DTO of any subtype not listed below, falls through to the prepare state
    	// rather than failing.
    	if (trainingSessionStateDTO != null) {
        	// Each DTO subtype maps to a new state object; subclass checks would need ordering if
        	// the DTO types ever inherited from each other.
        	if (trainingSessionStateDTO instanceof TrainingSessionFinalizedStatusDTO) {
        		return new TrainingSessionFinalizedStatus();
        	} else
        	if (trainingSessionStateDTO instanceof TrainingSessionInProgressStatusDTO) {
        		return new TrainingSessionInProgressStatus();
        	} else
        	if (trainingSessionStateDTO instanceof TrainingSessionPlannedStatusDTO) {
        		return new TrainingSessionPlannedStatus();
        	}else
        	if (trainingSessionStateDTO instanceof TrainingSessionPrepareStatusDTO) {
        		return new TrainingSessionPrepareStatus();
        	}
    	}
    	// Default for null or unrecognised input: callers always receive a non-null state, the
    	// prepare state.
    	return new TrainingSessionPrepareStatus();
    }

	/**
	 * Performs the state to "finalized" state.
	 */
	public abstract TrainingSessionState close();
	
	/**
	 * Performs the "prepare" transition.
	 */
	public abstract TrainingSessionState prepare();
}
