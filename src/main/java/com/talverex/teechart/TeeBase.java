/*
 * Base for chart parts: it holds a transient link to the owning chart, so that link is not
 * serialized and stays null after deserialization until setChart runs. The set*Property helpers
 * return the value the caller should store and call invalidate only when the new value differs
 * from the old one.
 */
package com.talverex.teechart;

import com.talverex.teechart.drawing.Color;

import java.io.Serializable;

public class TeeBase implements Serializable {
	private static final long serialVersionUID = 75565439472837495L;
	public transient boolean InternalUse;
	
	public transient IBaseChart chart;

	public TeeBase(IBaseChart chart) {
		this.chart = chart;
	}
	
	public IBaseChart getChart() {
		return this.chart;
	}
	
	/**
	 * Does nothing while no chart is attached.
	 */
	public void invalidate() {
		if (chart != null) {
			chart.doBaseInvalidate();
		}
	}

	public boolean setBooleanProperty(boolean oldValue, boolean newValue) {
		if (oldValue != newValue) {
			invalidate();
		} else {
			newValue = oldValue;
		}
		return newValue;
	}
	
	public void setChart(IBaseChart value) {
		this.chart = value;
	}
	
	/**
	 * Compares references, not equals, so an equal but distinct Color instance still invalidates.
	 */
	public Color setColorProperty(Color oldValue, Color newValue) {
		if (oldValue != newValue) {
			invalidate();
		} else {
			newValue = oldValue;
		}
		return newValue;
	}
	
	public double setDoubleProperty(double oldValue, double newValue) {
		if (oldValue != newValue) {
			invalidate();
		} else {
			newValue = oldValue;
		}
		return newValue;
	}

	public int setIntegerProperty(int oldValue, int newValue) {
		if (oldValue != newValue) {
			invalidate();
		} else {
			newValue = oldValue;
		}
		return newValue;
	}
	
	/**
	 * oldValue must not be null, since equals is called on it.
	 */
	public String setStringProperty(String oldValue, String newValue) {
		if (!oldValue.equals(newValue)) {
			invalidate();
		} else {
			newValue = oldValue;
		}
		return newValue;
	}
	
	
}
