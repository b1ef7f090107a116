// Stand-in for the absent chart-library core: the chart view.
package com.talverex.teechart;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

import com.talverex.teechart.android.Graphics3DAndroid;
import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.ChartPaintListener;
import com.talverex.teechart.events.EventListenerList;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.imports.XMLImport;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendResolver;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesCollection;

/**
 * The Android view that holds a chart model (Chart) and hands its parts out. It draws nothing of
 * the chart itself: on each draw it lays the model out on the view's size, gives the Canvas to
 * the chart's Graphics3D (so subclasses can paint on it) and tells the chart paint listeners.
 */
public class TChart extends View implements IChart {

	private static final LegendResolver LEGEND_RESOLVER = new LegendResolver() {
		public String getItemText(Legend legend, int legendStyle, int index, String text) {
			return text;
		}
	};

	private Chart chart;
	private final EventListenerList listenerList = new EventListenerList();
	private boolean opaque;

	public TChart(Context context) {
		this(context, null);
	}

	public TChart(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setChart(new Chart(this));
	}

	public Chart getChart() {
		return chart;
	}

	public void setChart(Chart value) {
		chart = value;
		chart.setParent(this);
		checkGraphics();
		invalidate();
	}

	// Parts of the chart

	public Aspect getAspect() {
		return chart.getAspect();
	}

	public Panel getPanel() {
		return chart.getPanel();
	}

	public Header getHeader() {
		return chart.getHeader();
	}

	public Footer getFooter() {
		return chart.getFooter();
	}

	public Legend getLegend() {
		return chart.getLegend();
	}

	public Walls getWalls() {
		return chart.getWalls();
	}

	public Axes getAxes() {
		return chart.getAxes();
	}

	public Zoom getZoom() {
		return chart.getZoom();
	}

	public Scroll getPanning() {
		return chart.getPanning();
	}

	public IGraphics3D getGraphics3D() {
		return chart.getGraphics3D();
	}

	/** The chart's bounds in the view. */
	public Rectangle getBounds() {
		return chart.getChartBounds();
	}

	public void setWidth(int value) {
		chart.setWidth(value);
	}

	public void setHeight(int value) {
		chart.setHeight(value);
	}

	// Series

	public int addSeries(Series s) {
		return chart.addSeries(s);
	}

	public Series getSeries(int index) {
		return chart.getSeries(index);
	}

	public SeriesCollection getSeries() {
		return chart.getSeries();
	}

	/** Removes every series from the chart. */
	public void removeAllSeries() {
		while (chart.getSeriesCount() > 0) {
			chart.removeSeries(chart.getSeries(0));
		}
	}

	// Painting

	public void addChartPaintListener(ChartPaintListener l) {
		listenerList.add(ChartPaintListener.class, l);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		layoutChart(w, h);
	}

	/** Bounds = the view, chart rectangle = the bounds less the panel margins; axes placed on it. */
	private void layoutChart(int width, int height) {
		Rectangle bounds = new Rectangle(0, 0, width, height);
		chart.setChartBounds(bounds);
		chart.setChartRect(getPanel().applyMargins(bounds.copy()));
		getAxes().internalCalcPositions();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		layoutChart(getWidth(), getHeight());
		getGraphics3D().setGraphics(canvas);
		ChartPaintListener[] listeners = listenerList.getListeners(ChartPaintListener.class);
		ChartDrawEvent painting = new ChartDrawEvent(this, ChartDrawEvent.PAINTING, ChartDrawEvent.CHART);
		for (ChartPaintListener l : listeners) {
			l.chartPainting(painting);
		}
		getGraphics3D().setDirty(false);
		ChartDrawEvent painted = new ChartDrawEvent(this, ChartDrawEvent.PAINTED, ChartDrawEvent.CHART);
		for (ChartPaintListener l : listeners) {
			l.chartPainted(painted);
		}
	}

	// IChart

	public Object getControl() {
		return this;
	}

	public int getControlWidth() {
		return getWidth();
	}

	public int getControlHeight() {
		return getHeight();
	}

	public int getScreenWidth() {
		return getResources().getDisplayMetrics().widthPixels;
	}

	public int getScreenHeight() {
		return getResources().getDisplayMetrics().heightPixels;
	}

	public boolean isDesignTime() {
		return isInEditMode();
	}

	public boolean isDisposing() {
		return false;
	}

	public Cursor getTeeCursor() {
		return Cursor.DEFAULT;
	}

	public LegendResolver getLegendResolver() {
		return LEGEND_RESOLVER;
	}

	/** A width x height image of the view as it draws now. */
	public Image image(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return new Image(bitmap);
	}

	/** Gives the chart a Graphics3D that draws on this view's Canvas when it has none. */
	public void checkGraphics() {
		if (chart.getGraphics3D() == null) {
			chart.setGraphics3D(new Graphics3DAndroid(chart));
		}
	}

	public void setOpaque(boolean value) {
		opaque = value;
		invalidate();
	}

	@Override
	public boolean isOpaque() {
		return opaque;
	}

	public void refreshControl() {
		invalidate();
	}

	public void doInvalidate() {
		invalidate();
	}

	public boolean drawZoomOnCachedImage() {
		return false;
	}

	public void setToolTip(ToolTip tool, String text) {
		tool.setText(text);
	}

	public void copyToClipboard(String text) {
		ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("chart", text));
	}

	public void timerExec(int millis, Runnable r) {
		removeCallbacks(r);
		if (millis >= 0) {
			postDelayed(r, millis);
		}
	}

	public Chart xmlDecode(InputStream stream) {
		Chart result = new Chart(this);
		try {
			new XMLImport(result).open(stream);
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		} catch (ClassNotFoundException e) {
			throw new IllegalArgumentException(e);
		}
		return result;
	}

	public void doBeforeDraw() {
	}

	public void doAfterDraw() {
	}

	public void doBeforeDrawSeries() {
	}

	public void doAfterDrawSeries() {
	}

	public void doDrawImage(IGraphics3D g) {
	}

	public boolean checkClickSeries() {
		return true;
	}

	public void checkBackground(Chart chart, FrameworkMouseEvent e) {
	}

	public void checkTitle(Title title, FrameworkMouseEvent e, ClickedParts part) {
	}

	public void doClickAxis(Axis axis, FrameworkMouseEvent e) {
	}

	public void doClickLegend(Legend legend, FrameworkMouseEvent e) {
	}

	public void doClickSeries(Chart chart, Series series, int valueIndex, FrameworkMouseEvent e) {
	}

	public void doAllowScroll(Axis axis, double delta, ScrollResult result) {
	}

	public void doScroll(Object sender) {
	}

	public void doZoomed(Chart chart) {
	}
}
