// Stand-in for the absent chart-library core: the chart model interface.
package com.talverex.teechart;

import com.talverex.teechart.axis.Axes;
import com.talverex.teechart.axis.Axis;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.legend.Legend;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.SeriesCollection;
import com.talverex.teechart.tools.ToolsCollection;

/**
 * What chart parts, series and tools ask of the chart they belong to (implemented by Chart).
 */
public interface IBaseChart {

	// Parts

	Aspect getAspect();

	Panel getPanel();

	Header getHeader();

	Legend getLegend();

	Walls getWalls();

	Axes getAxes();

	Page getPage();

	Zoom getZoom();

	Scroll getPanning();

	ToolsCollection getTools();

	IChart getParent();

	IGraphics3D getGraphics3D();

	// Series

	int addSeries(Series s);

	void removeSeries(Series s);

	Series getSeries(int index);

	SeriesCollection getSeries();

	int getSeriesCount();

	int getSeriesIndexOf(Series s);

	int getMaxZOrder();

	void setMaxZOrder(int value);

	int getSeriesWidth3D();

	int getSeriesHeight3D();

	double getMinXValue(Axis a);

	double getMaxXValue(Axis a);

	double getMinYValue(Axis a);

	double getMaxYValue(Axis a);

	// Size and layout

	int getLeft();

	int getTop();

	int getWidth();

	void setWidth(int value);

	int getHeight();

	void setHeight(int value);

	int getScreenWidth();

	int getScreenHeight();

	Rectangle getChartRect();

	void setChartRect(Rectangle r);

	void setCustomChartRect(boolean value);

	Rectangle recalcWidthHeight(Rectangle r);

	int getNumPages();

	// Painting

	boolean getAutoRepaint();

	void setAutoRepaint(boolean value);

	boolean getPrinting();

	boolean isDesignTime();

	boolean canDrawPanelBack();

	boolean drawLeftWallFirst();

	boolean drawRightWallAfter();

	void invalidate();

	void doBaseInvalidate();

	void doChangedBrush(ChartBrush brush);

	void doChangedFont(ChartFont font);

	void setBrushCanvas(Color color, ChartBrush brush, Color backColor);

	MultiLine multiLineTextWidth(String s);

	Image image(int width, int height);

	void setCancelMouse(boolean value);
}
