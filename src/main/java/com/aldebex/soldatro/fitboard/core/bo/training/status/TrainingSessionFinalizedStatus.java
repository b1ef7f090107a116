package com.aldebex.soldatro.fitboard.core.bo.training.status;

/**
 * Training session finalized mutable state : this session cannot be modified.
 * 
 */
@Deprecated
public class TrainingSessionFinalizedStatus extends TrainingSessionState {

	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Closing a finalized session is a no-op: the same instance comes back, so finalized is a
     * terminal state.
     */
    @Override
    public TrainingSessionState close()
    {
    	return this;
    }
    
    /**
     * Preparing is also ignored here; no transition leads out of the finalized state.
     */
    @Override
    public TrainingSessionState prepare()
    {
    	return this;
    }

}
