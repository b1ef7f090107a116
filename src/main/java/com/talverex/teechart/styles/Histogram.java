/*
 * Draws the series as a row of touching bars that form a stepped outline. Each bar reaches half
 * the pixel gap toward its neighbours and runs from a baseline to the point's value. calcRectangle
 * works out each bar's pixel rectangle and stores its right edge in the shared previous field, and
 * the next bar starts from that edge, so rectangles must be computed in display order starting at
 * the first displayed point. drawValue fills the rectangle, traces the outline with the line pen,
 * and can draw divider lines between bars with linesPen. clicked reuses calcRectangle for hit
 * testing.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.editors.gallery.Gallery;
import com.talverex.teechart.languages.Language;

public class Histogram extends BaseLine {
	private static final long serialVersionUID = 1L;

	/**
	 * Value that bars grow from when useOrigin is set; otherwise the baseline is the vertical axis
	 * end position.
	 */
	private int origin;
	private ChartPen linesPen;
	private boolean useOrigin;

	/**
	 * The right edge of the previous bar
	 */
	protected transient int previous;

	public Histogram() {
		this(null);
	}

	public Histogram(IBaseChart aChart) {
		super(aChart);
		this.calcVisiblePoints = false;
		getLinePen().setColor(Color.BLACK);
		this.origin = 0;
		this.useOrigin = false;
	}

	private int getOriginPos(int valueIndex) {
		return useOrigin ? calcPosValue(getYOrigin()) : getVertAxis().iEndPos;
	}

	/**
	 * Draws through the 3D overload at the series' middle Z when the chart is in 3D view, and
	 * through the 2D overload otherwise.
	 */
	private void horizLine(int x0, int x1, int y) {
		if (chart.getAspect().getView3D()) {
			chart.getGraphics3D().horizontalLine(x0, x1, y, getMiddleZ());
		} else {
			chart.getGraphics3D().horizontalLine(x0, x1, y);
		}
	}

	private void verticalLine(int x, int y0, int y1) {
		if (chart.getAspect().getView3D()) {
			chart.getGraphics3D().verticalLine(x, y0, y1, getMiddleZ());
		} else {
			chart.getGraphics3D().verticalLine(x, y0, y1);
		}
	}

	/**
	 * linesPen is copied only when the source has created one, so this series keeps its own pen
	 * otherwise; the base class assign runs last.
	 */
	@Override
	public void assign(Series source) {
		if (source instanceof Histogram) {
			Histogram bar = (Histogram) source;
			// Copies the source's histogram settings into this series.
			if (bar.linesPen != null)
				getLinesPen().assign(bar.linesPen);
			setTransparency(bar.getTransparency());
			setUseYOrigin(bar.getUseYOrigin());
			setYOrigin(bar.getYOrigin());
		}
		super.assign(source);
	}

	@Override
	public void calcHorizMargins(Margins margins) {
		super.calcHorizMargins(margins);

		// Adds half an average bar width to each side so the outer bars fit, e.g. iAxisSize 400
		// with 8 visible points gives 400 / 8 / 2 = 25 pixels; with no visible points delta stays
		// 0 and no division happens.
		int delta = visiblePoints();

		if (delta > 0)
			// IAxisSize is axis size (in pixels)
			delta = getHorizAxis().iAxisSize / visiblePoints() / 2;

		margins.min += delta;
		margins.max += delta;

		// Leaves room on the right for the width of the outline pen.
		if (getLinePen().getVisible())
			margins.max += getLinePen().getWidth();

	}

	protected Rectangle calcRectangle(int valueIndex) {
		Rectangle result;

		if (visiblePoints() > 0) {
			Rectangle start = new Rectangle();

			double delta;

			// delta is half the pixel gap to a neighbour; the first displayed point has no
			// predecessor, so it measures toward the following point instead. With a single point,
			// delta is the axis size divided by the point count in integer arithmetic.
			if (visiblePoints() > 1) {
				if (drawValuesForward()) {
					if (valueIndex == firstDisplayed())
						delta = (calcXPos(valueIndex + 1) - calcXPos(valueIndex)) / 2.0;
					else
						delta = (calcXPos(valueIndex) - calcXPos(valueIndex - 1)) / 2.0;
				} else {
					if (valueIndex == firstDisplayed())
						delta = (calcXPos(valueIndex) - calcXPos(valueIndex - 1)) / 2.0;
					else
						delta = (calcXPos(valueIndex + 1) - calcXPos(valueIndex)) / 2.0;
				}
			} else
				delta = getHorizAxis().iAxisSize / visiblePoints();

			// Start.Left
			if (valueIndex == firstDisplayed()) {
				double left;

				if (drawValuesForward())
					left = calcXPos(valueIndex) - delta;
				else
					left = calcXPos(valueIndex) + delta;

				// The first bar is centred on its X and is 2 * delta wide; abs keeps the width
				// positive when drawing in reverse. Example: X 100, next X 140, delta 20, so left
				// is 80, width 40, and previous becomes 120.
				start.width = (int) Math.round(Math.abs(delta * 2.0));
				start.x = (int) Math.round(left);
			} else {
				// Later bars start at the previous right edge, so bars neither gap nor overlap.
				// Continuing the example, a bar at X 180 gets width round(20 + 180 - 120) = 80.
				start.x = previous;

				if (drawValuesForward())
					start.width = (int) Math.round(delta + calcXPos(valueIndex) - start.x);
				else
					start.width = (int) Math.round(calcXPos(valueIndex) - delta - start.x);
			}

			// Start.Right
			previous = start.getRight();

			// Start.Top
			start.y = calcYPos(valueIndex);

			// The baseline is the axis start when the vertical axis is inverted, otherwise the
			// origin position.
			int y0;

			if (getVertAxis().getInverted())
				y0 = getVertAxis().iStartPos;
			else
				y0 = getOriginPos(getYOrigin());

			// A negative dif means the value lies past the baseline, so the top moves to the
			// baseline and height becomes -dif. Example: y 300 and y0 250 give dif -50, y 250 and
			// height 50.
			int dif = y0 - start.y;

			if (dif < 0) {
				start.y += dif;
				start.height = -dif;
			} else {
				start.height = dif;
			}

			// Projects the 2D bar at middleZ; with no visible points a zero rectangle is returned.
			result = chart.getGraphics3D().calcRect3D(start, middleZ);
		} else
			result = new Rectangle(0, 0, 0, 0);

		return result;
	}

	@Override
	public void calcVerticalMargins(Margins margins) {
		super.calcVerticalMargins(margins);

		// Leaves room at the minimum side for the outline pen width.
		if (getLinePen().getVisible())
			margins.min += getLinePen().getWidth();
	}

	@Override
	public int clicked(int x, int y) {
		// The base result is kept unless a bar's rectangle contains the click, converted to 2D at
		// middleZ; the first such bar from firstVisible upward wins. Scanning also rewrites
		// previous, because calcRectangle sets it.
		int result = super.clicked(x, y);

		final Rectangle rect = new Rectangle(Rectangle.EMPTY);

		if (firstVisible != -1 && lastVisible != -1) {
			if (chart != null) {
				Point p = chart.getGraphics3D().calculate2DPosition(x, y, middleZ);

				for (int t = firstVisible; t <= lastVisible; t++) {
					if (calcRectangle(t).contains(p)) {
						result = t;
						break;
					}
				}

			}
		}

		return result;
	}

	@Override
	public void createSubGallery(Gallery subgallery) {
		super.createSubGallery(subgallery);

		subgallery.createSubChart(Language.getString("Hollow"));
		subgallery.createSubChart(Language.getString("NoBorder"));
		subgallery.createSubChart(Language.getString("Lines"));
		subgallery.createSubChart(Language.getString("Transparency"));
	}

	@Override
	public void drawValue(int valueIndex) {
		// Computed first because it also advances previous for the next bar.
		Rectangle r = calcRectangle(valueIndex);

		Graphics3D g = (Graphics3D) chart.getGraphics3D();

		int y0 = getOriginPos(valueIndex);

		// The fill uses the point colour blended by the transparency. The pen is hidden while
		// filling so the outline can be drawn separately, and its old visibility is restored
		// after.
		if (getBrush().getVisible()) {
			g.setBrush(getBrush());

			Color dcolor = getValueColor(valueIndex);

			if (getTransparency() > 0)
				dcolor = Graphics3D.transparentColor(getTransparency(), dcolor);

			g.getBrush().setColor(dcolor);

			// draw rectangle without border
			boolean old = g.getPen().getVisible();
			g.getPen().setVisible(false);
			g.rectangle(r);
			g.getPen().setVisible(old);
		}

		if (getLinePen().getVisible()) {
			g.setPen(getLinePen());

			// When yMandatory is set, steps between bars are vertical lines at each bar's left
			// edge running to the neighbour's Y. Otherwise X and Y swap roles and the steps are
			// horizontal.
			if (yMandatory) {
				// draw vertical line to the new level

				if (valueIndex == firstDisplayed()) {
					// draw left line
					verticalLine(r.x, r.getBottom(), r.y);
				} else {
					if (drawValuesForward()) {
						if (getVertAxis().getInverted()) {
							verticalLine(r.x, calcYPos(valueIndex - 1),
									r.getBottom());
						} else {
							verticalLine(r.x, r.y,
									calcYPos(valueIndex - 1));
						}
					} else
						verticalLine(r.x, r.y,
								calcYPos(valueIndex + 1));
				}

				// draw upper line from end of rect. to next
				if (getVertAxis().getInverted())
					horizLine(r.x, r.getRight(), r.getBottom());

				else {
					// The top edge is drawn only for values at or above the origin, one bar height
					// away from the baseline on the side where the bar's top lies.
					if (getYValues().getValue(valueIndex) >= getYOrigin()) {
						if (r.getTop() < y0) {
							horizLine(r.x, r.getRight(), (int) (y0 - r.getHeight()));
						} else {
							horizLine(r.x, r.getRight(), (int) (y0 + r.getHeight()));
						}
					}
				}

				// The last displayed bar closes the outline with its right side.
				if (valueIndex == lastDisplayed()) {
					verticalLine(r.getRight(), r.y, r.getBottom());
				}
			} else {
				// draw horiz line at new level
				if (valueIndex == firstDisplayed()) {
					horizLine(r.getLeft(), r.getRight(), r.getBottom());
				} else {
					if (drawValuesForward()) {
						if (getHorizAxis().getInverted()) {
							horizLine(r.getLeft(), calcXPos(valueIndex - 1),
									r.getBottom());
						} else {
							horizLine(calcXPos(valueIndex - 1), r.getRight(), r.getBottom());
						}
					} else {
						horizLine(calcXPos(valueIndex + 1), r.getRight(), r.getBottom());
					}
				}

				// draw upper line from end of rect. to next
				if (getHorizAxis().getInverted()) {
					verticalLine(r.getLeft(), r.getTop(), r.getBottom());
				} else {
					verticalLine(r.getRight(), r.getTop(), r.getBottom());
				}

				if (valueIndex == lastDisplayed()) {
					horizLine(r.getLeft(), r.getRight(), r.getTop());
				}
			}
		}

		// True for every bar after the first in drawing order; only those bars get a divider line
		// from linesPen.
		boolean paintUpper = drawValuesForward() ? (valueIndex > firstDisplayed()) : (valueIndex < firstDisplayed());

		if (paintUpper && (linesPen != null)) {
			if (linesPen.getVisible()) {
				int l;

				if (yMandatory) {
					int next;

					if (drawValuesForward()) {
						next = calcYPos(valueIndex - 1);
					} else {
						next = calcYPos(valueIndex + 1);
					}

					// The divider runs from the bar's bottom to the nearer of the two adjacent bar
					// tops; when the outline pen is hidden, the end moves by one pixel.
					if (getVertAxis().getInverted()) {
						l = Math.min(r.y, next);
					} else {
						l = Math.max(r.y, next);
					}

					if (!getLinePen().getVisible()) {
						--l;
					}

					g.setPen(linesPen);
					verticalLine(r.x, r.getBottom(), l);
				} else {
					int next;

					if (drawValuesForward()) {
						next = calcXPos(valueIndex - 1);
					} else {
						next = calcXPos(valueIndex + 1);
					}

					if (getHorizAxis().getInverted()) {
						l = Math.max(r.getRight(), next);
					} else {
						l = Math.max(r.getLeft(), next);
					}

					if (!getLinePen().getVisible()) {
						--l;
					}

					g.setPen(linesPen);
					horizLine(r.getLeft(), l, r.getBottom());
				}
			}
		}
	}

	/**
	 * The fill brush is the inherited bBrush, which also holds the transparency.
	 */
	@Override
	public ChartBrush getBrush() {
		return bBrush;
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryHistogram");
	}

	public ChartPen getLinesPen() {
		if (linesPen == null)
			linesPen = new ChartPen(this.chart, Color.BLACK);

		return linesPen;
	}

	/**
	 * Transparency is stored on the fill brush rather than in a field of this class.
	 */
	public int getTransparency() {
		return bBrush.getTransparency();
	}

	public boolean getUseYOrigin() {
		return useOrigin;
	}

	public int getYOrigin() {
		return origin;
	}

	@Override
	public void setChart(IBaseChart chart) {
		super.setChart(chart);

		if (linesPen != null) {
			linesPen.setChart(chart);
		}

		if (bBrush != null) {
			bBrush.setChart(chart);
		}
	}

	/**
	 * Indexes 1 to 4 match the sub-charts added by createSubGallery, in order: hollow, no border,
	 * lines, transparency; other indexes go to the base class.
	 */
	@Override
	public void setSubGallery(int index) {
		switch (index) {
		case 1:
			getBrush().setVisible(false);
			break;

		case 2:
			getLinePen().setVisible(false);
			break;

		case 3:
			getLinesPen().setVisible(true);
			break;

		case 4:
			setTransparency(30);
			break;

		default:
			super.setSubGallery(index);
			break;
		}
	}

	public void setTransparency(int value) {
		bBrush.setTransparency(value);
		repaint();
	}

	/**
	 * Changing the origin flag or value calls invalidate, while a transparency change only calls
	 * repaint.
	 */
	public void setUseYOrigin(boolean value) {
		useOrigin = value;
		invalidate();
	}

	public void setYOrigin(int value) {
		origin = value;
		invalidate();
	}

	/**
	 * Bars are sized against the page's maximum points per page, or the full point count when that
	 * maximum is 0.
	 */
	protected int visiblePoints() {
		int result = chart.getPage().getMaxPointsPerPage();

		return (result == 0) ? getCount() : result;
	}
}
