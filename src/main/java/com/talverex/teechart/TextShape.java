/*
 * Adds text lines and a font to Shape. Text is stored as an array of lines: setText splits on
 * Language.lineSeparator and getText joins with it. The Graphics3D paint path goes through
 * drawText, which grows r for the bevel, draws the background with Shape.paint and writes each
 * line, with clipping if enabled. The IGraphics3D override instead resizes r to the text, draws
 * the frame through drawRectRotated and writes the joined text in one call. Both paths set the
 * border round from shapeStyle before drawing. readResolve restores the transient defaults, both
 * from the constructor and after deserialization.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.StringFormat;

/**
 * A rectangle, which displays a string 
 */
public class TextShape extends Shape {
	private static final int DEFAULTROUNDSIZE = 16;
	private static final long serialVersionUID = 1L;
	
	private ChartFont font;
	
	private String[] lines;
	
	/**
	 * Transient and reset to true by readResolve. When it is false, only the frame is painted.
	 */
	public transient boolean drawText = true;
	
	/**
	 * When true, drawText clips to r while writing the lines.
	 */
	private boolean cliptext = true;
	
	protected transient String defaultText = "";
	
	private StringAlignment textAlign = StringAlignment.NEAR;
	
	private TextShapeStyle shapeStyle = TextShapeStyle.RECTANGLE;
	
	private TextFormat textFormat = TextFormat.NORMAL;
	
	private boolean autosize = true;
	
	public TextShape() {
		this(null);
	}
	
	public TextShape(IBaseChart chart) {
		super(chart);
		readResolve();
	}
	
	/**
	 * A positive angle draws the rotated polygon. Otherwise a device with full rotation gets
	 * rectangle(r, rotationCenterX), and other devices get a square or rounded rectangle chosen by
	 * shapeStyle.
	 */
	private void internalDrawShape(IGraphics3D g, Rectangle r, int roundSize,
			int rotationAngle, int rotationCenterX) {
		
		if (rotationAngle > 0) {
			g.polygon(rotationCenterX, g.rotateRectangle(r, rotationAngle));
		} else {
			if (g.getSupportsFullRotation()) {
				g.rectangle(r, rotationCenterX);
			} else {
				if (this.shapeStyle == TextShapeStyle.RECTANGLE) {
					g.rectangle(r);
				} else {
					g.roundRectangle(r, roundSize, roundSize);
				}
			}
		}
	}
	
	/**
	 * Places the delimiter between lines, so ["a","b"] joins to
	 * "a"+sep+"b".
	 */
	private static String stringJoin(String delimiter, String[] lines) {
		String result = "";
		for (int t=0; t<lines.length; t++) 
			result += (t > 0 ? delimiter : "") + lines[t];
		
		return result;
	}

	/**
	 * The lines array is shared, not copied, so changes to its elements show in both shapes. Text
	 * format, autosize and clipping are not copied.
	 */
	public void assign(TextShape value) {
		if (value != null) {
			super.assign(value);
			if (value.font != null) {
				getFont().assign(value.font);
			}
			
			this.lines = value.lines; 
			this.shapeStyle = value.shapeStyle;
			this.textAlign = value.textAlign;
		}
	}
	
	/**
	 * The shadow is drawn only when the brush is visible and the device lacks full rotation; case
	 * 0 is the rectangle style. A gradient is used only when unrotated, and the brush on g is then
	 * hidden so the outline does not paint over it. The bevel is drawn even when the shape is
	 * transparent.
	 */
	public void drawRectRotated(IGraphics3D g, Rectangle r, int rotationAngle,
			int rotationCenterX) {
		if (!this.bTransparent) {
			if (getShadow().getVisible() && getBrush().getVisible()) {
				if (!g.getSupportsFullRotation()) {
					switch (this.getShapeStyle().getValue()) {
					case 0: // Rectangle
						this.shadow.draw(g, r, rotationAngle, rotationCenterX, false);
						break;
					default: // Round Rect 
						this.shadow.draw(g, r, this.getBorderRound(), rotationAngle, rotationCenterX, false);
						break;
					}
				}			
			}
			
			if (getBrush().getGradientVisible() && rotationAngle == 0) {
				getGradient().draw(g, r);
				g.getBrush().setVisible(false);
			} else {
				g.setBrush(getBrush());
			}
			
			g.setPen(getPen());

			internalDrawShape(g, r, getBorderRound(), rotationAngle, rotationCenterX);
		}
		
			if (bBevel != null) {
				bBevel.draw(g, r);
			}
	}

	protected void drawString(Graphics3D g, int x, int y, int t, int y2, String[] lines) {
		g.textOut(x, t*y2+y, lines[t]);
	}

	/**
	 * r is inflated in place, so the caller's rectangle changes: one pixel on each side for each
	 * bevel side that is not NONE.
	 */
	protected void drawText(Graphics3D g, Rectangle r) {
		if (bBevel != null) {
			if (bBevel.inner != BevelStyle.NONE)
				r.inflate(1, 1);
			if (bBevel.outer != BevelStyle.NONE)
				r.inflate(1, 1);
		}

		// Other styles keep the current border round. setBorderRound invalidates only when the
		// value changes.
		if (this.shapeStyle == TextShapeStyle.RECTANGLE) {
			setBorderRound(0);
		} else if (this.shapeStyle == TextShapeStyle.ROUNDRECTANGLE) {
			setBorderRound(DEFAULTROUNDSIZE / 2);
		}
		
		super.paint(g, r);

		if (this.drawText && lines != null) {
			g.setFont(getFont());
			int y = g.getFontHeight();
			String text = getText();
			MultiLine size = chart.multiLineTextWidth(text);
			int count = size.count;
			int width = size.width;
			int	x;
			// Example with left 100, right 200 and width 80: FAR gives 118, CENTER gives
			// (300-80-2)/2=109, and NEAR gives r.x+2=102.
			if (this.textAlign == StringAlignment.FAR) {
				x =r.getRight() - width - 2;
			} else if (this.textAlign == StringAlignment.CENTER) {
				x = (r.getLeft() + r.getRight() - width - 2) / 2;
			} else {
				x = r.x + 2;
			}
			
			if (this.cliptext) {
				g.clipRectangle(r);
			}
			
			// The loop bound is the line count measured by the chart on the joined text, not
			// lines.length.
			for (int t=0 ; t<count; t++) {
				drawString(g, x, r.y+2, t, y, lines);
				
			}
			
			if (this.cliptext) {
				g.unClip();
			}
		}
	}
	
	public boolean getAutoSize() {
		return this.autosize;
	}
	
	public ChartFont getFont() {
		if (font == null) 
			font = new ChartFont(this.chart);
		return font;
	}

	public String[]	getLines() {
		return lines;
	}

	protected int getLinesLength() {
		return lines == null ? 0 : lines.length;
	}
	
	public int getShadowSize() {
		return getShadow().getWidth();
	}

	public TextShapeStyle getShapeStyle() {
		return shapeStyle;
	}

	public String getText() {
		return getLinesLength() == 0 ? "" : stringJoin(Language.lineSeparator, lines);
	}

	public TextFormat getTextFormat() {
		return textFormat;
	}

	public void paint() {
		paint(chart.getGraphics3D(), getShapeBounds());
	}

	public void paint(Graphics3D g, Rectangle r) {
		drawText(g, r);
	}

	/**
	 * r is resized to the text. For example, with r.x=100, right 300 and text width 60, r.x
	 * becomes 200-60=140 and the width becomes 60.
	 */
	@Override
	public void paint(IGraphics3D g, Rectangle r) {
		String text = getText();

		if (drawText && lines != null) {
			g.setFont(getFont());
			
			int width = g.textWidth(text);
			int right = r.getRight();

			r.width  = width;
			r.height = g.textHeight(text);
			r.x      = ((right + r.x) / 2) - width;
		}

		if (bBevel != null) {
			if (bBevel.inner != BevelStyle.NONE)
				r.grow(1, 1);
			if (bBevel.outer != BevelStyle.NONE)
				r.grow(1, 1);
		}

		if (shapeStyle == TextShapeStyle.RECTANGLE) {
			setBorderRound(0);
		} else if (shapeStyle == TextShapeStyle.ROUNDRECTANGLE) {
			setBorderRound(DEFAULTROUNDSIZE / 2);
		}

		drawRectRotated(g, r, 0, 0);

		if (this.drawText && lines != null) {
			g.textOut(r.x, r.y + 2, text);
		}
	}
	
	/**
	 * Called by the constructor and, as the standard serialization hook, after deserialization, so
	 * the transient fields get their defaults back.
	 */
	public Object readResolve() {
		this.drawText = true;
		this.defaultText = "";
		return this;
	}
	
	public void setAutoSize(boolean value) {
		if (this.autosize != value) {
			this.autosize = value;
			invalidate();
		}
	}

	/**
	 * Associates this object and its font with the given chart
	 */
	@Override
	public void setChart(IBaseChart value) {
		super.setChart(value);
		if (this.font != null) {
			this.font.setChart(this.chart);
		}
	}
	
	public void setDrawText(boolean value) {
		this.drawText = value;
	}

	public void setLines(String[] value) {
		lines = value;
		invalidate();
	}

	public void setShadowSize(int value) {
		getShadow().setWidth(value);
	}

	public void setShapeStyle(TextShapeStyle value) {
		if (this.shapeStyle != value) {
			this.shapeStyle = value;
			invalidate();
		}
	}

	/**
	 * value must not be null. Carriage-return/line-feed pairs are turned into the separator before
	 * splitting.
	 */
	public void setText(String value) {
		// getText() joins the lines with separators between them, so this comparison matches
		// when value equals the current text.
		if (!getText().equals(value)) {
			lines = null;
			lines = StringFormat.split(value.replaceAll(Language.getString("crlf"), Language.lineSeparator), Language.lineSeparator);
			invalidate();
		}
	}
	
	/**
	 * Invalidates even when the format is unchanged.
	 */
	public void setTextFormat(TextFormat value) {
		if (this.textFormat != value) {
			this.textFormat = value;
		}	
		invalidate();
	}
}
