package com.soldatro.application.player.training.activity;

import com.soldatro.core.domain.model.GenericActivityModel;

/**
 * Should be implemented by ViewGroup that want to be workout activity cards
 */
public interface GenericActivityLayout {
    /**
     * Update the layout components
     *
     * @param subjectParam Subject
     *
     * @throws IllegalArgumentException If the subject cannot be applied
     */
    public void setSubject(GenericActivityModel subjectParam) throws IllegalArgumentException;

    /**
     * Say if this ViewGroup could work with a generic activity model
     *
     * @param subject Subject
     *
     * @return True if it can be used, else false
     */
    public boolean isSupported(GenericActivityModel subject);
}
