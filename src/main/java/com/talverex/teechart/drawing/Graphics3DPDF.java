/*
 * Turns chart drawing calls into PDF page-content operators and appends them as text bytes to a
 * memory stream taken from a PDFData object. Each shape builds one operator string: stroke colour,
 * width and dash, then fill colour, then a path, then a paint operator such as B, f or S. Numbers
 * are formatted to fixed decimals and commas are turned into dots. Vertical coordinates are
 * flipped against iHeight, which only initWindow sets, so initWindow must run before drawing. Text
 * and images record segments holding stream offsets tracked by prevSegmentEnd, and showImage
 * closes the last one; moveTo and lineTo share the current point fX/fY.
 */
package com.talverex.teechart.drawing;

import com.talverex.teechart.Aspect;
import com.talverex.teechart.Dimension;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.PointDouble;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.exports.PDFData;
import com.talverex.teechart.exports.PDFFonts;
import com.talverex.teechart.misc.MemoryOutputStream;

import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;

public class Graphics3DPDF extends Graphics3DVectorial
{
	
	/**
	 * Three-decimal format used for curve points, text matrices and image placement; DecimalFormat
	 * follows the default locale, so its output can contain a comma until fixSeparator runs.
	 */
	private static DecimalFormat format3 = new DecimalFormat("0.000");
	
	/**
	 * Two-decimal format used for colours, points and rectangle values.
	 */
	private DecimalFormat format = new DecimalFormat("0.00");
	
	// Length 0...1 of a circle with a 0 to 90 degree
    // angle that gives the best approximation of a circle with a Bezier curve
	static final double BEZ = 0.5520000f;
	/**
	 * Negative degrees-to-radians factor; internalArc declares a local of the same value that
	 * shadows this field.
	 */
	private static final double PIDIV180 = -1 * Math.PI / 180;
	private MemoryOutputStream iStream;
	private PDFFonts fonts;
	private PDFData.PDFSegmentList segments;
	/**
	 * Chart height captured by initWindow through theBounds; while it is 0, trVertCoord only
	 * negates y.
	 */
	private int iHeight;
	/**
	 * Current point, set by moveTo and advanced by line and lineTo.
	 */
	private int fX, fY;
	/**
	 * Stream byte count at the last recorded segment, so each new segment stores only the bytes
	 * written since then.
	 */
	private int prevSegmentEnd = 0;
	/**
	 * Scratch string shared by many builders; pdfColor also overwrites it, which works because
	 * each builder assigns it only after its helper calls have returned.
	 */
	private String m_String;
	private PDFData.PDFImages images;

	public Graphics3DPDF(PDFData data, IBaseChart chart) {
		super(chart);
		
		this.setUseBuffer(false);
		
		iStream = data.getStream();
		fonts = data.getFonts();
		segments= data.getSegments();
		images = data.getImages();
	}

	@Override
	public void changed(Object sender) {

	}

	@Override
	public void arc (int x1, int y1, int x2, int y2, int startX, int startY, int endX, int endY)
	{
		
	}
	
	@Override
	public void arc(int x1, int y1, int x2, int y2, double startAngle,
			double sweepAngle) {
		// Mode 1 opens the first Bézier segment with a moveto, and closed=false makes it a stroked
		// arc with no fill colour.
		internalArc( getBrush(),getPen(), x1, y1, x2, y2, startAngle, sweepAngle, 1, false);		
	}

	@Override
	public void clipEllipse(Rectangle r) {

	}

	@Override
	public void clipPolygon(Point[] points) {

	}

	@Override
	public void clipRectangle(Rectangle r) {

	}

	@Override
	public void cone(boolean paintBase, int x, int y, int radiusx, int radiusy,
			int height, int angle, boolean down, int downAngle) {

	}

	@Override
	public void donut( int x1, int y1, int x2, int y2, double startAngle, double sweepAngle, int innerWidth)
	{
	    
	}
	
	@Override
	public void draw(int x, int y, Image image) {
		// PDF places an image by its lower-left corner, so the flipped y is measured from the
		// image bottom; e.g. iHeight 400, y 50, height 100 gives 250.
		internalDraw( image.getWidth(null), image.getHeight(null), x, iHeight - y - image.getHeight(null), image);
	    
	}

	@Override
	public void draw(Rectangle r, Image value, boolean antiAlias, boolean bestQuality) {
		
	}

	public void draw(Rectangle r, Image image) {
		// Same lower-left anchoring as above, using the rectangle's bottom edge.
		internalDraw( r.width, r.height, r.x, iHeight - r.getBottom(), image);
	}

	@Override
	public void drawBeziers(Point[] p) {

	}

	@Override
	protected void drawString(int x, int y, String s, ChartBrush brush) {
		doText(x, y, s, 0.0, brush.getColor());		
	}

	@Override
	public void ellipse(int x1, int y1, int x2, int y2, boolean useBrush) {

	}

	@Override
	public void ellipse(int left, int top, int right, int bottom) {
		// Nothing is written when both brush and pen are hidden; otherwise the fill colour is set
		// even when only the pen shows.
		if ((getBrush().getVisible()) || (getPen().getVisible())) {
			writeToStream(iStream, penProperties(getPen()) + " " + brushProperties(getBrush()) + " ");
		    // Radii and centre; e.g. left 0, right 100, top 0, bottom 50 gives rx 50, ry 25, x0 50
		    // and y0 = iHeight - 25.
		    double rx = (float) (right - left) / 2.0f;
		    double ry = (float) (bottom - top) / 2.0f;
		    double x0 = (float) (left + right) / 2.0f;
		    double y0 = trVertCoord((top + bottom) / 2.0f);

		    // Starts at the rightmost point and adds four cubic quarter-arcs, each with control
		    // points BEZ times the radius from its ends.
		    m_String = format3.format( x0 + rx) + " " + format3.format( y0) + " m ";
		    m_String = m_String + internalBezCurve( ( x0 + rx), ( (float) BEZ * ry + y0), ((float) BEZ * rx + x0), (y0 + ry), x0, ( y0 + ry));
		    m_String = m_String + (internalBezCurve( ( x0 - (float) BEZ * rx), ( y0 + ry), (x0 - rx), ( (float) BEZ * ry + y0), (x0 - rx), y0));
		    m_String = m_String + (internalBezCurve( ( x0 - rx), ( y0 - (float) BEZ * ry), ( x0 - (float) BEZ * rx), (y0 - ry), x0, (y0 - ry)));
		    m_String = m_String + (internalBezCurve( ( x0 + (float) BEZ * rx), ( y0 - ry), ( x0 + rx), (y0 - (float) BEZ * ry), x0 + rx, y0));
		    
		    m_String = fixSeparator( m_String );
		    writeToStream( iStream, m_String);
		    // B fills and strokes, f only fills, S only strokes.
		    if (getBrush().getVisible())
		    {
				if (getPen().getVisible())
				{
					writeToStream( iStream, " B\n");
				}
				else
				{
					writeToStream( iStream, " f\n");
				}
		    }
		    else
		    {
		    	writeToStream(iStream,  " S\n");
		    }
		}
	}

	@Override
	public void eraseBackground(int x, int y, int width, int height) {

	}

	@Override
	public boolean fillPieSegment(int x1, int y1, int x2, int y2, int startAngle, int sweep, int index) {
		return false;
	}

	@Override
	public void fillRectangle(ChartBrush brush, int x1, int y1, int x2, int y2) {

	}

	public void gradientFill(int x, int y, int width, int height,
			Color startColor, Color endColor, GradientDirection direction) {

	}

	@Override
	public void horizontalLine(int x1, int x2, int y) {
		// Each line becomes its own path with its own pen settings.
		moveTo( x1, y);
		lineTo( x2, y);		
	}

	@Override
	public void initWindow(Aspect aspect, Rectangle bounds, int z) {
		super.initWindow( aspect,  bounds,  z);
		// Reads the chart height after the base class has set up the window.
		theBounds();
	}

	@Override
	public void line(int x1, int y1, int x2, int y2) {
		moveTo( x1, y1);
		lineTo( x2, y2);
	}

	@Override
	protected void line(ChartPen pen, Point p1, Point p2) {
		moveTo( p1.x, p1.y);
		// Uses the supplied pen instead of the current one, then leaves the current point at p2.
		m_String = (penProperties( pen) + " " + pointToStr( fX, fY) + " m " + pointToStr( p2.x, p2.y) + " l S\n");
		writeToStream( iStream, m_String);
		fX = p2.x;
		fY = p2.y;		
	}

	@Override
	public void lineTo(int x, int y) {
		// Each call emits a complete moveto-lineto-stroke path with the pen state, so consecutive
		// lineTo calls are separate paths and are not joined.
		m_String = (penProperties( getPen()) + " " + pointToStr( fX, fY) + " m " + pointToStr( x, y) + " l S\n");
		writeToStream( iStream, m_String);
		fX = x;
		fY = y;		
	}

	@Override
	public void measureString(Dimension s, ChartFont font, String text) {
		// Measured sizes are scaled by 0.75; setSize takes width first, then height.
		double scale = fontDPI();
		super.measureString(s, font, text);
		s.setSize(s.getWidth() * scale, scale * s.getHeight());
	}

	@Override
	public void moveTo(int x, int y) {
		fX = x;
		fY = y;		
	}

	@Override
	public void pie(int x1, int y1, int x2, int y2, double startAngle, double endAngle) {
		// The end angle is turned into a sweep; mode 0 joins the first arc point to the centre
		// with a lineto, and closed=true starts the path at the centre.
		internalArc( getBrush(), getPen(), x1, y1, x2, y2, startAngle, endAngle - startAngle, 0, true);		
	}

	@Override
	public void pixel(int x, int y, int z, Color color) {
		// Sets the current pen colour, which stays set for later drawing; the point is a
		// zero-length stroke at the projected 3D position.
		getPen().setColor(color);
		
		Point p = calc3DPos(x, y, z);
		
	    moveTo( p);
	    lineTo( p);
	}

	@Override
	public void polyLine(Point[] points) {
		// noBrush=true leaves the path open and only strokes it.
		internalPolygon(getBrush(), getPen(), true, points);		
	}

	@Override
	public void polygon(ChartBrush brush, Point[] points) {

	}

	@Override
	public void polygon(Point[] points) {
		// noBrush=false closes the path with h and fills it when the brush is visible.
		internalPolygon(getBrush(), getPen(), false, points);		
	}

	@Override
	public void polygon(PointDouble[] points) {

	}

	@Override
	public void prepareDrawImage() {

	}

	@Override
	public void rectangle(Rectangle r) {
		internalRect( getBrush(), r, true);		
	}

	@Override
	public void rectangle(ChartBrush brush, Rectangle rect) {

	}

	@Override
	public void resetState() {
		this.reset();
	}

	@Override
	public void resetTransform() {

	}

	@Override
	public void rotateLabel(int x, int y, String text, double angle) {
		ChartFont font = getFont();
		
		// The shadow is written first at the shadow offset so the main text lands on top;
		// 0.01745329 converts degrees to radians.
		if (font.shouldDrawShadow())
		   doText(x + font.getShadow().getWidth(), y + font.getShadow().getHeight(),
			  text, angle * 0.01745329, font.getShadow().getColor());
		
		  doText(x, y, text, angle * 0.01745329, font.getColor());		
	}

	@Override
	public void rotateTransform(Point center, double angle) {

	}

	@Override
	public void roundRectangle(Rectangle rect, int width, int height) {
		// Corner sizes are not used, so the output matches rectangle.
		internalRect(getBrush(), rect, true);		
	}

	@Override
	public void setPixel(int x, int y, int z, Color color) {
	}

	@Override
	public void sphere(int x1, int y1, int x2, int y2) {

	}

	@Override
	public void sphere(int x1, int y1, int x2, int y2, boolean wireframe) {

	}

	@Override
	protected void transparentEllipse(int x1, int y1, int x2, int y2) {

	}

	@Override
	public void unClip() {
	}

	@Override
	public void verticalLine(int x, int y1, int y2) {
		moveTo(x, y1);
		lineTo(x, y2);
	}
	
    /**
     * Writes one cubic Bézier for an arc of half-width extent centred on angle theta, always using
     * the larger radius; a cm matrix from internalArc squashes the circle. segment 1 starts with
     * moveto, 0 with lineto, and any other value continues from the current point.
     */
    private void arcSegment(double xCenter, double yCenter,
            double radiusX, double radiusY,
            double theta, double extent, int segment, double direction)
   {
		double x0, y0, x1, y1, x2, y2, x3, y3;
		
		// The start point lies at angle -extent (sign set by direction) before rotation by theta.
		double angle = Math.abs(extent);
		double v = Math.cos(angle);
		double v1 = Math.sin(angle);
		double radius = (radiusX < radiusY) ? radiusY : radiusX;
		Point.Double result = rotate (radius * v, -direction * radius * v1, theta);
		
		x0 = xCenter + result.x;
		y0 = yCenter + result.y;			
		
		if (segment == 1)
		   m_String = format3.format( x0) + " " + format3.format( y0) + " m\n";
		else
			if (segment == 0)
				m_String = format3.format( x0) + " " + format3.format( y0) + " l\n";
			else
				m_String = "";
		
		// Bezier control points and end point of the segment, before rotation
		double xs = radius * v;
		double ys0 = v1 * (direction * radius);
		// Control points for a symmetric arc from -a to a: x = (4 - cos a)/3·r, y = (1 - cos
		// a)(cos a - 3)/(3 sin a)·r. For a = π/4 that gives x ≈ 1.098r and y ≈ -0.317r; a zero
		// extent makes y 0/0.
		double cp1x = (4.0 - v) * radius / 3.0;
		double cp1y = radius * direction * (1.0 - v) * (v - 3.0) / (3.0 * v1);
		double cp2x = cp1x;
		double cp2y = -cp1y;
		
		result = rotate (cp1x, cp1y, theta);
		x1 = xCenter + result.x;
		y1 = yCenter + result.y;

		result = rotate (cp2x, cp2y, theta);
		x2 = xCenter + result.x ;
		y2 = yCenter + result.y;

		result = rotate (xs, ys0, theta);
		x3 = xCenter + result.x;
		y3 = yCenter + result.y;		
			
		m_String = m_String + internalBezCurve(x1, y1, x2, y2, x3, y3);
		
        m_String = fixSeparator(m_String );        
        writeToStream( iStream, m_String);
   }    
    
    private String brushProperties( ChartBrush brush)
	{
		return pdfColor( brush.getColor()) +	" rg";	
	}
    
	/**
	 * Draws with the current font field; the colour goes in as a fill colour because PDF fills
	 * glyphs by default.
	 */
	final private  void doText ( double xpos, double ypos, String str, double theRotationAngle, Color theTextColor ) 
	{
		ChartFont actFont = font;
		
		writeToStream( iStream, pdfColor( theTextColor) + " rg ");
	    writeToStream( iStream, "BT ");

	    // A segment is recorded right after "BT ", storing the one-based font id and the length of
	    // the font's dictionary name, so the font's operand position can be found in the stream.
	    int fontID = fonts.findFont(actFont);

		segments.add(iStream.getCount() - prevSegmentEnd, fontID + 1, fonts.get(fontID).getDictFontName().length());
		prevSegmentEnd = iStream.getCount();
		
	    // The Tf size is the font's integer size.
	    writeToStream( iStream, " " + Integer.toString(actFont.getSize()) + " Tf ");
		
		double xpos_rel = 0.0;
		
		// Alignment offset along the text direction: half the width for CENTER, the full width for
		// FAR, zero otherwise.
		if (getTextAlign() == StringAlignment.CENTER)
			xpos_rel = textWidth( str) * 0.5f;
		else if (getTextAlign() == StringAlignment.FAR)
			xpos_rel = textWidth( str);
	    
		double ypos_rel = textHeight( str) / fontDPI();
		// Moves the anchor by half the text height before flipping to PDF coordinates.
		ypos = trVertCoord( ypos - (0.5 * ypos_rel) );
	    
		double angl_cos = Math.cos(theRotationAngle);
	    double angl_sin = Math.sin(theRotationAngle);
	    
	    // Text matrix is [cos sin -sin cos tx ty]; the translation subtracts the rotated alignment
	    // offset, so with angle 0, width 40 and CENTER alignment, tx = x - 20.
	    m_String = format3.format( angl_cos) + " " + format3.format( angl_sin) + " " + format3.format(-1 * angl_sin);
	    m_String += " " + format3.format( angl_cos) + " " + format3.format( xpos - (xpos_rel * angl_cos - ypos_rel * angl_sin));
	    m_String += " "  + format3.format( ypos - (xpos_rel * angl_sin + ypos_rel * angl_cos)) + " Tm ";
	    m_String = fixSeparator( m_String );
	    
	    writeToStream( iStream, m_String);
	    // Backslashes are escaped first, then parentheses, so the string is a valid PDF literal.
	    writeToStream( iStream, ("(" + textToPDFText( str) + ") Tj "));
	    
	    writeToStream( iStream, "ET \n");		
	}

	/**
	 * Fixes the decimal separator to . 
	 */
	private static String fixSeparator( String s) {
		// Needed because the DecimalFormat fields follow the default locale, and PDF numbers
		// require a dot.
		return s.replace(',', '.');
	}

	private static double fontDPI() {
		return 0.75;
	}
	
	private void internalArc(ChartBrush brush, ChartPen pen, int x1,
			int y1, int x2, int y2, final double startAngle, final double sweepAngle,
			int mode, boolean closed) {
		final double PIDIV180 = -Math.PI / 180;

		// A hidden brush and a hidden pen together produce no output at all.
		if ((!brush.getVisible()) && (!pen.getVisible())) return;
		
		writeToStream( iStream, penProperties( pen));
		// A fill colour is written only for closed shapes whose brush is visible.
		if ((brush.getVisible()) && (closed))
		   writeToStream( iStream, " " + brushProperties( brush) + "\n");
		else
		   writeToStream( iStream, " ");

		double centerX = (float)(x1 + x2)*0.5f;
		double centerY = (float)(y1 + y2)*0.5f;
		final double w = (float)(x2 - x1)*0.5f;
		final double h = (float)(y2 - y1)*0.5f;
		final double pen_h =  w;
		final double pen_v =  h;
		// For unequal axes the whole arc is drawn as a circle of the larger radius and squashed by
		// a "cm" matrix inside q/Q, which keeps the centre fixed; e.g. w 100, h 50, PDF centreY 200
		// gives "1 0 0 0.500 0 100.000 cm".
		boolean do_scale = (w != h);
		
		if (do_scale) {
			writeToStream( iStream, "q\n");
			if (w > h) {
				double ratio = h / w;
				m_String = "1 0 0 " + format3.format( ratio) + " 0 " + format3.format( trVertCoord(centerY) * (1.0 - ratio));
			}
			else {
				double ratio = w / h;
				m_String = format3.format( ratio) + " 0 0 1 " + format3.format( centerX * (1.0 - ratio)) + " 0";
			}
			m_String = fixSeparator( m_String );
			m_String = m_String + " cm\n";
			writeToStream(iStream,  m_String);
		}
		


		// The negative factor reverses angle direction for PDF's upward y axis. A negative begin
		// is moved into range by a single 2π, e.g. a start of 90° gives -π/2, which becomes 3π/2.
		double angleBegin = startAngle * PIDIV180;
		double angleSweep = sweepAngle * PIDIV180;
		
		if (angleBegin < 0)
			angleBegin += 2 * Math.PI;
		
		double angleEnd = angleBegin + angleSweep;

		if (angleEnd < 0)
			angleEnd += 2.0 * Math.PI;
		
		// The closed path starts at the centre; pointToStr flips y itself, and only after this is
		// centerY flipped for arcSegment.
		if (closed)
			writeToStream(iStream, pointToStr( centerX, centerY) + " m\n");
		
		
		centerY = trVertCoord(centerY);
		double direction = 1; 
		
		// A sweep that ends below its start runs clockwise, so direction flips the sign of each
		// segment's y values.
		if (angleEnd < angleBegin)
			direction = -1.0;

		int segments = 1;
		double MAX_RANGE = Math.PI / 2.0; 
				
		// Uses the smallest segment count that keeps each piece within 90°; e.g. a 200° sweep
		// needs 3 segments of about 66.7°.
		while ((Math.abs(angleSweep) / (double) segments) > MAX_RANGE)
			segments++;
		
		double segmentRange = angleSweep / segments;
		double segmentRangeDIV2 = 0.5*segmentRange;
		// theta starts half a segment in, because arcSegment draws symmetrically about its centre
		// angle.
		double theta = angleBegin + segmentRangeDIV2;
		
		for (int s = 0; s < segments; s++) {					
			// Only the first segment uses the caller's mode; later ones continue the current path.
			if( s == 0)
		       arcSegment(centerX, centerY, pen_h, pen_v,
				       theta, segmentRangeDIV2, mode, direction);
			else
				   arcSegment(centerX, centerY, pen_h, pen_v,
						   theta, segmentRangeDIV2, -1, direction);
					
			theta += segmentRange;
		}
		
		// Closed shapes close with h and then fill-and-stroke (B) or fill (f); s closes and
		// strokes; open arcs only stroke.
		if ((brush.getVisible()) && (closed)) {
			if (pen.getVisible())
			   writeToStream( iStream, " h B\n");
			else
			   writeToStream( iStream, " h f\n");
		}
		else
			if (closed)
				writeToStream( iStream, " s\n");
			else
				if (!closed)
					writeToStream( iStream, " S \n");
		
		
		// Q restores the state saved by q, dropping the scaling matrix.
		if (do_scale) writeToStream( iStream, "Q\n");		
	}

	private static String internalBezCurve(double ctrl1x, double ctrl1y, double ctrl2x, double ctrl2y,
			double endx, double endy) {
		
		String result = format3.format( ctrl1x) + " " + format3.format( ctrl1y) + " " +
				 format3.format( ctrl2x) + " " + format3.format( ctrl2y) + " " +
				 format3.format( endx) + " " + format3.format( endy) + " c\n";
	    return result; 
	}

	private void internalDraw(double width, double height, double x, double y, Image image) {
		int imageID = images.findImage(image);
				

		// q ... cm scales PDF's unit image square to width by height at (x, y); Q restores the
		// graphics state.
		writeToStream( iStream, "q ");
	    m_String = format3.format( width) + " 0 0 ";
	        
	    m_String = m_String + (format3.format( height) + " " + format3.format( x) + " ");
	    m_String = m_String + (format3.format( y));
	    m_String = fixSeparator( m_String );
	    m_String = m_String + (" cm ");
	    writeToStream( iStream, m_String);
	    
	    // The segment marks the offset just before Do, whose PDF operand is the XObject name; it
	    // stores the one-based image id and that name's length.
	    segments.add(iStream.getCount() - prevSegmentEnd, imageID + 1, images.get(imageID).getImageName().length());
	    prevSegmentEnd = iStream.getCount();
	    
	    m_String = (" Do Q\n");
	    writeToStream( iStream, m_String);
		
	}

	private void internalPolygon(ChartBrush brush, ChartPen pen,
			boolean noBrush, Point[] points) {
		if ((brush.getVisible()) || (pen.getVisible()))
		{
			  if( getPen().getVisible())
			       writeToStream( iStream, penProperties( pen) + " ");
			       
			  // The first point starts the path, so an empty array throws here.
			  writeToStream( iStream, pointToStr( points[ 0].x, points[ 0].y) + " m\n");
			  for( int t = 1; t < points.length; t++)
			       writeToStream( iStream, pointToStr( points[ t].x, points[ t].y) + " l\n");
			  
			  // Only filled polygons are closed with h; polylines stay open.
			  if( !noBrush)
			      writeToStream( iStream, "h ");

			   
			  if( (brush.getVisible()) && (!noBrush))
			  {
				  writeToStream( iStream, brushProperties( brush));
				  
				  if( pen.getVisible())
				      writeToStream( iStream, " B\n");
				  else
				      writeToStream( iStream, " f\n");
			  }
			  
			  else 
			      writeToStream( iStream, " S\n"); 
		}
	}

	private void internalRect(ChartBrush brush, Rectangle rect, boolean allowPen) {
		// Returns early when the brush is hidden and the pen is either not allowed or hidden.
		if ((!brush.getVisible()) && (!((allowPen) && (getPen().getVisible())) ))
			return;
		
		// PDF's re takes the lower-left corner, so the bottom edge is flipped; e.g. iHeight 400
		// with bottom 150 gives y 250.
		int y_top = trVertCoord( rect.getBottom());
		
		m_String = penProperties( getPen()) + " " + brushProperties( brush) +" ";
		m_String = m_String +format.format( rect.getLeft()) + " " + format.format( y_top) + " ";
		m_String = m_String +format.format( rect.width) + " " + format.format( rect.height) + " re";

		
		m_String = fixSeparator( m_String );
		writeToStream( iStream, m_String);
		if (brush.getVisible())
		{
			if (getPen().getVisible())
			{
				writeToStream( iStream, " B\n");
			}
			else			
				writeToStream( iStream, " f\n");
		}
		else		  
			writeToStream( iStream, " S\n");
	}

	/**
	 * Create the color string for PDF in format 0.00 0.00 0.00
	 */
	private String pdfColor( Color col) {
		
		// Each 0–255 channel is scaled to 0–1 and printed with two decimals; e.g. 128 becomes
		// 0.50.
		double r = (float) col.getRed()/255;
		double g = (float) col.getGreen()/255;
		double b = (float) col.getBlue()/255;
		
		m_String = format.format( r) + " " + format.format( g) + " " + format.format( b);
		
		return fixSeparator(m_String );
	}

	private String penProperties(ChartPen pen) {
		return pdfColor( pen.getColor()) + " RG " + Integer.toString(pen.getWidth()) + " w " + penStyle( pen.getStyle());
	}

	private static String penStyle( DashStyle style) {
		// Builds PDF dash arrays with a phase; every other style maps to the solid pattern "[ ] 0
		// d".
		return style == DashStyle.DASH ? "[3 3] 0 d"
				: style == DashStyle.DOT ? "[2] 1 d" : 
					style == DashStyle.DASHDOT ? "[3 2] 2 d" : style == DashStyle.DASHDOTDOT ? "[3 2 2 2 2] 2 d" : "[ ] 0 d";
	}
	
	@Override
	public String pointToStr(double x, double y) {
		// Flips y into PDF's bottom-up space before formatting.
		y = trVertCoord(y);
	
    m_String = format.format( x) + " " + format.format( y);
    return fixSeparator( m_String);
	}

	private String pointToStr(int x, int y)
	{
		return pointToStr( (double) x, (double) y);
	}
	
	private static Point.Double rotate(double x, double y, double angle) {
		
		double v = Math.cos(angle);
		double v1 = Math.sin(angle);
		// A standard counter-clockwise rotation of (x, y) by angle radians.
		double v2 = v * x - v1 * y;
		double v3 = v * y + v1 * x;

		return new Point.Double( v2, v3);
	}
	
	private static String textToPDFText(String theString) {
	    return theString.replace("\\","\\\\").replace("(","\\(").replace(")","\\)");
	}
	
	private void theBounds()
	{
		  iHeight = getChart().getHeight();
	}
	
	private double trVertCoord(double val) {
		// Turns a top-down y into PDF's bottom-up y; e.g. iHeight 400 with y 100 gives 300.
		return iHeight - val;
	}

	/**
	 * Reverse the vertical component for PDF coordinate system
	 * since that vertical 0 point is bottom-left while in java its top-left
	 */
	private int trVertCoord(int val) {
		return iHeight - val;
	}
	

	@Override
	public int sizeToDIP (float size)
	{
		// Sizes are only truncated to int, with no DPI conversion.
		return (int) size;
	}
	
	@Override
	public int sizeToUnit (int Unit, float size)
	{
		return (int) size;
	}	
	
	private static void writeToStream( OutputStream os, String out) {
		// getBytes uses the platform's default charset; any IOException is dropped, so drawing
		// goes on.
		byte [] buf = out.getBytes();
		
		try {
			os.write(buf);
		} catch (IOException e) {
		}
	}
	
	@Override
	public void showImage() {
		// Closes the last segment with id -1 and length 0, covering the bytes written after the
		// last marker.
		segments.add(iStream.getCount() - prevSegmentEnd, -1, 0);
	}

}
