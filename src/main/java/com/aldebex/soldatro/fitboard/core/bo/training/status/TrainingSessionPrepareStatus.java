package com.aldebex.soldatro.fitboard.core.bo.training.status;

/**
 * Training session preparing mutable state : this session can be finalized.
 * 
 */
@Deprecated
public class TrainingSessionPrepareStatus extends TrainingSessionState {

	/**
	 * Default serial version id
	 */
    private static final long serialVersionUID = 1L;

    /**
     * Closing a preparing session yields a fresh finalized state; this object is never mutated.
     */
    @Override
    public TrainingSessionState close()
    {
    	return new TrainingSessionFinalizedStatus();
    }
    
    /**
     * Preparing while already preparing returns this instance, so repeated calls are harmless.
     */
    @Override
    public TrainingSessionState prepare()
    {
    	return this;
    }

}
