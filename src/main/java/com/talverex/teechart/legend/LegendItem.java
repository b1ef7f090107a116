package com.talverex.teechart.legend;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.StringAlignment;

/**
 * Represents an individual item in a Legend. LegendItems are not visible 
 * properties, they are used to control position and content of Legend items. 
 */
public class LegendItem extends TeeBase {

	private static final long serialVersionUID = 1L;
	
	/** LegendItem StringAlignment. */
	private StringAlignment align; 

	/** the first text in legend item. */
	private String FText; 
	
	/**
	 * the second text in legend item.
	 */
	private String FText2; 
	
	/**
	 * x Position in pixels of this item symbol.
	 */
	private int left; 
	
	/**
	 * Rectangle of this item symbol.
	 */
	private Rectangle symbolRect; 
	
	/** y Position in pixels of this item symbol.  */
	private int top; 
	
	/** Legend component.  */
	private Legend iLegend;

	/**
	 * The item is bound to the legend's chart, and setTextVariable marks the legend's item list as
	 * custom through the legend passed here.
	 */
	public LegendItem(Legend legend){
		super(legend.getChart());
		iLegend=legend;
	}

	/**
	 * Returns value when it differs from variable, marking the legend items custom and
	 * invalidating the legend. When they are equal it returns variable itself. A null variable
	 * throws.
	 */
	private String setTextVariable(String variable, String value){
		
		if (!variable.equals(value)){
			iLegend.getLegendItems().setCustom(true);
			iLegend.invalidate();
		}else{
			value = variable; 
		}
		return value;
	}

	/**
	 * Alignment of text inside legend item.
	 */
	public StringAlignment getAlign() {
		return align;
	}

	/**
	 * Legend item text.
	 */
	public String getFText() {
		return FText;
	}

	/**
	 * Legend item text.
	 */
	public String getFText2() {
		return FText2;
	}

	/**
	 * Position in pixels of this item symbol.
	 */
	public int getLeft() {
		return left;
	}

	/**
	 * Rectangle of this item symbol.
	 */
	public Rectangle getSymbolRect() {
		return symbolRect;
	}

	/**
	 * Position in pixels of this item symbol.
	 */
	public int getTop() {
		return top;
	}

	/**
	 * Alignment of text inside legend item.
	 * @param value StringAlignment enumeration
	 */
	public void setAlign(StringAlignment value) {
		// This setter and the position, rectangle and text setters below never invalidate the
		// chart. Assigning a value only stores it.
		if (value != this.align) {
			this.align = value;
		}
	}

	/**
	 * First text for Legend item.
	 * @param value string with text
	 */
	public void setFText(String value) {
		// Null is ignored rather than stored, so FText cannot be cleared back to null once set.
		if (value != null && !value.equals(this.FText)){
			this.FText = value;
		}
	}

	/**
	 * Second text for Legend item.
	 * @param value string with text
	 */
	public void setFText2(String value) {
		// As with FText, a null value leaves FText2 unchanged.
		if (value !=null && !value.equals(this.FText2)){
			FText2 = value;
		}
	}

	/**
	 * x Position in pixels of this item symbol.
	 * @param value number of pixels
	 */
	public void setLeft(int value) {
		if (value != this.left)	{
			this.left = value;
		}
	}

	/**
	 * Rectangle of this item symbol.
	 * @param value Rectangle of this item symbol
	 */
	public void setSymbolRect(Rectangle value) {
		// Compares by reference, so an equal but distinct Rectangle still replaces the stored one.
		if (value != this.symbolRect) {
			this.symbolRect = value;
		}
	}

	/**
	 * y Position in pixels of this item symbol.
	 * @param value number of pixels
	 */
	public void setTop(int value) {
		if (value != this.top) {
			this.top = value;
		}
	} 	
}
