/*
 * Measures and paints the legend's title. calcHeight and getTotalWidth size it with the title
 * font, and internalDraw sets the bounds, draws the frame, then the text. drawText stores the
 * frame width, margin and line height in fields that drawLineTitle reads, so drawLineTitle depends
 * on drawText running first.
 */
package com.talverex.teechart.legend;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TextFormat;
import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.drawing.StringAlignment;
import com.talverex.teechart.misc.Utils;

/**
 * Represents the Legend Title.
 */
public class LegendTitle extends TextShape {

	private static final long serialVersionUID = 1L;

	/** Font height. */
	private int FontH;
	
	/** frame width. */
	private int tmpFrameWidth; 
	
	/** margin. */
	private int tmpMargin; 
	
	/** x Position in pixels of the title text. */
	private int tmpXPosTitle;

	/** LegendTitle text align. */
	private StringAlignment textAlign; 
	

	public LegendTitle(IBaseChart chart){
		super();
		textAlign = StringAlignment.CENTER;
		super.setChart(chart);
	    getFont().setColor(Color.BLACK);
	    getFont().setBold(true);
	    getFont().getBrush().setDefaultColor(Color.BLACK);
	    getPen().setVisible(false);		
	}	

	private void calcShapeBounds (Rectangle r){

		// Insets two pixels on the left, top and right, with the bottom at top + 4 + height: r
		// from 10,20 to 110 with height 16 gives 12,22,108,40.
		Rectangle rectTitle = Rectangle.fromLTRB(
				r.getLeft() + 2,
				r.getTop() + 2,
				r.getRight() - 2, 
				r.getTop() + 4 + this.getHeight());
		
		setShapeBounds(rectTitle); 
		
		 // Only an opaque shape with a visible shadow is adjusted. A positive shadow width pulls
		 // the right edge in (width 3 turns 108 into 105); otherwise x moves right by its size. A
		 // negative shadow height moves y down.
		 if (!getTransparent() && getShadow().getVisible()) {
			 if (getShadow().getWidth() > 0) {				 
				 setRight(getRight() - getShadow().getWidth());
			 } else {
				 shapeBounds.x =  shapeBounds.x - getShadow().getWidth();
			 }
			 
			 if (getShadow().getHeight() < 0) {				 
				 shapeBounds.y = shapeBounds.y - getShadow().getHeight();
			 }		 
		}    	
	}

    /**
     * Recalculates the new height for Title.
     */
	public void calcHeight(){
		
		// The title font goes to the graphics first so textHeight measures with it. Lines of 13 px
		// times 2 lines give 26; opaque adds 2 and a visible 1 px pen 2 more, for 30.
		getChart().getGraphics3D().getFont().assign(super.getFont());
		
		setHeight(Utils.round(getChart().getGraphics3D().textHeight("W")*getLines().length));  
		if (!getTransparent()) {
			setHeight(getHeight()+2); 
			if (getPen().getVisible())	
				setHeight(getHeight()+getPen().getWidth()*2);
		}
	}

    /**
     * Draw text for each line.
     * @param I indicates every line in text.
     */
	public void drawLineTitle (int I){
		
		String line = super.getLines()[I];
		int y = getShapeBounds().getTop() + (FontH * I + tmpFrameWidth);
		
		// FAR leaves half a margin at the right edge. CENTER centres on the midpoint, so edges 12
		// and 108 with a 40 px line give x 40. NEAR keeps the x that drawText set.
		if (textAlign == StringAlignment.FAR)
			tmpXPosTitle = getShapeBounds().getRight()
			- Utils.round(getChart().getGraphics3D().textWidth(line))
			- tmpMargin / 2;
		
		else if (textAlign == StringAlignment.CENTER)
			tmpXPosTitle = Utils.round((getShapeBounds().getLeft() + 
					getShapeBounds().getRight()) / 2)
					- Utils.round(getChart().getGraphics3D().textWidth(line) / 2);

		getChart().getGraphics3D().textOut(tmpXPosTitle, y, line);

	}

    /**
     * Draw the text lines of Legend title.
     */
	public void drawText(){
		
		if (getPen().getVisible())
			tmpFrameWidth = getPen().getWidth();
		else
			tmpFrameWidth = 1;	


		tmpMargin = Utils.round(getChart().getGraphics3D().textWidth("W"));
		FontH = Utils.round(getChart().getGraphics3D().textHeight("W"));

		if (textAlign == StringAlignment.NEAR)
			tmpXPosTitle = getShapeBounds().getLeft()+ tmpMargin / 2;

		if (getTextFormat() == TextFormat.NORMAL){

			for (int I = 0; I<getLines().length; I++){
				drawLineTitle(I);
			}
		} else { 

			// Other formats draw all the text in one call with the graphics doing the aligning, so
			// x is an anchor point rather than a left edge.
			getChart().getGraphics3D().setTextAlign(textAlign);

			if (textAlign == StringAlignment.FAR)
				tmpXPosTitle = getShapeBounds().getRight() - tmpMargin / 2;
			else if (textAlign == StringAlignment.CENTER)
				tmpXPosTitle = (getShapeBounds().getLeft() + getShapeBounds().getRight()) / 2;

			getChart().getGraphics3D().textOut(
					tmpXPosTitle,
					tmpFrameWidth + getShapeBounds().getTop(),
					getText());
		}
	}

    /**
     * Returns LegendTitle text align.
     * @see StringAlignment
     */
	public StringAlignment getTextAlign(){ 
		return textAlign;
	}

    /**
     * Returns LegendTitle total width.
     */
	public int getTotalWidth(){
		
		int result = 0;
		getChart().getGraphics3D().getFont().assign(super.getFont());
		
		for (int  I =0; I< super.getLines().length; I++){
			result = Math.max(result,
					Utils.round(getChart().getGraphics3D().textWidth(super.getLines()[I])));
		}
		
		// Adds one W width of margin, half on each side as drawText places it. A widest line of 50
		// and a W of 9 give 59, plus 2 for a 1 px pen and 3 for shadow width 3.
		result = result + Utils.round(getChart().getGraphics3D().textWidth("W")); 
		if (!getTransparent()) { 
			if (getPen().getVisible()) 
				result = result + getPen().getWidth()*2;
			if (getShadow().getVisible()) 
				result = result + getShadow().getWidth();	
		}
	return result;
	}

	/**
	 * Draw the title.
	 */
	public void internalDraw(IGraphics3D g, Rectangle r) {
	    
		calcShapeBounds(r);
	    drawRectRotated (g, getShapeBounds(), 0, 0);
	    drawText();
	}

	public void setTextAlign(StringAlignment value){	

		if (textAlign != value) {
			textAlign = value;
			invalidate();
		}
	} 	
}
