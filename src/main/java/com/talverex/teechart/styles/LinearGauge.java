/*
 * Draws a gauge as a straight bar, laid out horizontally or vertically. setValues sizes the
 * gauge's rectangle inside the chart. drawAxis then derives the bar rectangle (iAxisRectangle),
 * fills it and draws ticks and labels. The colour bands, the value fill and the maximum-value
 * pointer are all placed on that same rectangle. Every position along the bar uses one mapping:
 * bar length divided by iRange, multiplied by the value's distance above the minimum. maxValue
 * keeps the highest value passed to setValue until Reset is called.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.GradientDirection;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

import java.text.DecimalFormat;

public class LinearGauge extends CustomGauge {
	/**
	 * Bar rectangle in pixels, shared by the axis, colour bands, hand and indicator. drawAxis
	 * recomputes it on every pass; drawHand builds it only while it is still null.
	 */
	private Rectangle iAxisRectangle;
	/**
	 * Highest value set since the last Reset. It starts at the field default 0.0, and only
	 * setValue and Reset change it.
	 */
	private double maxValue;
	private GaugeSeriesPointer maxValueIndicator;
	private ChartBrush valueAreaBrush;
	private boolean useValueColorPalette;

	public LinearGauge() {
		this(null);
	}

	public LinearGauge(IBaseChart aChart) {
		super(aChart);

		// One point with value 0, for the gauge value to live in.
		super.add(0);

		calcVisiblePoints = false;

		fmaximum = 100.0D;

		// Default bands on the default 0..100 scale: red covers 80 to 100 and green covers 0 to
		// 40.
		fredLineStartValue = 80.0D;
		fredLineEndValue = 100.0D;
		fgreenLineStartValue = 0.0D;
		fgreenLineEndValue = 40.0D;

		useValueColorPalette = false;

		super.setGaugeColorPalette(BlackPalette);

		// Hand outline is hidden, so the value fill is drawn by its brush alone.
		super.getHand().getPen().setVisible(false);
	}

	/**
	 * Centres the bar in iNewRectangle: 80% of the long side, with thickness equal to the tick
	 * vertical size. Example, horizontal: iNewRectangle (10,20,200,50) and tick size 8 give w=160,
	 * x=10+100-80=30, y=20+(50-8)/2=41.
	 */
	private void calcAxisRectangle() {
		int w, h, x, y;
		if (super.getHorizontal()) {
			h = super.getTicks().getVertSize();
			w = Utils.round(iNewRectangle.width * 0.8D);
			x = iNewRectangle.x + iNewRectangle.width / 2 - w / 2;
			y = iNewRectangle.y + (iNewRectangle.height - h) / 2;
		} else {
			h = Utils.round(iNewRectangle.height * 0.8D);
			w = super.getTicks().getVertSize();
			x = iNewRectangle.x + iNewRectangle.width / 2 - w / 2;
			y = iNewRectangle.y + (iNewRectangle.height - h) / 2;
		}
		iAxisRectangle = new Rectangle(x, y, w, h);
	}

	/**
	 * Horizontal pointer sits on the bar's bottom edge at the maxValue pixel. Vertical pointer
	 * sits on the right edge, with y counted up from the bottom as top + height - pixel.
	 */
	private void drawMaxValueIndicator(IGraphics3D g3d) {
		if (getMaxValueIndicator().getVisible()) {
			if (getHorizontal()) {
				getMaxValueIndicator().draw(
						g3d,
						false,
						iAxisRectangle.getLeft()
								+ getPixelValue(this.maxValue),
						iAxisRectangle.getBottom(),
						getMaxValueIndicator().getHorizSize(),
						getMaxValueIndicator().getVertSize(),
						getMaxValueIndicator().getBrush().getColor(),
						getMaxValueIndicator().getStyle());
			} else {
				getMaxValueIndicator().draw(
						g3d,
						false,
						iAxisRectangle.getRight(),
						iAxisRectangle.getTop()
								+ (iAxisRectangle.height - getPixelValue(this.maxValue)),
						getMaxValueIndicator().getHorizSize(),
						getMaxValueIndicator().getVertSize(),
						getMaxValueIndicator().getBrush().getColor(),
						getMaxValueIndicator().getStyle());
			}
		}
	}

	/**
	 * Example: a 160 px bar over a range of 100 with minimum 0 maps value 50 to 1.6*50 = 80 px.
	 */
	private int getPixelValue(double value) {
		double ratio = (getHorizontal()) ? iAxisRectangle.getWidth() / iRange
				: iAxisRectangle.getHeight() / iRange;
		return Utils.round(ratio * (value - super.getMinimum()));
	}

	/**
	 * Restarts maximum tracking from the current value, so the indicator drops back to it.
	 */
	public void Reset() {
		this.maxValue = getValue();
	}

	public void assign(Series value) {
		if ((value instanceof LinearGauge)) {
			LinearGauge gauge = (LinearGauge) value;
			gauge.setChart(((LinearGauge) value).getChart());
			gauge.setMaxValueIndicator(
					((LinearGauge) value).getMaxValueIndicator());
		}
		super.assign(value);
	}

	/**
	 * When every series in the chart is a gauge, the base rectangle becomes one strip per series.
	 * The strip thickness is min(half the side, side/count) - 3 and the strip is offset by
	 * index*gap. Example, vertical with width 300: three series give dim 150 and gap 100. The
	 * series at index 1 then gets w=97 and x shifted by 100. A lone series gets w=147 and x
	 * shifted by 75.
	 */
	protected void calcOrigRectangle() {
		super.calcOrigRectangle();

		int dim = 0;
		if (getHorizontal()) {
			dim = iOrigRectangle.height / 2;
		} else {
			dim = iOrigRectangle.width / 2;
		}

		// This series is expected to be in its chart, so cou is at least 1 and pos is its slot.
		int cou = super.getChart().getSeriesCount();
		int pos = super.getChart().getSeries().indexOf(this);

		int gap;
		if (getHorizontal()) {
			gap = iOrigRectangle.height / cou;
		} else {
			gap = iOrigRectangle.width / cou;
		}

		// true when every series in the chart is a gauge
		boolean only = true;
		for (int i = 0; i < cou; i++) {
			if (!(super.getChart().getSeries(i) instanceof CustomGauge)) {
				only = false;
				break;
			}
		}

		if (only) {
			int w, h;
			if (getHorizontal()) {
				h = Math.min(dim, gap) - 3;
				w = iOrigRectangle.width;
			} else {
				w = Math.min(dim, gap) - 3;
				h = iOrigRectangle.height;
			}

			int x = iOrigRectangle.x;
			int y = iOrigRectangle.y;
			if (cou == 1) {
				if (getHorizontal()) {
					y = y + dim / 2;
				} else {
					x = x + dim / 2;
				}
			} else if (getHorizontal()) {
				y = y + pos * gap;
			} else {
				x = x + pos * gap;
			}
			iOrigRectangle = new Rectangle(x, y, w, h);
		}
	}

	/**
	 * The indicator is drawn after the base draw so it lies on top, using the indicator's own pen
	 * and brush.
	 */
	public void draw() {
		super.draw();
		if (getAxis() != null) {
			IGraphics3D g3d = prepareGraphics(getMaxValueIndicator().getPen(),
					getMaxValueIndicator().getBrush());
			drawMaxValueIndicator(g3d);
		}
	}

	protected void drawAxis(IGraphics3D g3d) {
		if ((getAxis() != null) && (getAxis().getVisible())) {
			// A zero increment is replaced, on the axis itself, by a tenth of the range; a range
			// of 100 gives 10.
			if (getAxis().getIncrement() == 0.0D) {
				getAxis().setIncrement(iRange / 10.0D);
			}
			double inc = getAxis().getIncrement();

			calcAxisRectangle();

			g3d.setPen(getAxis().getAxisPen());
			g3d.setBrush(getValueAreaBrush());

			// A visible pen shrinks the bar by the pen width and shifts it up and left by half the
			// width, so the outline stays inside.
			if ((getAxis().getAxisPen().getVisible())
					&& (getAxis().getAxisPen().getWidth() > 0)) {
				iAxisRectangle.inflate(-getAxis().getAxisPen().getWidth(),
						-getAxis().getAxisPen().getWidth());
				iAxisRectangle.offset(
						-Utils.round(getAxis().getAxisPen().getWidth() / 2.0D),
						-Utils.round(getAxis().getAxisPen().getWidth() / 2.0D));
			}

			// aw is the bar length in the value direction; all tick spacing is derived from it.
			int aw;
			if (getHorizontal()) {
				aw = iAxisRectangle.width;
			} else {
				aw = iAxisRectangle.height;
			}

			if ((getAxis().getTitle().getVisible())
					&& (getAxis().getTitle().getCaption().length() > 0)) {
				g3d.setFont(getAxis().getTitle().getFont());

				int j = g3d.textWidth(getAxis().getTitle().getCaption());
				int l = g3d.getFontHeight();

				// Horizontal title is roughly centred under the bar. Vertical title is rotated 90
				// degrees to the right of the bar.
				if (getHorizontal()) {
					g3d.textOut(Utils.round(iAxisRectangle.getLeft() + aw / 2
							- j * 0.6D), Utils.round(iAxisRectangle.getBottom()
							+ l * 0.5D), getAxis().getTitle().getCaption());
				} else {
					g3d.rotateLabel(Utils.round(iAxisRectangle.getRight()
							+ l * 0.5D),
							Utils.round(iAxisRectangle.getTop() + aw / 2 + j
									* 0.6D), getAxis().getTitle().getCaption(),
							90.0D);
				}
			}

			if ((getAxis().getTicks().getVisible())
					|| (getAxis().getLabels().getVisible())) {
				// Axis ticks take their length and pen from this gauge's Ticks pointer.
				getAxis().getTicks().setLength(getTicks().getVertSize());
				getAxis().getTicks().assign(getTicks().getPen());

				g3d.setFont(getAxis().getLabels().getFont());
				g3d.setPen(getTicks().getPen());

				g3d.getFontHeight();
				// Major ticks run from minimum to maximum left to right when horizontal. When
				// vertical they run from maximum to minimum top to bottom, so the top label is the
				// maximum. Example: aw 160, range 100 and inc 10 give 16 px per step, and tick i=3
				// lands 48 px in.
				if ((iRange != 0.0D) && (inc != 0.0D)) {
					double pos;
					if (getHorizontal()) {
						pos = getMinimum();
					} else {
						pos = getMaximum();
					}
					double y = aw / iRange * inc;
					int i = 0;
					Point left, right, leftInc, rightInc, leftDec, rightDec;
					if (getHorizontal()) {
						// left and right are the tick's ends across the bar. The Inc and Dec
						// points lie half the tick horizontal size to either side of each end,
						// along the bar.
						do {
							left = new Point(iAxisRectangle.x
									+ Utils.round(i * y), iAxisRectangle.y);

							right = new Point(left.x, left.y
									+ iAxisRectangle.height);

							leftInc = new Point(left.x
									- Utils.round(getTicks().getHorizSize()
											* 0.5), left.y);

							rightInc = new Point(left.x
									+ Utils.round(getTicks().getHorizSize()
											* 0.5), left.y);

							leftDec = new Point(right.x
									- Utils.round(getTicks().getHorizSize()
											* 0.5), right.y);

							rightDec = new Point(
									right.x
											+ Utils.round(getTicks()
													.getHorizSize() * 0.5),
									right.y);

							drawAxisTick(g3d, left, rightInc, leftInc, right,
									rightDec, leftDec);

							if (getAxis().getLabels().getVisible()) {
								// Label is centred near its tick and raised one font height above
								// the bar.
								String s = new DecimalFormat(getValueFormat())
										.format(pos);
								double i2 = g3d.textWidth(s);
								g3d.textOut(left.x - Utils.round(i2 * 0.6),
										left.y - g3d.getFontHeight(), s);
							}
							pos += inc;
							i++;
						} while ((pos <= getMaximum()) || (pos < getMaximum()));
					} else {
						do {
							left = new Point(iAxisRectangle.getLeft(),
									iAxisRectangle.getTop()
											+ Utils.round(i * y));
							right = new Point(left.x
									+ iAxisRectangle.width, left.y);

							leftInc = new Point(left.x, left.y
									- Utils.round(getTicks().getHorizSize()
											* 0.5));

							rightInc = new Point(left.x, left.y
									+ Utils.round(getTicks().getHorizSize()
											* 0.5));

							leftDec = new Point(right.x, right.y
									- Utils.round(getTicks().getHorizSize()
											* 0.5));

							rightDec = new Point(
									right.x,
									right.y
											+ Utils.round(getTicks()
													.getHorizSize() * 0.5));

							drawAxisTick(g3d, left, rightInc, leftInc, right,
									rightDec, leftDec);

							// Vertical labels sit left of the bar by 1.1 text widths and are
							// raised 0.4 font heights to line up with the tick.
							if (getAxis().getLabels().getVisible()) {
								String s = new DecimalFormat(getValueFormat())
										.format(pos);
								double i2 = g3d.textWidth(s);
								g3d.textOut(
										left.x - Utils.round(i2 * 1.1),
										left.y
												- Utils.round(g3d
														.getFontHeight() * 0.4),
										s);
							}
							pos -= inc;
							i++;

						} while ((pos >= getMinimum())
								|| (pos > getMinimum()));
					}
				}
				// Minor ticks split each major interval into count+1 parts and are drawn from the
				// minimum end. Example: inc 10, count 4 and 1.6 px per unit give steps of 3.2 px,
				// at rounded offsets 3, 6, 10 and 13.
				if ((iRange != 0.0D)
						&& (getAxis().getMinorTicks().getVisible())
						&& (getAxis().getMinorTickCount() > 0)) {
					if (getHorizontal()) {
						getAxis().getMinorTicks().setLength(
								getMinorTicks().getVertSize());
					} else {
						getAxis().getMinorTicks().setLength(
								getMinorTicks().getHorizSize());
					}
					getAxis().getMinorTicks().assign(getMinorTicks().getPen());
					g3d.setPen(getMinorTicks().getPen());

					// The loop stops once pos exceeds maximum - inc. With minimum 0, maximum 100
					// and inc 10 that covers ten intervals, i = 0..9.
					if (inc != 0.0D) {
						double tickStep = inc
								/ (getAxis().getMinorTickCount() + 1);

						Point left, right;

						double pos = getMinimum();
						int i = 0;
						double pixelsPerUnit = aw / iRange;
						double offMinorTick = pixelsPerUnit * tickStep;
						double offTick = pixelsPerUnit * inc;

						do {
							int j = 1;
							while (j <= getAxis().getMinorTickCount()) {
								if (getHorizontal()) {
									left = new Point(
											iAxisRectangle.x
													+ Utils.round(i * offTick)
													+ Utils.round(j
															* offMinorTick),
											iAxisRectangle.y
													+ getMinorTickDistance());

									// Minor tick length is half of the bar thickness less the axis
									// pen width. It starts getMinorTickDistance in from the bar
									// edge.
									right = new Point(
											left.x,
											left.y
													+ (iAxisRectangle.height - getAxis()
															.getAxisPen()
															.getWidth()) / 2);
								} else {
									left = new Point(iAxisRectangle.getLeft()
											+ getMinorTickDistance(),
											iAxisRectangle.getTop()
													+ Utils.round(i
															* offTick)
													+ Utils.round(j
															* offMinorTick));
									right = new Point(
											left.x
													+ (iAxisRectangle.width - getAxis()
															.getAxisPen()
															.getWidth()) / 2,
											left.y);
								}
								drawAxisMinorTick(g3d, left, right);
								j++;
							}
							i++;
							pos += inc;

						} while (pos <= getMaximum() - inc);
					}
				}
			}
		}
		// Colour bands are drawn even when the axis is hidden, but they use iAxisRectangle, so
		// calcAxisRectangle is run here on every draw that skipped the axis above.
		if ((getAxis() == null) || !getAxis().getVisible()) {
			calcAxisRectangle();
		}
		drawColorLines(g3d);
	}

	/**
	 * Bands lie outside the bar, below it when horizontal and right of it when vertical. They are
	 * set off by the axis pen width and are as thick as each line's vertical size. Example: red
	 * 80..100 on a 160 px bar with minimum 0 spans left+128 to left+160.
	 */
	protected void drawColorLines(IGraphics3D g3d) {
		Rectangle aRect = null;
		if (getRedLine().getVisible()) {
			double ratio;
			if (getHorizontal()) {
				ratio = iAxisRectangle.getWidth() / iRange;
			} else {
				ratio = iAxisRectangle.getHeight() / iRange;
			}

			double start = ratio * (getRedLineStartValue() - getMinimum());
			double end = ratio * (getRedLineEndValue() - getMinimum());

			IGraphics3D g3dRedLine = prepareGraphics(getRedLine().getPen(),
					getRedLine().getBrush());
			if (getHorizontal()) {
				aRect = Rectangle.fromLTRB(iAxisRectangle.getLeft()
						+ Utils.round(start),
						iAxisRectangle.getBottom()
								+ getAxis().getAxisPen().getWidth(),
						iAxisRectangle.getLeft() + Utils.round(end),
						iAxisRectangle.getBottom()
								+ getAxis().getAxisPen().getWidth()
								+ getRedLine().getVertSize());

			} else {
				// Vertical bands are measured upward from the bar's bottom, so the end value gives
				// the top edge.
				aRect = Rectangle.fromLTRB(iAxisRectangle.getRight()
						+ getAxis().getAxisPen().getWidth(),
						iAxisRectangle.getBottom() - Utils.round(end),
						iAxisRectangle.getRight()
								+ getAxis().getAxisPen().getWidth()
								+ getRedLine().getVertSize(),
						iAxisRectangle.getBottom() - Utils.round(start));
			}
			g3dRedLine.rectangle(aRect);
		}

		if (getGreenLine().getVisible()) {
			double ratio;
			if (getHorizontal()) {
				ratio = iAxisRectangle.getWidth() / iRange;
			} else {
				ratio = iAxisRectangle.getHeight() / iRange;
			}

			double start = ratio * (getGreenLineStartValue() - getMinimum());
			double end = ratio * (getGreenLineEndValue() - getMinimum());

			IGraphics3D g3dGreenLine = prepareGraphics(getGreenLine().getPen(),
					getGreenLine().getBrush());
			if (getHorizontal()) {
				aRect = Rectangle.fromLTRB(iAxisRectangle.getLeft()
						+ Utils.round(start),
						iAxisRectangle.getBottom()
								+ getAxis().getAxisPen().getWidth(),
						iAxisRectangle.getLeft() + Utils.round(end), iAxisRectangle.getBottom() +
								getAxis().getAxisPen().getWidth() + getGreenLine().getVertSize());

			} else {
				aRect = Rectangle.fromLTRB(iAxisRectangle.getRight()
						+ getAxis().getAxisPen().getWidth(),
						iAxisRectangle.getBottom() - Utils.round(end),
						iAxisRectangle.getRight()
								+ getAxis().getAxisPen().getWidth()
								+ getGreenLine().getVertSize(),
						iAxisRectangle.getBottom() - Utils.round(start));
			}
			g3dGreenLine.rectangle(aRect);
		}

	}

	/**
	 * The face is the whole gauge rectangle, drawn with whatever pen and brush are current.
	 */
	protected void drawFace(IGraphics3D g3d) {
		g3d.rectangle(iNewRectangle);
	}

	/**
	 * The value is a filled rectangle from the minimum end of the bar. Example: value 70 with
	 * ratio 1.6 fills 112 px, rising from the bottom when vertical.
	 */
	protected void drawHand(IGraphics3D g3d) {
		if (getHand().getVisible()) {
			if (iAxisRectangle == null) {
				calcAxisRectangle();
			}

			double ratio = (getHorizontal()) ? iAxisRectangle.getWidth()
					/ iRange : iAxisRectangle.getHeight() / iRange;

			double end = ratio * (getValue() - getMinimum());

			IGraphics3D g3dNeedle = prepareGraphics(getHand().getPen(), getHand()
					.getBrush());
			// The gradient targets the whole bar rather than the fill, so the colour at the fill's
			// end follows its position on the bar.
			if (useValueColorPalette) {
				getHand().getBrush().getGradient().setVisible(true);

				if (getHorizontal()) {
					getHand().getBrush().getGradient()
							.setDirection(GradientDirection.HORIZONTAL);
				} else {
					getHand().getBrush().getGradient()
							.setDirection(GradientDirection.VERTICAL);
				}
				getHand().getBrush().getGradient()
						.setCustomTargetPolygon(Utils.rectToPolygon(iAxisRectangle));
			} else {
				getHand().getBrush().getGradient().setVisible(false);
			}

			Rectangle aRect;
			if (getHorizontal()) {
				aRect = Rectangle.fromLTRB(iAxisRectangle.getLeft(),
						iAxisRectangle.getTop(),
						iAxisRectangle.getLeft() + Utils.round(end),
						iAxisRectangle.getBottom()
								+ Utils.round(getAxis().getAxisPen().getWidth() / 2));
			} else {
				aRect = Rectangle.fromLTRB(iAxisRectangle.getLeft(),
						iAxisRectangle.height - Utils.round(end)
								+ iAxisRectangle.getTop(),
						iAxisRectangle.getRight()
								+ Utils.round(getAxis().getAxisPen().getWidth() / 2),
						iAxisRectangle.getBottom()
								+ Utils.round(getAxis().getAxisPen().getWidth() / 2));
			}
			g3dNeedle.rectangle(aRect);
		}
	}

	/**
	 * Axis follows orientation: the horizontal axis for a horizontal bar, otherwise the vertical
	 * one.
	 */
	public Axis getAxis() {
		return getHorizontal() ? super.getHorizAxis() : super.getVertAxis();
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryLinearGauge");
	}

	/**
	 * Created on first use. The pointer style is chosen from the orientation at that moment: a
	 * triangle when horizontal, a left triangle when vertical.
	 */
	public GaugeSeriesPointer getMaxValueIndicator() {
		if (this.maxValueIndicator == null) {
			this.maxValueIndicator = new GaugeSeriesPointer(getChart(), this);
			if (getHorizontal()) {
				this.maxValueIndicator.setStyle(PointerStyle.TRIANGLE);
			} else {
				this.maxValueIndicator.setStyle(PointerStyle.LEFTTRIANGLE);
			}
			this.maxValueIndicator.getBrush().setVisible(true);
			this.maxValueIndicator.getBrush().setColor(Color.RED);
			this.maxValueIndicator.setVertSize(5);
		}
		return this.maxValueIndicator;
	}

	public boolean getUseValueColorPalette() {
		return useValueColorPalette;
	}

	/**
	 * Created on first use; drawAxis fills the bar with it.
	 */
	public ChartBrush getValueAreaBrush() {
		if (this.valueAreaBrush == null) {
			this.valueAreaBrush = new ChartBrush(getChart(), false);
		}
		return this.valueAreaBrush;
	}

	public void prepareForGallery(boolean flag) {
		super.prepareForGallery(flag);
		getAxis().getLabels().setVisible(false);
		getAxis().getTicks().setVisible(false);
		getTicks().setVertSize(5);
		getRedLine().setVertSize(3);
		getGreenLine().setVertSize(3);
		getMaxValueIndicator().setVertSize(3);
		getHand().setColor(Color.red);
		setValue(70.0D);
	}

	/**
	 * Moving to a chart empties both rectangles, turns useAxis off and hides the series from the
	 * legend.
	 */
	public void setChart(IBaseChart aChart) {
		super.setChart(aChart);
		iOrigRectangle = new Rectangle(Rectangle.EMPTY);
		iNewRectangle = new Rectangle(Rectangle.EMPTY);
		useAxis = false;
		setShowInLegend(false);
		getFrame().setChart(aChart);
	}

	public void setMaxValueIndicator(GaugeSeriesPointer maxValueIndicator) {
		this.maxValueIndicator = maxValueIndicator;
	}

	/**
	 * Both rectangle fields end up holding the same object.
	 */
	public void setRectangle(Rectangle rect) {
		iNewRectangle = rect;
		iOrigRectangle = iNewRectangle;
	}

	public void setUseValueColorPalette(boolean aValue) {
		// invalidate runs only when the flag actually changes.
		if (useValueColorPalette != aValue) {
			useValueColorPalette = aValue;
			invalidate();
		}
	}

	/**
	 * maxValue is raised before the value is stored, so the indicator never falls below a value
	 * that was set.
	 */
	public void setValue(double value) {
		if (value > this.maxValue) {
			this.maxValue = value;
		}
		super.setValue(value);
	}

	public void setValueAreaBrush(ChartBrush valueAreaBrush) {
		this.valueAreaBrush = valueAreaBrush;
	}

	/**
	 * The original rectangle is computed before the new one, and both are ready before the base
	 * class's setValues runs.
	 */
	protected void setValues() {
		calcOrigRectangle();
		calcNewRectangle();
		super.setValues();
	}
}
