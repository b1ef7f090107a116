// Stand-in for the absent chart-library core: the chart's zoom settings.
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.events.FrameworkMouseEvent;

/**
 * Whether and how the user may zoom a chart by dragging a rectangle (x0, y0)-(x1, y1).
 */
public class Zoom extends TeeBase {

	private static final long serialVersionUID = 1L;

	/**
	 * Where zooming happens.
	 */
	public static final class ZoomStyle extends com.talverex.teechart.misc.Enum {

		private static final long serialVersionUID = 1L;

		public static final ZoomStyle NONE = new ZoomStyle(0);
		public static final ZoomStyle INCHART = new ZoomStyle(1);

		private ZoomStyle(int value) {
			super(value);
		}
	}

	public transient int x0;
	public transient int y0;
	public transient int x1;
	public transient int y1;
	public transient double animatedFactor = 3;

	private transient boolean active;
	private transient boolean zoomed;
	private boolean allow = true;
	private boolean animated;
	private int animatedSteps = 8;
	private int minPixels = 16;
	private int mouseButton = FrameworkMouseEvent.BUTTON1;
	private ZoomDirections direction = ZoomDirections.BOTH;
	private ZoomStyle zoomStyle = ZoomStyle.INCHART;
	private final ChartPen pen;

	public Zoom(IBaseChart c) {
		super(c);
		pen = new ChartPen(c, Color.WHITE);
	}

	/** Starts a zoom rectangle at (x, y). */
	public void activate(int x, int y) {
		x0 = x;
		y0 = y;
		x1 = x;
		y1 = y;
		active = true;
	}

	/** Orders the corners so (x0, y0) is the top left one. */
	public void calcZoomPoints() {
		int t;
		if (x0 > x1) {
			t = x0;
			x0 = x1;
			x1 = t;
		}
		if (y0 > y1) {
			t = y0;
			y0 = y1;
			y1 = t;
		}
	}

	/** Draws nothing: this stand-in does not render. */
	public void draw() {
	}

	public void undo() {
		active = false;
		zoomed = false;
	}

	public boolean getActive() {
		return active;
	}

	public void setActive(boolean value) {
		active = value;
	}

	public boolean getAllow() {
		return allow;
	}

	public void setAllow(boolean value) {
		allow = value;
	}

	public void setZoomed(boolean value) {
		zoomed = value;
	}

	public boolean getAnimated() {
		return animated;
	}

	public int getAnimatedSteps() {
		return animatedSteps;
	}

	public int getMinPixels() {
		return minPixels;
	}

	public int getMouseButton() {
		return mouseButton;
	}

	public ZoomDirections getDirection() {
		return direction;
	}

	public void setDirection(ZoomDirections value) {
		direction = value;
	}

	public ZoomStyle getZoomStyle() {
		return zoomStyle;
	}

	public ChartPen getPen() {
		return pen;
	}
}
