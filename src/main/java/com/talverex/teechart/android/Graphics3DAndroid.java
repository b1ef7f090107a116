/*
 * Draws chart primitives onto an Android Canvas that setGraphics must supply before any drawing
 * call. Filled shapes are painted with the brush first and then outlined with the pen, so the
 * outline stays on top. moveTo, line and lineTo share the currentX and currentY position. Clip
 * methods and transforms both push canvas saves: clipCount lets unClip pop only clip saves, while
 * restoreCount records the save that restore and resetTransform return to.
 */
package com.talverex.teechart.android;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.TypedValue;

import com.talverex.teechart.Dimension;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TChart;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.DashStyle;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Image;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;

public class Graphics3DAndroid extends Graphics3D {

	/**
	 * Null until setGraphics receives a Canvas; every drawing method dereferences it.
	 */
	private Canvas canvas;

    /**
     * Pen position: set by moveTo and by each line call, and read by lineTo.
     */
    protected int currentX;
    protected int currentY;

    // Remember last call to save() or rotateTransform()
    int restoreCount = 0;

    // Saves pushed by the clip methods and not yet popped by unClip
    int clipCount = 0;

    /**
     * Scratch objects overwritten on every drawString or measureString call.
     */
    private final Dimension textSize = new Dimension(0, 0);
    private final Rect textBounds = new Rect();
	
	protected void sphereEnh(int x0, int y0, int x1, int y1) {}	
	protected void transparentEllipse(int x0, int y0, int x1, int y1) {}

    public Graphics3DAndroid(IBaseChart chart) {
		super(chart);
	}
	
	private static final Rect toRect(final Rectangle r) {
		return new Rect(r.x, r.y, r.getRight(), r.getBottom());
	}

	private static final RectF toRectF(final Rectangle r) {
		return new RectF(r.x, r.y, r.getRight(), r.getBottom());
	}

	// Non-solid pens on hardware accelerated views are drawn as paths
	private boolean usePath(ChartPen pen) {
		return (pen.getStyle() != DashStyle.SOLID) && (Build.VERSION.SDK_INT >= 11) 
			? ((TChart)chart.getParent()).isHardwareAccelerated() : false;
	}
	
	/**
	 * Android angles run clockwise from three o'clock, so 180 is added to the start; angleTo is
	 * the sweep. For example, 0 and 90 start at nine o'clock and sweep a quarter turn clockwise.
	 * Passing false for useCenter draws only the curve, not a wedge.
	 */
	public void arc(int x0, int y0, int x1, int y1, double angleFrom, double angleTo) {
        if (pen.visible) {
            final RectF rectF = new RectF(x0, y0, x1, y1);
            canvas.drawArc(rectF, (float) angleFrom + 180, (float) angleTo, false, pen.getPaint());
        }
	}

	@Override
	public void arc(int rx, int ry, int x0, int y0, int x1, int y1, int xa,
			int ya) {
	}

	@Override
	public void clipEllipse(Rectangle rectBounds) {

		// Every clip method saves first and increments clipCount, so each clip must be balanced by
		// one unClip call.
		final Path clipPath = new Path();
		clipPath.addOval(toRectF(rectBounds), Path.Direction.CCW);

		canvas.save();
		clipCount++;
		canvas.clipPath(clipPath, Region.Op.INTERSECT);
	}

	@Override
	public void clipPolygon(Point[] points) {

		final Path clipPath=new Path();
		// At least one point is required, since points[0] is read unconditionally. The path is not
		// closed explicitly; clipping treats it as a filled region.
		clipPath.moveTo(points[0].x, points[0].y);
		for(int t=1;t<points.length;t++)
			clipPath.lineTo(points[t].x, points[t].y);
		
		canvas.save();
		clipCount++;
		canvas.clipPath(clipPath, Region.Op.INTERSECT);
	}

	@Override
	public void clipRectangle(Rectangle r) {
		canvas.save();
		clipCount++;
		canvas.clipRect(toRect(r), Region.Op.INTERSECT);
	}

	@Override
	public void draw(int x, int y, Image image) {
		if(image.bitmap!=null)
			canvas.drawBitmap(image.bitmap, x, y, null);
	}

	@Override
	public void draw(Rectangle r, Image image, boolean Transparent,
			boolean Proportional) {

        Bitmap aux = image.bitmap;
		// A scaled copy is made only when both width and height differ. Otherwise the original
		// bitmap is stretched by drawBitmap into the destination rectangle.
		if ((!Proportional) && (aux.getWidth() != r.width) && (aux.getHeight() != r.height))
				aux = Bitmap.createScaledBitmap(aux, r.width, r.height, false);

		canvas.drawBitmap(aux, null, new Rect(r.x, r.y, r.getRight(), r.getBottom()), null);
	}

	@Override
	public void ellipse(int x0, int y0, int x1, int y1) {

		final RectF rectF = new RectF(x0, y0, x1, y1);

		if(brush.getVisible())
			canvas.drawOval(rectF, brush.getPaint(new Rectangle(x0, y0, x1 - x0, y1 - y0)));

		if(pen.getVisible())
			canvas.drawOval(rectF, pen.getPaint());
	}

	@Override
	protected void drawString(int x, int y, String text, ChartBrush brush) {

		// The font zoom is a percentage, so 150 becomes a scale of 1.5.
		final Paint paint=font.getPaint((float)(chart.getAspect().getFontZoom()*0.01));

		paint.getTextBounds(text, 0, text.length(), textBounds);
		// Two pixels are added to the measured ink width. The height comes from getFontHeight, not
		// from the text bounds.
		textSize.width = textBounds.width() + 2;
		textSize.height = getFontHeight();

		if(paint.getColor()!=brush.getColor().getRGB())
            paint.setColor(brush.getColor().getRGB());
		
		final StringAlignment a = getTextAlign();
		
		// For example, with a width of 40, CENTER moves x left by 20 and FAR moves it left by 40.
		if (a == StringAlignment.CENTER)
			x -= textSize.width / 2;
		else if (a == StringAlignment.FAR)
			x -= textSize.width;
		
		// drawText positions by baseline, so adding the font height less 2 makes y act as the top
		// of the text.
		canvas.drawText(text, x, y + textSize.height - 2, paint);
	}
	
	@Override
	protected void line(ChartPen p, Point a, Point b) {
		line(a.x, a.y, b.x, b.y, p);
	}
	
	@Override
	public void ellipseEnh(int x0, int y0, int x1, int y1) {

	}

	@Override
	public void eraseBackground(int x0, int y0, int x1, int y1) {
		// drawPaint covers the whole current clip. The coordinates only form the rectangle handed
		// to the brush paint.
		canvas.drawPaint( brush.getPaint( new Rectangle( x0, y0, x1-x0, y1-y0 )));
	}
	
	public boolean fillPieSegment(int x0, int y0, int x1, int y1,
			int startAngle, int endAngle, int borderRadius) {

		return false;
	}

	@Override
	public void fillRectangle(ChartBrush b, int x, int y, int width,
			int height) {

		final Rect rect = new Rect( x, y, x + width, y + height );
        canvas.drawRect( rect, b.getPaint( new Rectangle( x, y, width, height ) ) );
	}

	@Override
	public Object getGraphics() {
		return canvas;
	}

	@Override
	public void horizontalLine(int x0, int x1, int y) {
		line(x0, y, x1, y);
	}

	@Override
	public void line(int x0, int y0, int x1, int y1) {
       line(x0, y0, x1, y1, pen);
	}

    protected void line(int x0, int y0, int x1, int y1, ChartPen p)
    {
        // A non-solid pen on a hardware-accelerated view is stroked as a two-point path; every
        // other pen uses drawLine.
        if (usePath(p)) {
            final Path path = new Path();
            path.moveTo(x0, y0);
            path.lineTo(x1, y1);
            canvas.drawPath(path, p.getPaint());
        }
        else canvas.drawLine(x0, y0, x1, y1, p.getPaint());
        // The endpoint becomes the current position, so a following lineTo continues from here.
        currentX = x1;
        currentY = y1;
    }

	@Override
	public void lineTo(int x, int y) {
		line(currentX, currentY, x, y, pen);
	}

	@Override
	public void measureString(Dimension result, ChartFont f, String text) {
		// Both dimensions come from the text bounds plus 2 pixels, whereas drawString uses
		// getFontHeight for the height.
		f.getPaint((float)(chart.getAspect().getFontZoom()*0.01)).getTextBounds(text, 0, text.length(), textBounds);		
		result.width = textBounds.width() + 2;
		result.height = textBounds.height() + 2;
	}

	@Override
	public void moveTo(int x, int y) {
		currentX = x;
		currentY = y;		
	}

	@Override
	public void pie(int x0, int y0, int x1, int y1, double startAngle, double endAngle) {

		final RectF rectF = new RectF(x0, y0, x1, y1);

		// Unlike arc, the start angle is used unchanged. For example, 30 to 120 gives a sweep of
		// 90, and useCenter true closes the shape into a wedge.
		final float sweep = (float)(endAngle - startAngle);

		if(brush.getVisible())
			canvas.drawArc( rectF, (float) startAngle, sweep, true, brush.getPaint(new Rectangle(x0, y0, x1 - x0, y1 - y0)));

		if(pen.getVisible())
			canvas.drawArc(rectF, (float) startAngle, sweep, true, pen.getPaint());
	}

	@Override
	public void pixel(int x0, int y0, int z, Color c) {
		canvas.drawPoint(x0, y0, brush.getPaint());
	}

	@Override
	public void polyLine(Point[] points) {

		final Path path=new Path();
		// Needs at least one point. The path stays open and is stroked with the current pen.
		path.moveTo(points[0].x, points[0].y);
		for(int t=1;t<points.length;t++)
			path.lineTo(points[t].x, points[t].y);
		
		canvas.drawPath(path, pen.getPaint());
	}

	@Override
	public void polygon(ChartBrush b, Point[] points) {
		
		final Path path = new Path();
		path.moveTo(points[0].x, points[0].y);
		for(int t=1;t<points.length;t++)
			path.lineTo(points[t].x, points[t].y);

		// Fills with the given brush only; no outline is drawn.
		canvas.drawPath(path, b.getPaint(points));
	}

	@Override
	public void polygon(PointDouble[] points) {

		final Path path = new Path();
		path.moveTo((float)points[0].x, (float)points[0].y);
		for(int t=1;t<points.length;t++)
			path.lineTo((float)points[t].x, (float)points[t].y);

		if(brush.getVisible())
			canvas.drawPath(path, brush.getPaint(points));

		if(pen.getVisible())
			canvas.drawPath(path, pen.getPaint());		
	}

	@Override
	public void polygon(Point[] points) {

		final Path path=new Path();
		path.reset();
		
		path.moveTo(points[0].x, points[0].y);

		for(int t=1;t<points.length;t++)
			path.lineTo(points[t].x, points[t].y);
		
		if(brush.getVisible())
			canvas.drawPath(path, brush.getPaint(points));

		if(pen.getVisible())
			canvas.drawPath(path, pen.getPaint());		
	}

	@Override
	public void rectangle(Rectangle r) {

		// Rect takes right and bottom edges, derived from the Rectangle's position and size.
		final Rect fillRect = new Rect( r.x, r.y, r.getRight(), r.getBottom());

		if( brush.getVisible() ) {
            // A brush image, when present, is stretched over the rectangle in place of the brush
            // paint.
            final Image image = brush.getImage();
            if (image != null && image.bitmap != null)
                canvas.drawBitmap(image.bitmap, null, fillRect, null);
            else canvas.drawRect(fillRect, brush.getPaint(r));
        }

		if(pen.getVisible())
		{
            if (usePath(pen)) {
                final Path path = new Path();
                // The outline returns explicitly to the top-left corner so the dashed path forms a
                // full loop.
                path.moveTo(fillRect.left, fillRect.top);
                path.lineTo(fillRect.right, fillRect.top);
                path.lineTo(fillRect.right, fillRect.bottom);
                path.lineTo(fillRect.left, fillRect.bottom);
                path.lineTo(fillRect.left, fillRect.top);
                canvas.drawPath(path, pen.getPaint());
            }
            else canvas.drawRect(fillRect, pen.getPaint());
        }
	}

	@Override
	public void rectangle(ChartBrush b, Rectangle r) {

		final Rect rect = new Rect( r.x, r.y, r.getRight(), r.getBottom());
		canvas.drawRect(rect, b.getPaint(r));
	}

	@Override
	public void resetState() {		
	}

	@Override
	public void restore() {
        // Does nothing until save or rotateTransform has recorded a count.
        if (restoreCount > 0) canvas.restore();
	}

    @Override
	public void rotateTransform(Point panelPoint, double roundangle) {
        // restoreCount holds the value that resetTransform passes to restoreToCount, which pops
        // this save and every save made after it.
        restoreCount = canvas.save(Canvas.MATRIX_SAVE_FLAG);
		// Canvas rotation is clockwise, so 360 minus the angle turns counterclockwise. For
		// example, 90 becomes 270.
		canvas.rotate((float)(360 - roundangle), panelPoint.x, panelPoint.y);
	}
	
	@Override
	public void roundRectangle(Rectangle r, int rx, int ry) {

		final RectF rect = toRectF(r);

		if(brush.getVisible())
			canvas.drawRoundRect(rect, rx, ry, brush.getPaint(r));

		if(pen.getVisible())
			canvas.drawRoundRect(rect, rx, ry, pen.getPaint());		
	}

	@Override
	public void setGraphics(Object obj) {
		// Any object that is not a Canvas is ignored, leaving the previous canvas in place.
		if(obj instanceof Canvas)
			canvas=(Canvas)obj;
	}

	@Override
	public void setPixel(int x, int y, int z, Color c) {
		final Paint p = brush.getPaint();
		// The color stays set on the brush paint after this call.
		p.setColor(c.getRGB());
		canvas.drawPoint(x, y,p);
	}

	@Override
	public void showImage() {
	}

	@Override
	public void unClip() {
        // The counter ensures unClip restores only saves pushed by the clip methods, not those
        // from save or rotateTransform.
        if (clipCount > 0) {
            clipCount--;
            canvas.restore();
        }
	}

	@Override
	public void verticalLine(int x, int y0, int y1) {
        line(x, y0, x, y1);
	}

	@Override
	public void save() {
        restoreCount = canvas.save(Canvas.ALL_SAVE_FLAG);
	}

	@Override
	public void drawBlur(PointDouble[] drawPoints, int blurRadius) {
		// The mask filter is set on the paint returned by getBrush().getPaint() and cleared after
		// drawing, so later fills are not blurred.
		final Paint paint = getBrush().getPaint();
        paint.setMaskFilter(new BlurMaskFilter(blurRadius<=0 ? 1 : blurRadius, BlurMaskFilter.Blur.NORMAL));
        polygon(drawPoints);
        paint.setMaskFilter(null);
	}

	@Override
	public void drawBlur(Rectangle rect, int blurRadius, boolean firstBlur) {
		
		final Paint paint=getBrush().getPaint();		
		// A zero or negative radius is replaced by 1; the BlurMaskFilter radius must be positive.
		paint.setMaskFilter(new BlurMaskFilter(blurRadius<=0 ? 1 : blurRadius, BlurMaskFilter.Blur.NORMAL));
		
		// firstBlur selects an oval shadow; otherwise a rectangular one is drawn.
		if (firstBlur)
			canvas.drawOval(toRectF(rect), paint);
		else canvas.drawRect(toRect(rect), paint);
		
		paint.setMaskFilter(null);
	}

	@Override
	public void resetTransform() {
        if (restoreCount > 0) canvas.restoreToCount(restoreCount);
	}

	@Override
	public void prepareDrawImage() {
	}

	@Override
	public int sizeToDIP(float size)
	{
		return sizeToUnit(TypedValue.COMPLEX_UNIT_DIP, size);
	}
	
	@Override
	public int sizeToUnit(int Unit, float size)
	{
		// applyDimension scales by the display metrics, and the result is truncated to int. For
		// example, 10 DIP at density 2.0 gives 20.
		return (int)TypedValue.applyDimension(Unit, size, ((TChart)this.chart.getParent()).getContext().getResources().getDisplayMetrics());
	}

	@Override
	public void rotateLabel(int x0, int y0, String text, double angle) {
		// This uses its own save and restore, leaving restoreCount untouched. Translating first
		// makes the rotation pivot on the label's anchor point.
		canvas.save();
		canvas.translate(x0, y0);
		// The angle is negated so that positive angles turn the text counterclockwise on screen.
		canvas.rotate(-(float)angle);
		textOut(0, 0, text);
		canvas.restore();
	}
	
}
