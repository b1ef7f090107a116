package com.aldebex.soldatro.fitboard.core.bo.training.status;

/**
 * Training session planned mutable state : this session can be finalized
 * @see TrainingSessionFinalizedStatus
 * 
 */
@Deprecated
public class TrainingSessionPlannedStatus extends TrainingSessionState {

	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Closing a planned session yields a fresh finalized state, skipping the in-progress and
     * prepare states.
     */
    @Override
    public TrainingSessionState close()
    {
    	return new TrainingSessionFinalizedStatus();
    }
    
    /**
     * Preparing a planned session returns this instance, so it does not move to the prepare state.
     */
    @Override
    public TrainingSessionState prepare()
    {
    	return this;
    }

}
