/*
 * Lays out and paints a chart header or footer inside a rectangle given by the chart, and gives
 * back the space left over. When not at a custom position, draw places the frame at the top or
 * bottom of r. It sets the height to the line count times the font height plus the frame width,
 * and can narrow the width to the longest line plus a margin according to the alignment. It then
 * paints the frame through the inherited paint and writes each line with drawTitleLine. Finally it
 * shrinks r to exclude the title and a gap, and returns chart.recalcWidthHeight(r). fontH,
 * tmpFrameWidth, tmpMargin and tmpXPosTitle carry values from draw into drawTitleLine, so
 * drawTitleLine works only inside draw.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.misc.Utils;

/**
 * A Title Text is a text which is located at the top, or bottom border of a
 * Chart. 
 * Multi-Line text can also be used in Title Text objects.
 */
public class Title extends TextShapePosition {
	private static final transient int TITLEFOOTDISTANCE = 5;
	private static final long serialVersionUID = 1L;
	
	private boolean adjustFrame = true;
	
	private StringAlignment alignment = StringAlignment.CENTER;
	
	private transient int     fontH;
	private transient int     tmpFrameWidth;
	private transient int     tmpMargin;
	private transient int     tmpXPosTitle;
	/**
	 * Transient and reset to true by readResolve. When false, lines are placed upward from the
	 * bottom edge.
	 */
	protected transient boolean onTop = true;
	
	public Title(IBaseChart icontainer) {
		super(icontainer);
		getBrush().setDefaultColor(Color.SILVER);
		// With drawText false, the inherited paint keeps the rectangle size and writes no text, so
		// this class writes the lines itself. With bTransparent true, no frame is drawn by
		// default.
		this.drawText = false;
		this.bTransparent = true;
	}

	private void drawTitleLine(int lineIndex, IGraphics3D g) {
		String asLeastOneLine = getLines()[lineIndex];
		if (asLeastOneLine != null) {
			int aux = (fontH * lineIndex) + (tmpFrameWidth / 2);
			int  y = onTop ? aux + getShapeBounds().getTop() : getShapeBounds().getBottom() - (aux + fontH);
			
			if (this.alignment == StringAlignment.FAR) {
				tmpXPosTitle = this.shapeBounds.getRight() - Utils.round(g.textWidth(asLeastOneLine)) - tmpMargin / 2;
			} else if (this.alignment == StringAlignment.CENTER) {
				tmpXPosTitle = Utils.round((this.shapeBounds.x + this.shapeBounds.getRight()) / 2 - g.textWidth(asLeastOneLine) / 2);
			}
			g.textOut(tmpXPosTitle, y, asLeastOneLine);
		}
	}
	
	public boolean clicked(int x, int y) {
		return this.visible && getShapeBounds().contains(x, y);
	}

	public boolean clicked(Point p) {
		return this.visible && getShapeBounds().contains(p.x, p.y);
	}
	
	/**
	 * Lets the chart call once per position mode, so only titles whose custom flag matches are
	 * drawn.
	 */
	protected Rectangle doDraw(IGraphics3D g, Rectangle r, boolean custom) {
		return (this.bCustomPosition == custom) ? draw(g, r) : r;
	}
	
	protected Rectangle draw(IGraphics3D g, Rectangle r) {
		int nLines = getLinesLength();

		if (this.visible && nLines > 0) {
			// The pen adds to the frame width only if it is visible and its colour is not empty.
			boolean visiblePen = (getPen().getVisible() && !getPen().getColor().isEmpty());
			
			if (visiblePen) 
				tmpFrameWidth = getPen().getWidth();
			else 
				tmpFrameWidth  = 0;

			if (getBevel().getInner() != BevelStyle.NONE) {
				tmpFrameWidth = tmpFrameWidth + getBevel().getWidth();
			}
			if (!this.bCustomPosition) {
				setShapeBounds(r);
				if (onTop) this.shapeBounds.y += tmpFrameWidth;
			}

			g.setFont(getFont());
			g.setTextAlign(StringAlignment.NEAR);

			fontH = g.getFontHeight();		

			// Top or custom titles grow downward from y. Bottom titles keep the bottom edge and
			// move y up. For example, fontH 14, 2 lines and frame 2 give height 30, and with
			// bottom 400 that gives y 370.
			if (onTop || bCustomPosition) {
				shapeBounds.height = fontH * nLines + tmpFrameWidth;
			} else {
				int tmpBottom = shapeBounds.getBottom();
				shapeBounds.height = fontH * nLines + tmpFrameWidth;
				shapeBounds.y = tmpBottom - shapeBounds.height;
			}

			// The width of "W" serves as horizontal padding, half on each side.
			tmpMargin = Utils.round(g.textWidth("W"));
			
			if (adjustFrame) {
				int maxL = 0;
				int L;
				for (int i=0; i<nLines; i++) {
					L =  Utils.round(g.textWidth(getLines()[i]));
					if (L > maxL) {
						maxL = L;
					}
				}
				
				int w = tmpMargin + tmpFrameWidth + maxL;
				if (alignment == StringAlignment.NEAR) {
					this.shapeBounds.width = w;
				} else if (alignment == StringAlignment.FAR) {
					shapeBounds.x = shapeBounds.getRight() - w;
					shapeBounds.width = w;
				} else {
					if (this.bCustomPosition)
						shapeBounds.width = w;
					
					shapeBounds.x = (shapeBounds.x + shapeBounds.getRight()) / 2 - w / 2;
					shapeBounds.width = w;
				}
			}
			
			super.paint(g, getShapeBounds());		
			
			if (alignment == StringAlignment.NEAR) {
				tmpXPosTitle = getShapeBounds().getLeft() + tmpMargin / 2;
			}

			for (int t=0; t<nLines; t++) {
				drawTitleLine(t, g);
			} 
			
			// Example: frame 2 plus the gap of 5 plus a visible shadow of height 3 on an opaque
			// title gives aux 10. On top, with the title bottom at 40, r.y becomes 50 and r
			// shrinks by the distance moved.
			if (!bCustomPosition) {
				int aux = tmpFrameWidth + TITLEFOOTDISTANCE;
				
				if (!getTransparent()) {
					if (getShadow().getVisible()) {
						aux = aux + getShadow().getHeight();
					}
				}
				
				if (onTop) {
					int saved=r.y;
					r.y = aux + shapeBounds.getBottom();
					r.height = r.height - (r.y - saved);
				} else {
					r.height = r.height - (aux + fontH * nLines);
				}
			}
		}

		// Returns through recalcWidthHeight even when nothing was drawn.
		return chart.recalcWidthHeight(r);
	}
	
	public boolean getAdjustFrame() {
		return adjustFrame;
	}
	
	public StringAlignment getAlignment() {
		return alignment;
	}

	@Override
	public Object readResolve() {
		this.onTop = true;
		return this;
	}

	public void setAdjustFrame(boolean value) {
		this.adjustFrame = setBooleanProperty(this.adjustFrame, value);
	}

	public void setAlignment(StringAlignment value) {
		if (this.alignment != value) {
			this.alignment = value;
			invalidate();
		}
	}
}
