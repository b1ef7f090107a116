package com.aldebex.soldatro.fitboard.core.bo.training.status;

/**
 * Training session in progress mutable state : this session can be finalized
 * @see TrainingSessionFinalizedStatus
 * 
 */
@Deprecated
public class TrainingSessionInProgressStatus extends TrainingSessionState {

	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Closing moves an in-progress session to a new finalized state; this instance stays
     * unchanged.
     */
    @Override
    public TrainingSessionState close()
    {
    	return new TrainingSessionFinalizedStatus();
    }
    
    /**
     * Preparing an in-progress session returns this same state, so the call has no effect.
     */
    @Override
    public TrainingSessionState prepare()
    {
    	return this;
    }

}
