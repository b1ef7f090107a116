/*
 * Draws a text box, with an optional callout line, on top of the chart and reports mouse presses
 * inside it. After the chart has painted, drawText asks getTextBounds to measure the text and find
 * the box: from the shape's own custom position, or from a corner or centre preset through
 * calcTempPosition. It then paints the shape, writes each line with the chosen alignment and draws
 * the callout from the box edge toward the callout's point. The shape's bounds are swapped for the
 * computed box while drawing and then restored or resized. clicked and mouseEvent hit-test against
 * the bounds that drawText leaves behind. Setting the width or height switches the box to a fixed
 * custom size.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.MultiLine;
import com.talverex.teechart.PositionUnits;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextShapePosition;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.Graphics3D;
import com.talverex.teechart.drawing.Point;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.events.ToolMouseListener;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;

public class Annotation extends Tool 
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Created lazily by getCallout; the constructor calls getCallout, so drawText can read this
	 * field directly.
	 */
	private AnnotationCallout callout;
	/**
	 * When true the box takes the shape's stored width and height instead of the measured text
	 * size; setWidth and setHeight turn it on.
	 */
	private boolean customSize;
	private TextShapePosition shape;
	private AnnotationPosition position = AnnotationPosition.LEFTTOP;
	private StringAlignment textAlign = StringAlignment.NEAR;
	private Cursor cursor = Cursor.DEFAULT;
	private boolean cliptext = true;
	/**
	 * PIXELS by default; any other unit makes getTextBounds treat the shape's custom left/top as
	 * percentages of the chart size.
	 */
	private PositionUnits positionUnits;

	public Annotation() 
	{
		this((IBaseChart) null);
	}

	public Annotation(IBaseChart iChart)
	{
		super(iChart);

		// getShape creates the shape on first use, so the following lines can use the field
		// directly.
		getShape().setDrawText(false);
		shape.getShadow().setVisible(true);
		getCallout().setChart(chart);
		positionUnits = PositionUnits.PIXELS;
		shape.setCustomPosition(false);
		shape.drawText = false;
	}

	public Annotation(IBaseChart iChart, String Text) 
	{
		this(iChart);
		setText(Text);
	}

	public Annotation(String Text)
	{
		this(null, Text);
	}

	/**
	 * Returns the outer box rectangle and fills parameters with [line count, text width, text
	 * left, text top]. Example: 2 lines, font height 12, visible pen of width 1 gives a padding of
	 * 1 and a height of 24+1=25, plus 2+2 margins = 29; the width is the text width + 1 + 4 + 4.
	 * The box starts 4 px left of and 2 px above the text origin.
	 */
	private Rectangle getTextBounds(Graphics3D g, int[] parameters)
	{
		int TL, T, dummy, txtHeight, txtWidth;
		int horizMargin = 4, vertMargin = 2;

		int result = 0;

		String theText = getText();
		
		// Empty text is measured as a single space, so the box still has one line of height.
		if (theText.length() == 0)
			theText = " ";

		g.setFont(shape.getFont());
		txtHeight = g.getFontHeight();
		
		MultiLine arr = calcTempWidth(g, theText);
		
		txtWidth = arr.width;		
		parameters[0] = arr.count;

		result = txtHeight * parameters[0];

		// Half the pen width, rounded up: a width of 3 adds 2 px, a width of 1 adds 1 px.
		if (shape.getPen().getVisible())
			dummy = (shape.getPen().getWidth() + 1) / 2;
		else dummy = 0;

		result += dummy;
		txtWidth += dummy;    

		if (shape.getCustomPosition())
		{
			// The text origin sits 4 px right and 2 px below the shape's corner, which cancels the
			// -4/-2 in the returned rectangle, so the box stays where it was placed.
			if (positionUnits == PositionUnits.PIXELS)
			{
				TL = shape.getShapeBounds().getLeft() + 4;
				T = shape.getShapeBounds().getTop() + 2;
			}
			else
			{
				// Percent units: a left of 50 on a 400 px wide chart gives 200 px.
				TL = Utils.round(shape.getShapeBounds().getLeft() * 0.01f * getChart().getWidth());
				T = Utils.round(shape.getShapeBounds().getTop() * 0.01f * getChart().getHeight());
			}
		}
		else
		{
			int [] measures = new int[2];
			calcTempPosition(measures, txtWidth, result, horizMargin, vertMargin);
			
			TL = measures[0]; T = measures[1];
		}

		// With a custom size only the origin depends on the text; the box size comes from the
		// shape.
		if (customSize)
		{
			dummy = shape.getWidth();
			result = shape.getHeight();
		}
		else
		{
			result += vertMargin + vertMargin; // top + bottom
			dummy = txtWidth + horizMargin + horizMargin; // left + right
		}

		parameters[1] = txtWidth;
		parameters[2] = TL;
		parameters[3] = T;

		return Rectangle.fromLTRB(TL - 4, T - 2, TL - 4 + dummy, T - 2 + result);
	}

	public void addToolMouseListener(ToolMouseListener listener) 
	{
		listenerList.add(ToolMouseListener.class, listener);			
	}

	/**
	 * Writes the text origin {left, top} for the preset position into measures. Corners are inset
	 * 10 px; TW and TH are the farthest origin that keeps the text and its margins inside the
	 * chart. Example: a 400x300 chart with text 60 wide and 25 high and margins 4/2 gives TW=332
	 * and TH=267, so RIGHTBOTTOM is (322,257) and CENTER is (166,133).
	 */
	protected void calcTempPosition(int [] measures, int txtWidth, int txtHeight, int horizMargin, int vertMargin)
	{        
		int TW = chart.getWidth() - txtWidth - horizMargin * 2;
		int TH = chart.getHeight() - txtHeight - vertMargin * 4;

		if (position.equals(AnnotationPosition.LEFTTOP))
		{
			measures[0] = 10;
			measures[1] = 10;
		}
		else if (position.equals(AnnotationPosition.LEFTBOTTOM))
		{
			measures[0] = 10;
			measures[1] = TH - 10;
		}	
		else if (position.equals(AnnotationPosition.RIGHTTOP))
		{
			measures[0] = TW - 10;
			measures[1] = 10;
		}
		else if (position.equals(AnnotationPosition.RIGHTBOTTOM))
		{
			measures[0] = TW - 10;
			measures[1] = TH - 10;
		}	
		else // CENTER
		{
			measures[0] = TW / 2;
			measures[1] = TH / 2;
		}        
	}

	/**
	 * Measuring hook: returns the widest line's width and the line count for the text, as the
	 * chart computes them.
	 */
	protected MultiLine calcTempWidth(Graphics3D g, String theText)
	{
		return g.getChart().multiLineTextWidth(theText);			
	}

	/**
	 * Drawing only on the PAINTED event for the whole chart puts the annotation above everything
	 * else.
	 */
	public void chartEvent(ChartDrawEvent e) 
	{
		super.chartEvent(e);

		// chart draw event, drawn after the chart painting part
		if (e.getID() == ChartDrawEvent.PAINTED)
			if (e.getDrawPart() == ChartDrawEvent.CHART)
				drawText();
	}

	/**
	 * Uses the shape bounds as the last drawText left them, so the result reflects the most recent
	 * draw.
	 */
	public boolean clicked(Point point) 
	{
		return getShape().getShapeBounds().contains(point);
	}

	/**
	 * line is 1-based: line n is drawn (n-1) line heights below ty.
	 */
	void drawString(Graphics3D g, int tx, int ty, int line, int txtHeight, String[] lines)
	{
		g.textOut(tx, (line-1) * txtHeight + ty, lines[line-1]);
	}

	public void drawText() 
	{
		drawText((Graphics3D)getChart().getGraphics3D());
	}

	public void drawText(Graphics3D g) 
	{
		Rectangle mainRect;
		Rectangle newRect;
		int txtWidth, tx, ty, i, numLines, dummy;
		int txtHeight, y;
		Point p0, p1, p2;

		String theText = getText();

		g.setFont(getShape().getFont());
		txtHeight = g.getFontHeight();
		
		if (theText.length() == 0)
			theText = " ";

		int [] params = new int[4];
		
		mainRect = getTextBounds(g, params);
		
		txtWidth = params[1];
		tx = params[2];
		ty = params[3];
		numLines = params[0];

		// The stored bounds are overwritten below with the computed box for painting and
		// alignment, so they are saved here to be restored or reused afterwards.
		Rectangle old = shape.getShapeBounds().copy();

		shape.setShapeBounds(mainRect);

		if (shape.getVisible())
			shape.paint(g, mainRect);   

		// The width of a "W" feeds a small right inset for FAR alignment: for example, a width of
		// 10 at font size 10 moves the text 1 px further left.
		dummy = Utils.round(g.textWidth("W"));

		// NEAR indents 2 px from the box's left edge; CENTER centres the text width on the box's
		// midpoint; any other alignment keeps the origin from getTextBounds.
		if (textAlign.equals(StringAlignment.NEAR))
			tx = shape.getShapeBounds().getLeft() + 2;
		else if (textAlign.equals(StringAlignment.FAR))
			tx = shape.getShapeBounds().getRight() - txtWidth - Utils.round(dummy / g.getFont().getSize());          
		else if (textAlign.equals(StringAlignment.CENTER))
			tx = Utils.round((shape.getShapeBounds().getLeft() + shape.getShapeBounds().getRight()) / 2) 
			- Utils.round(txtWidth / 2);      

		// The text is split on the language line separator, and only the measured number of lines
		// is drawn.
		String strings[] = theText.split(Language.lineSeparator);

		for (i = 1; i <= numLines; i++)
			drawString(g, tx, ty, i, txtHeight, strings);

		// The line runs from the point on the box nearest the target; a non-zero distance shortens
		// it through pointAtDistance instead of ending exactly at the target.
		if (callout.getVisible() || callout.getArrow().getVisible())
		{
			p1 = new Point(callout.getXPosition(), callout.getYPosition());
			Color color = Color.EMPTY;
			p0 = callout.closerPoint(shape.getShapeBounds(), p1);

			if (callout.getDistance() != 0)
				p2 = Utils.pointAtDistance(p0, p1, callout.getDistance());
			else p2 = p1;

			callout.draw(color, p0, p2, callout.getZPosition());  
		}

		// A custom size gets its original bounds back. Otherwise the old left/top are kept with
		// the drawn width and height, so getWidth and getHeight report the measured size.
		if (customSize)
			shape.setShapeBounds(old);
		else
		{
			dummy = shape.getShapeBounds().getRight() - shape.getShapeBounds().getLeft();
			y = shape.getShapeBounds().getBottom() - shape.getShapeBounds().getTop();

			newRect = Rectangle.fromLTRB(old.getLeft(), old.getTop(), dummy + old.getLeft(), y + old.getTop());
			shape.setShapeBounds(newRect);
		}        
	}

	/**
	 * Created on first use with no series; setChart later attaches it to the chart.
	 */
	public AnnotationCallout getCallout()
	{
		if (callout == null)
			callout = new AnnotationCallout(null);

		return callout;        
	}

	public Cursor getCursor() 
	{
		return cursor;
	}

	public boolean getCustomSize() 
	{
		return customSize;
	}

	@Override
	public String getDescription() 
	{
		return Language.getString("AnnotationTool");
	}

	public int getHeight()
	{
		return shape.getHeight();
	}

	protected String getInnerText()
	{ 
		return shape.getText();
	}

	public int getLeft()
	{
		return shape.getLeft();
	}

	public AnnotationPosition getPosition() 
	{
		return position;
	}

	public TextShapePosition getShape() 
	{
		if (shape == null)
			shape = new TextShapePosition(chart);

		return shape;
	}

	@Override
	public String getSummary() 
	{     
		return Language.getString("AnnotationSummary");
	}

	public String getText()
	{
		return getInnerText();
	}

	public StringAlignment getTextAlign()
	{
		return textAlign;
	}

	public int getTop()
	{
		return shape.getTop();
	}

	public int getWidth() 
	{
		return shape.getWidth();
	}

	/**
	 * A press inside the box fires the clicked event to listeners, with this tool as its source. A
	 * move over the box returns this tool's cursor. In every other case the incoming cursor is
	 * returned unchanged.
	 */
	@Override
	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor c) 
	{
		if (e.getID() == FrameworkMouseEvent.MOUSE_PRESSED)
		{
			if (clicked(e.getPoint()))
			{
				// Fire the event to any listeners
				
				e.widget = null;
				e.setSource(this);
				
				fireClicked(e);
			}
		}
		else if (e.getID() == FrameworkMouseEvent.MOUSE_MOVED) 
		{
			if (clicked(e.getPoint()))
				c = cursor;            
		}		
		
		return c;
	}

	public void removeToolMouseListener(ToolMouseListener listener) 
	{
		listenerList.remove(ToolMouseListener.class, listener);
	}

	/**
	 * Passes the new chart on to the shape and the callout so that all three draw on the same
	 * chart.
	 */
	public void setChart(IBaseChart c) 
	{
		super.setChart(c);
		
		getShape().setChart(chart);
		getCallout().setChart(chart);
	}

	public void setCursor(Cursor cursor) 
	{
		this.cursor = cursor;
	}

	public void setCustomSize(boolean customSize) 
	{
		this.customSize = customSize;
	}

	public void setHeight(int Height)
	{
		customSize = true;
		shape.setHeight(Height);
	}

	public void setLeft(int Left)
	{
		shape.setLeft(Left);
	}

	/**
	 * Choosing a preset clears the custom position so that calcTempPosition decides the placement
	 * again. The tool is invalidated only when the value actually changes.
	 */
	public void setPosition(AnnotationPosition position) 
	{
		if (this.position != position)
		{
			this.position = position;
			shape.setCustomPosition(false);
			invalidate();
		}
	}

	public void setText(String Text)
	{ 
		getShape().setText(Text);
	}

	public void setTextAlign(StringAlignment textAlign)
	{ 
		if (this.textAlign != textAlign)
		{
			this.textAlign = textAlign;
			invalidate();
		}
	}

	public void setTop(int Top)
	{ 
		shape.setTop(Top);
	}

	public void setWidth(int Width)
	{ 
		customSize = true;
		shape.setWidth(Width);
	}
}
