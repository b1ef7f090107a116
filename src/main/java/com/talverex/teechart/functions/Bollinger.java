package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Custom;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.util.ArrayList;

/**
 * Calculates the Bollinger Bands for the selected source series.
 * <p>
 * The output values are located in the Bollinger series main value list.
 */
public class Bollinger extends Function {
	private static final long serialVersionUID = 1L;

	private double fDeviation = 2.0;
	private boolean fExponential = true;

	private FastLine iOther;

	public Bollinger() {
		this((IBaseChart)null);
	}
	
	/**
	 * Constructs a Bollinger function object for a chart.
	 * @param chart The parent chart.
	 */	
	public Bollinger(IBaseChart chart) {
		super(chart);
		SingleSource = true;
		iOther = new FastLine();
		iOther.InternalUse = true;
		iOther.setShowInLegend(false);
		dPeriod = 10;
	}

	private void internalAddPoints(Series source, Series dest, double tmpFactor) {
		// temporary Moving Average

		Function tmpAve;
		if (fExponential)
			tmpAve = new ExpMovAverage();
		else
			tmpAve = new MovingAverage();

		tmpAve.setPeriod(getPeriod());

		// temporary Line series containing the Moving Average result

		FastLine tmpLine = new FastLine();

		// populate the tmpLine companion
		try {
			tmpLine.InternalUse = true;
			tmpLine.setShowInLegend(false);
			tmpLine.setChart(source.getChart());
			tmpLine.setDataSource(source);
			// An empty value source on the output falls back to the source's mandatory list name.
			String tmpSource = getSeries().getMandatory().valueSource;
			if ("".equals(tmpSource))
				tmpSource = source.getMandatory().getName();
			tmpLine.getMandatory().setDataMember(tmpSource);
			// Assigning the function fills tmpLine with the moving average of the chosen values.
			tmpLine.setFunction(tmpAve);

			// we need to calculate the standard deviation from the
			// source series
			ValueList sourceList = source.getYValueList(tmpSource);

			int iperiod = (int) getPeriod();
			// clear dest series

			dest.clear();

			// calculate std deviation for all points
			for (int t = iperiod; t <= source.getCount(); t++) {
				// Deviation is taken over the period points before t; e.g. period 10, t 10 uses
				// indexes 0..9.
				double tmpValue = stdDev(sourceList, t - iperiod, t - 1) * tmpFactor;
				
				// The exponential average at t-1 matches the window end, while the simple average
				// list starts at index period-1 of the source, so its entry t-period lines up with
				// the same window.
				if (fExponential) // add average
					tmpValue = tmpValue + tmpLine.getYValues().value[t - 1];
				else
					tmpValue = tmpValue + tmpLine.getYValues().value[t - iperiod];

				dest.add(source.getXValues().value[t - 1], tmpValue);
			}
		} finally {
			tmpLine.setDataSource(null);
			tmpLine.dispose();
		}
	}

	// returns the standard deviation for a value list from t1 to t2 range
	private double stdDev(ValueList p, int t1, int t2) {
		double result = 0;
		double tmpTotal1 = 0;
		double x = 0;
		double y = 0;

		for (int t = t1; t <= t2; t++) {
			x = p.value[t];
			tmpTotal1 = tmpTotal1 + x;
			y = y + Math.pow(x, 2);
		}

		// Population variance (nΣx² - (Σx)²)/n²; rounding can make it slightly negative, which
		// yields 0.
		double tmpResult = (((y * getPeriod()) - Math.pow(tmpTotal1, 2)) / Math.pow(getPeriod(), 2));
		if (tmpResult > 0) 
			result = Math.sqrt(tmpResult);
		
		return result;
	}

	/**
	 * Calculates the Function and adds the calculated points to the
	 * Function output series parent.
	 * @param source A list containing the source series.
	 */	
	public void addPoints(ArrayList source) {

		if ((!updating) && (source != null) && (source.size() > 0)) {

			Series tmpSeries = (Series) source.get(0);
			iOther.setChart(getSeries().getChart());
			iOther.setCustomVertAxis(getSeries().getCustomVertAxis());
			iOther.setVerticalAxis(getSeries().getVerticalAxis());
			iOther.setColor(getSeries().getColor());			
			iOther.getXValues().setDateTime(getSeries().getXValues().getDateTime());			
			// A non-positive period adds no bands.
			if (getPeriod() > 0) {
				// calculate upper band
				internalAddPoints(tmpSeries, getSeries(), fDeviation);
				// calculate lower band
				internalAddPoints(tmpSeries, iOther, -fDeviation);

			}
		}
	}

	public void clear() {
		super.clear();
		iOther.clear();
	}

	/**
	 * Forces the free of resources.
	 */	
	public void dispose() {
		iOther.dispose();
	}
	
	/**
	 * Returns the description for this function (Bollinger).
	 */
	public String getDescription() {
		return Language.getString("FunctionBollinger");
	}

	public double getDeviation() {
		return fDeviation;
	}

	public boolean getExponential() {
		return fExponential;
	}

	public Series getLowBand() {
		return iOther;
	}

	/**
	 * Style of the line connecting <b>Low band</b> values.
	 * @return Series ChartPen
	 */
	public ChartPen getLowBandPen() {
		return iOther.getLinePen();
	}

	/**
	 * Style of the line connecting <b>Upperband</b> values.
	 * @return Series ChartPen
	 */
	public ChartPen getUpperBandPen() {
		// Returns null when the output series is not a Custom line type.
		if (getSeries() != null && getSeries() instanceof Custom)
			return ((Custom)getSeries()).getLinePen();		
		else
			return null;
	}

	/**
	 * Sets the <b>multiplier</b> applied to the standard deviation.
	 * @param value double 
	 */	
	public void setDeviation(double value) {
		if (fDeviation != value) {
			fDeviation = value;
			recalculate();
		}
	}

	/**
	 * Selects between exponential or arithmetic moving average.
	 * @param value boolean
	 */	
	public void setExponential(boolean value) {
		if (fExponential != value) {
			fExponential = value;
			recalculate();
		}
	}

	public void setLowBandPen(ChartPen value) {
		if (iOther != null)
			iOther.getLinePen().assign(value);
	}
	
	public void setUpperBandPen(ChartPen value) {
		if (getSeries() != null && getSeries() instanceof Custom)
			((Custom)getSeries()).getLinePen().assign(value);
	}	
}
