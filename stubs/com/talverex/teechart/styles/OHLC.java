// Stand-in for the absent chart-library core: OHLC, the base of the financial series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

/**
 * Base of the financial series: open, high, low and close values per date; the close values
 * are the Y values.
 */
public class OHLC extends Series {

	private static final long serialVersionUID = 1L;

	private final ValueList highValues;
	private final ValueList lowValues;

	public OHLC(IBaseChart chart) {
		super(chart);
		vyValues.name = Language.getString("ValuesClose");
		highValues = new ValueList(this, Language.getString("ValuesHigh"));
		lowValues = new ValueList(this, Language.getString("ValuesLow"));
	}

	public ValueList getCloseValues() {
		return vyValues;
	}

	public ValueList getHighValues() {
		return highValues;
	}

	public ValueList getLowValues() {
		return lowValues;
	}
}
