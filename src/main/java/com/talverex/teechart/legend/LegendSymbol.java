package com.talverex.teechart.legend;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.IGraphics3D;
import com.talverex.teechart.misc.Utils;

/**
 * Represents the symbol of a legend item.
 */
public class LegendSymbol extends TeeBase {

	private static final long serialVersionUID = 1L;

	/** Legend container. */
	protected transient Legend legend; 
	
	/** whether the symbol is continuous. */
	protected boolean continuous; 

	/**
	 * the symbol position in the legend.
	 */
	protected LegendSymbolPosition position;
	
	/** default pen flag. */
	private transient boolean defaultPen; 
	
	/** the LegendSymbol pen. */
	private ChartPen iPen; 
	
	/** the symbol of the legend is square (true) or not (false). */
	private boolean squared; 
	
	/** the line width of this LegendSymbol. */
	private int symbolLineWidth; 

	/** the width of the symbol of the legend. */
	private int width; 

	/** the width units of the symbol of the legend. */
	private LegendSymbolSize widthUnits; 
	
	/** to show (or hide) the symbol of the legend. */
	private boolean visible; 
	

	public LegendSymbol(Legend legend) {
		
		super(legend.chart);
		
		// The default width is 20 in PERCENT units, so calcWidth yields 20% of the width it is
		// given.
		width = 20;
		visible = true;
		position = LegendSymbolPosition.LEFT;	
		widthUnits = LegendSymbolSize.PERCENT;
		// Sets defaultPen to true, the same state that deserialization restores through
		// readResolve.
		readResolve();
		// legend is assigned only after super() and readResolve run, so neither may reach getPen()
		// or calcWidth, which dereference it.
		this.legend=legend;
	}

	/**
	 * Returns 0 when hidden. When squared it returns the item height minus 5 and ignores
	 * widthUnits. Otherwise width is a percentage of totalWidth; e.g. width 20 and totalWidth 150 give
	 * round(30.0) = 30. In PIXELS mode width is returned as is.
	 */
	protected int calcWidth(int totalWidth) {
		
		int result = 0;
		
		if (visible){

			if (squared)
				result = legend.calcItemHeight() - 5; // make size smaller than full height
			else
				result = (widthUnits == LegendSymbolSize.PERCENT) ? 
						Utils.round(width*totalWidth*0.01) : width;
		}
			
		return result; 
	}
    
	protected void draw(Rectangle r) {	
		draw(r,legend.chart.getGraphics3D());
	}
		
	protected void draw(Rectangle r, IGraphics3D g) {

		// The new ChartBrush is discarded at once. The graphics' current brush is reapplied, so
		// the symbol keeps the existing fill.
		ChartBrush oldBrush = new ChartBrush(legend.chart);
		oldBrush = g.getBrush();
		g.setPen(getPen());
		g.setBrush(oldBrush);
		
		// The rectangle is drawn only when the pen is visible, so a hidden pen draws nothing.
		if (getPen().getVisible()){  	

			g.rectangle(r);
		}	
	}

	/**
	 *  whether the symbol is continuous.
	 */
	public boolean getContinuous() {
		return this.continuous;
	}

	public boolean getDefaultPen() {
		return defaultPen;
	}

	/**
	 * the line width of this LegendSymbol.
	 */
	public int getLineWidth() {
		return this.symbolLineWidth;
	}

	/**
	 * the LegendSymbol pen.
	 * @see ChartPen 
	 */
	public ChartPen getPen() {

		// The pen is created lazily on first access, so it is never null to callers once legend is
		// set.
		if (iPen == null) {
			iPen = new ChartPen(legend.chart);
		}
		return iPen;
	}

	/**
	 * the symbol position in the legend.
	 * @see LegendSymbolPosition 
	 */
	public LegendSymbolPosition getPosition() {
		return this.position;
	}


	/**
	 * the symbol of the legend is square (true) or not (false).    The
	 * default value is false. 
	 */
	public boolean getSquared() {
		return this.squared;
	}

	/**
	 *  to show (or hide) the symbol of the legend.
	 */
	public boolean getVisible() {
		return this.visible;
	}

	/**
	 *  the width of the symbol of the legend.
	 */
	public int getWidth() {
		return this.width;
	}

	/**
	 * the width units of the symbol of the legend. 
	 */
	public LegendSymbolSize getWidthUnits() {
		return this.widthUnits;
	}

	/**
	 * Runs after deserialization, restoring the transient defaultPen flag to true.
	 */
	protected Object readResolve() {
		defaultPen = true;
		return this;
	}

	/**
	 * whether the symbol is continuous.
	 */
	public void setContinuous(boolean value) {
		continuous = setBooleanProperty(continuous, value);
	}

	public void setDefaultPen(boolean value) {
		defaultPen = setBooleanProperty(defaultPen, value);
	}

	/**
	 * the line width of this LegendSymbol.
	 */
	public void setLineWidth(int value) {
		symbolLineWidth = setIntegerProperty(symbolLineWidth, value);
	}

	/**
	 * the symbol position in the legend.
	 * @see LegendSymbolPosition 
	 */
	public void setPosition(LegendSymbolPosition value) {
		// Setting the same position again does not invalidate.
		if (position != value) {
			position = value;
			invalidate();  
		}
	}

	/**
	 * the symbol of the legend is square (true) or not (false).    The
	 * default value is false.
	 */
	public void setSquared(boolean value) {
		squared = setBooleanProperty(squared, value);
	}

	/**
	 *  to show (or hide) the symbol of the legend.
	 */
	public void setVisible(boolean value) {
		visible = setBooleanProperty(visible, value);
	}

	/**
	 * the width of the symbol of the legend. 
	 */
	public void setWidth(int value) {
		width = setIntegerProperty(width, value);
	}

	/**
	 * the width units of the symbol of the legend.
	 */
	public void setWidthUnits(LegendSymbolSize value) {

		if (widthUnits != value) {            
			widthUnits = value;     
			invalidate();
		}
	}
}
