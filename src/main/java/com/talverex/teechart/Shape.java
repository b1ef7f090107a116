/*
 * A rectangular chart element that keeps its brush, pen, bevel, shadow and image bevel as parts
 * created on demand against the current chart the first time their getters run. Its position and
 * size live in one Rectangle, made in the constructor and changed in place by the edge setters and
 * by setShapeBounds. Most property setters go through the TeeBase helpers, so only a real change
 * asks the chart to repaint. paint draws the shadow first, then the filled outline, then a bevel,
 * and skips everything when transparent. setChart must be called when the shape moves to another
 * chart so that parts already created follow it.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;

public class Shape extends TeeBase {
	private static final long serialVersionUID = 1L;
	protected ChartBrush bBrush;
	protected ChartPen pPen;
	/**
	 * When true, paint draws nothing at all: no shadow, no fill, no border and no bevel.
	 */
	public boolean bTransparent;
	public Bevel bBevel;
	public Shadow shadow;
	/**
	 * Corner radius in pixels. Above 0, paint draws a rounded rectangle with it as both radii and
	 * leaves out the bevel.
	 */
	protected int bBorderRound;
	protected boolean visible = true;
	
	public ImageBevel bImageBevel;
	
    /**
     * Transient, so it is not serialized. setDefaultVisible sets it together with visible.
     */
    public transient boolean defaultVisible;
    
    public Rectangle shapeBounds;
	
	public Shape() {
		this(null);
	}
	
	public Shape(IBaseChart chart) {
		super(chart);
		shapeBounds=new Rectangle();
		defaultVisible=true;
	}
	
	/**
	 * Only parts present on the source are copied, so a null part on the source leaves this
	 * shape's part as it is rather than clearing it. Bounds are copied by value, and visible and
	 * transparent go through setters that invalidate only when they change.
	 */
	public void assign(Shape value) {
		if (value != null) {
			if (value.bBevel != null) {
				getBevel().assign(value.bBevel);
			}
 
			if (value.bBrush != null) {
				getBrush().assign(value.bBrush);
			}
			
			setShapeBounds(value.shapeBounds);
			if (value.pPen != null) {
				getPen().assign(value.pPen, value.pPen.getColor());
			}

			if (value.shadow != null) {
				getShadow().assign(value.shadow);
			}

			setVisible(value.getVisible());
			setTransparent(value.getTransparent());
		}
	}
	
	/**
	 * paint looks at the bBevel field directly, so a bevel is drawn only after this getter,
	 * setBevel or one of the bevel setters has created one.
	 */
	public Bevel getBevel() {
		if (bBevel == null) {
			bBevel = new Bevel(chart);
		}
		return bBevel;
	}

	public BevelStyle getBevelInner() {
		return getBevel().getInner();
	}

	public BevelStyle getBevelOuter() {
		return getBevel().getOuter();
	}

	public int getBevelWidth() {
		return getBevel().getWidth();
	}

	public int getBorderRound() {
		return this.bBorderRound;
	}

	public int getBottom() {
		return this.shapeBounds.getBottom();
	}

	public ChartBrush getBrush() {
		if (this.bBrush == null) {
			this.bBrush = new ChartBrush(chart);
		}
		return this.bBrush;
	}

	public Color getColor() {
		return getBrush().getColor();
	}

	public Gradient getGradient() {
		return getBrush().getGradient();
	}

	public int getHeight() {
		return this.shapeBounds.height;
	}

	public Image getImage() {
		return getBrush().getImage();
	}

    public ImageBevel getImageBevel() {
        if (bImageBevel == null)
            bImageBevel = new ImageBevel(chart);

        return bImageBevel;
    }

	public ImageMode getImageMode() {
		return getBrush().getImageMode();
	}

	public boolean getImageTransparent() {
		return getBrush().getImageTransparent();
	}

	public int getLeft() {
		return this.shapeBounds.x;
	}

	/**
	 * A pen made here starts out black.
	 */
	public ChartPen getPen() {
		if (this.pPen == null) {
			this.pPen = new ChartPen(chart, Color.BLACK);
		}
		return this.pPen;
	}

	public int getRight() {
		return this.shapeBounds.getRight();
	}

	public Shadow getShadow() {
		if (this.shadow == null) {
			this.shadow = new Shadow(chart);
		}
		return this.shadow;
	}

	public Rectangle getShapeBounds() {
		return this.shapeBounds;
	}

	public int getTop() {
		return this.shapeBounds.y;
	}

	public int getTransparency() {
		return getBrush().getTransparency();
	}

	public boolean getTransparent() {
		return this.bTransparent;
	}

	public boolean getVisible() {
		return this.visible;
	}

	public int getWidth() {
		return shapeBounds.width;
	}

    /**
     * The shadow is drawn only if it already exists and is visible, and it goes first so the fill
     * covers it. Brush and pen are created on demand before drawing.
     */
    public void paint(IGraphics3D g, Rectangle r) {
        if (!bTransparent) {
            if (shadow != null && shadow.getVisible())
                shadow.draw(g, r);

            g.setBrush(getBrush());
            g.setPen(getPen());

            // For example, a bBorderRound of 8 draws roundRectangle(r, 8, 8) and skips the bevel.
            if (this.bBorderRound > 0)
                g.roundRectangle(r, this.bBorderRound, this.bBorderRound);
            else {
                g.rectangle(r);
                if (bBevel != null)
                    bBevel.draw(g, r);
            }
        }
    }
	
	public void setBevel(Bevel value) {
		bBevel = value;
	}

	public void setBevelInner(BevelStyle value) {
		getBevel().setInner(value);
	}

	public void setBevelOuter(BevelStyle value) {
		getBevel().setOuter(value);
	}

	public void setBevelWidth(int value) {
		getBevel().setWidth(value);
	}

	public void setBorderRound(int value) {
		this.bBorderRound = setIntegerProperty(this.bBorderRound, value);
	}

	/**
	 * Moves the bottom edge through the rectangle's own setBottom, and invalidates only when the
	 * value differs.
	 */
	public void setBottom(int value) {
		if (shapeBounds.getBottom() != value) {
			shapeBounds.setBottom(value);
			invalidate();
		}
	}

	public void setBrush(ChartBrush value) {
		this.bBrush = value;
	}

	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		if (pPen != null) {
			this.pPen.setChart(this.chart);
		}

		if (this.shadow != null) {
			this.shadow.setChart(this.chart);
		}

		if (this.bBrush != null) {
			this.bBrush.setChart(this.chart);
		}

		if (this.bBevel != null) {
			this.bBevel.setChart(this.chart);
		}
	}

	public void setColor(Color value) {
		getBrush().setColor(value);
	}

	public void setDefaultVisible(boolean value) {
		this.defaultVisible = value;
		this.visible = value;
	}

	/**
	 * Writes the height straight into the bounds without invalidating the chart; setWidth does the
	 * same for the width.
	 */
	public void setHeight(int value) {
		this.shapeBounds.height = value;
	}

	public void setImage(Image value) {
		getBrush().setImage(value);
	}

	public void setImageMode(ImageMode value) {
		getBrush().setImageMode(value);
	}

	public void setImageTransparent(boolean Value) {
		getBrush().setImageTransparent(Value);
	}

	public void setLeft(int value) {
		shapeBounds.x = setIntegerProperty(this.shapeBounds.x, value);
	}

	public void setPen(ChartPen value) {
		this.pPen = value;
	}

	public void setRight(int value) {
		if (shapeBounds.getRight() != value) {
			shapeBounds.setRight(value);
			invalidate();
		}
	}

	/**
	 * Copies the four fields rather than keeping r, so later changes to r do not move this shape.
	 * r must not be null.
	 */
	public void setShapeBounds(Rectangle r) {
		shapeBounds.x = r.x;
		shapeBounds.y = r.y;
		shapeBounds.width = r.width;
		shapeBounds.height = r.height;
	}

	public void setTop(int value) {
		shapeBounds.y = setIntegerProperty(shapeBounds.y, value);
	}

	public void setTransparency(int value) {
		getBrush().setTransparency(value);
	}

	public void setTransparent(boolean value) {
		bTransparent = setBooleanProperty(bTransparent, value);
	}

	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	public void setWidth(int value) {
		shapeBounds.width = value;
	}
}
