// Stand-in for the absent chart-library core: SeriesMarks, the value labels of a series.
package com.talverex.teechart.styles;

import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Point;

import java.text.DecimalFormat;

/**
 * The marks of a series: a text box per point showing its label or value, joined to the point
 * by a callout arrow. This stand-in keeps their settings and positions; it draws nothing.
 */
public class SeriesMarks extends TextShape {

	private static final long serialVersionUID = 1L;

	/** The depth the next mark is drawn at. */
	public int zPosition;

	private final Series series;
	private Callout callout;
	private TailParams tailParams;
	private final MarkPositions positions = new MarkPositions();
	private boolean onTop;

	public SeriesMarks(Series series) {
		super(series.getChart());
		this.series = series;
	}

	/**
	 * The arrow from the point to its mark, created on first use.
	 */
	public Callout getCallout() {
		if (callout == null) {
			callout = new Callout(series);
		}
		return callout;
	}

	public ChartPen getArrow() {
		return getCallout().getArrow();
	}

	/**
	 * The length in pixels of the arrow.
	 */
	public int getArrowLength() {
		return getCallout().getLength();
	}

	/**
	 * Moves a mark position up by the arrow length and returns it.
	 */
	public SeriesMarksPosition applyArrowLength(SeriesMarksPosition position) {
		final int length = getArrowLength();
		position.leftTop.y -= length;
		position.arrowTo.y -= length;
		return position;
	}

	/**
	 * The text of a point's mark: its label, or else its value.
	 */
	private String markText(int valueIndex) {
		final String label = series.getLabels().getString(valueIndex);
		return label.length() > 0 ? label : new DecimalFormat("#,##0.###").format(series
				.getMandatory().getValue(valueIndex));
	}

	/**
	 * The width in pixels of a point's mark text.
	 */
	public int textWidth(int valueIndex) {
		return (chart == null) ? 0 : chart.getGraphics3D().textWidth(markText(valueIndex));
	}

	/**
	 * True when the marks are drawn after every series.
	 */
	public boolean getOnTop() {
		return onTop;
	}

	public void setZPosition(int value) {
		zPosition = value;
	}

	/**
	 * Where each mark was last placed.
	 */
	public MarkPositions getPositions() {
		return positions;
	}

	public TailParams getTailParams() {
		if (tailParams == null) {
			tailParams = new TailParams(chart);
		}
		return tailParams;
	}

	public Color getBackColor() {
		return getColor();
	}

	/**
	 * The index of the point whose mark holds the pixel position, or -1.
	 */
	public int clicked(Point p) {
		for (int t = 0; t < positions.size(); t++) {
			final SeriesMarksPosition pos = positions.getPosition(t);
			if (pos != null && p.x >= pos.leftTop.x && p.x <= pos.leftTop.x + pos.width
					&& p.y >= pos.leftTop.y && p.y <= pos.leftTop.y + pos.height) {
				return t;
			}
		}
		return -1;
	}

	/**
	 * Places the mark of a point; its position is kept for clicked().
	 */
	public void internalDraw(int valueIndex, Color color, String text,
			SeriesMarksPosition position) {
		while (positions.size() <= valueIndex) {
			positions.add(null);
		}
		positions.setPosition(valueIndex, position);
	}
}
