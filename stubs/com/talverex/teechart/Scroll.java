// Stand-in for the absent chart-library core: the chart's scroll (panning) settings.
package com.talverex.teechart;

import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.FrameworkMouseEvent;

/**
 * Whether and in which directions the user may scroll a chart by dragging from (x1, y1).
 */
public class Scroll extends TeeBase {

	private static final long serialVersionUID = 1L;

	public transient int x1;
	public transient int y1;

	private transient boolean active;
	private ScrollMode allow = ScrollMode.BOTH;
	private int mouseButton = FrameworkMouseEvent.BUTTON3;

	public Scroll(IBaseChart c) {
		super(c);
	}

	/** Starts a scroll at p. */
	public void activate(Point p) {
		x1 = p.x;
		y1 = p.y;
		active = true;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean value) {
		active = value;
	}

	public ScrollMode getAllow() {
		return allow;
	}

	public void setAllow(ScrollMode value) {
		allow = value;
	}

	public int getMouseButton() {
		return mouseButton;
	}
}
