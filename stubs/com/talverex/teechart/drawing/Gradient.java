// Stand-in for the absent chart-library core: a gradient fill.
package com.talverex.teechart.drawing;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;

/**
 * A two- or three-colour gradient fill with its direction and transparency.
 */
public class Gradient extends TeeBase {

	private static final long serialVersionUID = 1L;

	public boolean visible;
	private GradientDirection direction = GradientDirection.VERTICAL;
	private Color startColor = Color.WHITE;
	private Color middleColor = Color.EMPTY;
	private Color endColor = Color.GRAY;
	private int transparency;
	private double angle;
	private int radialX;
	private int radialY;
	private transient Point[] customTargetPolygon;

	public Gradient(IBaseChart c) {
		super(c);
	}

	public void assign(Gradient g) {
		visible = g.visible;
		direction = g.direction;
		startColor = g.startColor;
		middleColor = g.middleColor;
		endColor = g.endColor;
		transparency = g.transparency;
		angle = g.angle;
		radialX = g.radialX;
		radialY = g.radialY;
	}

	/** Fills the rectangle with the gradient through the brush of the device. */
	public void draw(IGraphics3D g, Rectangle r) {
		g.getBrush().setGradient(this);
		g.rectangle(r);
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	public GradientDirection getDirection() {
		return direction;
	}

	public void setDirection(GradientDirection value) {
		direction = value;
		invalidate();
	}

	public Color getStartColor() {
		return startColor;
	}

	public void setStartColor(Color value) {
		startColor = setColorProperty(startColor, value);
	}

	public Color getMiddleColor() {
		return middleColor;
	}

	public void setMiddleColor(Color value) {
		middleColor = setColorProperty(middleColor, value);
	}

	public Color getEndColor() {
		return endColor;
	}

	public void setEndColor(Color value) {
		endColor = setColorProperty(endColor, value);
	}

	/** A middle colour is used when one was set. */
	public boolean getUseMiddle() {
		return !middleColor.isEmpty();
	}

	public int getTransparency() {
		return transparency;
	}

	public void setTransparency(int value) {
		transparency = setIntegerProperty(transparency, value);
	}

	public double getAngle() {
		return angle;
	}

	public int getRadialX() {
		return radialX;
	}

	public int getRadialY() {
		return radialY;
	}

	/** The polygon the gradient is spread over instead of the filled shape. */
	public void setCustomTargetPolygon(Point[] value) {
		customTargetPolygon = value;
		invalidate();
	}
}
