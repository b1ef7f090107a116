package com.talverex.teechart.functions;

import com.talverex.teechart.languages.Language;
import com.talverex.teechart.styles.Series;
import com.talverex.teechart.styles.ValueList;

import java.util.ArrayList;

/**
 * Provides the average value of all the selected Y values.
 * <p>
 * Optionally, Average skips all null values.
 */
public class Average extends Function {
	private static final long serialVersionUID = 1L;
	
	private boolean includeNulls = true;

	public Average() {
		this(true);
	}
	/**
	 * Constructs an Average function object.
	 * @param doIncludeNulls Whether to include null values in the result.
	 */	
	public Average(boolean doIncludeNulls) {
		includeNulls = doIncludeNulls;
	}

	/**
	 * Method inherited from <code>Function</code>.
	 */
	public double calculate(Series sourceSeries, int firstIndex, int lastIndex) {	
		int count = 0;
		double sum = 0, result = 0;
		// With nulls included and no range, the list total avoids the loop; an empty series yields
		// 0.
		if ((firstIndex == -1) && (getIncludeNulls())) {
			if (sourceSeries.getCount() > 0)
				result = valueList(sourceSeries).getTotal() / sourceSeries.getCount();
			return result;
		}
		if (firstIndex == -1) {
			firstIndex = 0;
			lastIndex = sourceSeries.getCount() - 1;
		}
		ValueList sourceValues = valueList(sourceSeries);
		for (int i = firstIndex; i <= lastIndex; i++) {
			// Null points are skipped only when includeNulls is false, so they reduce the divisor
			// too.
			if ((getIncludeNulls()) || (!sourceSeries.isNull(i))) {
				sum = sum + sourceValues.value[i];
				count++;
			}
		}
		if (count != 0) 
			result = sum / count;
		
		return result;
	}

	/**
	 * Method inherited from <code>Function</code>.
	 */	
	public double calculateMany(ArrayList sourceList, int sourceIndex) {
		double result = 0;
		double sum = 0;
		int count = 0;
		if (sourceList.size() > 0) {
			for (int t = 0; t < sourceList.size(); t++) {
			    Series s = (Series)sourceList.get(t);
				ValueList sourceValues = valueList(s);
		
				// Series shorter than sourceIndex are skipped rather than counted as zero.
				if (sourceValues.count > sourceIndex) {
					if ((getIncludeNulls()) || (!s.isNull(sourceIndex)))  {
						count++;
						sum = sum + sourceValues.value[sourceIndex];
					}
				}
			}
		}
		// With no counted values the result stays 0 instead of dividing by zero.
		if (count != 0) 
			result = sum / count;
		
		return result;
	}
	
	/**
	 * Method inherited from <code>Function</code>.
	 */
	public String getDescription() {
		return Language.getString("FunctionAverage");
	}
	
	/**
	 * Returns whether the function should include null values in the calculation.
	 * @return <code>true</code> if the function includes null values in the calculation, <code>false</code> if not.
	 */
	public boolean getIncludeNulls() {
		return includeNulls;
	}
	
	/**
	 * Sets whether the function should include null values in the calculation.
	 * @param doIncludeNulls <code>true</code> to include null values in the calculation, <code>false</code> if not.
	 */	
	public void setIncludeNulls(boolean doIncludeNulls) {
		if (includeNulls != doIncludeNulls) {
			includeNulls = doIncludeNulls;
			// Only a real change triggers recalculation.
			recalculate();
		}
	}
}
