/*
 * Declares a single no-argument method, notifyMainLayoutChanged, that implementers must provide.
 */
package com.soldatro.application.player;

/**
 * Capabilities of fragments
 *
 */
public interface FragmentCapabilities {
    public void notifyMainLayoutChanged();
}
