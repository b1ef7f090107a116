package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

/**
 * 
 * The {@link HighLow} series displays 2 values per point at the same X value.
 * 
 * It inherits from {@link Series}
 */
public class HighLow extends Series {
	private static final long serialVersionUID = 1L;

	/**
	 * The brush used when painting if 'High' Value is bigger than 'Low' Value
	 */
	private ChartBrush highBrush;

	private ChartPen highPen;

	/**
	 * The 'Lowest' value for every point
	 */
	private ValueList low;

	/**
	 * The brush used when painting if 'Low' Value is bigger than or equal to
	 * 'High' Value
	 */
	private ChartBrush lowBrush;

	private ChartPen lowPen;

	private ChartPen pen;

	/**
	 * Caches the XPos from previous point
	 */
	private transient int OldX;

	/**
	 * Caches the HighValue Y position from previous point
	 */
	private transient int OldY0;

	/**
	 * Caches the LowValue Y position from previous point
	 */
	private transient int OldY1;

	public HighLow() {
		this(null);
	}

	/**
	 * Constructs a HighLow series using the given Chart.
	 * 
	 * @param aChart
	 *            - the chart to use.
	 * 
	 */
	public HighLow(IBaseChart aChart) {
		super(aChart);

		// Each point is positioned from its own X value, not spread evenly across the visible
		// range.
		this.calcVisiblePoints = false;
		// An empty pen color makes drawValue use each point's own color for the vertical high-low
		// line.
		getPen().setColor(Color.EMPTY);

		low = new ValueList(this, Language.getString("ValuesLow"));
	}

	private void DrawLine(ChartPen aPen, int y0, int y1, int currentX) {
		IGraphics3D graphics = chart.getGraphics3D();

		if (aPen.getVisible()) {
			graphics.setPen(aPen);

			if (chart.getAspect().getView3D()) {
				graphics.moveTo(OldX, y0, getMiddleZ());
				graphics.lineTo(currentX, y1, getMiddleZ());
			} else {
				graphics.moveTo(OldX, y0);
				graphics.lineTo(currentX, y1);
			}
		}
	}

	/** Adds a new Point using specified values */
	public int Add(double X, double high, double lowValue) {
		return Add(X, high, lowValue, "", Color.EMPTY);
	}

	/**
	 * Adds a new Point using specified values The label and optional point
	 * {@link Color} can be specified.
	 */
	public int Add(double X, double high, double lowValue, Color lineColor) {
		return Add(X, high, lowValue, "", lineColor);
	}

	/**
	 * Adds a new Point using specified values. The label and punctual point
	 * {@link Color} can be specified.
	 */
	public int Add(double X, double high, double lowValue, String label) {
		return Add(X, high, lowValue, label, Color.EMPTY);
	}

	/**
	 * Adds a new Point using specified values. The label and punctual point
	 * {@link Color} can be specified.
	 */
	public int Add(double X, double high, double lowValue, String label,
			Color lineColor) {
		// The low value is parked in the list's temporary slot before add() runs, so the shared
		// add path stores it with the same index as the high value.
		low.tempValue = lowValue;
		return add(X, high, label, lineColor);

	}

	@Override
	protected void addSampleValues(int numValues) {
		SeriesRandom r = randomBounds(numValues);

		double y = r.DifY * r.Random();

		for (int t = 1; t <= numValues; t++) {
			// The running high value drifts by up to a fifth of the Y range, minus a tenth, so the
			// walk can move both up and down.
			y += r.Random() * Utils.round(r.DifY / 5.0) - r.DifY / 10.0;

			// Low lies up to a fifth of the Y range below high, so sample points never have low
			// above high.
			Add(r.tmpX, y, y - r.Random() * Utils.round(r.DifY / 5.0));

			r.tmpX = r.tmpX + r.StepX;
		}
	}

	@Override
	public void assign(Series source) {
		if (source instanceof HighLow) {
			HighLow sours = (HighLow) source;
			// This sets the source's chart to its own chart; the pens and brushes are copied
			// below.
			sours.setChart(sours.getChart());

			getPen().assign(sours.getPen());
			if (sours.highPen != null)
				getHighPen().assign(sours.highPen);
			if (sours.lowPen != null)
				getLowPen().assign(sours.lowPen);
			if (sours.highBrush != null)
				getHighBrush().assign(sours.highBrush);
			if (sours.lowBrush != null)
				getLowBrush().assign(sours.lowBrush);
		}

		super.assign(source);
	}

	@Override
	public void createSubGallery(Gallery subgallery) {
		super.createSubGallery(subgallery);

		subgallery.createSubChart(Language.getString("Filled"));
		subgallery.createSubChart(Language.getString("NoLines"));
		subgallery.createSubChart(Language.getString("NoHigh"));
		subgallery.createSubChart(Language.getString("NoLow"));
	}

	@Override
	public void drawValue(int valueIndex) {

		IGraphics3D g = chart.getGraphics3D();

		int x = calcXPos(valueIndex);

		int y0 = calcYPos(valueIndex);
		int y1 = calcYPosValue(low.getValue(valueIndex));

		final Color color = getValueColor(valueIndex);

		// The first visible point only records its positions: fills and connecting lines need the
		// previous point's cached OldX, OldY0 and OldY1.
		if (valueIndex != getFirstVisible()) {
			// Fill Area between High & Low
			ChartBrush brush;

			// A low strictly below high picks highBrush; equal values fall to lowBrush.
			if (low.getValue(valueIndex) < getHighValues().getValue(
					valueIndex)) {
				brush = highBrush;
			} else {
				brush = lowBrush;
			}

			if (brush != null) {
				if (brush.getVisible()) {
					// The fill is drawn with the border pen hidden so only the brush paints the
					// quad between the two points.
					g.getPen().setVisible(false);

					int prevX = OldX;

					// Starting the fill one pen width to the right keeps it from covering the
					// previous point's vertical high-low line.
					if (getPen().getVisible())
						prevX += getPen().getWidth();

					g.setBrush(brush);

					// A brush with an empty color takes the point's color, so default brushes
					// follow the series colors.
					if (g.getBrush().getColor().isEmpty()) {
						g.getBrush().setColor(color);
					}

					// The four corners run previous high, previous low, current low, current high,
					// giving a closed band between the two segments.
					g.plane(new Point(prevX, OldY0), new Point(prevX, OldY1),
							new Point(x, y1), new Point(x, y0), getMiddleZ());
				}
			}

			DrawLine(getHighPen(), OldY0, y0, x);
			DrawLine(getLowPen(), OldY1, y1, x);
		}

		if (getPen().getVisible()) {
			// 'HighLow' pen
			Color tmpColor = pen.getColor();

			if (tmpColor.isEmpty()) {
				tmpColor = color;
			}

			g.setPen(pen);

			// Only the color is changed so the width and style set on the series pen are kept.
			g.getPen().setColor(tmpColor); // <-- only changes color

			if (chart.getAspect().getView3D()) {
				g.verticalLine(x, y0, y1, getMiddleZ());
			} else {
				g.verticalLine(x, y0, y1);
			}
		}

		// These caches must be updated last, after every drawing step that reads the previous
		// point.
		OldX = x;
		OldY0 = y0;
		OldY1 = y1;
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryHighLow");
	}

	/**
	 * The chart brush used to fill the area between points when the 'Low'
	 * value is smaller than the 'High' value.
	 * 
	 */
	public ChartBrush getHighBrush() {
		if (highBrush == null)
			highBrush = new ChartBrush(chart, Color.EMPTY, false);
		return highBrush;
	}

	public ChartPen getHighPen() {
		if (highPen == null)
			highPen = new ChartPen(chart, Color.BLACK);
		return highPen;
	}

	public ValueList getHighValues() {
		return vyValues;
	}

	/**
	 * The chart brush used to fill the area between points when the 'Low'
	 * value is not smaller than the 'High' value.
	 * 
	 */
	public ChartBrush getLowBrush() {
		if (lowBrush == null)
			lowBrush = new ChartBrush(chart, Color.EMPTY, false);
		return lowBrush;
	}

	public ChartPen getLowPen() {
		if (lowPen == null)
			lowPen = new ChartPen(chart, Color.BLACK);
		return lowPen;
	}

	public ValueList getLowValues() {
		return low;
	}

	@Override
	public double getMaxYValue() {
		// The Y range has to cover both lists, or low values below every high value would be
		// clipped off the axis.
		return Math.max(super.getMaxYValue(), low.getMaximum());
	}

	@Override
	public double getMinYValue() {
		return Math.min(super.getMinYValue(), low.getMinimum());
	}

	public ChartPen getPen() {
		if (pen == null)
			pen = new ChartPen(chart);
		return pen;
	}

	public boolean isValidSourceOf(ISeries series) {
		return series instanceof HighLow;
	}

	@Override
	public void setChart(IBaseChart requestor) {
		super.setChart(requestor);

		// Pens and brushes are created lazily, so only those that already exist are moved to the
		// new chart.
		if (pen != null)
			pen.setChart(requestor);
		if (highPen != null)
			highPen.setChart(requestor);
		if (lowPen != null)
			lowPen.setChart(requestor);
		if (highBrush != null)
			highBrush.setChart(requestor);
		if (lowBrush != null)
			lowBrush.setChart(requestor);
	}

	@Override
	public void setSubGallery(int index) {
		switch (index) {
		case 1:
			// Both brushes start hidden, so the filled style has to switch both on.
			getHighBrush().setVisible(true);
			getLowBrush().setVisible(true);
			break;

		case 2:
			getPen().setVisible(false);
			break;

		case 3:
			getHighPen().setVisible(false);
			break;

		case 4:
			getLowPen().setVisible(false);
			break;

		default:
			super.setSubGallery(index);
			break;
		}
	}
}
