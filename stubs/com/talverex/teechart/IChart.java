// Stand-in for the absent chart-library core: the interface of the view that holds a chart.
package com.talverex.teechart;

import java.io.InputStream;

import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.legend.LegendResolver;
import com.talverex.teechart.styles.Series;

/**
 * What a chart model (Chart) asks of the view (TChart) that shows it: repaints, the control,
 * screen size, cursor, and the hooks it calls while drawing and on mouse clicks.
 */
public interface IChart {

	Object getControl();

	int getControlWidth();

	int getControlHeight();

	int getScreenWidth();

	int getScreenHeight();

	boolean isDesignTime();

	boolean isDisposing();

	Cursor getTeeCursor();

	LegendResolver getLegendResolver();

	Image image(int width, int height);

	void checkGraphics();

	/** An opaque control paints its whole area; a transparent one lets its parent show. */
	void setOpaque(boolean value);

	void refreshControl();

	void doInvalidate();

	boolean drawZoomOnCachedImage();

	void setToolTip(ToolTip tool, String text);

	void copyToClipboard(String text);

	/** Runs r after millis milliseconds; millis -1 cancels it. */
	void timerExec(int millis, Runnable r);

	/** A chart read from its XML definition. */
	Chart xmlDecode(InputStream stream);

	// Drawing hooks

	void doBeforeDraw();

	void doAfterDraw();

	void doBeforeDrawSeries();

	void doAfterDrawSeries();

	void doDrawImage(IGraphics3D g);

	// Mouse hooks

	boolean checkClickSeries();

	void checkBackground(Chart chart, FrameworkMouseEvent e);

	void checkTitle(Title title, FrameworkMouseEvent e, ClickedParts part);

	void doClickAxis(Axis axis, FrameworkMouseEvent e);

	void doClickLegend(Legend legend, FrameworkMouseEvent e);

	void doClickSeries(Chart chart, Series series, int valueIndex, FrameworkMouseEvent e);

	void doAllowScroll(Axis axis, double delta, ScrollResult result);

	void doScroll(Object sender);

	void doZoomed(Chart chart);
}
