package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.languages.Language;

/**
 * Draws a filled area for a single Series.
 * <p>
 * The filled area covers the Series points between the lower and upper bound
 * values (or all points when AutoBound is true), down to the vertical axis end
 * or to Origin when UseOrigin is true. The area is filled with the region
 * Brush, which has a selectable Gradient. The region may be drawn behind or in
 * front of the Series.
 * 
 * @see Tool
 */
public class SeriesRegion extends ToolSeries {
	private static final long serialVersionUID = 1L;

	private boolean autoBound = true;
	private boolean drawBehindSeries = true;
	private boolean useOrigin = false;
	private double origin;

	private double uBound;
	private double lBound;

	/**
	 * Public constructor for the SeriesRegion tool.
	 */
	public SeriesRegion() {
		this(null);
	}

	/**
	 * Public constructor for the SeriesRegion tool.
	 * 
	 * @param owner
	 *            The chart the tool belongs to.
	 */
	public SeriesRegion(IBaseChart owner) {
		super(owner);
		getBrush().setColor(Color.WHITE);
	}

	/**
	 * Draws the region of the Series between the bounds.
	 */
	private void drawRegion() {

		if (getActive() && getChart() != null) {
			if (getSeries() != null) {
				Point[] points;
				int indexPoints;
				int auxIndex;

				// Bounds are compared against the X values, the non-mandatory list.
				double minVal = getSeries().getNotMandatory().getMinimum();
				double maxVal = getSeries().getNotMandatory().getMaximum();

				if (!getAutoBound()) {

					// Without AutoBound the region is narrowed to the intersection of the data
					// range and LowerBound to UpperBound.
					minVal = Math.max(minVal, lBound);
					maxVal = Math.min(maxVal, uBound);
				}

				// The region is drawn only when the bounds overlap the X range of the data.
				if (maxVal > getSeries().getNotMandatory().getMinimum()
						&& minVal < getSeries().getNotMandatory().getMaximum()) {

					// Finds the first index with X not below minVal and the Y there; for example X
					// values 0, 10, 20 with Y 5, 15, 25 and minVal 5 give index 1 and Y 10.
					intersectionPointResults results = intersectionPoint(minVal,
							new intersectionPointResults());
					int lowerPointIndex = results.index;
					double upper = results.value;

					results = intersectionPoint(maxVal, results);
					int upperPointIndex = results.index;
					double lower = results.value;

					// Indexes are swapped so the loop below always runs from low to high.
					if (upperPointIndex < lowerPointIndex) {
						int aux = lowerPointIndex;
						lowerPointIndex = upperPointIndex;
						upperPointIndex = aux;
					}

					// The curve points plus four corners: the Y at the upper bound, two on the
					// baseline, and the Y at the lower bound.
					points = new Point[(upperPointIndex - lowerPointIndex + 1) + 4];
					indexPoints = (upperPointIndex - lowerPointIndex) + 1;

					for (int i = 0; i < indexPoints; i++) {
						points[i] = new Point();
						points[i].x = getSeries().calcXPos(lowerPointIndex + i);
						points[i].y = getSeries().calcYPos(lowerPointIndex + i);
					}

					// Bottom
					auxIndex = indexPoints;
					points[auxIndex] = new Point();
					points[auxIndex].x = getSeries().calcXPosValue(maxVal);
					points[auxIndex].y = getSeries().calcYPosValue(lower);

					auxIndex += 1;
					points[auxIndex] = new Point();
					points[auxIndex].x = points[auxIndex - 1].x;
					// The baseline is Origin when UseOrigin is set, otherwise the end position of
					// the vertical axis.
					points[auxIndex].y = getUseOrigin() ? getSeries().calcYPosValue(origin) 
							: getSeries().getVertAxis().iEndPos;

					auxIndex += 1;
					points[auxIndex] = new Point();
					points[auxIndex].x = getSeries().calcXPosValue(minVal);
					points[auxIndex].y = points[auxIndex - 1].y;

					auxIndex += 1;
					points[auxIndex] = new Point();
					points[auxIndex].x = points[auxIndex - 1].x;
					points[auxIndex].y = getSeries().calcYPosValue(upper);

					IGraphics3D g = getChart().getGraphics3D();

					g.setBrush(getBrush());
					g.setPen(getPen());

					int zOrder = 0;

					// Behind the series the region is drawn at its back Z, in front at its front
					// Z.
					if (drawBehindSeries) {
						zOrder = getSeries().getEndZ();
					} else {
						zOrder = getSeries().getStartZ();
					}

					g.clipRectangle(g.rectFromRectZ(getChart().getChartRect(),
							zOrder));

					g.polygon(zOrder, points);
					g.unClip();
				}
			}
		}
	}

	/**
	 * Calculates the intersection point of the region series.
	 * 
	 * @param value
	 *            The value of the intersection point.
	 */
	private intersectionPointResults intersectionPoint(double value,
			intersectionPointResults results) {
		int zIN = 0;

		// Y of the first point is kept when value lies before the first X, or when the scan
		// reaches the end of the data.
		results.value = getSeries().getMandatory().getValue(0);
		// Advances to the first point whose X is not below value.
		while (value > getSeries().getNotMandatory().getValue(zIN)
				&& zIN < getSeries().getCount()) {
			zIN += 1;
		}

		if (value == getSeries().getNotMandatory().getValue(zIN)) {
			results.value = getSeries().getMandatory().getValue(zIN);
		} else {
			// Linear interpolation between the two points around value; for example Y 10 and 20 at
			// X 0 and 4 give Y 15 at X 2.
			if (zIN > 0 && zIN < getSeries().getCount()) {
				double newDiff = (getSeries().getMandatory().getValue(zIN) 
						- getSeries().getMandatory().getValue(zIN - 1)) 
						/ (getSeries().getNotMandatory().getValue(zIN) 
								- getSeries().getNotMandatory().getValue(zIN - 1));
				double minY = getSeries().getMandatory().getValue(zIN - 1);
				results.value = minY + newDiff * (value - getSeries().getNotMandatory()
						.getValue(zIN - 1));
			}
		}

		results.index = zIN;

		return results;
	}

	/**
	 * Controls which events are valid and will trigger tool drawing for the
	 * various Series.
	 */
	@Override
	public void chartEvent(ChartDrawEvent e) {
		super.chartEvent(e);

		if (getSeries() != null) {
			// Drawn at one chart event when behind the series and at another when in front, both
			// at the same draw part.
			if ((e.getID() == ChartDrawEvent.PAINTING
					&& e.getDrawPart() == 3 
					&& drawBehindSeries)
					|| (e.getID() == ChartDrawEvent.PAINTED
							&& e.getDrawPart() == 3
							&& !drawBehindSeries)) {

				drawRegion();
			}
		}
	}

	/**
	 * Gets the AutoBound property.
	 * 
	 * @return value.
	 */
	public boolean getAutoBound() {
		return autoBound;
	}

	/**
	 * Accesses the properties and methods of the Brush object.
	 * 
	 * @return Returns the brush.
	 */
	public ChartBrush getBrush() {
		if (bBrush == null) {
			bBrush = new ChartBrush(chart);
		}
		return bBrush;
	}

	@Override
	public String getDescription() {
		return Language.getString("SeriesRegionTool");
	}

	/**
	 * Gets the DrawBehindSeries property.
	 * 
	 * @return value.
	 */
	public boolean getDrawBehindSeries() {
		return this.drawBehindSeries;
	}

	/**
	 * Gets the Gradient.
	 * 
	 * @return Return the Gradient.
	 */
	public Gradient getGradient() {
		return this.bBrush.getGradient();
	}

	/**
	 * Gets the LowerBound property.
	 * 
	 * @return value.
	 */
	public double getLowerBound() {
		return lBound;
	}

	/**
	 * Gets the Origin property. Only it's used when UseOrigin is set to true.
	 * 
	 * @return value.
	 */
	public double getOrigin() {
		return origin;
	}

	/**
	 * Accesses the properties and methods of the Pen object.
	 * 
	 * @return Returns the pen.
	 */
	public ChartPen getPen() {
		if (pPen == null) {
			pPen = new ChartPen(chart, Color.BLACK);
		}
		return pPen;
	}

	@Override
	public String getSummary() {
		return Language.getString("SeriesRegionSummary");
	}

	public int getTransparency() {
		return getBrush().getTransparency();
	}

	/**
	 * Gets the UpperBound property.
	 * 
	 * @return value.
	 */
	public double getUpperBound() {
		return uBound;
	}

	/**
	 * Gets the property to indicate if we use the Origin value to draw the
	 * region.
	 * 
	 * @return value.
	 */
	public boolean getUseOrigin() {
		return useOrigin;
	}

	/**
	 * Sets the AutoBound property.
	 * 
	 * @param autoBound
	 *            The autoBound property to set.
	 */
	public void setAutoBound(boolean autoBound) {
		if (this.autoBound != autoBound) {
			this.autoBound = autoBound;
		}
	}

	/**
	 * Accesses the object properties and methods.
	 * 
	 * @param value
	 *            The brush to set.
	 */
	public void setBrush(ChartBrush value) {
		bBrush = value;
	}

	/**
	 * Sets the DrawBehindSeries property.
	 * 
	 * @param value
	 */
	public void setDrawBehindSeries(boolean value) {
		if (drawBehindSeries != value) {
			drawBehindSeries = value;
		}
	}

	/**
	 * Sets the gradient.
	 * 
	 * @param value
	 *            The Gradient setting.
	 */
	public void setGradient(Gradient value) {
		this.bBrush.setGradient(value);
	}

	/**
	 * Sets the LowerBound Value.
	 * 
	 * @param value
	 *            The value of LowerBound.
	 */
	public void setLowerBound(double value) {
		if (lBound != value) {
			lBound = value;
		}
	}

	/**
	 * Sets the Origin Value.
	 * 
	 * @param value
	 *            The value of Origin.
	 */
	public void setOrigin(double value) {
		if (origin != value) {
			origin = value;
		}
	}

	/**
	 * Accesses the object properties and methods.
	 * 
	 * @param value
	 *            The pen to set.
	 */
	public void setPen(ChartPen value) {
		if (value != null) {
			pPen.assign(value);
		}
	}

	public void setTransparency(int value) {
		getBrush().setTransparency(value);
	}

	/**
	 * Sets the UpperBound value.
	 * 
	 * @param value
	 *            The value of UpperBound.
	 */
	public void setUpperBound(double value) {
		if (uBound != value) {
			uBound = value;
		}
	}

	/**
	 * Sets the UseOrigin property.
	 * 
	 * @param value
	 *            The value of UseOrigin.
	 */
	public void setUseOrigin(boolean value) {
		if (useOrigin != value) {
			useOrigin = value;
		}
	}

	/**
	 * Holds the index and value computed by intersectionPoint.
	 */
	static final class intersectionPointResults {
		int index;
		double value;
	}
}
