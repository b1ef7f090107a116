// Stand-in for the absent chart-library core: a frame bevel.
package com.talverex.teechart;

import com.talverex.teechart.drawing.IGraphics3D;

/**
 * Inner and outer bevel of a frame, and its width.
 */
public class Bevel extends TeeBase {

	private static final long serialVersionUID = 1L;

	public BevelStyle inner = BevelStyle.NONE;
	public BevelStyle outer = BevelStyle.NONE;
	public BevelStyle defaultOuter = BevelStyle.NONE;
	private int width = 1;
	private boolean visible = true;

	public Bevel(IBaseChart c) {
		super(c);
	}

	public void assign(Bevel b) {
		inner = b.inner;
		outer = b.outer;
		defaultOuter = b.defaultOuter;
		width = b.width;
		visible = b.visible;
	}

	public BevelStyle getInner() {
		return inner;
	}

	public void setInner(BevelStyle value) {
		inner = value;
		invalidate();
	}

	public BevelStyle getOuter() {
		return outer;
	}

	public void setOuter(BevelStyle value) {
		outer = value;
		invalidate();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int value) {
		width = setIntegerProperty(width, value);
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/** Draws nothing: this stand-in does not render. */
	public void draw(IGraphics3D g, Rectangle r) {
	}
}
