/*
 * Lays out, paints and handles mouse input for a chart whose parts (series, tools, axes, titles,
 * legend, walls and others) it owns and re-attaches to itself when built or deserialized. paint
 * swaps in the target graphics, copies the bounds into chartBounds and chartRect, draws the panel
 * and runs internalDraw. internalDraw shrinks chartRect for titles, legend, 3D walls, axes and
 * series margins, draws walls, axes and series, then makes a second title, legend and wall pass.
 * Presses reach listeners and tools, then the part calcNeedClickedPart finds, and may start
 * zooming or panning, which moves and releases then drive. Axis scales are snapshotted before the
 * first zoom or pan.
 */
package com.talverex.teechart;

import com.talverex.teechart.axis.AllAxisSavedScales;
import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.axis.AxisLabelItem;
import com.talverex.teechart.axis.AxisLabelStyle;
import com.talverex.teechart.axis.AxisSavedScales;
import com.talverex.teechart.axis.DepthAxis;
import com.talverex.teechart.data.DataSeriesSource;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.events.ITeeEventListener;
import com.talverex.teechart.events.TeeEvent;
import com.talverex.teechart.events.TeeEventListeners;
import com.talverex.teechart.events.TeeMouseEvent;
import com.talverex.teechart.exports.Exports;
import com.talverex.teechart.functions.Function;
import com.talverex.teechart.imports.Imports;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.misc.ERMode;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.printer.Printer;
import com.talverex.teechart.styles.HorizontalAxis;
import com.talverex.teechart.styles.Margins;
import com.talverex.teechart.styles.MouseClicked;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesCollection;
import com.talverex.teechart.styles.SeriesEvent;
import com.talverex.teechart.styles.SeriesEventStyle;
import com.talverex.teechart.styles.ValueList;
import com.talverex.teechart.styles.VerticalAxis;
import com.talverex.teechart.themes.Theme;
import com.talverex.teechart.tools.Tool;
import com.talverex.teechart.tools.ToolAxis;
import com.talverex.teechart.tools.ToolsCollection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The chart model behind a chart control; parent, when set, supplies the control callbacks
 * (repaint, click and scroll notifications, cursor, screen size). paint, image, setGraphics3D, the
 * screen sizes and animated zoom call parent without a null check, so they need one; most other
 * paths skip the callback when parent is null.
 */
public class Chart
        extends com.talverex.teechart.TeeBase
        implements IBaseChart, Serializable, Cloneable {

    private static final long serialVersionUID = 1;
    /**
     * Read by canClip: when true, output drawn to a metafile may be clipped.
     */
    public boolean clipWhenMetafiling = true;
    /**
     * Read by canClip: when true, printed output may be clipped.
     */
    public boolean clipWhenPrinting = true;
    /**
     * Highest z slot among active series. setSeriesZOrder resets it, calcSize3DWalls multiplies
     * the 3D depth by maxZOrder + 1 when ApplyZOrder is on, and internalMinMax uses it for the
     * range of a depth axis labelled with series titles.
     */
    protected transient int maxZOrder;
    private transient int numRedraws;
    protected transient boolean printing;
    /**
     * Set by a listener, tool or click handler to stop further mouse dispatch; broadcastEvent and
     * the tool loop stop on it, and mousePressed and mouseReleased clear it so it does not carry
     * into the next press.
     */
    public boolean cancelMouse;
    protected transient IChart parent;
    /**
     * Outer bounds of the whole chart, set by paint from the bounds it is given. chartRect starts
     * as a copy and is reduced by panel, titles, legend, walls and axes during a paint, so
     * afterwards it is the plotting area.
     */
    protected Rectangle chartBounds = new Rectangle();
    protected Rectangle chartRect = new Rectangle();
    /**
     * Holds the plotting rectangle while customChartRect is on; paint captures chartRect here once
     * while it is empty and setCustomChartRect empties it again, so later paints reuse the
     * captured rectangle instead of the computed one.
     */
    private Rectangle cachedCustomChartRect = new Rectangle();
    private boolean autoScale = false;
    /**
     * Set to true at the start of every internalDraw; nothing in this class clears it.
     */
    public boolean isDirty = true;
    protected transient IGraphics3D graphics3D;
    /**
     * Depth of one series slot in pixels, computed by calcSize3DWalls; both are zero in 2D.
     */
    protected transient int seriesWidth3D, seriesHeight3D;
    /**
     * True while the axes are at their saved scales (after construction and after
     * restoreAxisScales). The first zoom or pan after that takes a new snapshot in savedScales and
     * clears the flag, so a restore goes back to the state before the whole zoom and pan sequence.
     */
    protected transient boolean restoredAxisScales;
    protected Aspect aspect;
    private Panel panel;
    protected Legend legend;
    protected transient ChartPen legendPen;
    private Header header, subHeader;
    private Footer footer, subFooter;
    private Walls walls;
    protected Axes axes;
    protected Page page;
    protected SeriesCollection series;
    private transient Exports export;
    private transient Imports imports;
    private Printer printer;
    private transient boolean autoRepaint;
    protected Zoom zoom;
    private Scroll panning;
    private com.talverex.teechart.tools.ToolsCollection tools;
    /**
     * Whether the current press was consumed by a part; while it stays false, mousePressed may
     * start zoom or panning and passes the press on to the parent's background handler.
     */
    public transient boolean iClicked;
    /**
     * Recomputed by calcInvertedRotation on every draw from the aspect's angles.
     */
    protected boolean invertedRotation;
    /**
     * Set by setCustomChartRect; paint reads it to choose cachedCustomChartRect over the computed
     * plotting area.
     */
    private boolean customChartRect = false;
    protected ToolAxis toolCheckHidden;
    public Cursor originalCursor;
    private transient TeeEventListeners listeners;
    private transient ToolTip toolTip;
    /**
     * Axis scales captured before the first zoom or pan; restoreAxisScales writes them back.
     */
    private transient AllAxisSavedScales savedScales;
    public AxisSavedScales left, right, top, bottom;

    //-----------------------------------------------------------------------------

    private Theme _internalTheme;
    /**
     * Scratch corners for the wall facing tests; readResolve creates the Point objects and each
     * test overwrites the first three in place through calc3DPos before handing the array to
     * Graphics3D.cull.
     */
    private Point[] wallP = new Point[4];

    //-----------------------------------------------------------------------------
    public Chart() {
        // Builds a chart with no parent control; paint and the other parent-dependent calls need
        // setParent first.
        this(null, null);
    }

    //-----------------------------------------------------------------------------
    public Chart(IChart aParent) {
        this(aParent, null);
    }

    //-----------------------------------------------------------------------------
    public Chart(IChart aParent, Cursor aOriginalCursor) {
        super(null);
        // Every part is created first so readResolve has objects to attach; readResolve then turns
        // autoRepaint on, marks the scales as restored and allocates the wall points.
        initFields();
        readResolve();
        // Assigned after readResolve, so its parent.checkGraphics branch does not run during
        // construction.
        parent = aParent;
        originalCursor = aOriginalCursor;
    }

    /**
     * *****************************************
     */
    private boolean activeSeriesUseAxis() {
        // True as soon as one non-null active series uses axes; false for an empty collection.
        boolean result = false;

        for (int t = 0; t < getSeries().size(); t++) {
            Series s = series.getSeries(t);
            if (s != null && s.getActive() && s.getUseAxis()) {
                result = true;
                break;
            }
        }

        return result;
    }

    //---------------------------------------------------------------------------------
    private void applyMaxMinOffsets(Axis axis,
            int minValue, int minLabels,
            int maxValue, int maxLabels) {

        // Turns series margins into the axis extent. mm carries the horizontal pair and ml the
        // vertical pair stored high value first; only the pair for the axis orientation gets
        // offsets and gap, and adjustMaxMinRect receives mm.x, ml.y, mm.y, ml.x, which without
        // offsets or gap are exactly minValue, minLabels, maxValue, maxLabels.
        boolean offs = (axis.getMinimumOffset() != 0) || (axis.getMaximumOffset() != 0);

        boolean gap = (axis.iGapSize > 0);

        Point mm = new Point(minValue, maxValue);
        Point ml = new Point(maxLabels, minLabels); // <-- note reverse order

        if (offs) {
            if (axis.getHorizontal()) {
                mm = applyOffsets(axis, mm.x, mm.y);
            } else {
                ml = applyOffsets(axis, ml.x, ml.y);
            }
        }

        if (gap) {
            if (axis.getHorizontal()) {
                applyGapSize(axis, mm);
            } else {
                applyGapSize(axis, ml);
            }
        }

        axis.adjustMaxMinRect(mm.x, ml.y, mm.y, ml.x);
        axis.calcRoundScales();

        // Offsets move the labels, so the title position is recomputed from the label position and
        // size only in that case.
        if (offs) {
            axis.setPosTitle(axis.inflateAxisPos(axis.getLabels().getPosition(),
                    axis.getSizeLabels()));
        }
    }

    //-----------------------------------------------------------------------------
    private Point applyOffsets(Axis axis, int min, int max) {
        // Adds the axis offsets to a min/max pixel pair; an inverted axis swaps which end each
        // offset goes to. Example: min 5, max 10, MinimumOffset 2 and MaximumOffset 3 give (7,
        // 13), or (12, 8) when inverted.
        int nMin;
        int nMax;

        if (axis.getInverted()) {
            nMin = axis.getMinimumOffset() + max;
            nMax = axis.getMaximumOffset() + min;
        } else {
            nMin = min + axis.getMinimumOffset();
            nMax = axis.getMaximumOffset() + max;
        }

        return new Point(nMin, nMax);
    }

    //-----------------------------------------------------------------------------
    private Rectangle axisRect(Axis a, Rectangle rect) {
        // Only visible axes take space; the depth-top axis and custom axes call calcRect with
        // false, all others with true. The same rectangle object that came in is returned.
        if (isAxisVisible(a)) {
            if ((a == a.getChart().getAxes().getDepthTop()) || a.isCustom()) {
                a.calcRect(rect, false);
            } else {
                a.calcRect(rect, true);
            }

            rect.intersect(rect);

            if (Utils.isEmptyRectangle(rect)) {
            }
        }

        return rect;
    }

    //-----------------------------------------------------------------------------
    private void calcAxisRect() {
        // rect starts as the same object as chartRect. Ranges and positions are computed first so
        // calcRect can size labels, then the six standard axes and every custom axis trim the area
        // in turn, the result is clamped and recentred, and positions are computed again because
        // the area changed.
        Rectangle rect = chartRect;

        axes.adjustMaxMin();

        axes.internalCalcPositions();

        rect = axisRect(axes.getLeft(), rect);
        rect = axisRect(axes.getTop(), rect);
        rect = axisRect(axes.getRight(), rect);
        rect = axisRect(axes.getBottom(), rect);
        rect = axisRect(axes.getDepth(), rect);
        rect = axisRect(axes.getDepthTop(), rect);

        for (int t = 0; t < axes.getCustom().size(); t++) {
            rect = axisRect(axes.getCustom().getAxis(t), rect);
        }

        chartRect = recalcWidthHeight(rect);

        axes.internalCalcPositions();
    }

    //-----------------------------------------------------------------------------
    private void calcInvertedRotation() {
        // Decides whether the 3D view is seen from the reverse side: orthogonal views with
        // OrthoAngle above 90, or free rotation whose Rotation modulo 360 is below 180 (100 gives
        // true, 345 gives false). A 2D view always gives false.
        invertedRotation = false;

        Aspect a = getAspect();

        if (a.getView3D()) {
            if (a.getOrthogonal()) {
                if (a.getOrthoAngle() > 90) {
                    invertedRotation = true;
                }
            } else if ((a.getRotation() % 360) < 180) {
                invertedRotation = true;
            }
        }
    }

    //------------------------------------------------------------------------------
    private ClickedPart calcNeedClickedPart(Point aMousePos, boolean checkActive) {
        // Hit-tests in priority order and returns at the first hit: legend, series from last to
        // first (the one painted last wins), their marks, the first five axes, custom axes,
        // header, subheader, footer, subfooter, and finally the plot area if any series is active.
        // With no hit, part stays NONE and pointIndex -1.
        ClickedPart result = new ClickedPart();

        if (getLegend().getVisible()) {
            result.pointIndex = getLegend().clicked(aMousePos);
            if (result.pointIndex != -1) {
                result.part = ClickedParts.LEGEND;
                return result;
            }
        }

        for (int t = getSeries().size() - 1; t >= 0; t--) {
            Series s = getSeries().getSeries(t);

            // With checkActive true, as mousePressed passes it, series are hit-tested only when a
            // parent exists and its checkClickSeries returns true.
            boolean canClickSeries = (parent == null) ? false : parent.checkClickSeries();

            if (s.getActive() && (!checkActive || canClickSeries)) {
                result.pointIndex = s.clicked(aMousePos);
                if (result.pointIndex != -1) {
                    result.series = getSeries(t);
                    result.part = ClickedParts.SERIES;
                    return result;
                } else if (getSeries(t).getMarks().getVisible()) {
                    result.pointIndex = getSeries(t).getMarks().clicked(aMousePos);
                    if (result.pointIndex != -1) {
                        result.series = getSeries(t);
                        result.part = ClickedParts.SERIESMARKS;
                        return result;
                    }
                }
            }
        }

        // Only indices 0 to 4 of axes.getAxis are tested here; custom axes follow in their own
        // loop.
        for (int t = 0; t < 5; t++) {
            result = clickedAxis(axes.getAxis(t), aMousePos, result);
            if (result.part == ClickedParts.AXIS) {
                return result;
            }
        }

        for (int t = 0; t < axes.getCustom().size(); t++) {
            result = clickedAxis(axes.getCustom().getAxis(t), aMousePos, result);
            if (result.part == ClickedParts.AXIS) {
                return result;
            }
        }

        if (getHeader().clicked(aMousePos)) {
            result.part = ClickedParts.HEADER;
            return result;
        }

        if (getSubHeader().clicked(aMousePos)) {
            result.part = ClickedParts.SUBHEADER;
            return result;
        }

        if (getFooter().clicked(aMousePos)) {
            result.part = ClickedParts.FOOT;
            return result;
        }

        if (getSubFooter().clicked(aMousePos)) {
            result.part = ClickedParts.SUBFOOT;
            return result;
        }

        // The plot area with no active series counts as no hit, leaving the press to the
        // background handler.
        if (chartRect.contains(aMousePos) && (countActiveSeries() > 0)) {
            result.part = ClickedParts.CHARTRECT;
        }
        return result;
    }

    //---------------------------------------------------------------------------------
    private int calcNumPages(Axis a) {
        // Pages needed for the largest active series on the axis, ceil(count / MaxPointsPerPage):
        // 25 points at 10 per page give 2 plus 1 for the remainder, so 3. No matching series
        // leaves 1. MaxPointsPerPage must be positive, which getNumPages checks before calling.
        int tmpTot = 0, result = 1;
        boolean tmpb = true;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getActive() && s.associatedToAxis(a)) {
                if (tmpb || (s.getCount() > tmpTot)) {
                    tmpb = false;
                    tmpTot = s.getCount();
                }
            }

            // Recomputed after each series from the running maximum, so the final value reflects
            // the largest count.
            if (tmpTot > 0) {
                result = tmpTot / page.getMaxPointsPerPage();

                if (tmpTot % page.getMaxPointsPerPage() > 0) {
                    result++;
                }
            }
        }

        return result;
    }

    //------------------------------------------------------------------------------
    private CalcResultType calcResult(boolean ifMinMode, double tmpResult,
            CalcResultType resultType) {
        // Running min or max update: the first call accepts tmpResult whatever it is, later calls
        // keep it only when smaller in min mode or larger otherwise. The same object is changed
        // and returned.
        CalcResultType result = resultType;

        if (result.firstTime || (ifMinMode && (tmpResult < result.result))
                || (!ifMinMode && (tmpResult > result.result))) {
            result.firstTime = false;
            result.result = tmpResult;
        }

        return result;
    }

//---------------------------------------------------------------------------------
    private void calcSeriesAxisRect(Axis axis) {
        // Collects, over active series on the axis, the widest margins any of them needs:
        // horizontal axes take the pair from calcHorizMargins, vertical axes from
        // calcVerticalMargins. Axis offsets are then added before applyMaxMinOffsets. Margins
        // start at 0, so an axis with no series gets only its offsets.
        int tmpMaxLeft, tmpMaxRight, tmpMinLeft, tmpMinRight;
        Margins tmpMaxMin = new Margins();

        tmpMaxRight = 0;
        tmpMaxLeft = 0;
        tmpMinRight = 0;
        tmpMinLeft = 0;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getActive() && s.associatedToAxis(axis)) {
                if (axis.getHorizontal()) {
                    s.calcHorizMargins(tmpMaxMin);
                    tmpMinLeft = Math.max(tmpMinLeft, tmpMaxMin.min);
                    tmpMaxRight = Math.max(tmpMaxRight, tmpMaxMin.max);
                } else {
                    s.calcVerticalMargins(tmpMaxMin);
                    tmpMinRight = Math.max(tmpMinRight, tmpMaxMin.min);
                    tmpMaxLeft = Math.max(tmpMaxLeft, tmpMaxMin.max);
                }
            }
        }

        if (axis.getHorizontal()) {
            tmpMinLeft += axis.getMinimumOffset();
            tmpMaxRight += axis.getMaximumOffset();
        } else {
            tmpMinRight += axis.getMaximumOffset();
            tmpMaxLeft += axis.getMinimumOffset();
        }

        applyMaxMinOffsets(axis, tmpMinLeft, tmpMinRight, tmpMaxRight, tmpMaxLeft);
    }

    //-----------------------------------------------------------------------------

    /**
     * Adjust the dimensions of the axes because of the margins
     * of all the series.
     */
    private void calcSeriesRect() {
        for (int t = 0; t < axes.getCount(); t++) {
            calcSeriesAxisRect(axes.getAxis(t));
        }
    }

    //-----------------------------------------------------------------------------
    /**
     * Calculates the 3D width and height of the series and of the
     * <b>Aspect</b>, using the <b>Chart3DPercent</b> of the chart width.
     */
    private void calcSize3DWalls() {
        // Depth per series is a per-mille share of the chart width: Chart3DPercent 15 on a
        // 400-pixel chart gives 0.015 × 400 = 6 pixels, doubled to 12 when not orthogonal.
        // Orthogonal views take the tangent of OrthoAngle (the constant is pi/180 for degrees to
        // radians) as height over width; at 60 degrees (tan ≈ 1.73) the width drops to round(6 /
        // 1.73) = 3 and the height becomes round(1.73 × 3) = 5.
        if (aspect.getView3D()) {
            double tmp = 0.001 * aspect.getChart3DPercent();

            if (!aspect.getOrthogonal()) {
                tmp *= 2.0;
            }

            seriesWidth3D = Utils.round(tmp * chartBounds.width);

            double tmpCosSin;

            if (aspect.getOrthogonal()) {
                tmpCosSin = Math.sin(aspect.getOrthoAngle() * 0.017453292519943295)
                        / Math.cos(aspect.getOrthoAngle() * 0.017453292519943295);
            } else {
                tmpCosSin = 1.0;
            }

            if (tmpCosSin > 1) {
                seriesWidth3D = Utils.round(seriesWidth3D / tmpCosSin);
            }

            seriesHeight3D = Utils.round(tmpCosSin * seriesWidth3D);

            int deep = 1;

            // With ApplyZOrder each series gets its own slot, so the depth covers maxZOrder + 1
            // slots, at least one: maxZOrder 2 turns 6 pixels into 18.
            if (aspect.getApplyZOrder()) {
                deep = Math.max(1, maxZOrder + 1);
            }

            aspect.height3D = seriesHeight3D * deep;
            aspect.width3D = seriesWidth3D * deep;
        } else {
            seriesHeight3D = 0;
            seriesWidth3D = 0;
            aspect.height3D = 0;
            aspect.width3D = 0;
        }
    }

    static final class CalcStringResults {
        /*
         * tmpResult holds the maximum text width of the strings in the collection
         */

        int tmpResult;
        int numLines;
    };

    //-----------------------------------------------------------------------------
    private CalcStringResults calcString(CalcStringResults info, String s) {
        info.tmpResult = Math.max(info.tmpResult, getGraphics3D().textWidth(s));
        info.numLines++;

        return info;
    }

    //-----------------------------------------------------------------------------
    private Rectangle calcWallsRect(Rectangle rect) {
        // Runs first because the shrink below uses the fresh width3D and height3D.
        calcSize3DWalls();

        // In orthogonal 3D the plot gives up room for the projection: width loses |width3D| plus
        // the back wall size (counted only when an active series uses axes), the top moves down
        // and height shrinks by that wall size plus |height3D|, and a visible right wall takes its
        // size plus one. Example: width3D 6, height3D 6, back wall 0 and no right wall give width
        // − 6, height − 6, y + 6.
        if (aspect.getView3D() && aspect.getOrthogonal()) {
            int tmpWidth = 0;

            if (activeSeriesUseAxis()) {
                tmpWidth = getWalls().getBack().getSize();
            }

            rect.width -= Math.abs(aspect.width3D) + tmpWidth;

            tmpWidth = tmpWidth + Math.abs(aspect.height3D);

            rect.height -= tmpWidth;
            rect.y += tmpWidth;

            if (getWalls().getRight().getVisible()) {
                rect.width -= getWalls().getRight().getSize() + 1;
            }
        }

        return recalcWidthHeight(rect);
    }

    //-----------------------------------------------------------------------------
    public static void changeAllSeriesType(Chart chart,
            Class newSeriesClass)
            throws NoSuchMethodException,
            IllegalArgumentException,
            InvocationTargetException {
        // Works over a copy of the collection so that series replaced during the loop do not
        // disturb the iteration.
        ArrayList<Series> tmpSeries;

        tmpSeries = new ArrayList<Series>(chart.getSeries());

        for (Series s : tmpSeries) {
            changeSeriesType(s, newSeriesClass);
        }

    }

    //-----------------------------------------------------------------------------
    public static Series changeSeriesType(Series series,
            Class newSeriesClass)
            throws NoSuchMethodException,
            IllegalArgumentException,
            InvocationTargetException {
        // Creates a series of newSeriesClass for the same chart, carrying over the class of any
        // attached function, and passes the old and new series to Series.assignDispose. Access and
        // instantiation failures are swallowed and give null; the declared reflection exceptions
        // propagate.
        Series result = null;

        Function f = series.getFunction();

        Class functionClass = (f == null) ? null : f.getClass();
        Series newSeries;

        try {
            newSeries = Series.createNewSeries(series.getChart(), newSeriesClass, functionClass);

            if (newSeries != null) {
                Series.assignDispose(series, newSeries);
            }

            result = newSeries;
        } catch (IllegalAccessException ex) {
        } catch (InstantiationException ex) {
        }
        return result;
    }

    //------------------------------------------------------------------------------
    private MouseClicked checkMouseSeries(Cursor aCursor, int x, int y) {
        // The first active series that reports a hit decides the cursor; otherwise the incoming
        // cursor comes back flagged as not clicked.
        MouseClicked lResult;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);
            if (s.getActive()) {
                lResult = s.checkMouse(aCursor, x, y);
                if (lResult.clicked) {
                    return lResult;
                }
            }
        }

        lResult = new MouseClicked(aCursor, false);
        return lResult;
    }

    //-----------------------------------------------------------------------------
    private void checkTitle(Title aTitle, FrameworkMouseEvent e, ClickedParts aPart) {
        // Title clicks only reach the parent; without one they are dropped.
        if (parent != null) {
            parent.checkTitle(aTitle, e, aPart);
}
    }

    //-----------------------------------------------------------------------------
    private static ClickedPart clickedAxis(Axis a, Point aMousePos, ClickedPart result) {
        // On a hit the shared result is marked AXIS for this axis; on a miss it comes back
        // unchanged so the next axis can be tried.
        if (a.clicked(aMousePos)) {
            result.part = ClickedParts.AXIS;
            result.axis = a;
        }
        return result;
    }

    //---------------------------------------------------------------------------------
    private void doZoomAnimated(double tmpTopMin, double tmpTopMax,
            double tmpBottomMin, double tmpBottomMax,
            double tmpLeftMin, double tmpLeftMax,
            double tmpRightMin, double tmpRightMax) {
        // Runs AnimatedSteps − 1 frames; each moves every standard axis 1/animatedFactor of its
        // remaining distance to the target and repaints through parent, which must be set. doZoom
        // applies the exact targets afterwards.
        for (int t = 1; t < getZoom().getAnimatedSteps(); t++) {
            zoomAxis(axes.getLeft(), tmpLeftMin, tmpLeftMax);
            zoomAxis(axes.getRight(), tmpRightMin, tmpRightMax);
            zoomAxis(axes.getTop(), tmpTopMin, tmpTopMax);
            zoomAxis(axes.getBottom(), tmpBottomMin, tmpBottomMax);

            parent.refreshControl();
        }
    }

    //---------------------------------------------------------------------------------
    private void drawAllSeries(IGraphics3D aGraphics) {
        // Fire BeforeDrawSeries tools event
        broadcastToolEvent(new com.talverex.teechart.events.ChartDrawEvent(this, ChartDrawEvent.PAINTING, 3));

        // The parent's before-series hook runs after the tools have seen the painting event.
        if (parent != null) {
            parent.doBeforeDrawSeries();
        }

        StringAlignment oldAlign = aGraphics.getTextAlign();
        // With an inverted depth axis series are drawn from last to first. Marks flagged OnTop are
        // drawn in a separate pass after all series, so later series cannot cover them.
        if (axes.getDepth().getInverted()) {
            for (int t = series.size() - 1; t >= 0; t--) {
                Series s = series.getSeries(t);
                if (s.getActive()) {
                    s.drawSeries();
                }
            }

            for (int t = series.size() - 1; t >= 0; t--) {
                Series s = series.getSeries(t);

                if (s.getMarks().getOnTop()) {
                    s.drawMarksSeries(s, false);
                }
            }
        } else {
            for (int t = 0; t < series.size(); t++) {
                Series s = series.getSeries(t);

                if (s.getActive()) {
                    s.drawSeries();
                }
            }

            for (int t = 0; t < series.size(); t++) {
                Series s = series.getSeries(t);

                if (s.getMarks().getOnTop()) {
                    s.drawMarksSeries(s, false);
                }
            }
            aGraphics.setTextAlign(oldAlign);
        }
        broadcastToolEvent(new com.talverex.teechart.events.ChartDrawEvent(this, ChartDrawEvent.PAINTED, 3));

        if (parent != null) {
            parent.doAfterDrawSeries();
        }
    }

    //---------------------------------------------------------------------------------
    private void drawAxesSeries(IGraphics3D aGraphics, Rectangle backRect) {
        // Walls go first; axes are drawn before the series when DrawBehind is set, so series cover
        // the grid, and after them otherwise, so axes stay on top.
        drawWalls(aGraphics, backRect);

        if (axes.getDrawBehind()) {
            axes.draw(aGraphics);
        }

        drawAllSeries(aGraphics);

        if (!axes.getDrawBehind()) {
            axes.draw(aGraphics);
        }
    }

    //-----------------------------------------------------------------------------
    private void drawAxisAfter(Axis axis) {
        // Redraws the axis over a wall just painted on it, with hideBackGrid set so the grid is
        // not painted again; the flag is cleared afterwards so normal draws keep their grid.
        if (isAxisVisible(axis)) {
            axis.hideBackGrid = true;
            axis.draw(false);
            axis.hideBackGrid = false;
        }
    }

    //-----------------------------------------------------------------------------
    private void drawAxisGridAfter(Axis axis) {
        // Redraws only the grid lines for all current ticks over the back wall, with hideSideGrid
        // set for the duration of the call.
        if (isAxisVisible(axis)) {
            axis.hideSideGrid = true;
            axis.axisDraw.drawTicksAndGrid.drawGrids(axis.axisDraw.ticks.length);
            axis.hideSideGrid = false;
        }
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a value showing which Chart's Walls must be drawn before or
     * after the series, depending on the relative bounds of the Walls and the series.
     */
    private boolean drawBottomWallFirst() {
        return drawHorizWallFirst(chart.getHeight());
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a value showing which Chart's Wall must be drawn before or
     * after the series, depending on the relative bounds of the Wall and the series.
     */
    private boolean drawHorizWallFirst(int y) {
        // Projects three corners of the horizontal wall plane at height y: at the plot's left, at
        // left plus the left wall's size, and that second point pushed back to the full 3D depth
        // plus the back wall; Graphics3D.cull then judges that plane's orientation on screen.
        graphics3D.calc3DPos(wallP[0], chartRect.getLeft(), y, 0);

        int tmpx = chartRect.getLeft() + walls.calcWallSize(axes.getLeft());

        graphics3D.calc3DPos(wallP[1], tmpx, y, 0);
        graphics3D.calc3DPos(wallP[2], tmpx, y, aspect.getWidth3D() + walls.getBack().getSize());

        return Graphics3D.cull(wallP);
    }

    //-----------------------------------------------------------------------------

    /**
     * Draws the titles and footers and returns the remaining rectangle.
     */
    private Rectangle drawTitleFoot(IGraphics3D aGraphics, Rectangle rect, boolean before) {

        // Each title takes its space from what the previous one left, in the order header,
        // subheader, footer, subfooter.
        rect = header.doDraw(aGraphics, rect, before);
        rect = subHeader.doDraw(aGraphics, rect, before);

        rect = footer.doDraw(aGraphics, rect, before);
        rect = subFooter.doDraw(aGraphics, rect, before);

        return rect;
    }

//-----------------------------------------------------------------------------
    /**
     * Draws and calculates the Chart's Title Objects and Legend
     * boundaries.
     */
    private Rectangle drawTitlesAndLegend(IGraphics3D aGraphics, Rectangle rect, boolean before) {
        // First pass, before the axes: a custom-positioned or hidden legend leaves only the
        // titles; a vertical legend takes its strip from the full rectangle before the titles, a
        // horizontal one from what the titles leave. The flag given to drawTitleFoot is the
        // opposite of before.
        if (before) {
            if (legend.getCustomPosition() || (!shouldDrawLegend())) {
                rect = drawTitleFoot(aGraphics, rect, false);
            } else if (legend.getVertical()) {
                rect = drawTitleFoot(aGraphics,
                        doDrawLegend(aGraphics, rect), false);
            } else {
                rect = doDrawLegend(aGraphics,
                        drawTitleFoot(aGraphics, rect, false));
            }
        } else {
            // Second pass: a custom-positioned legend is drawn now, on top of the plot.
            if (legend.getCustomPosition() && shouldDrawLegend()) {
                rect = doDrawLegend(aGraphics, rect);
            }

            rect = drawTitleFoot(aGraphics, rect, true);
        }

        // In 3D with axes in use, walls that must appear in front of the series are painted now,
        // and the axis or grid they would cover is drawn again over them.
        if (!before && activeSeriesUseAxis() && getAspect().getView3D() && walls.getView3D()) {
            if (drawRightWallAfter()) {
                if (walls.getRight().shouldDraw()) {
                    walls.getRight().paint(aGraphics, rect);
                }
                // draw the right axis after the wall
                drawAxisAfter(axes.getRight());
            }

            if (drawLeftWallFirst()) {
                if (walls.getLeft().shouldDraw()) {
                    walls.getLeft().paint(aGraphics, rect);
                }
                // draw the left axis after the wall
                drawAxisAfter(axes.getLeft());
            }

            if (drawBackWallAfter(aspect.width3D)) {
                drawAxisGridAfter(axes.getTop());
                drawAxisGridAfter(axes.getBottom());

                if (walls.getBack().shouldDraw()) {
                    walls.getBack().paint(aGraphics, rect);
                }
            }
        }

        return rect;
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a value showing which Chart's Wall must be drawn before or
     * after the series, depending on the relative bounds of the Wall and the series.
     */
    private boolean drawVertWallFirst(int x) {
        // Projects three corners of the vertical wall plane at x: at the plot's top, at its bottom
        // plus the bottom wall's size, and that second point pushed back to the full 3D depth plus
        // the back wall, for Graphics3D.cull to judge.
        graphics3D.calc3DPos(wallP[0], x, chartRect.getTop(), 0);

        int tmpy = chartRect.getBottom() + walls.calcWallSize(axes.getBottom());

        graphics3D.calc3DPos(wallP[1], x, tmpy, 0);
        graphics3D.calc3DPos(wallP[2], x, tmpy, aspect.getWidth3D() + walls.getBack().getSize());

        return Graphics3D.cull(wallP);
    }

    //---------------------------------------------------------------------------------
    /**
     * Draws the Chart's <b>Walls</b>.
     */
    private void drawWalls(IGraphics3D aGraphics, Rectangle backRect) {
        // Walls appear only when some active series uses axes.
        if (series.activeUseAxis() && walls.getVisible()) {
            walls.paint(aGraphics, backRect);
        }
    }

    //---------------------------------------------------------------------------------
    private void initEmptyFields() {
        // Creates only the parts that are still null, so objects already present, from the
        // constructor or from the stream, are kept.
        setChart(this);
        if (series == null) {
            series = new SeriesCollection(this);
        }
        if (tools == null) {
            tools = new ToolsCollection(this);
        }
        if (aspect == null) {
            aspect = new Aspect(this);
        }
        if (panel == null) {
            panel = new Panel(this);
        }
        if (legend == null) {
            legend = new com.talverex.teechart.legend.Legend(this);
        }
        if (header == null) {
            header = new Header(this);
            // The header gets the localized default text and shows it.
            header.defaultText = Language.getString("TeeChart");
            header.setText(header.defaultText);
        }
        if (subHeader == null) {
            subHeader = new Header(this);
        }
        if (footer == null) {
            footer = new Footer(this);
        }
        if (subFooter == null) {
            subFooter = new Footer(this);
        }
        if (walls == null) {
            walls = new Walls(this);
        }
        if (axes == null) {
            axes = new Axes(this);
        }
        if (page == null) {
            page = new Page(this);
        }
        if (export == null) {
            export = new Exports(this);
        }
        if (imports == null) {
            imports = new Imports(this);
        }
        if (printer == null) {
            printer = new Printer(this);
        }
    }

    //---------------------------------------------------------------------------------
    private void initFields() {
        // Unlike initEmptyFields, replaces every part with a new one; readObject calls it before
        // the default read so parts absent from the stream, transient ones included, still exist.
        setChart(this);
        series = new SeriesCollection(this);
        tools = new com.talverex.teechart.tools.ToolsCollection(this);
        aspect = new Aspect(this);
        panel = new Panel(this);
        legend = new com.talverex.teechart.legend.Legend(this);
        header = new Header(this);
        header.defaultText = Language.getString("TeeChart");
        header.setText(header.defaultText);
        subHeader = new Header(this);
        footer = new Footer(this);
        subFooter = new Footer(this);
        walls = new Walls(this);
        axes = new Axes(this);
        page = new Page(this);
        export = new Exports(this);
        imports = new Imports(this);
        printer = new Printer(this);
    }

    //-----------------------------------------------------------------------------
    private boolean noActiveSeries(Axis a) {
        // True when no active series is attached to the axis, including when there are no series
        // at all.
        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);
            if (s.getActive() && s.associatedToAxis(a)) {
                return false;
            }
        }
        return true;
    }

    //---------------------------------------------------------------------------------
    private void processPanning(Axis axis, int oldP, int newP) {
        // Turns a pixel drag from oldP to newP into a new axis range. A linear axis shifts both
        // ends by the value difference of the two pixels, keeping its width: if 100 and 120 pixels
        // map to 50 and 60, dX is −10 and 0..100 becomes −10..90. A logarithmic axis moves the
        // pixel positions of its ends by the drag and converts them back, and dX stays 0.
        double dX = 0;
        ScrollResult sr = new ScrollResult();

        if (axis.getLogarithmic()) {
            int t = newP - oldP;
            int oMin = axis.calcPosValue(axis.getMinimum());
            int oMax = axis.calcPosValue(axis.getMaximum());

            double tmpMinus = axis.getMinimum() - axis.calcPosPoint(oMin + t);
            double tmpPlus = axis.getMaximum() - axis.calcPosPoint(t + oMax);

            sr.min = tmpMinus + axis.getMinimum();
            sr.max = axis.getMaximum() + tmpPlus;

            if (sr.min > sr.max) {
                sr.min = oMin;
                sr.max = oMax;
            }
        } else {
            sr.min = axis.getMinimum() + (dX = axis.calcPosPoint(oldP) - axis.calcPosPoint(newP));
            sr.max = axis.getMaximum() + dX;
        }

        // The range is applied only through the parent: doAllowScroll sees dX and sr and sr.allow
        // decides; with no parent the axis keeps its range.
        if (parent != null) {
            parent.doAllowScroll(axis, dX, sr);
            if (sr.allow) {
                axis.setMinMax(sr.min, sr.max);
            }
        }
    }

    //---------------------------------------------------------------------------------
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        // Parts are created before the default read so fields not in the stream still exist;
        // serialization then calls readResolve, which fills any null left and re-attaches every
        // part.
        initFields();
        in.defaultReadObject();
    }

    //---------------------------------------------------------------------------------
    private static void restoreAxisScales(Axis aAxis, AxisSavedScales ax) {
        // The automatic flags are restored first, and the saved min and max are written back only
        // when the axis is not automatic.
        aAxis.setAutomatic(ax.auto);
        aAxis.setAutomaticMinimum(ax.autoMin);
        aAxis.setAutomaticMaximum(ax.autoMax);

        if (!aAxis.getAutomatic()) {
            aAxis.setMinMax(ax.min, ax.max);
        }
    }

    //---------------------------------------------------------------------------------
    private static AxisSavedScales saveAxisScales(Axis aAxis) {
        AxisSavedScales ax = new AxisSavedScales();
        ax.auto = aAxis.getAutomatic();
        ax.autoMin = aAxis.getAutomaticMinimum();
        ax.autoMax = aAxis.getAutomaticMaximum();
        ax.min = aAxis.getMinimum();
        ax.max = aAxis.getMaximum();

        return ax;
    }

    //---------------------------------------------------------------------------------
    private void seriesBeforeDraw() {
        // Gives each active series its before-draw hook ahead of any layout in internalDraw.
        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getActive()) {
                s.doBeforeDrawChart();
            }
        }
    }

    //---------------------------------------------------------------------------------
    private void setSeriesZOrder() {
        // With ApplyZOrder in 3D, maxZOrder starts at −1 and calcZOrder is called on each active,
        // non-internal series; otherwise maxZOrder stays 0 and every slot is 0.
        maxZOrder = 0;

        boolean visible3D = aspect.getApplyZOrder() && aspect.getView3D();

        if (visible3D) {
            maxZOrder = -1;

            for (int t = 0; t < series.size(); t++) {
                Series s = series.getSeries(t);
                if (s.getActive() && !s.InternalUse) {
                    s.calcZOrder();
}
            }
        }

        // With a normal depth axis the slots are reversed, iZOrder = maxZOrder − ZOrder: with
        // maxZOrder 2 a series at ZOrder 0 gets slot 2. An inverted depth axis leaves iZOrder as
        // it was.
        if (!axes.getDepth().getInverted()) {
            for (int t = 0; t < series.size(); t++) {
                Series s = series.getSeries(t);
                if (s.getActive() && !s.InternalUse) {
                    s.iZOrder = visible3D ? (maxZOrder - s.getZOrder()) : 0;
                }
            }
        }
    }

    //---------------------------------------------------------------------------------
    private void setSeriesZPositions() {
        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getActive()) {
                s.setZPositions();
            }
        }
    }

    //-----------------------------------------------------------------------------
    private boolean shouldDrawLegend() {
        // The legend is drawn when visible and it either has check boxes or at least one series is
        // active.
        return legend.getVisible()
                && (legend.hasCheckBoxes() || (countActiveSeries() > 0));
    }

    //---------------------------------------------------------------------------------
    private void zoomAxis(Axis axis, double tmpMin, double tmpMax) {
        // Moves each end 1/animatedFactor of the way to its target: 0..100 toward 20..60 with
        // factor 2 gives 10..80, then 15..70 on the next step.
        double tmpMinZ = axis.getMinimum() + ((tmpMin - axis.getMinimum()) / getZoom().animatedFactor);
        double tmpMaxZ = axis.getMaximum() - ((axis.getMaximum() - tmpMax) / getZoom().animatedFactor);

        axis.setMinMax(tmpMinZ, tmpMaxZ);
    }

    //------------------------------------------------------------------------------
    /**
     * Returns the Series in "value" position from the list of Series that
     * have Legend and are Active.
     */
    public Series activeSeriesLegend(int value) {
        return seriesLegend(value, true);
    }

    //------------------------------------------------------------------------------
    public int addSeries(Series aSeries) {
        // A series already in the collection is not added again and its existing index is
        // returned; new series go to the end.
        int result = series.indexOf(aSeries);

        if (result == -1) {
            series.add(aSeries);
            result = series.size() - 1;
        }
        return result;
    }

    //------------------------------------------------------------------------------
    /**
     * Addjusts an axis dimensions (top,right,bottom,left) due to its current GapSize
     * value.
     */
    protected void applyGapSize(Axis axis, Point mm) {
        // The gap extends x when the axis is inverted and y otherwise; in applyMaxMinOffsets those
        // are the first and second elements of the pair passed in.
        if (axis.getInverted()) {
            mm.x += axis.iGapSize;
        } else {
            mm.y += axis.iGapSize;
        }
    }

    //------------------------------------------------------------------------------
    public TeeEvent broadcastEvent(Series series, SeriesEventStyle style) {
        // Wraps the series and style in a SeriesEvent, dispatches it, and returns it so the caller
        // can inspect it after the listeners ran.
        SeriesEvent e = new SeriesEvent();
        e.event = style;
        e.series = series;
        broadcastEvent(e);
        return e;
    }

    //------------------------------------------------------------------------------
    public void broadcastEvent(TeeEvent event) {
        // Listeners run in registration order; for mouse events a listener that sets cancelMouse
        // stops the rest, while other events reach every listener.
        event.sender = getChart();
        for (int t = 0; t < getListeners().size(); t++) {
            getListeners().getEvent(t).invokeEvent(event);
            if (event instanceof TeeMouseEvent) {
                if (cancelMouse == true) {
                    break;
}
            }
        }
    }

    //---------------------------------------------------------------------------------
    protected Cursor broadcastMouseEvent(FrameworkMouseEvent e) {
        // Without a parent, or at design time, nothing is dispatched and the default cursor is
        // returned. Listeners get a TeeMouseEvent first; tools and series run only if the parent
        // supplies a non-null current cursor.
        Cursor currCursor = Cursor.DEFAULT;

        if ((parent != null) && !parent.isDesignTime()) {
            if (getListeners().size() > 0) {
                broadcastEvent(new TeeMouseEvent(e));
            }

            currCursor = parent.getTeeCursor();
            if (currCursor != null) {
                currCursor = broadcastMouseEvent(e, currCursor);
            }
        }

        return currCursor;
    }

    //-----------------------------------------------------------------------------
    protected Cursor broadcastMouseEvent(FrameworkMouseEvent e, Cursor currCursor) {
        int t;

        // Each active tool may change the cursor, and one that sets cancelMouse stops the
        // remaining tools; every active series still gets the event.
        for (t = 0; t < tools.size(); t++) {
            Tool tool = tools.getTool(t);

            if (tool.getActive()) {
                currCursor = tool.mouseEvent(e, currCursor);
                if (cancelMouse) {
                    break;
                }
            }
        }

        for (t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);
            if (s.getActive()) {
                currCursor = s.mouseEvent(e, currCursor);
}
        }

        return currCursor;
    }

    //-----------------------------------------------------------------------------
    protected void broadcastToolEvent(com.talverex.teechart.events.ChartDrawEvent event) {
        // Only active tools receive draw-stage events.
        for (int t = 0; t < tools.size(); t++) {
            Tool tool = tools.getTool(t);

            if (tool.getActive()) {
                tool.chartEvent(event);
            }
        }
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns <b>true</b> if drawing can be clipped for the current output
     * (screen, printer or metafile).
     */
    public boolean canClip() {
        // Nothing is clipped when the graphics support full rotation. Otherwise screen output
        // always clips, printing clips only with clipWhenPrinting, and metafile output only with
        // clipWhenMetafiling.
        return !graphics3D.getSupportsFullRotation()
                && ((!printing && !graphics3D.getMetafiling())
                || (printing && clipWhenPrinting)
                || (graphics3D.getMetafiling() && clipWhenMetafiling));
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns true if not printing or if the printer property <b>PrintPanelBackground</b> is true.
     */
    public boolean canDrawPanelBack() {
        return (!printing || getPrinter().getPrintPanelBackground());
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns the height of the chart rectangle.
     */
    protected int chartRectHeight() {
        return chartRect.height;
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns the width of the chart rectangle.
     */
    protected int chartRectWidth() {
        return chartRect.width;
    }

    //-----------------------------------------------------------------------------
    /**
     * Activates zooming or panning when the pressed mouse button allows it.
     */
    protected void checkZoomPanning(FrameworkMouseEvent e) {
        // Nothing starts unless an active series uses axes. A vertical-only zoom pins the start x
        // to the plot's left and the end x to its right, so the band spans the full width; a
        // horizontal-only zoom pins y the same way. Zoom and panning are checked separately, so a
        // button assigned to both starts both, and each marks the press consumed.
        if (activeSeriesUseAxis()) {
            if (getZoom().getAllow() && e.getButton() == getZoom().getMouseButton()) {
                int x = e.getX();
                int y = e.getY();

                int tmpx = (getZoom().getDirection() == ZoomDirections.VERTICAL) ? chartRect.x : x;
                int tmpy = (getZoom().getDirection() == ZoomDirections.HORIZONTAL) ? chartRect.y : y;
                getZoom().activate(tmpx, tmpy);

                if (getZoom().getDirection() == ZoomDirections.VERTICAL) {
                    getZoom().x1 = chartRect.getRight();
}
                if (getZoom().getDirection() == ZoomDirections.HORIZONTAL) {
                    getZoom().y1 = chartRect.getBottom();
}

                iClicked = true;
            }

            if ((panning.getAllow() != ScrollMode.NONE) && (e.getButton() == panning.getMouseButton())) {
                panning.activate(e.getPoint());
                iClicked = true;
            }
        }
    }

    //---------------------------------------------------------------------------------
    public Object clone() {
        // Copies by writing this chart as a template and reading it into a new Chart. Export and
        // import errors are only printed; a failed import returns the fresh default Chart.
        Chart result = new Chart();

        // clone Template:
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        try {
            getExport().getTemplate().toStream(stream);
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        ByteArrayInputStream inputStream = new ByteArrayInputStream(stream.toByteArray());
        try {
            result = result.getImport().getTemplate().fromStream(inputStream);
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        }
        return result;
    }

    //------------------------------------------------------------------------------
    public int countActiveSeries() {
        int result = 0;
        for (int t = 0; t < series.size(); t++) {
            if (series.getSeries(t).getActive()) {
                result++;
}
        }
        return result;
    }

    @Override
    public void doBaseInvalidate() {
        // Asks the parent to repaint only on the first change while the graphics is not yet dirty
        // and only while autoRepaint is on; paint turns autoRepaint off, so changes made while
        // painting do not request another repaint.
        if (graphics3D != null) {
            if (!graphics3D.getDirty() && getAutoRepaint()) {
                graphics3D.setDirty(true);

                if (getParent() != null) {
                    getParent().doInvalidate();
                }
            }
        }
    }

    //--------------------------------------------------------------------------
    public void doChangedBrush(ChartBrush aBrush) {
        // Only the brush currently set on the graphics is re-applied; changes to other brushes are
        // ignored.
        if ((graphics3D != null) && (aBrush == graphics3D.getBrush())) {
            graphics3D.changed(graphics3D.getBrush());
        }
    }

    //-----------------------------------------------------------------------------
    /**
     * Notifies the graphics that its font has changed.
     */
    public void doChangedFont(ChartFont aFont) {
        if (graphics3D != null) {
            graphics3D.changed(graphics3D.getFont());
        }
    }

    //---------------------------------------------------------------------------------
    /**
     * <p>Draws the Legend.</p>
     */
    public Rectangle doDrawLegend(IGraphics3D aGraphics, Rectangle r) {
        // The plotting rectangle shrinks only when the legend has items to show (LastValue not
        // below FirstValue); an empty legend is painted but takes no space.
        if (legend.getVisible()) {
            legend.paint(aGraphics, r);

            if (legend.getLastValue() >= legend.getFirstValue()) {
                r = legend.resizeChartRect(r);
}
        }

        return r;
    }

/*
     * Gets informed when the mouse cursor moves above the chart
     */
    public Cursor doMouseMove(int x, int y, Cursor currCursor) {
        // Nothing happens once a handler has set cancelMouse. An active zoom moves its end corner,
        // pinned to the plot's right or bottom edge for one-direction zooms, and repaints only
        // when the corner actually moved.
        if (cancelMouse == false) {
            if ((zoom != null) && zoom.getActive()) {
                if (zoom.getDirection() == ZoomDirections.VERTICAL) {
                    x = chartRect.getRight();
}
                if (zoom.getDirection() == ZoomDirections.HORIZONTAL) {
                    y = chartRect.getBottom();
}

                if ((x != zoom.x1) || (y != zoom.y1)) {
                    zoom.x1 = x;
                    zoom.y1 = y;
                    invalidate();
                }
            } else if ((panning != null) && panning.getActive()) {
                // In-chart panning scrolls while the pointer is inside the plot: scales are
                // snapshotted on the first pan since the last restore, horizontal then vertical
                // axes move by the distance from the previous position, and doScroll plus a
                // repaint follow only if some axis moved. Leaving the plot ends panning.
                if (getZoom().getZoomStyle() == Zoom.ZoomStyle.INCHART) {
                    if (chartRect.contains(x, y)) {
                        if ((x != panning.x1) || (y != panning.y1)) {
                            if (restoredAxisScales) {
                                savedScales = saveScales();
                                restoredAxisScales = false;
                            }

                            boolean tmpInvalidate = panAxis(true, x, panning.x1, false);
                            tmpInvalidate = panAxis(false, y, panning.y1, tmpInvalidate);

                            panning.x1 = x;
                            panning.y1 = y;
                            if (tmpInvalidate) {
                                if (parent != null) {
                                    parent.doScroll(this);
                                }
                                invalidate();
                            }
                        }
                    } else // on mouse leave
                    {
                        panning.setActive(false);
                    }
                } else {
                    // With any other zoom style, dragging switches to 3D and sets the aspect
                    // offsets to the distance from panning.x1 and y1, which this branch does not
                    // update.
                    chart.getAspect().setView3D(true);
                    chart.getAspect().setHorizOffset(x - panning.x1);
                    chart.getAspect().setVertOffset(y - panning.y1);
                }
            } else {
                // With neither zoom nor panning active, a series under the pointer may change the
                // cursor.
                MouseClicked tmpArguments = checkMouseSeries(currCursor, x, y);

                if (tmpArguments.clicked) {
                    currCursor = tmpArguments.cursor;
}
            }
        }

        return currCursor;
    }

    //---------------------------------------------------------------------------------
    /**
     * Zooms the Chart by setting the minimum and maximum of the
     * <b>Top</b>, <b>Bottom</b>, <b>Left</b> and <b>Right</b> axes.
     */
    public void doZoom(double tmpTopMin, double tmpTopMax,
            double tmpBottomMin, double tmpBottomMax,
            double tmpLeftMin, double tmpLeftMax,
            double tmpRightMin, double tmpRightMax) {
        // Each axis pair becomes a Point.Double with x as the minimum and y as the maximum.
        doZoom(new Point.Double(tmpTopMin, tmpTopMax),
                new Point.Double(tmpBottomMin, tmpBottomMax),
                new Point.Double(tmpLeftMin, tmpLeftMax),
                new Point.Double(tmpRightMin, tmpRightMax));
    }

    //---------------------------------------------------------------------------------
    public void doZoom(Point.Double topPoint, Point.Double bottomPoint,
            Point.Double leftPoint, Point.Double rightPoint) {
        // The first zoom after a restore saves the current scales, so restoreAxisScales can return
        // to the state before zooming began.
        if (restoredAxisScales) {
            savedScales = saveScales();
            restoredAxisScales = false;
        }

        // Animated zooms step the axes toward the targets first; the exact targets are set
        // afterwards in every case.
        if (getZoom().getAnimated()) {
            doZoomAnimated(topPoint.x, topPoint.y,
                    bottomPoint.x, bottomPoint.y,
                    leftPoint.x, leftPoint.y,
                    rightPoint.x, rightPoint.y);
        }

        axes.getLeft().setMinMax(leftPoint.x, leftPoint.y);
        axes.getRight().setMinMax(rightPoint.x, rightPoint.y);
        axes.getTop().setMinMax(topPoint.x, topPoint.y);
        axes.getBottom().setMinMax(bottomPoint.x, bottomPoint.y);

        // The zoom is marked as applied before the parent is told.
        zoom.setZoomed(true);

        if (parent != null) {
            parent.doZoomed(this);
        }
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns true when the back wall, placed at the given depth,
     * has to be drawn after the series.
     */
    public boolean drawBackWallAfter(int z) {
        // True when the back wall's rectangle at depth z is not culled on screen.
        return !Graphics3D.cull(graphics3D.fourPointsFromRect(chartRect, z));
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a value showing which Chart's Left Wall must be drawn before or
     * after the series, depending on the relative bounds of the Left Wall and the series.
     */
    public boolean drawLeftWallFirst() {
        // Tests the left wall plane at x = chart.getLeft().
        return drawVertWallFirst(chart.getLeft());
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a value showing which Chart's Right Wall must be drawn before or
     * after the series, depending on the relative bounds of the Right Wall and the series.
     * @return <b>true</b> if the Right wall has to be drawn after the series.
     */
    public boolean drawRightWallAfter() {
        // Gets the right top point
        Point tmpStart = graphics3D.calc3DPoint(chartRect.getRight(), chartRect.y, 0);

        // Gets the right bottom and 3D rotated to find its x coord:
        Point tmpEnd = graphics3D.calc3DPoint(chartRect.getRight(), chartRect.getBottom() + walls.calcWallSize(axes.getBottom()),
                getAspect().width3D + walls.getBack().getSize());

        // Compares the screen x of the front top-right corner with the back bottom-right one
        // (below the bottom wall, at full depth plus the back wall): true when the back corner is
        // not left of the front one.
        return tmpStart.x <= tmpEnd.x;
    }

    //---------------------------------------------------------------------------------
    /**
     * Returns the legend text of the given index.
     */
    public String formattedLegend(int index) {
        // With a parent, its legend resolver may replace the text the legend built.
        String result = legend.formattedLegend(index);
        return ((parent != null)
                ? parent.getLegendResolver().getItemText(legend, legend.iLegendStyle, index,
                result)
                : result);
    }

    //---------------------------------------------------------------------------------

    /**
     * Returns the formatted legend value of a series point.
     */
    public String formattedValueLegend(Series series, int valueIndex) {
        return (series != null) ? legend.formattedValue(series, valueIndex) : "";
    }

    //-----------------------------------------------------------------------------
    /**
     * Returns a new, free Color.
     */
    public Color freeSeriesColor(boolean checkBackColor) {
        // Walks the graphics' default palette from index 0 and returns the first color
        // isFreeSeriesColor accepts. If every palette color is taken it falls back to the first
        // one; with no graphics yet it returns white.
        Color tmpResult;

        if (getGraphics3D() != null) {
            int tmpIndex = 0;

            // find a new color
            do {
                tmpResult = getGraphics3D().getDefaultColor(tmpIndex);

                if (isFreeSeriesColor(tmpResult, checkBackColor)) {
                    return tmpResult;
                }

                tmpIndex++;

            } while (tmpIndex < getGraphics3D().getColorPaletteLength());

            // return the first palette color by default:
            tmpResult = getGraphics3D().getDefaultColor(0);
        } else {
            tmpResult = Color.WHITE;
        }

        return tmpResult;
    }

    //---------------------------------------------------------------------------------
    public Aspect getAspect() {
        return aspect;
    }

    //------------------------------------------------------------------------------
    public boolean getAutoRepaint() {
        return autoRepaint;
    }

    //-------------------------------------------------------------------------^ ----
    public Axes getAxes() {
        return axes;
    }

    //-----------------------------------------------------------------------------
    public Series getAxisSeries(Axis a) {
        for (int t = 0; t < series.size(); t++) {
            Series s = getSeries(t);
            // Returns the first active series on the axis; if no series on it is active, the first
            // series on it at all. Null when no series is attached.
            if ((s.getActive() || noActiveSeries(a)) && s.associatedToAxis(a)) {
                return s;
}
        }

        return null;
    }
    //-----------------------------------------------------------------------------

    public int getBottom() {
        return getChartBounds().getBottom();
    }
    //-----------------------------------------------------------------------------

    public Rectangle getChartBounds() {
        return chartBounds;
    }

    //--------------------------------------------------------------------------
    public Rectangle getChartRect() {
        // Returns the live rectangle, not a copy; paint shifts it in place for 2D offsets, so
        // callers that change it change the plotting area.
        return chartRect;
    }

    //-----------------------------------------------------------------------------
    protected int getChartRectBottom() {
        return chartRect.getBottom();
    }

    //--------------------------------------------------------------------------
    public boolean getCustomChartRect() {
        return customChartRect;
    }

    //------------------------------------------------------------------------
    public Exports getExport() {
        return export;
    }

    //----------------------------------------------------------------------------
    public Series getFirstActiveSeries() {
        for (int t = 0; t < series.size(); t++) {
            Series result = series.getSeries(t);
            if (result.getActive()) {
                return result;
            }
        }

        return null;
    }

    //---------------------------------------------------------------------------------
    public Footer getFooter() {
        return footer;
    }

    /**
     * The graphics3D component used to draw this chart
     */
    public IGraphics3D getGraphics3D() {
        return graphics3D;
    }

    //-----------------------------------------------------------------------------
    public Header getHeader() {
        return header;
    }

    //-----------------------------------------------------------------------------
    public int getHeight() {
        return chartBounds.height;
    }

    //--------------------------------------------------------------------------
    public Imports getImport() {
        return imports;
    }

    //--------------------------------------------------------------------------
    public Theme getInternalTheme() {
        return _internalTheme;
    }

    public Series getItem(int index) {
        return series.getSeries(index);
    }

    //--------------------------------------------------------------------------
    public int getLeft() {
        return chartBounds.getLeft();
    }

    //---------------------------------------------------------------------------------
    // Methods for IBaseChart interface implementation:
    public Legend getLegend() {
        return legend;
    }

    //--------------------------------------------------------------------------
    public ChartPen getLegendPen() {
        return legendPen;
    }

    //--------------------------------------------------------------------------
    public TeeEventListeners getListeners() {
        if (listeners == null) {
            listeners = new TeeEventListeners();
}
        return listeners;
    }

    //---------------------------------------------------------------------------------
    /**
     * Returns the <b>MaxValuesCount</b>.
     */
    public int getMaxValuesCount() {
        // Largest point count among active series; 0 when none is active.
        int result = 0;

        boolean tmpb = true;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getActive()) {
                if (tmpb || (s.getCount() > result)) {
                    tmpb = false;
                    result = s.getCount();
                }
            }
        }

        return result;
    }

    //---------------------------------------------------------------------------------
    public double getMaxXValue(Axis a) {
        // internalMinMax's third argument, named yAxis, selects X values when true, as passed
        // here.
        return internalMinMax(a, false, true);
    }

    public double getMaxYValue(Axis a) {
        return internalMinMax(a, false, false);
    }

    //---------------------------------------------------------------------------------
    public int getMaxZOrder() {
        return maxZOrder;
    }

    //---------------------------------------------------------------------------------
    public double getMinXValue(Axis a) {
        return internalMinMax(a, true, true);
    }

    public double getMinYValue(Axis a) {
        return internalMinMax(a, true, false);
    }

    //-----------------------------------------------------------------------------
    public int getNumPages() {
        int result;

        // Paging off (MaxPointsPerPage 0) or no series means one page. The first series decides
        // which axis pair carries the paged values: YMandatory uses top and bottom, otherwise left
        // and right; the larger page count of the pair wins.
        if ((page.getMaxPointsPerPage() > 0) && (getSeries().size() > 0)) {
            if (getSeries().getSeries(0).getYMandatory()) {
                result = Math.max(calcNumPages(axes.getTop()), calcNumPages(axes.getBottom()));
            } else {
                result = Math.max(calcNumPages(axes.getLeft()), calcNumPages(axes.getRight()));
            }
        } else {
            result = 1;
        }

        return result;
    }

    //-----------------------------------------------------------------------------
    public Page getPage() {
        return page;
    }

    //---------------------------------------------------------------------------------
    public Panel getPanel() {
        return panel;
    }

    //-----------------------------------------------------------------------------
    public Scroll getPanning() {
        if (panning == null) {
            panning = new Scroll(this);
        }
        return panning;
    }

    /**
     * <p>Returns the containing IChart Canvas.</p>
     *
     *
     */
    public IChart getParent() {
        return parent;
    }

    //-----------------------------------------------------------------------------
    public Printer getPrinter() {
        return printer;
    }

    //-----------------------------------------------------------------------------
    public boolean getPrinting() {
        return printing;
    }

    //-----------------------------------------------------------------------------
    public int getRight() {
        return chartBounds.getRight();
    }

    public int getScreenHeight() {
        // Needs parent; there is no null check.
        return parent.getScreenHeight();
    }

    /**
     * Returns the width of the screen
     *
     * @return
     */
    public int getScreenWidth() {
        return parent.getScreenWidth();
    }

    //----------------------------------------------------------------------------
    public Series getSeries(int index) {
        return series.getSeries(index);
    }

    public SeriesCollection getSeries() {
        return series;
    }

    //--------------------------------------------------------------------------
    public int getSeriesCount() {
        return series.size();
    }

    //--------------------------------------------------------------------------
    public int getSeriesHeight3D() {
        return seriesHeight3D;
    }

    //-----------------------------------------------------------------------------
    public int getSeriesIndexOf(Series st) {
        return series.indexOf(st);
    }

    //-----------------------------------------------------------------------------
    public String getSeriesTitleLegend(int legendIndex, boolean onlyActive) {
        Series tmpSeries;

        if (onlyActive) {
            tmpSeries = activeSeriesLegend(legendIndex);
        } else {
            tmpSeries = seriesLegend(legendIndex, false);
        }

        // Empty string when no series matches legendIndex.
        return (tmpSeries != null) ? tmpSeries.toString() : "";
    }

    //--------------------------------------------------------------------------
    public int getSeriesWidth3D() {
        return seriesWidth3D;
    }

    //--------------------------------------------------------------------------
    public Footer getSubFooter() {
        return subFooter;
    }

    //--------------------------------------------------------------------------
    public Header getSubHeader() {
        return subHeader;
    }

    //-----------------------------------------------------------------------------
    public Header getSubTitle() {
        return subHeader;
    }

    //-----------------------------------------------------------------------------
    public Header getTitle() {
        return header;
    }

    public Tool getTool(int index) {
        return tools.getTool(index);
    }

    //------------------------------------------------------------------------------
    public ToolAxis getToolCheckHidden() {
        return toolCheckHidden;
    }

    //---------------------------------------------------------------------------------
    public ToolTip getToolTip() {
        if (toolTip == null) {
            toolTip = new ToolTip(this);
        }
        return toolTip;
    }

    //-----------------------------------------------------------------------------
    public ToolsCollection getTools() {
        return tools;
    }

//------------------------------------------------------------------------------
    public int getTop() {
        return chartBounds.getTop();
    }

    //--------------------------------------------------------------------------
    public Walls getWalls() {
        return walls;
    }

    //-----------------------------------------------------------------------------
    public int getWidth() {
        return chartBounds.width;
    }

    //------------------------------------------------------------------------------
    public Zoom getZoom() {
        if (zoom == null) {
            zoom = new Zoom(this);
        }
        return zoom;
    }

    //-----------------------------------------------------------------------------
    public final Image image(int w, int h) {
        // Rendering to an image is delegated to the parent control, which must be set.
        return getParent().image(w, h);
    }

    //-----------------------------------------------------------------------------
    protected void internalDraw(IGraphics3D aGraphics) {
        isDirty = true;

        // Active series run their before-draw hooks before any layout.
        seriesBeforeDraw();

        // Remembers the rectangle chartRect refers to before titles and legend are laid out;
        // chartRect is set back to it after the z-order step, before walls and axes take their
        // share.
        Rectangle tmpWidthHeight = chartRect;

        // Draw titles and legend:
        chartRect = drawTitlesAndLegend(aGraphics, chartRect, true);

        ERMode.ERPublish(aGraphics, chartBounds);

        // Rotation side and z slots are fixed before calcWallsRect, which needs maxZOrder for the
        // total depth.
        calcInvertedRotation();

        // Gets the zOrder for every series
        setSeriesZOrder();

        chartRect = tmpWidthHeight;

        // Left, Right, Top, Bottom, Depth Extremes and positions
        chartRect = calcWallsRect(chartRect);
        // Axes are sized inside the area the walls leave.
        calcAxisRect();

        // The final plotting area, used as the back rectangle for the walls and for the second
        // title, legend and wall pass.
        tmpWidthHeight = chartRect;

        // Series z positions and margins are settled after the axes have positions, and the 3D
        // projection is set only once chartRect and width3D are final.
        setSeriesZPositions();
        calcSeriesRect();

        aGraphics.projection(aspect.width3D, chartRect);

        // Draw axes and series:
        drawAxesSeries(aGraphics, tmpWidthHeight);

        // Draw again the titles and legend
        drawTitlesAndLegend(aGraphics, tmpWidthHeight, false);

        ERMode.ERPublish(aGraphics, chartBounds);
        // Tools hear that the whole chart has been painted.
        broadcastToolEvent(new ChartDrawEvent(this, ChartDrawEvent.PAINTED, ChartDrawEvent.CHART));
    }

    //-----------------------------------------------------------------------------

    /**
     * <p>Obtains the Minimum or Maximum value of an axis of the Chart.</p>
     * <p>The parameter <i>axis</i> is the axis to consider in the method.</p>
     * <p>The parameter <i>isMin</i> specifies if they want Minimum or Maximum values</p>
     * <p>The parameter <i>yAxis</i> selects the X values of the series (if <b>true</b>)
     * or the Y values (if <b>false</b>)</p>
     */
    public double internalMinMax(Axis axis, boolean isMin, boolean yAxis) {
        CalcResultType resultType = new CalcResultType();

        double result = 0;

        // A depth axis labelled with series titles spans one slot per series centred on whole
        // numbers: maxZOrder 2 gives −0.5 to 2.5. Otherwise the range comes from the Z values of
        // active series and stays 0 when none is active.
        if (axis.isDepthAxis) {
            if ((axis.calcLabelStyle() != AxisLabelStyle.VALUE)
                    && ((DepthAxis) axis).getLabelsAsSeriesTitles()) {
                result = isMin ? -0.5 : maxZOrder + 0.5;
            } else {
                resultType.firstTime = true;

                for (int t = 0; t < getSeries().size(); t++) {
                    Series s = getSeries().getSeries(t);
                    if (s.getActive()) {
                        double tmpResult = isMin ? s.getMinZValue() : s.getMaxZValue();

                        if (resultType.firstTime
                                || (isMin && (tmpResult < result))
                                || (!isMin && (tmpResult > result))) {
                            resultType.firstTime = false;
                            result = tmpResult;
                        }
                    }
                }
            }
        } else {
            int first = 0;
            int last = 0;
            Series tmpS = getAxisSeries(axis);

            // Paging applies only to the side holding the series' index values: for a YMandatory
            // series that is the X side (yAxis true), otherwise the Y side; with no series on the
            // axis, yAxis alone decides.
            boolean tmpMandatory = (tmpS != null) ? tmpS.getYMandatory() ? yAxis : !yAxis : yAxis;

            if ((page.getMaxPointsPerPage() > 0) && tmpMandatory) {
                if ((tmpS != null) && (tmpS.getCount() > 0)) {
                    ValueList val = yAxis ? tmpS.getXValues() : tmpS.getYValues();

                    // Window start is (Current − 1) × MaxPointsPerPage, moved back to the last
                    // full page if past the data. Example: 25 points, 10 per page, page 3 gives
                    // first 20, and last 29 is cut to 25 % 10 + 20 − 1 = 24. The minimum is the
                    // window's first entry and the maximum its last, with no scan in between.
                    first = (getPage().getCurrent() - 1) * page.getMaxPointsPerPage();

                    if (tmpS.getCount() <= first) {
                        first = Math.max(0, tmpS.getCount() / page.getMaxPointsPerPage() - 1) * page.getMaxPointsPerPage();
                    }

                    last = first + page.getMaxPointsPerPage() - 1;

                    if (tmpS.getCount() <= last) {
                        last = (tmpS.getCount() % page.getMaxPointsPerPage()) + first - 1;
                    }

                    if (isMin) {
                        result = val.value[first];
                    } else {
                        result = val.value[last];

                        // Without ScaleLastPage a short last page keeps a full page's scale:
                        // values 20 at first and 24 at last over 5 points give a maximum of 20 +
                        // (24 − 20) × 10 / 5 = 28.
                        if (!page.getScaleLastPage()) {
                            int tmptot = last - first + 1;
                            if (tmptot < page.getMaxPointsPerPage()) {
                                result = val.value[first]
                                        + ((result - val.value[first]) * page.getMaxPointsPerPage()) / tmptot;
                            }
                        }
                    }
                }
            } else {
                // Series qualify if active (or if none on the axis is active), non-empty, and
                // attached to this axis or to both sides of its orientation. With paging and
                // AutoScale on, only the current page from getFirstValueIndex is scanned;
                // otherwise each series' own min or max is used.
                boolean firstPageOnly = getPage().getMaxPointsPerPage() > 0
                        && getPage().getAutoScale();

                resultType.firstTime = true;

                for (int t = 0; t < series.size(); t++) {
                    Series s = series.getSeries(t);

                    if ((s.getActive() || noActiveSeries(axis)) && (s.getCount() > 0) && ((yAxis
                            && ((s.getHorizontalAxis() == HorizontalAxis.BOTH) || (s.getHorizAxis() == axis)))
                            || (!yAxis && ((s.getVerticalAxis() == VerticalAxis.BOTH) || (s.getVertAxis() == axis))))) {
                        double tmpResult;

                        if (firstPageOnly) {
                            first = getPage().getFirstValueIndex();

                            if (s.getCount() > first) {
                                ValueList val = yAxis ? s.getXValues() : s.getYValues();

                                tmpResult = val.value[first];
                                int t2 = first + 1;
                                // The scan covers first through first + MaxPointsPerPage − 1, cut
                                // at the last point: first 0 with 10 per page checks indices 0 to
                                // 9.
                                int tmpLast = Math.min(t2 + getPage().getMaxPointsPerPage() - 2,
                                        s.getCount() - 1);

                                while (t2 <= tmpLast) {
                                    if (isMin) {
                                        if (val.value[t2] < tmpResult) {
                                            tmpResult = val.value[t2];
                                        }
                                    } else if (val.value[t2] > tmpResult) {
                                        tmpResult = val.value[t2];
                                    }
                                    t2++;
                                }

                                // resultType carries the running result into calcResult and back,
                                // so the first qualifying series sets it and later ones only widen
                                // it; with none the result stays 0.
                                resultType.result = result;
                                calcResult(isMin, tmpResult, resultType);
                                result = resultType.result;
                            }
                        } else {
                            if (isMin) {
                                tmpResult = yAxis ? s.getMinXValue() : s.getMinYValue();
                            } else {
                                tmpResult = yAxis ? s.getMaxXValue() : s.getMaxYValue();
                            }

                            resultType.result = result;
                            calcResult(isMin, tmpResult, resultType);
                            result = resultType.result;
                        }
                    }
                }
            }
        }
        return result;
    }

    //---------------------------------------------------------------------------------
    public boolean isAxisCustom(Axis axis) {
        return (axes.getCustom().indexOf(axis) != -1);
    }

    //---------------------------------------------------------------------------------
    public boolean isAxisVisible(Axis a) {
        boolean result;

        // Depth axes show only in 3D. Otherwise active series decide in order: one that does not
        // use axes hides the axis at once, one attached to it shows it. With no active series a
        // visible axis stays visible; with active series but none attached, the result is false.
        result = axes.getVisible() && a.getVisible();

        if (result) {
            if (a.isDepthAxis) {
                return getAspect().getView3D();
            } else {
                for (int t = 0; t < series.size(); t++) {
                    Series s = series.getSeries(t);

                    if (s.getActive()) {
                        if (!s.getUseAxis()) {
                            return false;
                        }

                        result = s.associatedToAxis(a);
                        if (result) {
                            return true;
                        }
                    }
                }
            }
        }
        return result;
    }

    //-----------------------------------------------------------------------------
    public boolean isDesignTime() {
        return (parent != null) && parent.isDesignTime();
    }

    //---------------------------------------------------------------------------------
    public boolean isFreeSeriesColor(Color aColor, boolean checkBackColor) {
        // Colors are compared with ==, so a match needs the same Color object. With
        // checkBackColor, the panel and back wall colors never count as free, even when there are
        // no series.
        boolean result = true;

        boolean tmpCheck;

        if (checkBackColor && ((aColor == panel.getColor()) || (aColor == walls.getBack().getColor()))) {
            tmpCheck = true;
        } else {
            tmpCheck = false;
        }

        for (int t = 0; t < series.size(); t++) {
            if ((series.getSeries(t).getColor() == aColor) || tmpCheck) {
                result = false;
                break;
            }
        }

        // a back color is never free
        if (tmpCheck) {
            result = false;
        }

        return result;
    }

    //------------------------------------------------------------------------------
    public boolean isValidDataSource(Series series, Object value) {
        // A series is never checked against itself; another Series must pass isValidSourceOf, and
        // anything else, or a rejected series, falls back to DataSeriesSource.isValidSource.
        boolean result = false;

        // Cannot add the same Series
        if (series != value) {
            result = (value instanceof Series) ? (series.isValidSourceOf((Series) value))
                    : false;
        }

        if (!result) {
            result = DataSeriesSource.isValidSource(value);
        }

        return result;
    }

    //---------------------------------------------------------------------------------
    /**
     * <p>Returns the largest mark width of all the active Series.</p>
     */
    public int maxMarkWidth() {
        int result = 0;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);
            if (s.getActive()) {
                result = Math.max(result, s.maxMarkWidth());
            }
        }

        return result;
    }

    //---------------------------------------------------------------------------------
    public int maxTextHeight(Axis aAxis) {
        // Each label's height is its line count times the height of "H", so a three-line label
        // with a 12-pixel "H" gives 36; no labels give 0. Needs graphics3D set.
        int result = 0;

        for (int t = 0; t < aAxis.getLabels().getItems().size(); t++) {
            AxisLabelItem tmpX = aAxis.getLabels().getItems().getItem(t);
            MultiLine tmpText = multiLineTextWidth(tmpX.getText());

            int tmpHeight = graphics3D.textHeight("H");

            result = Math.max(result, tmpHeight * tmpText.count);
        }

        return result;
    }

    //-----------------------------------------------------------------------------
    public int maxTextWidth() {
        // Only series with labels are measured, over their point count, using each label's widest
        // line.
        int result = 0;
        MultiLine store;

        for (int t1 = 0; t1 < series.size(); t1++) {
            Series s = series.getSeries(t1);

            if (s.getLabels().size() > 0) {
                for (int t = 0; t < s.getCount(); t++) {
                    store = multiLineTextWidth(s.getLabels().getString(t));
                    result = Math.max(result, store.width);
                }
            }
        }
        return result;
    }

    //-----------------------------------------------------------------------------
    public Cursor mouseMoved(FrameworkMouseEvent event) {
        // Listeners, tools and series see the move first and may change the cursor or cancel it
        // before doMouseMove handles zoom, panning or hover.
        Cursor currCursor = broadcastMouseEvent(event);
        currCursor = doMouseMove(event.getX(), event.getY(), currCursor);
        return currCursor;
    }

    //------------------------------------------------------------------------------
    public void mousePressed(FrameworkMouseEvent event) {
        // Nothing to do while zoom or panning is active.
        if (!cancelMouse && !getZoom().getActive() && !getPanning().getActive()) {
            // Listeners and tools see the press first; if one sets cancelMouse, no part is
            // hit-tested.
            broadcastMouseEvent(event);
            if (cancelMouse == false) {
                ClickedPart ClickedPart = calcNeedClickedPart(new Point(event.getX(),
                        event.getY()), true);

                // Reset so only the handler of the hit part can mark the press consumed.
                iClicked = false;

                if (ClickedPart.part == ClickedParts.LEGEND) {
                    iClicked = legend.doMouseDown(event.getPoint());
                    if (parent != null) {
                        parent.doClickLegend(legend, event);
                    }
                } else if (ClickedPart.part == ClickedParts.SERIES) {
                    // Cleared so the series' click handlers can set it to consume the press.
                    cancelMouse = false;

                    // Double clicks reach the series only when a parent exists; single clicks
                    // always do.
                    if (event.getClickCount() == 2 && parent != null) {
                        ClickedPart.series.doDoubleClick(ClickedPart.pointIndex, event);
                    }

                    if (event.getClickCount() == 1) {
                        ClickedPart.series.doClick(ClickedPart.pointIndex, event);
                    }

                    iClicked = cancelMouse;

                    if (!(parent != null)) {
                        if (!iClicked) {
                            checkZoomPanning(event);
                        }
                    } else
                    {
                        // With a parent, a series click counts as consumed unless the parent's
                        // doClickSeries clears cancelMouse; only an unconsumed click falls through
                        // to zoom or panning.
                        cancelMouse = true;
                        if (parent != null) {
                            parent.doClickSeries(this, ClickedPart.series, ClickedPart.pointIndex,
                                    event);
                        }
                        iClicked = cancelMouse;

                        if (!iClicked) {
                            checkZoomPanning(event);
                        }
                    }
                } else if (ClickedPart.part == ClickedParts.AXIS) {
                    if (parent != null) {
                        parent.doClickAxis(ClickedPart.axis, event);
                    }
                    // An axis click is consumed only if the parent's handler set cancelMouse.
                    iClicked = cancelMouse;
                    if (!iClicked) {
                        checkZoomPanning(event);
                    }
                } else if (ClickedPart.part == ClickedParts.HEADER) {
                    checkTitle(header, event, ClickedPart.part);
                } else if (ClickedPart.part == ClickedParts.FOOT) {
                    checkTitle(footer, event, ClickedPart.part);
                } else if (ClickedPart.part == ClickedParts.SUBHEADER) {
                    checkTitle(subHeader, event, ClickedPart.part);
                } else if (ClickedPart.part == ClickedParts.SUBFOOT) {
                    checkTitle(subFooter, event, ClickedPart.part);
                } else if (ClickedPart.part == ClickedParts.CHARTRECT) {
                    if (parent != null) {
                        parent.checkBackground(this, event);
                    }
                    if (!iClicked) {
                        checkZoomPanning(event);
                    }
                }

                // Any press not consumed by a part also reaches the background handler. A
                // CHARTRECT hit has already called it above.
                if (!iClicked && (parent != null) && (ClickedPart.part != ClickedParts.CHARTRECT)) {
                    parent.checkBackground(this, event);
                }
            }

            // Cleared after every press so a cancel does not leak into the next event.
            cancelMouse = false;
}
    }

    public void mouseReleased(FrameworkMouseEvent event) {
        // Clears any cancel left from the press so the release is always handled and broadcast.
        cancelMouse = false;

        if (getZoom().getActive()) {
            // An in-chart zoom ends on its own button, with the end corner pinned as during the
            // drag. The box counts only if both sides exceed MinPixels: dragging right and down
            // (x1 > x0 and y1 > y0) zooms through calcZoomPoints, any other direction undoes the
            // zoom. A smaller box just ends the zoom without a repaint.
            if ((getZoom().getZoomStyle() == Zoom.ZoomStyle.INCHART) && event.getButton() == getZoom().getMouseButton()) {
                zoom.setActive(false);

                int x = event.getX();
                int y = event.getY();
                int tmpx = (zoom.getDirection() == ZoomDirections.VERTICAL) ? chartRect.getRight() : x;
                int tmpy = (zoom.getDirection() == ZoomDirections.HORIZONTAL) ? chartRect.getBottom() : y;

                zoom.x1 = tmpx;
                zoom.y1 = tmpy;

                if ((Math.abs(zoom.x1 - zoom.x0) > zoom.getMinPixels())
                        && (Math.abs(zoom.y1 - zoom.y0) > zoom.getMinPixels())) {
                    if ((zoom.x1 > zoom.x0) && (zoom.y1 > zoom.y0)) {
                        zoom.calcZoomPoints();
                    } else {
                        zoom.undo();
}

                    invalidate();
                }
            }
        }

        // Panning ends on every release, whichever button.
        if (panning != null) {
            panning.setActive(false);
        }
        // The release is broadcast after zoom and panning have ended.
        broadcastMouseEvent(event);
    }

    //-----------------------------------------------------------------------------
    public void moveSeriesTo(Series oldPos, int newPos) {
        series.moveTo(oldPos, newPos);
    }
    //------------------------------------------------------------------------------

    /**
     * <p>Returns the width and the number of lines of a text string.</p>
     *
     */
    public MultiLine multiLineTextWidth(String s) {
        // Splits on Language.lineSeparator and measures each part, keeping the widest and counting
        // lines. It skips one character past each separator, so a one-character separator is
        // expected. A separator at index 0 stops the splitting and the rest is measured as one
        // line; a trailing separator adds no empty line; an empty string gives width 0 and count
        // 0.
        MultiLine result = new MultiLine();

        int p = s.indexOf(Language.lineSeparator);

        result.width = 0;
        result.count = 0;

        while (p > 0) {
            result.width = Math.max(result.width, graphics3D.textWidth(s.substring(0, p)));

            result.count++;
            s = s.substring(p + 1);
            p = s.indexOf(Language.lineSeparator);
        }

        if (s.length() != 0) {
            result.width = Math.max(result.width, graphics3D.textWidth(s));

            result.count++;
        }

        return result;
    }

    //-----------------------------------------------------------------------------
    /**
     * <p>Paints all the Chart components on the Graphics defined by the Canvas
     * property.</p>
     */
    public void paint() {
        // Uses the current graphics and chartBounds.
        paint(getGraphics3D(), chartBounds);
    }

    /**
     * <p>Paints the Chart on the given graphics, using the Chart bounds.</p>
     *
     */
    public void paint(IGraphics3D aGraphics) {
        paint(aGraphics, new Rectangle(getLeft(), getTop(), getWidth(), getHeight()));
    }

    //-----------------------------------------------------------------------------
    /**
     * <p>Paints the Chart on the given graphics, using the given width and height.</p>
     */
    public void paint(IGraphics3D aGraphics, int aWidth, int aHeight) {
        paint(aGraphics, new Rectangle(0, 0, aWidth, aHeight));
    }

    //---------------------------------------------------------------------------------
    public void paint(IGraphics3D aGraphics, Rectangle bounds) {
        // The whole paint is skipped when the parent draws the zoom over a cached image; parent
        // must be set.
        if (!getParent().drawZoomOnCachedImage())
        {
            // autoRepaint is off while painting so changes made during drawing do not invalidate
            // again; it and the previous graphics are put back in the finally block even if
            // drawing fails.
            boolean autoDraw = autoRepaint; // save state

            autoRepaint = false;

            IGraphics3D saveTransform = graphics3D;

            graphics3D = aGraphics;

            graphics3D.resetState();

            try {
                // A custom plotting rectangle is captured from chartRect on the first paint after
                // setCustomChartRect emptied the cache.
                if (getCustomChartRect() && Utils.isEmptyRectangle(cachedCustomChartRect)) {
                    cachedCustomChartRect = chartRect.copy(); // Java: Rectangle is mutable -> copy is needed!
}
                // The copies keep the caller's bounds untouched, since chartRect is later reduced
                // in place.
                chartRect = bounds.copy();

                chartBounds = chartRect.copy();  // Java: Rectangle is mutable -> copy is needed!

                graphics3D.initWindow(aspect, chartBounds, 100);

                // Draw panel:
                if (!panel.bTransparent) {
                    if (getPrinter().isPrinting) {
                        if (getPrinter().getPrintPanelBackground()) {
                            chartRect = panel.draw(graphics3D, chartRect);
}
                    } else {
                        chartRect = panel.draw(graphics3D, chartRect);
}

                    parent.doDrawImage(graphics3D);
                }

                // A custom rectangle replaces the computed area; otherwise in 2D the aspect
                // offsets shift the plotting area in place.
                if (getCustomChartRect()) {
                    chartRect = cachedCustomChartRect.copy(); // Java: Rectangle is mutable -> copy is needed!
                } else if (!getAspect().getView3D()
                        && ((getAspect().getHorizOffset() != 0) || (getAspect().getVertOffset() != 0))) {
                    getChartRect().x += getAspect().getHorizOffset();
                    getChartRect().y += getAspect().getVertOffset();
                }

                parent.doBeforeDraw();
                internalDraw(aGraphics);
                if (zoom != null && zoom.getActive() && zoom.getZoomStyle() == Zoom.ZoomStyle.INCHART) {
                    zoom.draw();
                }

                parent.doAfterDraw();
            } finally {
                // The image is shown even if drawing throws.
                aGraphics.showImage();

                // restore the previous state and graphics:
                setAutoRepaint(autoDraw);
                graphics3D = saveTransform;
            }
        }
    }

    /**
     * x is the new pointer coordinate and y the previous one; processPanning receives them as old
     * then new. Nothing moves when they are equal or the scroll mode excludes this direction. Both
     * standard axes of the direction and every non-depth custom axis of that orientation pan; the
     * result is true if this call panned, else the incoming flag, so doMouseMove can chain both
     * directions.
     */
    public boolean panAxis(boolean isHoriz, int x, int y, boolean invalidate) {
        ScrollMode tmpMode = isHoriz ? ScrollMode.HORIZONTAL : ScrollMode.VERTICAL;

        if ((x != y) && ((panning.getAllow() == tmpMode) || (panning.getAllow() == ScrollMode.BOTH))) {
            if (isHoriz) {
                processPanning(axes.getTop(), y, x);
                processPanning(axes.getBottom(), y, x);
            } else {
                processPanning(axes.getLeft(), y, x);
                processPanning(axes.getRight(), y, x);
            }

            for (int t = 0; t < axes.getCustom().size(); t++) {
                Axis a = axes.getCustom().getAxis(t);
                if (!a.isDepthAxis && ((isHoriz && a.getHorizontal())
                        || (!isHoriz && !a.getHorizontal()))) {
                    processPanning(a, y, x);
                }
            }

            invalidate = true;
        }

        return invalidate;
    }

    //---------------------------------------------------------------------------------
    protected Object readResolve() {
        // Serialization calls this after readObject, and the constructor calls it directly. Every
        // part is pointed back at this chart, autoRepaint turned on, the scales marked as restored
        // with nothing saved yet, and the wall points allocated.
        initEmptyFields();
        aspect.setChart(this);
        panel.setChart(this);
        legend.setChart(this);
        header.setChart(this);
        subHeader.setChart(this);
        footer.setChart(this);
        subFooter.setChart(this);
        walls.setChart(this);
        axes.setChart(this);
        page.setChart(this);
        export.setChart(this);
        imports.setChart(this);
        printer.setChart(this);
        series.setChart(this);
        tools.setChart(this);

        autoRepaint = true;

        restoredAxisScales = true;
        maxZOrder = 0;

        // checkGraphics runs only when a parent is already set, which is not the case during
        // construction.
        if (getParent() != null) {
            getParent().checkGraphics();
        }

        wallP[0] = new Point();
        wallP[1] = new Point();
        wallP[2] = new Point();
        wallP[3] = new Point();

        return this;
    }

    //-----------------------------------------------------------------------------
    /**
     * Keeps the given Rectangle inside the Chart bounds and centers the
     * graphics on it.
     *
     */
    public Rectangle recalcWidthHeight(Rectangle rect) {

        // Clamps the left and top edges into chartBounds; a right or bottom edge before the
        // bounds' start collapses that side to 1 pixel, and one exactly at the start takes the
        // bounds' full size. The graphics center is then put at the rectangle's middle, e.g. x 10
        // and right 110 give 60. The same object is changed and returned.
        if (rect.x < chartBounds.x) {
            rect.x = chartBounds.x;
        }

        if (rect.y < chartBounds.y) {
            rect.y = chartBounds.y;
        }

        if (rect.getRight() < chartBounds.x) {
            rect.width = 1;
        } else if (rect.getRight() == chartBounds.x) {
            rect.width = chartBounds.width;
        }

        if (rect.getBottom() < chartBounds.y) {
            rect.height = 1;
        } else if (rect.getBottom() == chartBounds.y) {
            rect.height = chartBounds.height;
        }

        graphics3D.setXCenter((rect.x + rect.getRight()) / 2);
        graphics3D.setYCenter((rect.y + rect.getBottom()) / 2);
        return rect;
    }

    //-----------------------------------------------------------------------------
    protected void removeAllComponents() {
        // Clears series, tools and custom axes; titles, legend and standard axes stay.
        series.clear();
        tools.clear();
        axes.getCustom().clear();
    }

    //------------------------------------------------------------------------------
    protected void removeListener(ITeeEventListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    //-----------------------------------------------------------------------------
    public void removeSeries(Series st) {
        series.remove(st);
    }

    //-----------------------------------------------------------------------------
    public void restoreAxisScales() {
        // Restores once per snapshot; further calls do nothing until a zoom or pan saves new
        // scales.
        if (!restoredAxisScales) {
            restoreScales(savedScales);
            restoredAxisScales = true;
        }
    }

    //---------------------------------------------------------------------------------
    protected void restoreScales(AllAxisSavedScales oldScales) {
        // Saved custom entries are matched by index, so the custom axis list must still hold at
        // least as many axes as were saved.
        restoreAxisScales(axes.getTop(), oldScales.top);
        restoreAxisScales(axes.getBottom(), oldScales.bottom);
        restoreAxisScales(axes.getLeft(), oldScales.left);
        restoreAxisScales(axes.getRight(), oldScales.right);

        for (int t = 0; t < oldScales.customAxes.length; t++) {
            restoreAxisScales(axes.getCustom().getAxis(t), oldScales.customAxes[t]);
}
    }

    //-----------------------------------------------------------------------------
    protected AllAxisSavedScales saveScales() {
        // Saves top, bottom, left, right and every custom axis in order; depth axes are not saved.
        AllAxisSavedScales result = new AllAxisSavedScales();

        result.top = saveAxisScales(axes.getTop());
        result.bottom = saveAxisScales(axes.getBottom());
        result.left = saveAxisScales(axes.getLeft());
        result.right = saveAxisScales(axes.getRight());

        result.customAxes = new AxisSavedScales[axes.getCustom().size()];

        for (int t = 0; t < result.customAxes.length; t++) {
            result.customAxes[t] = saveAxisScales(axes.getCustom().getAxis(t));
        }

        return result;
    }

    //-----------------------------------------------------------------------------
    public Iterator series() {
        return getSeries().iterator();
    }

    //------------------------------------------------------------------------------
    public Series seriesLegend(int itemIndex, boolean visibleOnly) {
        // Counts only series shown in the legend, and with visibleOnly only active ones: if the
        // second of three series is hidden from the legend, index 1 names the third. Null when
        // itemIndex is past the end.
        int i = 0;

        for (int t = 0; t < series.size(); t++) {
            Series s = series.getSeries(t);

            if (s.getShowInLegend() && (!visibleOnly || s.getActive())) {
                if (i == itemIndex) {
                    return s;
}
                i++;
            }
        }

        return null;
    }

    //---------------------------------------------------------------------------------
    public void setAspect(Aspect aAspect) {
        aspect = aAspect;
        aspect.setChart(this);
    }

    //------------------------------------------------------------------------------
    public void setAutoRepaint(boolean value) {
        autoRepaint = value;
    }

    //-------------------------------------------------------------------------^ ----
    public void setAxes(Axes aAxes) {
        axes = aAxes;
        axes.setChart(this);
    }

/*
     * Sets the brush of the graphics and its color
     */
    public void setBrushCanvas(Color aColor, ChartBrush aBrush, Color aBackColor) {
        graphics3D.setBrush(aBrush);
        graphics3D.getBrush().setColor(aColor);
    }

    //-----------------------------------------------------------------------------
    public void setCancelMouse(boolean mouse) {
        cancelMouse = mouse;
    }

    //---------------------------------------------------------------------------------
    public void setChartBounds(Rectangle rect) {
        // Stores the caller's rectangle itself; paint later replaces chartBounds with a copy of
        // the bounds it is given.
        chartBounds = rect;
        invalidate();
    }

    //-----------------------------------------------------------------------------
    public void setChartRect(Rectangle rect) {
        chartRect = rect;
    }

    //--------------------------------------------------------------------------
    public void setCustomChartRect(boolean custom) {
        // Empties the cache so the next paint captures the current chartRect as the custom area.
        customChartRect = custom;
        cachedCustomChartRect = Utils.emptyRectangle();
    }

    //------------------------------------------------------------------------
    public void setExport(Exports export) {
        this.export = export;
        this.export.setChart(this);
    }

    //---------------------------------------------------------------------------------
    public void setFooter(Footer aFooter) {
        footer = aFooter;
        footer.setChart(this);
    }

    /**
     * Sets the graphics3D component
     */
    public void setGraphics3D(IGraphics3D extGraphics3D) {
        // Ignores null and any call while the parent is disposing; needs a parent.
        if ((extGraphics3D != null) && !getParent().isDisposing()) {
            graphics3D = extGraphics3D;
            invalidate();
        }
    }

    //--------------------------------------------------------------------------
    public void setHeader(Header aHeader) {
        header = aHeader;
        header.setChart(this);
    }

    //------------------------------------------------------------------------------
    public void setHeight(int value) {
        // Changes the bounds in place and requests a repaint.
        chartBounds.height = value;
        invalidate();
    }

    //-----------------------------------------------------------------------------
    public void setImport(Imports imp) {
        this.imports = imp;
        this.imports.setChart(this);
    }

    //------------------------------------------------------------------------------
    public void setInternalTheme(Theme theme) {
        _internalTheme = theme;
    }

    public void setItem(int index, Series newSeries) {
        series.setSeries(index, newSeries);
    }

    //------------------------------------------------------------------------------
    public void setLegend(Legend newLegend) {
        legend = newLegend;
        legend.setChart(this);
    }

//--------------------------------------------------------------------------

    public void setLegendPen(ChartPen pen) {
        legendPen = pen;
    }

    //--------------------------------------------------------------------------
    public void setMaxZOrder(int value) {
        maxZOrder = value;
    }

    //----------------------------------------------------------------------------
    public void setPage(Page aPage) {
        page = aPage;
        page.setChart(this);
    }

    //-----------------------------------------------------------------------------
    public void setPanel(Panel aPanel) {
        panel = aPanel;
        panel.setChart(this);
    }

    //------------------------------------------------------------------------------
    public void setPanning(Scroll aPanning) {
        this.panning = aPanning;
    }

    public void setParent(IChart aParent) {
        parent = aParent;
    }

    //------------------------------------------------------------------------------
    public void setPrinter(Printer aPrinter) {
        printer = aPrinter;
        printer.setChart(this);
    }

    //-----------------------------------------------------------------------------
    public void setPrinting(boolean value) {
        printing = value;
    }

    //------------------------------------------------------------------------------
    public void setSeries(SeriesCollection newSeries) {
        series = newSeries;
        series.chart = this;
    }

    //------------------------------------------------------------------------------
    public void setSubFooter(Footer aSubFooter) {
        subFooter = aSubFooter;
        subFooter.setChart(this);
    }

    //--------------------------------------------------------------------------
    public void setSubHeader(Header newSubHeader) {
        subHeader = newSubHeader;
        subHeader.setChart(this);
    }

    //-----------------------------------------------------------------------------
    public void setToolCheckHidden(ToolAxis toolCheckHidden) {
        this.toolCheckHidden = toolCheckHidden;
    }

    //------------------------------------------------------------------------------
    public void setTools(ToolsCollection newTools) {
        tools = newTools;
        tools.chart = this;
    }

    //----------------------------------------------------------------------------
    public void setWalls(Walls aWalls) {
        walls = aWalls;
        walls.setChart(this);
    }

//-----------------------------------------------------------------------------

    public void setWidth(int value) {
        // Changes the bounds in place and requests a repaint.
        chartBounds.width = value;
        invalidate();
    }

    //-----------------------------------------------------------------------------
    public void setZoom(Zoom z) {
        zoom = z;
    }

    public Iterator tools() {
        return getTools().iterator();
    }

    public void undoZoom() {
        zoom.undo();
    }

    /**
     * Result of calcNeedClickedPart; the defaults mean no hit. axis is set only for AXIS hits,
     * series for SERIES and SERIESMARKS, and pointIndex for legend, series and marks hits.
     */
    static final class ClickedPart {
        public ClickedParts part = ClickedParts.NONE;
        public Axis axis = null;
        public Series series = null;
        public int pointIndex = -1;
    }

    /**
     * Helper class which allows to create a custom ToolTip before showing it.
     */
    public final class ChartToolTip {

        private ToolTip tool;
        private IChart chartControl;
        private String text;

        //-------------------------------------------------------------	
        public ChartToolTip(Chart aChart) {
            // Captures the chart's parent at construction; a later setParent is not seen here.
            chartControl = aChart.parent;
            tool = new ToolTip(aChart);
            // Starts with an initial delay of 500 until setInitialDelay changes it.
            tool.setInitialDelay(500);
        }

        //-------------------------------------------------------------
        public int getInitialDelay() {
            return tool.getInitialDelay();
        }

        //-------------------------------------------------------------
        public String getText() {
            return text;
        }

        //-------------------------------------------------------------
        public void hide() {
            tool.setActive(false);
        }

        //-------------------------------------------------------------
        public void setInitialDelay(int value) {
            tool.setInitialDelay(value);
        }

        //-------------------------------------------------------------
        public void setText(String value) {
            text = setStringProperty(text, value);
        }

        //-------------------------------------------------------------
        public void show() {
            // Hands the tool and the stored text to the parent control, then activates the tool;
            // hide only deactivates it.
            chartControl.setToolTip(tool, getText());
            tool.setActive(true);
        }
    }
}
