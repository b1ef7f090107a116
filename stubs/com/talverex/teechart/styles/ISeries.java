// Stand-in for the absent chart-library core: ISeries, what tools and sources ask of a series.
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;

/**
 * What tools, functions and data sources ask of a series.
 */
public interface ISeries {

	IBaseChart getChart();

	boolean getActive();

	int getCount();

	ValueList getNotMandatory();

	int getFirstVisible();

	int getLastVisible();

	Object getDataSource();

	void setDataSource(Object value);
}
