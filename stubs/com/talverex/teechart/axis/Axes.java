// Stand-in for the absent chart-library core: the chart's axes.
package com.talverex.teechart.axis;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * The standard axes of a chart (left, top, right, bottom, depth, depth-top) and its custom axes.
 */
public class Axes extends TeeBase {

	private static final long serialVersionUID = 1L;

	private final Axis left;
	private final Axis top;
	private final Axis right;
	private final Axis bottom;
	private final DepthAxis depth;
	private final DepthAxis depthTop;
	private final CustomAxes custom = new CustomAxes();
	private boolean visible = true;
	private boolean drawBehind = true;

	public Axes(IBaseChart c) {
		super(c);
		left = new Axis(false, false, c);
		top = new Axis(true, true, c);
		right = new Axis(false, true, c);
		bottom = new Axis(true, false, c);
		depth = new DepthAxis(false, c);
		depthTop = new DepthAxis(true, c);
	}

	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		for (int t = 0; t < getCount(); t++) {
			getAxis(t).setChart(value);
		}
		for (int t = 0; t < custom.size(); t++) {
			custom.getAxis(t).setChart(value);
		}
	}

	public Axis getLeft() {
		return left;
	}

	public Axis getTop() {
		return top;
	}

	public Axis getRight() {
		return right;
	}

	public Axis getBottom() {
		return bottom;
	}

	public DepthAxis getDepth() {
		return depth;
	}

	public DepthAxis getDepthTop() {
		return depthTop;
	}

	public CustomAxes getCustom() {
		return custom;
	}

	/** The number of standard axes. */
	public int getCount() {
		return 6;
	}

	/** A standard axis: 0 left, 1 top, 2 right, 3 bottom, 4 depth, 5 depth-top. */
	public Axis getAxis(int index) {
		switch (index) {
		case 0:
			return left;
		case 1:
			return top;
		case 2:
			return right;
		case 3:
			return bottom;
		case 4:
			return depth;
		default:
			return depthTop;
		}
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	public boolean getDrawBehind() {
		return drawBehind;
	}

	public void adjustMaxMin() {
		for (int t = 0; t < getCount(); t++) {
			getAxis(t).adjustMaxMin();
		}
		for (int t = 0; t < custom.size(); t++) {
			custom.getAxis(t).adjustMaxMin();
		}
	}

	public void internalCalcPositions() {
		for (int t = 0; t < getCount(); t++) {
			getAxis(t).internalCalcPositions();
		}
		for (int t = 0; t < custom.size(); t++) {
			custom.getAxis(t).internalCalcPositions();
		}
	}

	/** Draws nothing: this stand-in does not render. */
	public void draw(IGraphics3D g) {
	}
}
