package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.ISeries;
import com.talverex.teechart.styles.Line;
import com.talverex.teechart.styles.OHLC;

import java.util.ArrayList;

/**
 * Calculates the Commodity Channel Index (CCI) from the selected source series.
 *  In order to calculate CCI, it is used the typical price (high, low, close) average of
 *  each OHLC point.
 * <p>The function output values are located in the CCI series main value list.
 */
public class CCI extends Function {
	private static final double THIRD = 1.0 / 3.0;

	private static final long serialVersionUID = 1L;
	private double constant;
	private int tmpPeriod;
	private Line fTypical;
	private MovingAverage fMovAve;
	private Line aveSeries;

	public CCI() {
		this((IBaseChart)null);
	}

	/**
	 * Constructs a CCI function object for a chart.
	 * @param chart The parent chart.
	 */	
	public CCI(IBaseChart chart) {
		super(chart);
		SingleSource = true;
		HideSourceList = true;
		setPeriod(20.0);
		// The period is fixed through setPeriod here and not exposed as a normal period setting.
		canUsePeriod = false;
		constant = 0.015;
		fTypical = new Line();
		fMovAve = new MovingAverage();
		aveSeries = new Line();
		aveSeries.setFunction(fMovAve);
	}

	private void calculateMovAve(ISeries source) {
		fTypical.clear();
		aveSeries.clear();
		fMovAve.setPeriod(tmpPeriod);
		fTypical.beginUpdate();
		for (int i = 0; i < source.getCount(); i++) {
			double tmpDouble = ((OHLC) source).getHighValues().value[i] 
			  + ((OHLC) source).getLowValues().value[i]
			  + ((OHLC) source).getCloseValues().value[i];
			tmpDouble = tmpDouble * THIRD;
			fTypical.add(tmpDouble);
		}
		fTypical.endUpdate();
		// Each average covers indexes i-period..i, so aveSeries entry k corresponds to typical
		// index k+period.
		for (int i = tmpPeriod; i < fTypical.getCount(); i++) 
			aveSeries.add(fMovAve.calculate(fTypical, i - tmpPeriod, i));
	}

	private double meanDeviation(int index) {
		double result = 0;

		// Loops over period+1 typical prices but divides by period.
		for (int i = index; i >= index - tmpPeriod; i--) {
			result = result + Math.abs(aveSeries.getMandatory().value[index - tmpPeriod] - fTypical.getMandatory().value[i]);
		}

		result = result / tmpPeriod;
		return result;
	}
	
	/**
	 * Calculates the Function and adds the calculated points to the Function output series parent.
	 * @param source A list containing the source series.
	 */	
	public void addPoints(ArrayList source) {
		if ((!updating) && (source != null) && (source.size() > 0)) {
			double tmpPrice;
			double cci;
			double cons;
			ISeries tmpSource = (ISeries) source.get(0);
			if ((tmpSource.getCount() <= 0) || !(tmpSource instanceof OHLC)) 
				return;
			
			getSeries().clear();
			tmpPeriod = Utils.round(getPeriod());
			if (tmpPeriod > 0) {
				calculateMovAve(tmpSource);
				cons = getConstant();
				// A zero constant is replaced by 1 to avoid dividing by zero.
				if (cons == 0)
					cons = 1;
				
				for (int t = tmpPeriod; t < tmpSource.getCount(); t++) {
					tmpPrice = fTypical.getMandatory().value[t];
					// Divides by the mean deviation; identical typical prices make it zero and
					// give an infinite or NaN result.
					cci = (tmpPrice - aveSeries.getMandatory().value[t - tmpPeriod]) / (meanDeviation(t) * cons);
					getSeries().add(tmpSource.getNotMandatory().value[t], cci);
				}
			}
		}
	}
	
	/**
	 * The CCI (Commodity Channel Index) constant scaling factor.
	 * <p>
	 * Constant scales the CCI data to the desired level. The default value is 0.015.
	 * @return double Number (typically 0.015)
	 */
	public double getConstant() {
		return constant;
	}
	
	/**
	 * Returns the description for this function (CCI).
	 */
	public String getDescription() {
		return Language.getString("FunctionCCI");
	}
	
	public void setConstant(double value) {
		if (constant != value) {
			constant = value;
			recalculate();
		}
	}
}
