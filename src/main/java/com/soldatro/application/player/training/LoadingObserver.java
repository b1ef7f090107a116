package com.soldatro.application.player.training;

/**
 * Callback a loader uses to report its progress; every method is called on whatever thread the
 * loader calls it from.
 */
public interface LoadingObserver {
    /**
     * The loader has started loading
     */
    public void onStartLoading();

    /**
     * The loader has finished loading
     */
    public void onStopLoading();

    /**
     *   The loader has no more result to load/return
     */
    public void onNoMoreResult();
}
