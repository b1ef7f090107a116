package com.talverex.teechart.functions;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.misc.Utils;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;
import com.talverex.teechart.styles.ValueListOrder;

import java.util.ArrayList;

/**
 * Base class to implement trend functions.
 * <br>Trend function ancestor class, used as base class, on inherited classes to implement 
 * other kinds of trends.
 */
public class BaseTrend extends Function {
	class CalcTrend {
		double m;
		double b;
		boolean result;
	}
	
	
	private static final long serialVersionUID = 1L;
	private TrendStyle trendStyle=TrendStyle.NORMAL; 
	private transient double sumX;
	private transient double sumX2;
	private transient double sumY2;
	private transient double sumY;
	private transient double sumXY;
	private transient int count;
	
	public BaseTrend() {
		this((IBaseChart)null);
	}

	/**
	 * Constructs a trend function object for a chart.
	 * @param chart <br>The parent chart.
	 */	
	public BaseTrend(IBaseChart chart) {
		super(chart);
	}
	
	private void addPoint(double linearM, double linearIntercept, double x1,Series valuesSeries) {
		double y;
		double x2=linearM*x1+linearIntercept;
		// newX is x times the intercept term; for logarithmic style a non-positive product gives y
		// = 0 instead of a log error.
		double newX=x1*linearIntercept;
		if (trendStyle==TrendStyle.LOGARITHMIC)
			if (newX>0.0)
				y=linearM*Utils.log(newX);
			else
				y=0;
		else if (trendStyle==TrendStyle.EXPONENTIAL)
			y=linearM*Utils.exp(newX);
		else
			y=x2;
		
		// Points are added as (x,y) or swapped for series whose mandatory list is X.
		if (valuesSeries.getYMandatory())
			getSeries().add(x1,y);
		else
			getSeries().add(y,x1);
		
		
	}
	
	private boolean calculateValues(Series source, int firstIndex, int lastIndex) {
		double tmpY, tmpX;
		if (firstIndex == -1) {
			firstIndex = 0;
			lastIndex = source.getCount() - 1;
		}
		count = lastIndex - firstIndex + 1;
		// Fewer than two points cannot define a line, so callers must check the result flag.
		boolean result = count > 1;
		if (result) {
			// The list totals are reused only for the normal style over the whole series;
			// otherwise sums are built in the loop, because log styles need sums of log(y).
			boolean isNormalAll=((trendStyle == TrendStyle.NORMAL) && (count == source.getCount())); 
			if (isNormalAll) {
				sumX = source.getNotMandatory().getTotal();
				sumY = valueList(source).getTotal();
			}
			else {
				sumX = 0;
				sumY = 0;
			}
			sumX2 = 0;
			sumY2 = 0;
			sumXY = 0;
			ValueList sourceList = valueList(source);
			for (int i = firstIndex; i <= lastIndex; i++) {
				tmpX = source.getNotMandatory().value[i];
				if (trendStyle == TrendStyle.NORMAL) {
					tmpY = sourceList.value[i];
				} else {
					// Non-positive Y values become 0 in log styles since their logarithm is
					// undefined.
					if (sourceList.value[i] > 0)
						tmpY = Utils.log(sourceList.value[i]);
					else
						tmpY = 0;
				}
				sumXY = sumXY + tmpX * tmpY;
				sumX2 = sumX2 + tmpX * tmpX;
				sumY2 = sumY2 + tmpY * tmpY;
				if (!isNormalAll) {
					sumX = sumX + tmpX;
					sumY = sumY + tmpY;
				}
			}
		}
		return result;
	}
	
	public double calculate(Series source, int firstIndex, int lastIndex) {	
		return 0;
	}
	
	protected void calculateAllPoints(Series source, ValueList values) {
		calculatePeriod(source, 0, 0, source.getCount() - 1);
	}
	
	public double calculateMany(ArrayList source, int sourceIndex) {
		return 0;
	}
	
	protected void calculatePeriod(Series source, double period, int firstIndex, int lastIndex) {
		CalcTrend tmpValues = calculateTrend(source, firstIndex, lastIndex);
		if (tmpValues.result) {
			ValueList sourceList = source.getNotMandatory();
			// An unordered X list uses its min and max as line ends; an ordered one uses the range
			// ends.
			if (sourceList.getOrder() == ValueListOrder.NONE) {
				addPoint(tmpValues.m, tmpValues.b, sourceList.getMinimum(), source);
				addPoint(tmpValues.m, tmpValues.b, sourceList.getMaximum(), source);
			}
			else {
				addPoint(tmpValues.m, tmpValues.b, sourceList.value[firstIndex], source);
				addPoint(tmpValues.m, tmpValues.b, sourceList.value[lastIndex], source);
			}
		}
	}
	
	/**
	 * Returns both Y=mX+b equation terms.
	 * <p>
	 * For logarithmic or exponential trends, linear regression is
	 *  calculated on the pair log(y1), x1 . Y is the natural logarithm of the function. 
	 * @param source Source series.
	 * @param firstIndex Index value of the source series where to start.
	 * @param lastIndex Index value of the source series where to end.
	 * @return CalcTrend The M and B terms in Y=MX+B term of a linear equation.
	 */	
	public CalcTrend calculateTrend(Series source, int firstIndex, int lastIndex) {
		CalcTrend result=new CalcTrend();
		result.result = calculateValues(source, firstIndex, lastIndex);
		if (result.result) {
			if (trendStyle == TrendStyle.NORMAL) {
				// Least-squares denominator n*Σx² - (Σx)²; zero when all X are equal, then the
				// line falls back to m=1, b=0.
				double tmpDouble=count * sumX2 - sumX * sumX;
				if (tmpDouble != 0) {
					result.m = (count * sumXY - sumX * sumY) / tmpDouble;
					result.b = (sumY * sumX2 - sumX * sumXY) / tmpDouble;
				} else {
					result.m = 1;
					result.b = 0;
				}
			} else {
				// For log styles sumX and sumY are turned into means here, so these fields no
				// longer hold totals after this call.
				sumX = sumX / count;
				sumY = sumY / count;
				double tmpDouble=(sumX2 - count * sumX * sumX);
				if (tmpDouble != 0)
					result.b = (sumXY - count * sumX * sumY) / tmpDouble;
				else
					result.b = 1;
				if (trendStyle == TrendStyle.LOGARITHMIC)
					result.m = sumY - result.b * sumX;
				else
					result.m = Utils.exp(sumY - result.b * sumX);
			}
		}
		return result;
	}
	
	/**
	 * Returns the linear coefficient between each pair (x,log(y)) of the trend.
	 * @param s Source series.
	 * @param firstIndex Index value of the source series where to start.
	 * @param lastIndex Index value of the source series where to end.
	 * @return double The linear coefficient between x and log(y).
	 */	
	protected double coefficient(Series s, int firstIndex, int lastIndex) {
		double result;
		result = 1;
		if (calculateValues(s, firstIndex, lastIndex)) {
			// Pearson correlation from running sums; returns 1 when the range is too short or
			// either variance is zero.
			double tmpNum = sumXY - sumX * sumY / count;
			double tmpDen = Math.sqrt((sumX2 - sumX * sumX / count) *(sumY2 - sumY * sumY / count));
			if (tmpDen != 0)
				result = tmpNum / tmpDen;
		}
		return result;
	}
	
	/**
	 * Returns whether future Y values are normal, logarithmic or exponential... 
	 * <p>Setting TrendStyle to normal, the Trend function will calculate future Y values 
	 * using simple linear regression.
	 * <p>
	 * Setting TrendStyle to logarithmic, the Trend function will calculate future Y
	 *  values using logarithm.
	 * <p>
	 * Setting TrendStyle to exponential the Trend function will calculate future Y 
	 * values using exponential function.
	 * @return A TrendStyle for the function. 
	 */
	public TrendStyle getTrendStyle() {
		return trendStyle;
	}
	
	/**
	 * Sets whether future Y values are normal, logarithmic or exponential... 
	 * <p>Setting TrendStyle to normal, the Trend function will calculate future Y values 
	 * using simple linear regression.
	 * <p>
	 * Setting TrendStyle to logarithmic, the Trend function will calculate future Y
	 *  values using logarithm.
	 * <p>
	 * Setting TrendStyle to exponential the Trend function will calculate future Y 
	 * values using exponential function.
	 * @param style TrendStyle for the function. 
	 */	
	public void setTrendStyle(TrendStyle style) {
		if (trendStyle != style) {
			trendStyle = style;
			recalculate();
		}
	}
}
