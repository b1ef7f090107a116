package com.soldatro.core.context;

import com.soldatro.core.domain.model.training.TrainingSession;

/**
 * <p>
 * The responsibility of this object is to wrap sport practice process managing with different differentiated
 * type of context.
 * This object is a bounded context, it handles the specificity of each context.
 * </p>
 * 
 */
public interface ISportivePracticeContext extends IBoundedContext {

    /**
     * <p>
     * Summarize accessible equipment from this practice situation or context
     * </p>
     * 
     * @return
     */
    public IEquipmentAccessContext accessibleEquipment();

    /**
     * <p>
     * Format a <strong>free</strong> TrainingSession object as a function of the sporting practice context.<br>
     * Instead of creating a dependence between TrainingSession and this object, capabilities are provided to the
     * target TrainingSession to reflect the context.
     * <ul>
     * <li>Attach executable capability to all object found.</li>
     * </ul>
     * </p>
     * 
     * @param session
     */
    public void enhance(TrainingSession session);
}
