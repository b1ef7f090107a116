// Stand-in for the absent chart-library core: SeriesPointer, the shape drawn at each point.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;

/**
 * The shape (rectangle, circle, triangle ...) drawn at each point of a series: its style,
 * half-sizes in pixels, colour, pen and brush.
 */
public class SeriesPointer extends TeeBase {

	private static final long serialVersionUID = 1L;

	/** True when the shape is drawn with depth. */
	protected boolean draw3D = true;
	protected boolean bVisible = true;

	private final ISeries series;
	private PointerStyle style = PointerStyle.RECTANGLE;
	private int horizSize = 4;
	private int vertSize = 4;
	private int length;
	private Color color = Color.EMPTY;
	private ChartPen pen;
	private ChartBrush brush;

	public SeriesPointer(IBaseChart chart, ISeries series) {
		super(chart);
		this.series = series;
	}

	/**
	 * Copies the style, sizes, colour, visibility, pen and brush of the other pointer.
	 */
	public void assign(SeriesPointer source) {
		style = source.style;
		horizSize = source.horizSize;
		vertSize = source.vertSize;
		color = source.color;
		bVisible = source.bVisible;
		draw3D = source.draw3D;
		getPen().assign(source.getPen());
		getBrush().assign(source.getBrush());
	}

	public void setChart(IBaseChart value) {
		super.setChart(value);
		if (pen != null) {
			pen.setChart(value);
		}
		if (brush != null) {
			brush.setChart(value);
		}
	}

	public boolean getVisible() {
		return bVisible;
	}

	public void setVisible(boolean value) {
		bVisible = setBooleanProperty(bVisible, value);
	}

	/**
	 * Sets the visibility without repainting.
	 */
	public void setDefaultVisible(boolean value) {
		bVisible = value;
	}

	public PointerStyle getStyle() {
		return style;
	}

	public void setStyle(PointerStyle value) {
		if (style != value) {
			style = value;
			invalidate();
		}
	}

	/**
	 * Half the width in pixels.
	 */
	public int getHorizSize() {
		return horizSize;
	}

	public void setHorizSize(int value) {
		horizSize = setIntegerProperty(horizSize, value);
	}

	/**
	 * Half the height in pixels.
	 */
	public int getVertSize() {
		return vertSize;
	}

	public void setVertSize(int value) {
		vertSize = setIntegerProperty(vertSize, value);
	}

	/**
	 * The length in pixels of the line from the point to the shape, for callouts.
	 */
	public int getLength() {
		return length;
	}

	public void setLength(int value) {
		length = setIntegerProperty(length, value);
	}

	/**
	 * The fill colour: the pointer's own, or the series colour when it has none.
	 */
	public Color getColor() {
		if (color.isEmpty() && series instanceof Series) {
			return ((Series) series).getColor();
		}
		return color;
	}

	public void setColor(Color value) {
		color = setColorProperty(color, value);
	}

	public ChartPen getPen() {
		if (pen == null) {
			pen = new ChartPen(chart, Color.BLACK);
		}
		return pen;
	}

	public ChartBrush getBrush() {
		if (brush == null) {
			brush = new ChartBrush(chart);
		}
		return brush;
	}

	/**
	 * Makes room at the ends of a horizontal axis for half a pointer.
	 */
	public void calcHorizMargins(Margins margins) {
		if (bVisible) {
			margins.min = Math.max(margins.min, horizSize + 1);
			margins.max = Math.max(margins.max, horizSize + 1);
		}
	}

	/**
	 * Makes room at the ends of a vertical axis for half a pointer.
	 */
	public void calcVerticalMargins(Margins margins) {
		if (bVisible) {
			margins.min = Math.max(margins.min, vertSize + 1);
			margins.max = Math.max(margins.max, vertSize + 1);
		}
	}

	/**
	 * Sets the pen and a brush of the colour on the graphics.
	 */
	public void prepareCanvas(IGraphics3D g, Color color) {
		g.setPen(getPen());
		g.setBrush(getBrush());
		g.getBrush().setColor(color);
	}

	public void draw(Point p, Color color) {
		draw(p.x, p.y, color, style);
	}

	public void draw(int x, int y, Color color) {
		draw(x, y, color, style);
	}

	public void draw(int x, int y, Color color, PointerStyle style) {
		final IGraphics3D g = chart.getGraphics3D();
		draw(g, chart.getAspect().getView3D(), x, y, horizSize, vertSize, color, style);
	}

	/**
	 * Draws the shape centred on x, y with the given half-sizes.
	 */
	public void draw(IGraphics3D g, boolean is3D, int x, int y, int horizSize, int vertSize,
			Color color, PointerStyle style) {
		prepareCanvas(g, color);
		if (style == PointerStyle.CIRCLE) {
			g.ellipse(x - horizSize, y - vertSize, x + horizSize, y + vertSize);
		} else if (style == PointerStyle.TRIANGLE) {
			g.polygon(new Point[] { new Point(x - horizSize, y + vertSize),
					new Point(x, y - vertSize), new Point(x + horizSize, y + vertSize) });
		} else if (style == PointerStyle.LEFTTRIANGLE) {
			g.polygon(new Point[] { new Point(x + horizSize, y - vertSize),
					new Point(x - horizSize, y), new Point(x + horizSize, y + vertSize) });
		} else {
			g.rectangle(Rectangle.fromLTRB(x - horizSize, y - vertSize, x + horizSize,
					y + vertSize));
		}
	}

	/**
	 * Draws the shape as a legend symbol in the rectangle.
	 */
	public void drawLegendShape(IGraphics3D g, Color color, Rectangle rect, boolean drawPen) {
		draw(g, false, (rect.getLeft() + rect.getRight()) / 2,
				(rect.getTop() + rect.getBottom()) / 2,
				Math.min(horizSize, rect.width / 2), Math.min(vertSize, rect.height / 2), color,
				style);
	}
}
