/*
 * Shows tooltip text as an Android Toast made from the context of the chart's parent view. One
 * Toast is built on the first activate and reused with new text after that, and deactivate cancels
 * and drops it. show and hide both go through setActive. The delays and colours are stored for
 * callers, and the Toast shown here uses only the text.
 */
package com.talverex.teechart;

import android.view.View;
import android.widget.Toast;

import com.talverex.teechart.drawing.ChartFont;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.styles.SeriesMarks;

public class ToolTip {
	private SeriesMarks marks;
	private Chart chart;
	private boolean active = false;
	
	private Toast toast;
	
	private int initialDelay = 100;
	private int hideDelay = 1250;
	
	private String text = "";
	
	private Color fontColor;
	private Color backColor;
	
	public ToolTip(Chart chart) {
		this.chart = chart;
		this.fontColor = new Color(0, 0, 0);
		this.backColor = new Color(255, 255, 174);
	}
	
	public void activate() {
		if (toast == null) {
			// The parent control is cast to View to get its Context, so it must be a View. The
			// Toast uses the short duration.
			toast = Toast.makeText(((View)chart.getParent().getControl()).getContext(), text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}
	
	public void deactivate() {
		if (toast != null) {
			toast.cancel();
			// Cleared so the next activate builds a fresh Toast.
			toast = null;
		}
	}
	
	public int getDismissDelay() {
		return hideDelay;
	}
	
	public int getInitialDelay() {
		return initialDelay;
	}
	
	public String getText() {
		return text;
	}
	
	public void hide() {
		setActive(false);
	}
	
	protected ChartFont prepareFont(ChartFont font) {
		return null;
	}
	
	/**
	 * Takes the font colour and background colour from marks, which must not be null.
	 */
	public void prepareMarks(SeriesMarks marks) {
		this.marks = marks;
		this.fontColor = marks.getFont().getColor();
		this.backColor = marks.getBackColor();
	}
	
	public void setActive(boolean value) {
		if (value) {
			 activate();
		} else {
			 deactivate();	
		}	
		this.active = value;
	}
	
	public void setDismissDelay(int value) {
		this.hideDelay = value;
	}
	
	public void setInitialDelay(int value) {
		this.initialDelay = value;
	}
	
	public void setText(String value) {
		this.text = value;
	}
	
	public void show() {
		setActive(true);
	}
}
