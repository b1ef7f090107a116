/*
 * Callbacks for the four swipe directions, invoked by SwipeDetector when a touch is released.
 */
package com.soldatro.application.player.utils;

public interface SwipeActionListener
{
	public void onLeftToRightSwipe();

	public void onRightToLeftSwipe();

	public void onTopToBottomSwipe();

	public void onBottomToTopSwipe();

}
