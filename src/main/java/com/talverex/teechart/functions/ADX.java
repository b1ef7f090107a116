package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.drawing.Color;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.SeriesPaintAdapter;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.FastLine;
import com.talverex.teechart.styles.ISeries;
import com.talverex.teechart.styles.OHLC;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.util.ArrayList;

/**
 * Calculates the Average Directional Movement from the selected source series (which must be an OHLC).
 * <p>
 * To calculate the ADX index, it is used the minus and plus directional indicators from the
 *  low and high prices of each OHLC point.
 * <p>
 * This function creates two companion lines series:
 * <ul><li><var>getDMDown</var> : Negative directional indicator.
 * <li><var>getDMUp</var>       : Positive directional indicator.
 * <li><var>getDMDown</var> and <var>getDMUp</var> line series style can be changed using the previously mentioned 
 * property values.
 * <li>The function Period property has to be set at least to a value of 2.
 * <li>The function output values are located in the ADX series main value list.
 * </ul>
 */
public class ADX extends Function {
	private static final long serialVersionUID = 1L;
	private boolean interpolate = true;
	private int factor = 4;
	
	private FastLine iDMDown;
	private FastLine iDMUp;	
	private transient boolean paintListenersAdded;

	public ADX() {
		this((IBaseChart)null);
	}

	/**
	 * Constructs an Average Directional Movement function object for a chart.
	 * @param chart The parent chart.
	 */	
	public ADX(IBaseChart chart) {
		super(chart);
		dPeriod = 14;
		SingleSource=true;
		HideSourceList=true;
		iDMDown = new FastLine();
		HideSeries(iDMDown);
		iDMDown.setColor(Color.RED);
		iDMUp = new FastLine();
		HideSeries(iDMUp);
		iDMUp.setColor(Color.GREEN);
	}

	private void HideSeries(Series tmpSeries) {
		tmpSeries.setShowInLegend(false);
		tmpSeries.InternalUse=true;
	}

	public boolean isValidSourceOf(ISeries sourceSeries) {
		return sourceSeries instanceof OHLC;
	}	
	
	/**
	 * Reads the DI lines at index minus period because they start at source index period; e.g.
	 * period 14, index 20 reads DI entry 6. Returns 100*|DI+ - DI-| / (DI+ + DI-).
	 */
	private double calcADX(int index) {
		int tmpRound=Utils.round(getPeriod());
		int tmpIndex = index-tmpRound;
		double tmpDIFF = 100.0 * Math.abs(iDMUp.getYValues().getValue(tmpIndex)-iDMDown.getYValues().getValue(tmpIndex));
		return tmpDIFF / (iDMUp.getYValues().getValue(tmpIndex) + iDMDown.getYValues().getValue(tmpIndex));
	}
	
	private void prepareSeries(Series tmpSeries) {
		tmpSeries.setChart(getSeries().getChart());
		tmpSeries.setCustomVertAxis(getSeries().getCustomVertAxis());
		tmpSeries.setVerticalAxis(getSeries().getVerticalAxis());
		
		tmpSeries.getXValues().setDateTime(getSeries().getXValues().getDateTime());		
		// Each paint of a companion line calls doBeforeDrawChart on the ADX series before and
		// after drawing.
		if (!paintListenersAdded)
		tmpSeries.addSeriesPaintListener(new SeriesPaintAdapter()
		{
			@Override
			public void seriesPainting(ChartDrawEvent e) {
				getSeries().doBeforeDrawChart();
			}
			@Override
			public void seriesPainted(ChartDrawEvent e) {
				getSeries().doBeforeDrawChart();
			}						
		}		
		);
	}
	
	/**
	 * Calculates the Function and adds the calculated points to the Function
	 * output series parent. 
	 * @param source A list containing the source series.
	 */	
	public void addPoints(ArrayList source) {
		if ((!updating) && (source != null) && (source.size() > 0)) {
			getSeries().clear();
			Series tmpSeries = (Series)source.get(0);
			// The output is cleared first, so a too-short period or empty source leaves an empty
			// result.
			if ((tmpSeries.getCount() <= 0) || (getPeriod() < 2)) 
				return;
			
			iDMUp.clear();
			iDMDown.clear();
			prepareSeries(iDMUp);
			prepareSeries(iDMDown);
			paintListenersAdded = true;
			// At least two periods of points are needed since ADX values start at index
			// 2*period-2; e.g. period 14 needs 28 points.
			if ((tmpSeries.getCount() >= (getPeriod()*2.0))) {
				ValueList closeValues = ((OHLC)tmpSeries).getCloseValues();
				ValueList highValues = ((OHLC)tmpSeries).getHighValues();
				ValueList lowValues = ((OHLC)tmpSeries).getLowValues();
				
				double[] TR=new double[tmpSeries.getCount()];
				double[] DMUp=new double[tmpSeries.getCount()];
				double[] DMDown=new double[tmpSeries.getCount()];
				
				// Index 0 has no previous bar, so TR, DMUp and DMDown stay 0 there.
				for (int t=1;t<tmpSeries.getCount();t++) {
					double tmpLast = closeValues.getValue(t-1);
					TR[t] = highValues.getValue(t) - lowValues.getValue(t);
					TR[t] = Math.max(TR[t], Math.abs(highValues.getValue(t) - tmpLast));
					TR[t] = Math.max(TR[t], Math.abs(lowValues.getValue(t) - tmpLast));
					// Only the larger of the up move and down move counts; equal moves give zero
					// to both.
					if ((highValues.getValue(t) - highValues.getValue(t - 1) > lowValues.getValue(t - 1) - lowValues.getValue(t)))
						DMUp[t] = Math.max(0.0, highValues.getValue(t)-highValues.getValue(t-1));
					else 
						DMUp[t] = 0.0;
					
					if ((lowValues.value[t-1] - lowValues.value[t] > highValues.value[t] - highValues.value[t - 1])) 
						DMDown[t] = Math.max(0.0, lowValues.getValue(t-1)-lowValues.getValue(t));
					else 
						DMDown[t] = 0.0;						
				}
				double tmpTR=0.0,tmpUp=0.0,tmpDown=0.0;
				int tmpStart = Utils.round(getPeriod()); 
				for (int t=tmpStart;t<tmpSeries.getCount();t++) {
					// The first smoothed sum is a plain total of elements 1..period; later values
					// use Wilder smoothing: drop one period-th and add the new element.
					if (t == tmpStart) {
						for (int k=1;k<=Utils.round(getPeriod());k++) {
							tmpTR += TR[k];
							tmpUp += DMUp[k];
							tmpDown += DMDown[k];
						}
					}
					else {
						tmpTR = tmpTR - tmpTR/ getPeriod()+TR[t];
						tmpUp = tmpUp - tmpUp / getPeriod()+DMUp[t];
						tmpDown = tmpDown - tmpDown / getPeriod()+DMDown[t];
					}
					double tmpX = tmpSeries.getXValues().getValue(t); 
					// DI values are percentages of the smoothed true range; a zero range gives NaN
					// or infinity.
					iDMUp.add(tmpX, 100.0 * (tmpUp/tmpTR));
					iDMDown.add(tmpX, 100.0 * (tmpDown/tmpTR));					
				}
				double tmpDX = 0.0;
				// E.g. period 14: the first ADX is at index 26, averaging DX for indexes 14..26
				// (13 values) divided by period-1.
				int tmpADXStart = Utils.round(getPeriod()*2.0-2.0);
				for (int t=tmpADXStart;t<tmpSeries.getCount();t++) {
					if ((t == tmpADXStart)) {
						double tmpAccum = 0.0;
						for (int k=Utils.round(getPeriod());k<=tmpADXStart;k++)
							tmpAccum += calcADX(k);
						
						tmpDX = tmpAccum/(getPeriod()-1.0);
					}
					else {
						// Wilder smoothing of DX: previous times (period-1), plus the new DX, over
						// period.
						tmpDX = (tmpDX*(getPeriod()-1.0) + calcADX(t))/getPeriod();
					}
					getSeries().add(tmpSeries.getXValues().getValue(t), tmpDX);
				}
			}
		}
	}
	
	/**
	 * Forces the free of resources.
	 */
	public void dispose() {
		iDMDown.dispose();
		iDMUp.dispose();
	}

	public FastLine getDMDown() {
		return iDMDown;
	}

	public FastLine getDMUp() {
		return iDMUp;
	}

	/**
	 * Returns the description for this function (ADX)
	 */
	public String getDescription() {
		return Language.getString("FunctionADX");
	}

	public ChartPen getDownLinePen() {
		return iDMDown.getLinePen();
	}

	public ChartPen getUpLinePen() {
		return iDMUp.getLinePen();
	}
}
