package com.soldatro.core.domain.model;

/**
 * A capability that reports whether all required members are filled.
 */
public interface ICompleteness extends ICapability {

    /**
     * Does the object is really considerable as completed (ie : gives all tasks to the current application state)
     *
     * @return boolean; true only if all required members are filled
     */
    boolean isComplete();
}
