package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Gradient;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.SeriesPaintAdapter;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;

/**
 * Fills the area between a Series and a second Series, or between the Series
 * and BoundValue when no second Series is set.
 * <p>
 * The band is drawn with the tool Brush (default white) and Pen, behind or in
 * front of the series depending on DrawBehindSeries.
 * 
 * @see Tool
 */
public class SeriesBand extends ToolSeries {
	private static final long serialVersionUID = 1L;

	/**
	 * Indicates if the first series has been drawn or not.
	 */
	private boolean iSerie1Drawed;

	/**
	 * Indicates if the second series has been drawn or not.
	 */
	private boolean iSerie2Drawed;

	private Series series2;

	/**
	 * Indicates if the tool must be drawn behind or before of the parent series.
	 */
	private boolean drawBehindSeries = true;

	/**
	 * Specifies the value to bound this Series against
	 */
	private double boundValue;

	/**
	 * The paint listeners this tool added to Series and Series2.
	 */
	private transient SeriesPaintAdapter seriesListener, series2Listener;
	
	/**
	 * Public constructor for the SeriesBand tool.
	 */
	public SeriesBand() {
		this(null);
	}

	/**
	 * Public constructor for the SeriesBand tool.
	 * 
	 * @param owner
	 *            The chart the tool belongs to.
	 */
	public SeriesBand(IBaseChart owner) {
		super(owner);
		getBrush().setColor(Color.WHITE);
		getPen().setVisible(false);
	}

	private SeriesPaintAdapter setEvents(final Series aSeries) {
		if (aSeries != null) {
			SeriesPaintAdapter listener = new SeriesPaintAdapter() {

				@Override
				public void seriesPainted(ChartDrawEvent e) {
					doAfterDrawValues(aSeries);
				}

				@Override
				public void seriesPainting(ChartDrawEvent e) {
					doBeforeDrawValues(aSeries);
				}
			};
			aSeries.addSeriesPaintListener(listener);
			return listener;
		}
		return null;
	}

	/**
	 * This method sets the Series2 property.
	 * @param newSeries2 The newSeries2 to set.
	 */
	protected void SetSeries2(Series newSeries2) {
		// Only a different series attaches listeners, so setting the same series again adds none.
		if (series2 != newSeries2) {
			if (series2 != null) {
				series2.removeSeriesPaintListener(series2Listener);
			}
			series2 = newSeries2;
			series2Listener = setEvents(series2);
		}
	}

	/**
	 * Captures chart draw events and resets the series drawn flags.
	 * 
	 * @see com.talverex.teechart.tools.ToolSeries#chartEvent(com.talverex.teechart.events.ChartDrawEvent)
	 */
	@Override
	public void chartEvent(ChartDrawEvent e) {
		super.chartEvent(e);
		if (e.getID() == ChartDrawEvent.PAINTING) {

			// Resets both drawn flags at this chart draw stage, so each repaint draws the band
			// again.
			if (e.getDrawPart() == 3) {
				iSerie1Drawed = false;
				iSerie2Drawed = false;
			}
		}
	}

	/**
	 * Reacts to the events received from its series.
	 * 
	 * @param aSeries
	 *            The series that has been painted.
	 */
	protected void doAfterDrawValues(Object aSeries) {
		// When drawn in front, the band is drawn after the last needed series has painted: after
		// the main series alone, or after both when Series2 is set.
		if (!drawBehindSeries) {
			if ( iSeries != null && aSeries == iSeries) {
				iSerie1Drawed = true;
			}
			if ( series2 != null && aSeries == series2) {
				iSerie2Drawed = true;
			}

			if ( iSerie1Drawed && (iSerie2Drawed || 
					series2 == null)) {
				drawBandTool();
			}
		}
	}

	/**
	 * Reacts to the events received from a Series.
	 * 
	 * @param aSeries
	 *            The series that is being painted.
	 */
	protected void doBeforeDrawValues(Object aSeries) {
		// When drawn behind, the band is drawn before the series paint; with two series this
		// happens only while one of them has not yet been marked, so the band is drawn before the
		// second series is painted.
		if (drawBehindSeries) {
			if (iSeries != null && aSeries == iSeries) {
				iSerie1Drawed = true;
			}
			if (series2 != null && aSeries == series2) {
				iSerie2Drawed = true;
			}
			
			if (series2 != null) {
				if ( !iSerie1Drawed || !iSerie2Drawed) {
					drawBandTool();
				}
			} else {
				drawBandTool();
			}
		}
	}

	/**
	 * Dibuixa el tool.
	 */
	protected void drawBandTool() {
		int extraPoint;
		IGraphics3D g = chart.getGraphics3D();
		int i;
		int j;
		int firstParentIndex;

		if (getActive() && chart != null) {
			if (iSeries != null) {
				iSeries.calcFirstLastVisibleIndex();
				if (series2 != null) {
					series2.calcFirstLastVisibleIndex();
				}
				if ((series2 != null
						&& iSeries.getFirstVisible() != -1
						&& series2.getFirstVisible() != -1)
						|| (iSeries.getFirstVisible() != -1)) {
					extraPoint = 0;
					if ((iSeries.getFirstVisible() != -1)) {
						// Count of visible points of the main series, plus one when it draws
						// between points and a point before the first visible one exists.
						extraPoint = iSeries.getLastVisible()
								- iSeries.getFirstVisible() + 1;
						firstParentIndex = iSeries.getFirstVisible();
						if (iSeries.drawBetweenPoints) {
							if (firstParentIndex > 0) {
								extraPoint += 1;
							}
						}
					}
					j = extraPoint;
					if (series2 != null) {
						j = series2.getLastVisible()
								- series2.getFirstVisible() + 1;

						firstParentIndex = (series2
								.getFirstVisible());
						if (iSeries.drawBetweenPoints) {
							if (firstParentIndex > 0) {
								j += 1;
							}
						}
					} else {
						// With no second series the polygon is closed by two points on the
						// BoundValue line.
						j = 2;// bound
					}
					// limit extra points precalculate
					Point[] points = new Point[extraPoint + j];
					j = 0;
					if (points != null) {
						if (iSeries.getFirstVisible() != -1) {
							// When drawing between points, starts one point before the first
							// visible one so the band reaches the plot edge; at index 0 the start
							// is clamped.
							firstParentIndex = iSeries.drawBetweenPoints ? Math.max(0, iSeries
									.getFirstVisible() - 1) : iSeries.getFirstVisible();
							i = firstParentIndex;

							while (i <= iSeries.getLastVisible()) {
								points[j] = new Point(iSeries
										.calcXPos(i), iSeries
										.calcYPos(i));
								j += 1;
								i += 1;
							}
						}
						if (series2 != null) {
							if (series2.getFirstVisible() != -1) {
								firstParentIndex = iSeries.drawBetweenPoints ? Math.max(0,
										series2.getFirstVisible() - 1) : series2.getFirstVisible();
								// The second series is walked backwards so the polygon outline
								// runs along one series and back along the other without crossing.
								i = series2.getLastVisible();
								while (i >= firstParentIndex) {
									points[j] = new Point(
											series2.calcXPos(i),
											series2.calcYPos(i));
									j += 1;
									i -= 1;
								}
							}
						} else {
							// Corners at the BoundValue height below the last and the first point
							// of the main series, closing the band down to the bound.
							points[j] = new Point(
									points[j - 1].x,
									iSeries.calcYPosValue(boundValue));
							points[j + 1] = new Point(
									points[0].x,
									points[j].y);																		
						}

						int startZ = 0;
						if (series2 != null) {
							// The band uses the deeper of the two series start Z positions.
							startZ = Math.max(iSeries.getStartZ(),
									series2.getStartZ());
						} else {
							startZ = iSeries.getStartZ();
						}

						g.setBrush(this.bBrush);
						g.setPen(this.pPen);
						// Clipped to the chart rectangle across the full 3D depth, so points
						// outside the axes are not drawn.
						g.clipCube(this.chart.getChartRect(), 0, this.chart
								.getAspect().getWidth3D());
						g.polygon(startZ, points);
						g.unClip();
					}
				}
			}
		}
	}

	/**
	 * Gets the BoundValue property.
	 * 
	 * @return Returns the BoundValue.
	 */
	public double getBoundValue() {
		return boundValue;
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
		return Language.getString("SeriesBandTool");
	}

	/**
	 * Gets if this series is drawn behind the main series.
	 * 
	 * @return Returns the drawBehindSeries.
	 */
	public boolean getDrawBehindSeries() {
		return drawBehindSeries;
	}

	/**
	 * Gets the gradient used to paint the band.
	 * 
	 * @return Gradient used to paint the band.
	 */
	public Gradient getGradient() {
		return this.bBrush.getGradient();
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

	/**
	 * Defines the second series to "band" in the chart.
	 * 
	 * @return Returns the iSeries2.
	 */
	public Series getSeries2() {
		return series2;
	}

	@Override
	public String getSummary() {
		return Language.getString("SeriesBandSummary");
	}

	/**
	 * Gets the transparency percentage of the band brush.
	 * 
	 * @return Return the transparency percentage.
	 */
	public int getTransparency() {
		return getBrush().getTransparency();
	}

	/**
	 * Sets the value the band is bounded against when there is no second
	 * series.
	 * 
	 * @param boundValue
	 *            The bound value.
	 * @see #setSeries2(Series)
	 */
	public void setBoundValue(double boundValue) {
		this.boundValue = boundValue;
	}

	/**
	 * Accesses the object properties and methods.
	 * 
	 * @param aBrush
	 *            The brush to set.
	 */
	public void setBrush(ChartBrush aBrush) {
		bBrush = aBrush;
	}

	/**
	 * Sets the drawBehindSeries.
	 * 
	 * @param drawBehindSeries
	 *            The drawBehindSeries to set.
	 */
	public void setDrawBehindSeries(boolean drawBehindSeries) {
		if (this.drawBehindSeries != drawBehindSeries) {
			this.drawBehindSeries = drawBehindSeries;
			invalidate();
		}
	}

	/**
	 * Allows control of the colors of the band gradient.
	 * 
	 * @param value
	 *            The gradient to set.
	 */
	public void setGradient(Gradient value) {
		this.bBrush.setGradient(value);
	}

	/**
	 * The pen used to paint the band.
	 * 
	 * @param value
	 *            The pen to set.
	 */
	public void setPen(ChartPen value) {
		if (value != null) {
			pPen.assign(value);
		}
	}

	/** {@inheritDoc} */
	@Override
	public void setSeries(Series value) {
		// Removes the listener added for the previous series, so a series set twice or replaced
		// does not draw the band again.
		if (iSeries != null) {
			iSeries.removeSeriesPaintListener(seriesListener);
		}
		super.setSeries(value);
		seriesListener = setEvents(iSeries);
	}

	/**
	 * Defines the second series to be "girdled" in the chart.
	 * 
	 * @param s2
	 *            The iSeries2 to set.
	 */
	public void setSeries2(Series s2) {
		SetSeries2(s2);
	}

	/**
	 * Controls the opacity percentage of the fill color.
	 * 
	 * @param value
	 *            The transparency to set.
	 */
	public void setTransparency(int value) {
		getBrush().setTransparency(value);
	}
}
