// Stand-in for the absent chart-library core: the base of the drawing devices.
package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.Dimension;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Point3D;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.misc.MathUtils;

/**
 * Common state of the drawing devices (pen, brush, font, text alignment) and the primitives built
 * on the device's own ones. The primitives every device draws itself (lines, rectangles,
 * polygons, ellipses, text, images, clipping) are left to the subclasses. This stand-in projects
 * flat: the depth (z) of 3D calls is ignored, and the 3D solids are drawn as their front face.
 */
public abstract class Graphics3D implements IGraphics3D {

	/**
	 * Holds the pen, brush, font and text alignment that a drawing device shares with its callers,
	 * and builds the wider set of primitives on the few each subclass must draw. Lines drawn with
	 * lineTo start from the point that moveTo last set.
	 */
	private static final Color[] PALETTE = { new Color(255, 0, 0), new Color(0, 128, 0),
			new Color(255, 255, 0), new Color(0, 0, 255), new Color(255, 255, 255),
			new Color(128, 128, 128), new Color(255, 0, 255), new Color(0, 128, 128),
			new Color(0, 0, 128), new Color(128, 0, 0), new Color(0, 255, 0), new Color(128, 128, 0),
			new Color(128, 0, 128), new Color(192, 192, 192), new Color(0, 255, 255) };

	protected IBaseChart chart;
	public ChartPen pen;
	public ChartBrush brush;
	public ChartFont font;
	protected Aspect aspect;
	protected Rectangle bounds = new Rectangle();
	protected int xCenter;
	protected int yCenter;
	private StringAlignment textAlign = StringAlignment.NEAR;
	private boolean dirty = true;
	private boolean useBuffer = true;
	private final Point current = new Point();

	public Graphics3D(IBaseChart chart) {
		this.chart = chart;
		pen = new ChartPen(chart);
		brush = new ChartBrush(chart);
		font = new ChartFont(chart);
	}

	/** True when the triangle p[0], p[1], p[2] turns clockwise on screen (its back is shown). */
	public static boolean cull(Point[] p) {
		return cull(p[0], p[1], p[2]);
	}

	public static boolean cull(Point p0, Point p1, Point p2) {
		return ((p0.x - p1.x) * (p2.y - p1.y)) > ((p2.x - p1.x) * (p0.y - p1.y));
	}

	public static Color transparentColor(int transparency, Color c) {
		return c.transparentColor(transparency);
	}

	public static boolean pointInPolygon(Point p, Point[] poly) {
		boolean result = false;
		for (int i = 0, j = poly.length - 1; i < poly.length; j = i++) {
			if (((poly[i].y > p.y) != (poly[j].y > p.y))
					&& (p.x < (poly[j].x - poly[i].x) * (double) (p.y - poly[i].y) / (poly[j].y - poly[i].y) + poly[i].x)) {
				result = !result;
			}
		}
		return result;
	}

	public static boolean pointInEllipse(Point p, int left, int top, int right, int bottom) {
		double rx = (right - left) / 2.0;
		double ry = (bottom - top) / 2.0;
		if (rx <= 0 || ry <= 0) {
			return false;
		}
		double dx = (p.x - (left + rx)) / rx;
		double dy = (p.y - (top + ry)) / ry;
		return dx * dx + dy * dy <= 1;
	}

	public static boolean pointInEllipse(Point p, Rectangle r) {
		return pointInEllipse(p, r.x, r.y, r.getRight(), r.getBottom());
	}

	/** The triangle with its base from (x0, y0) to (x0, y1) and its tip at (x1, middle). */
	public static boolean pointInHorizTriangle(Point p, int y0, int y1, int x0, int x1) {
		return pointInPolygon(p, new Point[] { new Point(x0, y0), new Point(x1, (y0 + y1) / 2), new Point(x0, y1) });
	}

	public static boolean pointInLineTolerance(Point p, Point a, Point b, int tolerance) {
		return MathUtils.pointInLineTolerance(p, a.x, a.y, b.x, b.y, tolerance);
	}

	public IBaseChart getChart() {
		return chart;
	}

	public ChartPen getPen() {
		return pen;
	}

	public void setPen(ChartPen value) {
		pen.assign(value);
	}

	public ChartBrush getBrush() {
		return brush;
	}

	public void setBrush(ChartBrush value) {
		brush.assign(value);
	}

	public ChartFont getFont() {
		return font;
	}

	public void setFont(ChartFont value) {
		font.assign(value);
	}

	public StringAlignment getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(StringAlignment value) {
		textAlign = value;
	}

	public boolean getDirty() {
		return dirty;
	}

	public void setDirty(boolean value) {
		dirty = value;
	}

	public void setUseBuffer(boolean value) {
		useBuffer = value;
	}

	public boolean getMetafiling() {
		return false;
	}

	public boolean getMonochrome() {
		return false;
	}

	public boolean getSupportsFullRotation() {
		return false;
	}

	public Aspect getAspect() {
		return aspect;
	}

	public Color getDefaultColor(int index) {
		return PALETTE[index % PALETTE.length];
	}

	public Color[] getColorPalette() {
		return PALETTE.clone();
	}

	public int getColorPaletteLength() {
		return PALETTE.length;
	}

	/**
	 * This always returns null, and setGraphics ignores its argument, so this stub keeps no
	 * platform canvas. The library's devices hand back the canvas they draw on.
	 */
	public Object getGraphics() {
		return null;
	}

	public void setGraphics(Object obj) {
	}

	public void setXCenter(int value) {
		xCenter = value;
	}

	public void setYCenter(int value) {
		yCenter = value;
	}

	public void initWindow(Aspect aspect, Rectangle bounds, int z) {
		this.aspect = aspect;
		this.bounds = bounds;
		xCenter = bounds.x + bounds.width / 2;
		yCenter = bounds.y + bounds.height / 2;
	}

	/**
	 * This is empty, as are calcTrigValues and calcPerspective after it. No rotation, elevation or
	 * perspective is worked out, so aspect settings change nothing in this stub.
	 */
	public void projection(int maxDepth, Rectangle bounds) {
	}

	public void calcTrigValues() {
	}

	public void calcPerspective(Rectangle r) {
	}

	public void changed(Object sender) {
	}

	/** Back to a new device's pen, brush, font and text alignment. */
	public void reset() {
		pen = new ChartPen(chart);
		brush = new ChartBrush(chart);
		font = new ChartFont(chart);
		textAlign = StringAlignment.NEAR;
	}

	public abstract void pixel(int x, int y, int z, Color c);

	public abstract void rotateTransform(Point center, double angle);

	public abstract void resetTransform();

	/**
	 * save and restore are both empty in this stub. No drawing state is kept, so restore does not
	 * undo changes made after save.
	 */
	public void save() {
	}

	public void restore() {
	}

	// 3D projection: flat, z is ignored.

	public Point calc3DPos(int x, int y, int z) {
		return new Point(x, y);
	}

	public void calc3DPos(Point p, int x, int y, int z) {
		p.x = x;
		p.y = y;
	}

	public Point calc3DPoint(int x, int y, int z) {
		return calc3DPos(x, y, z);
	}

	public Point calc3DPoint(Point p, int z) {
		return calc3DPos(p.x, p.y, z);
	}

	public Point calculate2DPosition(int x, int y, int z) {
		return new Point(x, y);
	}

	public Point calculate3DPosition(int x, int y, int z) {
		return calc3DPos(x, y, z);
	}

	public Rectangle calcRect3D(Rectangle r, int z) {
		return r.copy();
	}

	public Point[] fourPointsFromRect(Rectangle r, int z) {
		return new Point[] { calc3DPos(r.x, r.y, z), calc3DPos(r.getRight(), r.y, z),
				calc3DPos(r.getRight(), r.getBottom(), z), calc3DPos(r.x, r.getBottom(), z) };
	}

	public Rectangle rectFromRectZ(Rectangle r, int z) {
		return calcRect3D(r, z);
	}

	/** The point of the ellipse inside r at the given angle in degrees. */
	public PointDouble pointFromEllipse(Rectangle r, int angle, int z) {
		double a = Math.toRadians(angle);
		Point p = calc3DPos(r.x, r.y, z);
		return new PointDouble(p.x + r.width / 2.0 + Math.cos(a) * r.width / 2.0,
				p.y + r.height / 2.0 - Math.sin(a) * r.height / 2.0);
	}

	public void clipCube(Rectangle r, int z0, int z1) {
		clipRectangle(r);
	}

	// Text

	/** Measures with an average glyph width of 0.6 of the font size. */
	public void measureString(Dimension result, ChartFont f, String text) {
		// The size is estimated here, while the library measures with the font's real metrics. For
		// example, 10 characters at size 12 give width round(10 × 12 × 0.6) = 72 and height 12,
		// whatever the glyphs are.
		result.width = Math.round(text.length() * f.getSize() * 0.6f);
		result.height = f.getSize();
	}

	public int textWidth(String text) {
		Dimension d = new Dimension();
		measureString(d, font, text);
		return d.width;
	}

	public int textHeight(String text) {
		Dimension d = new Dimension();
		measureString(d, font, text);
		return d.height;
	}

	public int getFontHeight() {
		return textHeight("Wj");
	}

	protected abstract void drawString(int x, int y, String text, ChartBrush brush);

	public void textOut(int x, int y, String text) {
		drawString(x, y, text, font.getBrush());
	}

	public void textOut(int x, int y, int z, String text) {
		Point p = calc3DPos(x, y, z);
		textOut(p.x, p.y, text);
	}

	public int sizeToDIP(float size) {
		return Math.round(size);
	}

	// Lines

	protected abstract void line(ChartPen p, Point a, Point b);

	public void moveTo(int x, int y) {
		current.x = x;
		current.y = y;
	}

	public void moveTo(int x, int y, int z) {
		Point p = calc3DPos(x, y, z);
		moveTo(p.x, p.y);
	}

	public void moveTo(Point p) {
		moveTo(p.x, p.y);
	}

	public void moveTo(Point p, int z) {
		moveTo(p.x, p.y, z);
	}

	public void lineTo(int x, int y) {
		line(current.x, current.y, x, y);
		moveTo(x, y);
	}

	public void lineTo(int x, int y, int z) {
		Point p = calc3DPos(x, y, z);
		lineTo(p.x, p.y);
	}

	public void lineTo(Point p) {
		lineTo(p.x, p.y);
	}

	public void lineTo(Point p, int z) {
		lineTo(p.x, p.y, z);
	}

	public void line(int x0, int y0, int x1, int y1, int z) {
		line(calc3DPos(x0, y0, z), calc3DPos(x1, y1, z));
	}

	public void line(Point a, Point b) {
		line(a.x, a.y, b.x, b.y);
	}

	public void line(Point a, Point b, int z) {
		line(calc3DPos(a.x, a.y, z), calc3DPos(b.x, b.y, z));
	}

	public void horizontalLine(int x0, int x1, int y, int z) {
		line(calc3DPos(x0, y, z), calc3DPos(x1, y, z));
	}

	public void verticalLine(int x, int y0, int y1, int z) {
		line(calc3DPos(x, y0, z), calc3DPos(x, y1, z));
	}

	public void zLine(int x, int y, int z0, int z1) {
		line(calc3DPos(x, y, z0), calc3DPos(x, y, z1));
	}

	/** A line from "from" to "to" ending in a head headWidth wide and headHeight long. */
	public void arrow(boolean filled, Point from, Point to, int headWidth, int headHeight, int z) {
		double len = Math.hypot(to.x - from.x, to.y - from.y);
		if (len == 0) {
			return;
		}
		double ux = (to.x - from.x) / len;
		double uy = (to.y - from.y) / len;
		int bx = (int) Math.round(to.x - ux * headHeight);
		int by = (int) Math.round(to.y - uy * headHeight);
		line(from, new Point(bx, by), z);
		Point[] head = { calc3DPos(to.x, to.y, z),
				calc3DPos((int) Math.round(bx - uy * headWidth / 2.0), (int) Math.round(by + ux * headWidth / 2.0), z),
				calc3DPos((int) Math.round(bx + uy * headWidth / 2.0), (int) Math.round(by - ux * headWidth / 2.0), z) };
		if (filled) {
			polygon(head);
		} else {
			polyLine(head);
		}
	}

	// Shapes

	public void rectangle(Rectangle r, int z) {
		rectangle(calcRect3D(r, z));
	}

	/** The corners of r turned by angle degrees around its centre. */
	public Point[] rotateRectangle(Rectangle r, int angle) {
		double a = Math.toRadians(angle);
		double cx = r.x + r.width / 2.0;
		double cy = r.y + r.height / 2.0;
		int[][] c = { { r.x, r.y }, { r.getRight(), r.y }, { r.getRight(), r.getBottom() }, { r.x, r.getBottom() } };
		Point[] result = new Point[4];
		for (int t = 0; t < 4; t++) {
			double dx = c[t][0] - cx;
			double dy = c[t][1] - cy;
			result[t] = new Point((int) Math.round(cx + dx * Math.cos(a) + dy * Math.sin(a)),
					(int) Math.round(cy - dx * Math.sin(a) + dy * Math.cos(a)));
		}
		return result;
	}

	public void roundRectangle(Rectangle r, int roundSize) {
		roundRectangle(r, roundSize, roundSize);
	}

	public void rectangleY(int left, int top, int right, int z0, int z1) {
		// This draws only the top edge, at z0, and not a filled rectangle running in depth from z0
		// to z1. rectangleZ below likewise draws only its left edge.
		horizontalLine(left, right, top, z0);
	}

	public void rectangleZ(int left, int top, int bottom, int z0, int z1) {
		verticalLine(left, top, bottom, z0);
	}

	public void plane(Point p1, Point p2, int z0, int z1) {
		polygon(new Point[] { calc3DPos(p1.x, p1.y, z0), calc3DPos(p2.x, p2.y, z0),
				calc3DPos(p2.x, p2.y, z1), calc3DPos(p1.x, p1.y, z1) });
	}

	public void plane(Point p1, Point p2, Point p3, Point p4, int z) {
		polygon(z, new Point[] { p1, p2, p3, p4 });
	}

	public void planeFour3D(int z0, int z1, Point[] points) {
		polygon(new Point[] { calc3DPos(points[0].x, points[0].y, z0), calc3DPos(points[1].x, points[1].y, z0),
				calc3DPos(points[2].x, points[2].y, z1), calc3DPos(points[3].x, points[3].y, z1) });
	}

	public void polygon(int z, Point[] points) {
		Point[] p = new Point[points.length];
		for (int t = 0; t < points.length; t++) {
			p[t] = calc3DPos(points[t].x, points[t].y, z);
		}
		polygon(p);
	}

	public void polygon(Point3D[] points) {
		Point[] p = new Point[points.length];
		for (int t = 0; t < points.length; t++) {
			p[t] = calc3DPos(points[t].x, points[t].y, points[t].z);
		}
		polygon(p);
	}

	public void ellipse(int x0, int y0, int x1, int y1, int z) {
		ellipse(calcRect3D(Rectangle.fromLTRB(x0, y0, x1, y1), z));
	}

	public void ellipse(Rectangle r) {
		ellipse(r.x, r.y, r.getRight(), r.getBottom());
	}

	public void ellipse(Rectangle r, int z) {
		ellipse(calcRect3D(r, z));
	}

	public void ellipse(int x0, int y0, int x1, int y1, boolean useBrush) {
		ellipse(x0, y0, x1, y1);
	}

	public void ellipseEnh(int x0, int y0, int x1, int y1) {
		ellipse(x0, y0, x1, y1);
	}

	protected void transparentEllipse(int x0, int y0, int x1, int y1) {
		ellipse(x0, y0, x1, y1);
	}

	public void cube(int left, int top, int right, int bottom, int z0, int z1, boolean darkSides) {
		rectangle(calcRect3D(Rectangle.fromLTRB(left, top, right, bottom), z0));
	}

	public void cube(Rectangle r, int z0, int z1, boolean darkSides) {
		rectangle(calcRect3D(r, z0));
	}

	public void cylinder(boolean vertical, Rectangle r, int z0, int z1, boolean darkCover) {
		rectangle(calcRect3D(r, z0));
	}

	public void cone(boolean vertical, Rectangle r, int z0, int z1, boolean darkCover, int conePercent) {
		pyramid(vertical, r.x, r.y, r.getRight(), r.getBottom(), z0, z1, darkCover);
	}

	public void cone(boolean vertical, int left, int top, int right, int bottom, int z0, int z1, boolean darkCover) {
		pyramid(vertical, left, top, right, bottom, z0, z1, darkCover);
	}

	public void cone(boolean paintBase, int x, int y, int radiusX, int radiusY, int height, int angle,
			boolean down, int downAngle) {
		ellipse(x - radiusX, y - radiusY, x + radiusX, y + radiusY);
	}

	/** The front face of a pyramid: a triangle pointing up (vertical) or right. */
	public void pyramid(boolean vertical, int left, int top, int right, int bottom, int z0, int z1,
			boolean darkSides) {
		if (vertical) {
			polygon(z0, new Point[] { new Point(left, bottom), new Point((left + right) / 2, top), new Point(right, bottom) });
		} else {
			polygon(z0, new Point[] { new Point(left, top), new Point(right, (top + bottom) / 2), new Point(left, bottom) });
		}
	}

	public void sphere(int x0, int y0, int x1, int y1) {
		ellipse(x0, y0, x1, y1);
	}

	public void sphere(int x0, int y0, int x1, int y1, boolean wireframe) {
		ellipse(x0, y0, x1, y1);
	}

	public void donut(int x0, int y0, int x1, int y1, double startAngle, double sweepAngle, int innerWidth) {
		// innerWidth is ignored here, so a donut is drawn as a full pie slice with no hole.
		pie(x0, y0, x1, y1, startAngle, sweepAngle);
	}

	public boolean fillPieSegment(int x0, int y0, int x1, int y1, int startAngle, int sweep, int index) {
		pie(x0, y0, x1, y1, startAngle, sweep);
		return true;
	}

	public void drawBeziers(Point[] p) {
		polyLine(p);
	}

	// Images and effects

	public void draw(Rectangle r, Image image, boolean transparent) {
		draw(r, image, transparent, false);
	}

	public void drawBlur(PointDouble[] points, int blurRadius) {
		// No blur is applied by any drawBlur overload. The shape is drawn plainly, and blurRadius
		// and firstBlur are ignored.
		polygon(points);
	}

	public void drawBlur(Rectangle r, int blurRadius, boolean firstBlur) {
		rectangle(r);
	}

	public void drawBlur(Rectangle r, int blurRadius, int curveSize, boolean firstBlur) {
		roundRectangle(r, curveSize);
	}
}
