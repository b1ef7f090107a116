/*
 * Adds a smaller sub-chart beneath the host chart, copies the tool's series into it, and uses a
 * ColorBand on the sub-chart's bottom axis to choose the range shown on the host chart's bottom
 * axis. setSeries discards every lazily built helper and runs the setup steps, which rebuild the
 * sub-chart, band and pointers through their getters. Mouse events first go to the sub-chart tool.
 * Dragging the band body shifts both edges, and dragging a triangle pointer moves one edge. Host
 * panning is fed back into the band. After the sub-chart paints, its paint listener draws the
 * triangle pointers at the band edges.
 */
package com.talverex.teechart.tools;

import android.content.Context;

import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.PanelMarginUnits;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.ScrollMode;
import com.talverex.teechart.TChart;
import com.talverex.teechart.ZoomDirections;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.events.ChangeEvent;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.ChartPaintAdapter;
import com.talverex.teechart.events.DragListener;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.PointerStyle;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesPointer;

public class ScrollPager extends ToolSeries implements DragListener {
	private ColorBand colorBandTool;
	private SeriesPointer endPointer;
	/**
	 * Last button pressed anywhere; moves compare it with the host panning button to keep the band
	 * in step with host panning.
	 */
	private int mouseButtonPressed;
	/**
	 * origStart, origEnd and scrollValue are captured on press so a body drag shifts the band by
	 * the total offset from the press point, not by accumulated per-move steps.
	 */
	private double origEnd;
	private double origStart;
	private double scrollValue;
	private SeriesPointer startPointer;
	private TChart subChartTChart;
	private SubChartTool subChartTool;
	/**
	 * Sub-chart height is the host height divided by this, e.g. 600 / 3 gives 200 pixels.
	 */
	private double divisionRatio = 3;
	private boolean colorBandClicked = false;
	private boolean startPointerClicked = false;
	private boolean endPointerClicked = false;
	private Color pointHLColor = new Color(255, 0, 0, 100);
	/**
	 * Stays EMPTY until highLightSeriesPointer first sees a non-highlighted pen color and records
	 * it for restoring later.
	 */
	private Color oldColor = Color.EMPTY;
	private Context context;

	/**
	 * Creates a new ScrollPager without a parent chart.
	 */
	public ScrollPager() {
		this(null);
	}

	/**
	 * Creates a new ScrollPager.
	 */
	public ScrollPager(IBaseChart aOwner) {
		super(aOwner);

		// Only a non-null owner gets the tool registered in its tool list; the no-argument
		// constructor skips this.
		if (aOwner != null)
			aOwner.getTools().add(this);
	}
	
	public ScrollPager(IBaseChart aOwner, Context c) {
		this(aOwner);
		// Set after construction so the SubChartTool built lazily in getSubChartTool receives it.
		context = c;
		
	}

	/**
	 * The clone is detached from the host chart before joining the sub-chart, where the pointers
	 * and xScreenToValue read it as series 0.
	 */
	private void copySeries() {
		final Series clone = getSeries().cloneSeries();
		clone.setChart(null);
		getSubChartTChart().getSeries().add(clone);
	}

	/**
	 * The pen switches to the highlight color while the cursor is over the pointer and otherwise
	 * goes back to the recorded color. The != check is a reference comparison that keeps the
	 * highlight from being recorded as the original.
	 */
	private void highLightSeriesPointer(int xValue, int yValue, SeriesPointer pointer, boolean start) {
		if (seriesPointerClick(xValue, yValue, pointer, start)) {
			pointer.getPen().setColor(pointHLColor);
		} else {
			if (!Utils.colorIsEmpty(oldColor)) {
				pointer.getPen().setColor(oldColor);
			} else {
				if (pointer.getPen().getColor() != pointHLColor) {
					oldColor = pointer.getPen().getColor();
				}
			}
		}

	}

	/**
	 * Hit test of a box around the band edge on the sub-chart's bottom axis. With markX 120 and
	 * horizontal size 4, x 123 hits and x 124 misses.
	 */
	private boolean seriesPointerClick(int xValue, int yValue, SeriesPointer pointer, boolean start) {
		int markX = getColorBandTool().getAxis().calcPosValue(start ? getColorBandTool().getStart() : getColorBandTool().getEnd());
		int markY = getSubChartTChart().getAxes().getBottom().getPosition();
		return Math.abs(markX - xValue) < pointer.getHorizSize() && Math.abs(markY - yValue) < pointer.getVertSize();
	}

	/**
	 * The host is limited to 2D, horizontal zoom and horizontal panning. The sub-chart gets no
	 * panning or zoom, so drags there only move the band.
	 */
	private void setUpChartAspect() {
		getChart().getAspect().setView3D(false);
		getChart().getLegend().setVisible(false);
		getChart().getZoom().setDirection(ZoomDirections.HORIZONTAL);
		getChart().getZoom().getPen().setVisible(true);
		getChart().getZoom().getPen().setStyle(DashStyle.SOLID);
		getChart().getPanning().setAllow(ScrollMode.HORIZONTAL);
		getSubChartTChart().getHeader().setVisible(false);
		getSubChartTChart().getPanning().setAllow(ScrollMode.NONE);
		getSubChartTChart().getZoom().setAllow(false);
	}

	/**
	 * The sub-chart is aligned to the bottom. With sHeight 600 and ratio 3 it is 200 high and
	 * placed at top 400. The host plot runs from y 10 down to the sub-chart's top edge. The
	 * sub-chart's right margin is then set in pixels so both plots end at the same x.
	 */
	private void setUpChartLayout() {
		int sWidth = Math.max(getChart().getParent().getControlWidth(), getChart().getWidth());
		int sHeight = Math.max(getChart().getParent().getControlHeight(), getChart().getHeight());

		getSubChartTChart().getAspect().setView3D(false);
		getSubChartTChart().setWidth(sWidth);
		getSubChartTChart().setHeight(Utils.round(sHeight / getDivisionRatio()));

		int sMinus = sHeight - getSubChartTChart().getChart().getHeight();
		getSubChartTool().getCharts().get(0).setLeft(0);
		getSubChartTool().getCharts().get(0).setTop(sMinus);
		getChart().setCustomChartRect(true);
		Rectangle rect = Rectangle.fromLTRB(0, 10, getSubChartTChart().getWidth() - (int) getSubChartTChart().getPanel().getMarginRight(),
				getSubChartTChart().getBounds().y);
		getChart().setChartRect(rect);
		getSubChartTChart().getPanel().setMarginUnits(PanelMarginUnits.PIXELS);
		getSubChartTChart().getPanel().setMarginRight(sWidth - getChart().getChartRect().getRight());
		getSubChartTChart().getPanel().setMarginBottom(5);
	}

	/**
	 * The edge line pens are hidden because triangles mark the edges instead. Drag listeners on
	 * both edge lines make dragMoving update the host axis. The band takes the series color at
	 * alpha 100.
	 */
	private void setUpColorBand() {
		getColorBandTool().setAxis(getSubChartTChart().getAxes().getBottom());
		resetColorBand();
		getColorBandTool().setResizeStart(true);
		getColorBandTool().setResizeEnd(true);
		Color thisColor = getSeries().getColor();
		getColorBandTool().setColor(new Color(thisColor.getRed(), thisColor.getGreen(), thisColor.getBlue(), 100));
		getColorBandTool().getStartLinePen().setVisible(false);
		getColorBandTool().getEndLinePen().setVisible(false);
		getColorBandTool().getStartLine().addDragListener(this);
		getColorBandTool().getEndLine().addDragListener(this);
		getChart().getAxes().getBottom().setMinMax(getColorBandTool().getStart(), getColorBandTool().getEnd());
	}

	/**
	 * copySeries must run before the pointers are created on first paint, because they bind to the
	 * sub-chart's series 0.
	 */
	private void setUpScrollPager() {
		setUpChartAspect();
		setUpChartLayout();
		copySeries();
		setUpColorBand();
	}

	/**
	 * A triangle is drawn only when its band edge lies strictly inside the axis span, so an edge
	 * scrolled past the axis ends shows no pointer.
	 */
	private void subChartTChart_AfterDraw() {
		if (getSeries() != null) {
			getSubChartTChart().getGraphics3D().setGraphics( getChart().getGraphics3D());

			if (getColorBandTool().getAxis().calcPosValue(getColorBandTool().getStart()) > getColorBandTool().getAxis().iStartPos
					&& getColorBandTool().getAxis().calcPosValue(getColorBandTool().getStart()) < getColorBandTool().getAxis().iEndPos
					&& getStartLinePointer().getVisible()) {
				getStartLinePointer().draw(getColorBandTool().getAxis().calcPosValue(getColorBandTool().getStart()),
						subChartTChart.getAxes().getBottom().getPosition(), getStartLinePointer().getColor());
			}
			if (getColorBandTool().getAxis().calcPosValue(getColorBandTool().getEnd()) > getColorBandTool().getAxis().iStartPos
					&& getColorBandTool().getAxis().calcPosValue(getColorBandTool().getEnd()) < getColorBandTool().getAxis().iEndPos
					&& getEndLinePointer().getVisible()) {
				getEndLinePointer().draw(getColorBandTool().getAxis().calcPosValue(getColorBandTool().getEnd()), subChartTChart.getAxes().getBottom()
						.getPosition(), getEndLinePointer().getColor());
			}
		}
	}

	@Override
	public void chartEvent(ChartDrawEvent event) {
		// Only the CHART draw part is forwarded, so the sub-chart paints once per host paint and
		// only while the tool is active.
		if (getActive() && event.getDrawPart() == ChartDrawEvent.CHART) {
			getSubChartTool().chartEvent(event);
		}
	}

	@Override
	public void dragFinished(ChangeEvent event) {
	}

	@Override
	public void dragMoving(ChangeEvent event) {
		// While an edge line is dragged, the host bottom axis follows the band's current start and
		// end.
		getChart().getAxes().getBottom().setMinMax(getColorBandTool().getStart(), getColorBandTool().getEnd());
	}

	/**
	 * Property to access the ColorBand tool that allows the user to resize the
	 * visible range. <br>
	 * The Visible properties of the ColorBand Start and End line pens are set
	 * to false.
	 **/
	public ColorBand getColorBandTool() {
		if (colorBandTool == null) {
			// The band lives on the sub-chart, so this call also creates the sub-chart on first
			// use.
			colorBandTool = new ColorBand(getSubChartTChart().getChart());
		}
		return colorBandTool;
	}

	/**
	 * The description for the tool, "ScrollPager"
	 **/
	@Override
	public String getDescription() {
		return Language.getString("ScrollPager");
	}

	/**
	 * The ratio (division) that divides the chart height to size the smaller
	 * chart of the tool.<br>
	 * The default value is 3.
	 **/
	public double getDivisionRatio() {
		return divisionRatio;
	}

	/**
	 * <h2>SeriesPointer "End" triangle that points to the axis of the chart</h2>
	 * .
	 **/
	public SeriesPointer getEndLinePointer() {
		if (endPointer == null) {
			// Bound to the sub-chart's first series, so it must not be created before copySeries
			// has run.
			endPointer = new SeriesPointer(getSubChartTChart().getChart(), getSubChartTChart().getSeries(0));
			endPointer.setStyle(PointerStyle.TRIANGLE);
		}
		return endPointer;
	}

	/**
	 * Property to access the highlight color of the triangle Pointers.
	 **/
	public Color getPointerHighlightColor() {
		return pointHLColor;
	}

	/**
	 * <h2>SeriesPointer "Start" triangle that points to the axis of the chart</h2>
	 * .
	 **/
	public SeriesPointer getStartLinePointer() {
		if (startPointer == null) {
			startPointer = new SeriesPointer(getSubChartTChart().getChart(), getSubChartTChart().getSeries(0));
			startPointer.setStyle(PointerStyle.TRIANGLE);
		}
		return startPointer;
	}

	/**
	 * The smaller TChart within the ScrollPager tool that allows the user to
	 * shrink/extend the ColorBand.
	 **/
	public TChart getSubChartTChart() {
		if (subChartTChart == null) {
			// On first access the sub-chart is created through the SubChartTool, and its paint
			// event is hooked so the pointers are drawn after each paint.
			subChartTChart = getSubChartTool().getCharts().addChart("SubChartTChart");
			subChartTChart.addChartPaintListener(new ChartPaintAdapter() {
				@Override
				public void chartPainted(ChartDrawEvent e) {
					subChartTChart_AfterDraw();
				}
			});
		}
		return subChartTChart;
	}

	/**
	 * Subchart tool component that contains the smaller TChart used by this
	 * tool.
	 **/
	public SubChartTool getSubChartTool() {
		if (subChartTool == null) {
			// Uses the stored context. That context is null when the tool was built with a
			// constructor that takes no Context.
			subChartTool = new SubChartTool(context);
			subChartTool.InternalUse = true;
			subChartTool.setChart(getChart());
		}
		return subChartTool;
	}

	/**
	 * Returns a summary explanation of the tool.
	 **/
	@Override
	public String getSummary() {
		return Language.getString("ScrollPagerSummary");
	}

	@Override
	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor cursor) {
		Cursor cursorReply = Cursor.DEFAULT;

		if (getActive()) {
			// The sub-chart tool handles the event first, and its cursor is the default reply.
			cursorReply = getSubChartTool().mouseEvent(e, cursor);

			if (!getSubChartTool().getCharts().get(0).getBounds().contains(e.getX(), e.getY()) && startPointerClicked && endPointerClicked) {
				cursorReply = Cursor.DEFAULT;
			}

			if (getSubChartTool().getCharts().get(0).getBounds().contains(e.getX(), e.getY())) {

				if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED) { // pressed
					if (getColorBandTool().clicked(e.x, e.y)) {
						// A press on the band that misses both edge lines starts a body drag.
						if (!getColorBandTool().getStartLine().clicked(e.x, e.y) && !getColorBandTool().getEndLine().clicked(e.x, e.y))
							colorBandClicked = true;
					}

					if (colorBandClicked) {
						scrollValue = getSubChartTChart().getSeries(0).xScreenToValue(e.x);
						origStart = getColorBandTool().getStart();
						origEnd = getColorBandTool().getEnd();
					}

					// A pointer hit starts dragging the matching edge line, but a drag already in
					// progress is never cleared here.
					startPointerClicked = seriesPointerClick(e.x, e.y, getStartLinePointer(), true);
					endPointerClicked = seriesPointerClick(e.x, e.y, getEndLinePointer(), false);

					if (!getColorBandTool().getStartLine().getDragging())
						getColorBandTool().getStartLine().setDragging(startPointerClicked);
					if (!getColorBandTool().getEndLine().getDragging())
						getColorBandTool().getEndLine().setDragging(endPointerClicked);

				} else if (e.getID() == FrameworkMouseEvent.MOUSE_RELEASED) { // released
					if (colorBandClicked)
						colorBandClicked = false;
					if (startPointerClicked)
						startPointerClicked = false;
					if (endPointerClicked)
						endPointerClicked = false;

				} else if (e.getID() == FrameworkMouseEvent.MOUSE_MOVED) { // moved

					// Body drag: if the press was at value 50 with band 40 to 60, moving to value
					// 55 gives band 45 to 65, and the host axis becomes 45 to 65.
					if (colorBandClicked) {
						double SeriesscrollValue = getSubChartTChart().getSeries(0).xScreenToValue(e.x);
						double s = SeriesscrollValue - scrollValue;
						getColorBandTool().setStart(origStart + s);
						getColorBandTool().setEnd(origEnd + s);
						getChart().getAxes().getBottom().setMinMax(getColorBandTool().getStart(), getColorBandTool().getEnd());
					}

					highLightSeriesPointer(e.x, e.y, getStartLinePointer(), true);
					highLightSeriesPointer(e.x, e.y, getEndLinePointer(), false);
				}
			}

			// Recorded for every press, inside or outside the sub-chart.
			if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED) {
				mouseButtonPressed = e.getButton();
			}

			if (e.getID() == FrameworkMouseEvent.MOUSE_MOVED || e.getID() == FrameworkMouseEvent.MOUSE_DRAGGED) {

				if (getColorBandTool().clicked(e.getX(), e.getY())) {
					cursorReply = Cursor.HAND;
				}

				// When the pressed button is the host panning button, the band copies the host
				// axis range so panning the host slides the band.
				if (mouseButtonPressed == getChart().getPanning().getMouseButton()) {
					getColorBandTool().setStart(getChart().getAxes().getBottom().getMinimum());
					getColorBandTool().setEnd(getChart().getAxes().getBottom().getMaximum());
				}

			} else if (e.getID() == FrameworkMouseEvent.MOUSE_RELEASED) {
				// A release anywhere ends the body drag and snaps the band to the host axis range.
				colorBandClicked = false;
				getColorBandTool().setStart(getChart().getAxes().getBottom().getMinimum());
				getColorBandTool().setEnd(getChart().getAxes().getBottom().getMaximum());
			}
		}

		return cursorReply;
	}

	/**
	 * Resets the ColorBand tool to the middle third of the series X value
	 * range.
	 **/
	public void resetColorBand() {
		// For X values 0 to 90 (range 90) the band becomes 30 to 60. Without a series the band
		// stays as it is.
		if (getSeries() != null) {
			getColorBandTool().setStart(getSeries().getXValues().getMinimum() + getSeries().getXValues().getRange() / 3);
			getColorBandTool().setEnd(getSeries().getXValues().getMaximum() - getSeries().getXValues().getRange() / 3);
		}
	}

	public void setDivisionRatio(double value) {
		// The layout is redone and the chart repainted only when the ratio actually changes.
		if (divisionRatio != value) {
			divisionRatio = value;
			setUpChartLayout();
			getChart().invalidate();
		}
	}

	/**
	 * Sets the highlight Color of the triangle Pointers.
	 **/
	public void setPointerHighlightColor(Color value) {
		pointHLColor = setColorProperty(pointHLColor, value);
	}

	public void setSeries(Series value) {
		super.setSeries(value);

		// A non-null series discards the band, pointers, sub-chart and sub-chart tool, so setup
		// builds fresh ones. A null series only reaches the base class and keeps the old helpers.
		if (value != null) {
			colorBandTool = null;
			endPointer = null;
			startPointer = null;
			subChartTChart = null;
			subChartTool = null;
			setUpScrollPager();
		}
	}
}
