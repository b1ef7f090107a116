/*
 * Turns one touch-down and touch-up pair into at most one swipe callback on the listener.
 * Horizontal movement is checked first and wins over vertical movement, and moves of 100 pixels or
 * less on both axes call nothing.
 */
package com.soldatro.application.player.utils;

import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener
{
	private SwipeActionListener listener;

	public SwipeDetector(SwipeActionListener aListener)
	{
		listener = aListener;
	}

	private float downX, downY, upX, upY;

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			// Returning true on down is needed for the view to keep delivering the matching up
			// event.
			case MotionEvent.ACTION_DOWN:
				downX = event.getX();
				downY = event.getY();
				return true;
			case MotionEvent.ACTION_UP:
				upX = event.getX();
				upY = event.getY();

				// A positive delta means the finger moved left or up; e.g. down at x 300, up at x
				// 150 gives 150, a right-to-left swipe.
				float deltaX = downX - upX;
				float deltaY = downY - upY;

				// horizontal swipe detection
				if(Math.abs(deltaX) > 100)
				{
					if(deltaX < 0)
					{
						if(listener != null)
						{
							listener.onLeftToRightSwipe();
						}
						break;
					}
					else if(deltaX > 0)
					{
						if(listener != null)
						{
							listener.onRightToLeftSwipe();
						}
						break;
					}
				}

				// vertical swipe detection
				if(Math.abs(deltaY) > 100)
				{
					if(deltaY < 0)
					{
						if(listener != null)
						{
							listener.onTopToBottomSwipe();
						}
						break;
					}
					else if(deltaY > 0)
					{
						if(listener != null)
						{
							listener.onBottomToTopSwipe();
						}

						break;
					}
				}
				// Neither axis passed the threshold, but the release is still consumed.
				return true;
			default:
				return false;
		}
		return true;
	}
}
