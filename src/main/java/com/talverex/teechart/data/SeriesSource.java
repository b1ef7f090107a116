/*
 * Base class for objects that fill one series; subclasses supply refreshData.
 */
package com.talverex.teechart.data;

import com.talverex.teechart.styles.ISeries;

public abstract class SeriesSource
{
	// The series this source fills
	protected ISeries series;

	public final ISeries getSeries()
	{
		return series;
	}

	public abstract void refreshData();

	public void setSeries(ISeries series)
	{
		this.series = series;
	}

	/**
	 * Disposing detaches this source from the series only while the series still points to it.
	 */
	protected void dispose(boolean disposing)
	{
		if (disposing)
		{
			if ((series != null) && series.getDataSource() == this)
				series.setDataSource(null);
		}
	}
}
