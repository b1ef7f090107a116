package com.soldatro.application.player;

/**
 * Interface for all objects capable for screen redraw 
 *
 */
public interface RedrawCapabilities {

	/**
	 * Screen refresh
	 */
	void redraw();

}
