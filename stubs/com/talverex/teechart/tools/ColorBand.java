// Stand-in for the absent chart-library core: the colour band tool.
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.events.DragListener;
import com.talverex.teechart.events.EventListenerList;

/**
 * A band of colour across the chart between two values (start, end) of an axis, with a line at
 * each edge that the user may drag when resizing is allowed.
 */
public class ColorBand extends ToolAxis {

	private static final long serialVersionUID = 1L;

	private double start;
	private double end;
	private boolean resizeStart;
	private boolean resizeEnd;
	private final ChartBrush brush;
	private final BandLine startLine = new BandLine();
	private final BandLine endLine = new BandLine();

	public ColorBand(IBaseChart c) {
		super(c);
		brush = new ChartBrush(c);
	}

	public double getStart() {
		return start;
	}

	public void setStart(double value) {
		start = setDoubleProperty(start, value);
	}

	public double getEnd() {
		return end;
	}

	public void setEnd(double value) {
		end = setDoubleProperty(end, value);
	}

	public void setResizeStart(boolean value) {
		resizeStart = value;
	}

	public void setResizeEnd(boolean value) {
		resizeEnd = value;
	}

	public void setColor(Color value) {
		brush.setColor(value);
	}

	public ChartPen getStartLinePen() {
		return startLine.pen;
	}

	public ChartPen getEndLinePen() {
		return endLine.pen;
	}

	public BandLine getStartLine() {
		return startLine;
	}

	public BandLine getEndLine() {
		return endLine;
	}

	/** True when (x, y) lies inside the band. */
	public boolean clicked(int x, int y) {
		Rectangle r = bandBounds();
		return r != null && r.contains(x, y);
	}

	private Rectangle bandBounds() {
		if (iAxis == null) {
			return null;
		}
		Rectangle c = chart.getChartRect();
		int p0 = iAxis.calcPosValue(start);
		int p1 = iAxis.calcPosValue(end);
		if (iAxis.getHorizontal()) {
			return Rectangle.fromLTRB(Math.min(p0, p1), c.y, Math.max(p0, p1), c.getBottom());
		}
		return Rectangle.fromLTRB(c.x, Math.min(p0, p1), c.getRight(), Math.max(p0, p1));
	}

	/**
	 * One edge line of the band: its pen, its drag state and its drag listeners.
	 */
	public class BandLine {

		final ChartPen pen = new ChartPen(chart, Color.BLACK);
		private boolean dragging;
		private final EventListenerList listeners = new EventListenerList();

		public void addDragListener(DragListener l) {
			listeners.add(DragListener.class, l);
		}

		public boolean getDragging() {
			return dragging;
		}

		public void setDragging(boolean value) {
			dragging = value;
		}

		/** True when (x, y) lies within the click tolerance of this edge and it may be dragged. */
		public boolean clicked(int x, int y) {
			if (iAxis == null || !(this == startLine ? resizeStart : resizeEnd)) {
				return false;
			}
			int pos = iAxis.calcPosValue(this == startLine ? start : end);
			return Math.abs((iAxis.getHorizontal() ? x : y) - pos) <= clickTolerance;
		}
	}
}
