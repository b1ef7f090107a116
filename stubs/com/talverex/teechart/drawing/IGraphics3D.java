// Stand-in for the absent chart-library core: the drawing interface.
package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.Dimension;
import com.talverex.teechart.Point3D;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;

/**
 * The drawing primitives (2D and 3D) the chart parts call on a device. Coordinates are pixels; z
 * is the depth in a 3D chart.
 */
public interface IGraphics3D {

	// State

	ChartPen getPen();

	void setPen(ChartPen value);

	ChartBrush getBrush();

	void setBrush(ChartBrush value);

	ChartFont getFont();

	void setFont(ChartFont value);

	StringAlignment getTextAlign();

	void setTextAlign(StringAlignment value);

	boolean getDirty();

	void setDirty(boolean value);

	boolean getMetafiling();

	boolean getMonochrome();

	boolean getSupportsFullRotation();

	Aspect getAspect();

	Color getDefaultColor(int index);

	Color[] getColorPalette();

	int getColorPaletteLength();

	Object getGraphics();

	void setGraphics(Object obj);

	void setXCenter(int value);

	void setYCenter(int value);

	void initWindow(Aspect aspect, Rectangle bounds, int z);

	void projection(int maxDepth, Rectangle bounds);

	void calcTrigValues();

	void calcPerspective(Rectangle r);

	void changed(Object sender);

	void resetState();

	void prepareDrawImage();

	void showImage();

	int sizeToUnit(int unit, float size);

	// 3D projection

	Point calc3DPos(int x, int y, int z);

	void calc3DPos(Point p, int x, int y, int z);

	Point calc3DPoint(int x, int y, int z);

	Point calc3DPoint(Point p, int z);

	Point calculate2DPosition(int x, int y, int z);

	Point calculate3DPosition(int x, int y, int z);

	Rectangle calcRect3D(Rectangle r, int z);

	Point[] fourPointsFromRect(Rectangle r, int z);

	Rectangle rectFromRectZ(Rectangle r, int z);

	PointDouble pointFromEllipse(Rectangle r, int angle, int z);

	// Clipping

	void clipRectangle(Rectangle r);

	void clipEllipse(Rectangle r);

	void clipPolygon(Point[] points);

	void clipCube(Rectangle r, int z0, int z1);

	void unClip();

	// Text

	int getFontHeight();

	int textWidth(String text);

	int textHeight(String text);

	void textOut(int x, int y, String text);

	void textOut(int x, int y, int z, String text);

	void rotateLabel(int x, int y, String text, double angle);

	void measureString(Dimension result, ChartFont f, String text);

	// Lines

	void moveTo(int x, int y);

	void moveTo(int x, int y, int z);

	void moveTo(Point p);

	void moveTo(Point p, int z);

	void lineTo(int x, int y);

	void lineTo(int x, int y, int z);

	void lineTo(Point p);

	void lineTo(Point p, int z);

	void line(int x0, int y0, int x1, int y1);

	void line(int x0, int y0, int x1, int y1, int z);

	void line(Point a, Point b);

	void line(Point a, Point b, int z);

	void horizontalLine(int x0, int x1, int y);

	void horizontalLine(int x0, int x1, int y, int z);

	void verticalLine(int x, int y0, int y1);

	void verticalLine(int x, int y0, int y1, int z);

	void zLine(int x, int y, int z0, int z1);

	void polyLine(Point[] points);

	void arrow(boolean filled, Point from, Point to, int headWidth, int headHeight, int z);

	// Shapes

	void rectangle(Rectangle r);

	void rectangle(Rectangle r, int z);

	void rectangle(ChartBrush b, Rectangle r);

	Point[] rotateRectangle(Rectangle r, int angle);

	void roundRectangle(Rectangle r, int roundSize);

	void roundRectangle(Rectangle r, int rx, int ry);

	void fillRectangle(ChartBrush b, int x0, int y0, int x1, int y1);

	void eraseBackground(int x0, int y0, int x1, int y1);

	void rectangleY(int left, int top, int right, int z0, int z1);

	void rectangleZ(int left, int top, int bottom, int z0, int z1);

	void plane(Point p1, Point p2, int z0, int z1);

	void plane(Point p1, Point p2, Point p3, Point p4, int z);

	void planeFour3D(int z0, int z1, Point[] points);

	void polygon(Point[] points);

	void polygon(PointDouble[] points);

	void polygon(int z, Point[] points);

	void polygon(Point3D[] points);

	void polygon(ChartBrush b, Point[] points);

	void ellipse(int x0, int y0, int x1, int y1);

	void ellipse(int x0, int y0, int x1, int y1, int z);

	void ellipse(Rectangle r);

	void ellipse(Rectangle r, int z);

	void arc(int x0, int y0, int x1, int y1, double startAngle, double sweepAngle);

	void arc(int x0, int y0, int x1, int y1, int startX, int startY, int endX, int endY);

	void pie(int x0, int y0, int x1, int y1, double startAngle, double endAngle);

	void cube(int left, int top, int right, int bottom, int z0, int z1, boolean darkSides);

	void cube(Rectangle r, int z0, int z1, boolean darkSides);

	void cylinder(boolean vertical, Rectangle r, int z0, int z1, boolean darkCover);

	void cone(boolean vertical, Rectangle r, int z0, int z1, boolean darkCover, int conePercent);

	void cone(boolean vertical, int left, int top, int right, int bottom, int z0, int z1, boolean darkCover);

	void pyramid(boolean vertical, int left, int top, int right, int bottom, int z0, int z1, boolean darkSides);

	void setPixel(int x, int y, int z, Color c);

	// Images and effects

	void draw(int x, int y, Image image);

	void draw(Rectangle r, Image image, boolean transparent);

	void draw(Rectangle r, Image image, boolean transparent, boolean proportional);

	void drawBlur(PointDouble[] points, int blurRadius);

	void drawBlur(Rectangle r, int blurRadius, boolean firstBlur);

	void drawBlur(Rectangle r, int blurRadius, int curveSize, boolean firstBlur);
}
