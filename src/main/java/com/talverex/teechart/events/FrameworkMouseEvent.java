/*
 * Carries one mouse action (button, index, type code and x/y) in fields inherited from Event, set
 * once by the constructor and read by the getters.
 */
package com.talverex.teechart.events;

import com.talverex.teechart.drawing.Point;

public class FrameworkMouseEvent extends Event
{
	public final static int MOUSE_FIRST=500;

	public final static int MOUSE_CLICKED=MOUSE_FIRST;
	public final static int MOUSE_PRESSED=3;
	public final static int MOUSE_RELEASED=4;
	public final static int MOUSE_MOVED=5;
	public final static int MOUSE_ENTERED=6;
	public final static int MOUSE_EXITED=7;
	/**
	 * MOUSE_LAST and MOUSE_WHEEL are both 507, while PRESSED to EXITED and DRAGGED are small
	 * numbers outside 500..507.
	 */
	public final static int MOUSE_LAST=MOUSE_FIRST+7;

	public final static int MOUSE_WHEEL=MOUSE_FIRST+7;
	public final static int MOUSE_DRAGGED=29;

	public final static int BUTTON1=1;
	public final static int BUTTON2=2;
	public final static int BUTTON3=3;

	public final static int NOBUTTON=0;

	public Object widget;

	// -----------------------------------------------------------------------

	public FrameworkMouseEvent(int button, int index, int type, int x, int y)
	{
		super();

		this.button=button;
		this.index=index;
		this.type=type;
		this.x=x;
		this.y=y;
	}

	public static String getEventName(int type)
	{
		return "unknown ???";
	}

	public int getButton()
	{
		return button;
	}

	/**
	 * Always reports a single click, whatever the action was.
	 */
	public int getClickCount()
	{
		return 1;
	}

	public int getID()
	{
		return type;
	}
	
	/**
	 * Returns a new Point on each call, built while holding this object's lock.
	 */
	public Point getPoint()
	{
		synchronized (this)
		{
			return new Point(x,y);
		}
	}
	
	public int getX()
	{
		return x;
	}

	public int getY()
	{
		return y;
	}

	public void setSource(Object source)
	{
	}
}
