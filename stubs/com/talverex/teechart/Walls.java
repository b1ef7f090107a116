// Stand-in for the absent chart-library core: the chart's four walls.
package com.talverex.teechart;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * The back, left, right and bottom walls of a chart.
 */
public class Walls extends TeeBase {

	private static final long serialVersionUID = 1L;

	private final Wall back;
	private final Wall left;
	private final Wall right;
	private final Wall bottom;
	private boolean visible = true;
	private boolean view3D = true;

	public Walls(IBaseChart c) {
		super(c);
		back = new Wall(c);
		left = new Wall(c);
		right = new Wall(c);
		bottom = new Wall(c);
		right.setVisible(false);
	}

	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		back.setChart(value);
		left.setChart(value);
		right.setChart(value);
		bottom.setChart(value);
	}

	public Wall getBack() {
		return back;
	}

	public Wall getLeft() {
		return left;
	}

	public Wall getRight() {
		return right;
	}

	public Wall getBottom() {
		return bottom;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	public boolean getView3D() {
		return view3D;
	}

	/** The thickness of the wall beside the axis (left wall for vertical axes, else bottom). */
	public int calcWallSize(Axis axis) {
		if (!visible || !chart.getAspect().getView3D()) {
			return 0;
		}
		return axis.getHorizontal() ? bottom.getSize() : left.getSize();
	}

	/** Draws nothing: this stand-in does not render. */
	public void paint(IGraphics3D g, Rectangle r) {
	}
}
