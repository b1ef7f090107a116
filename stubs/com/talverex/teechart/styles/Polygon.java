// Stand-in for the absent chart-library core: Polygon, one shape of a map series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;

/**
 * One shape of a map series: its vertices, text, depth and fill.
 */
public class Polygon extends TeeBase {

	private static final long serialVersionUID = 1L;

	private final PolygonList owner;
	private final PolygonSeries points;
	private final ChartBrush brush;
	private boolean parentBrush = true;
	private boolean closed = true;
	private double z;
	private int index;
	private String text = "";
	private int transparency;

	public Polygon(PolygonList owner, IBaseChart chart) {
		super(chart);
		this.owner = owner;
		this.points = new PolygonSeries(chart);
		this.brush = new ChartBrush(chart);
	}

	/**
	 * Adds a vertex.
	 */
	public void add(double x, double y) {
		points.add(x, y);
	}

	public PolygonSeries getPoints() {
		return points;
	}

	/**
	 * The vertices in pixels, through the axes of the owning map.
	 */
	public Point[] getPolygonPoints() {
		final Series map = owner.getOwner();
		final Point[] result = new Point[points.getCount()];
		for (int t = 0; t < result.length; t++) {
			result[t] = new Point(map.calcXPosValue(points.getXValues().value[t]),
					map.calcYPosValue(points.getYValues().value[t]));
		}
		return result;
	}

	/**
	 * The pixel rectangle around the vertices.
	 */
	public Rectangle getBounds() {
		final Point[] p = getPolygonPoints();
		if (p.length == 0) {
			return new Rectangle();
		}
		int left = p[0].x, top = p[0].y, right = p[0].x, bottom = p[0].y;
		for (int t = 1; t < p.length; t++) {
			left = Math.min(left, p[t].x);
			top = Math.min(top, p[t].y);
			right = Math.max(right, p[t].x);
			bottom = Math.max(bottom, p[t].y);
		}
		return Rectangle.fromLTRB(left, top, right, bottom);
	}

	/**
	 * Draws the shape with its brush, or the map's colour for the point.
	 */
	public void draw(IGraphics3D g, int valueIndex) {
		if (points.getCount() > 0) {
			// This stub ignores valueIndex and getParentBrush(): the shape is always filled with
			// its own brush, never with the map's colour for the point.
			g.setBrush(brush);
			g.polygon(getPolygonPoints());
		}
	}

	public ChartBrush getBrush() {
		return brush;
	}

	/**
	 * True when the shape takes its colour from the map series.
	 */
	public boolean getParentBrush() {
		return parentBrush;
	}

	public void setColor(Color value) {
		brush.setColor(value);
	}

	public void setTransparency(int value) {
		transparency = setIntegerProperty(transparency, value);
	}

	public void setClosed(boolean value) {
		closed = setBooleanProperty(closed, value);
	}

	public double getZ() {
		return z;
	}

	public void setZ(double value) {
		z = setDoubleProperty(z, value);
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int value) {
		index = value;
	}

	public void setText(String value) {
		text = value;
	}
}
