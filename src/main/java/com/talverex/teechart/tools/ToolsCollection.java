/*
 * Holds a chart's tools, matched by identity rather than equals, and keeps each tool's chart in
 * step with the collection's chart.
 */
package com.talverex.teechart.tools;

import com.talverex.teechart.IBaseChart;

import java.util.ArrayList;

public class ToolsCollection extends ArrayList
{
	private static final long serialVersionUID = 1L;

	public transient IBaseChart chart;

	public ToolsCollection(IBaseChart c)
	{
		chart = c;
	}

	/**
	 * Tool.setChart may already have added the tool through internalAdd, so the identity check
	 * there skips the second add.
	 */
	public Tool add(Tool t)
	{
		t.setChart(chart);
		return internalAdd(t);
	}

	/**
	 * The class needs an accessible no-argument constructor.
	 */
	public Tool add(Class c) throws InstantiationException, IllegalAccessException
	{
		Tool t = (Tool) c.newInstance();
		return add(t);
	}

	public void dispose()
	{
		for (int tmp = 0; tmp < size(); tmp++)
			getTool(tmp).dispose();
	}

	public Tool getTool(int index)
	{
		return (Tool) get(index);
	}

	public int indexOf(Tool t)
	{
		for (int i = 0; i < size(); i++)
			if (getTool(i) == t)
				return i;

		return -1;
	}

	/**
	 * Tools flagged InternalUse are never stored.
	 */
	Tool internalAdd(Tool t)
	{
		if (indexOf(t) == -1 && !t.InternalUse)
			super.add(t);

		return t;
	}

	public void remove(Tool t)
	{
		int b = indexOf(t);
		if (b != -1)
		{
			remove(b);

			// No redraw while the parent is disposing.
			if (!chart.getParent().isDisposing())
				chart.invalidate();
		}
	}

	public void setChart(IBaseChart value)
	{
		chart = value;
		for (int i = 0; i < size(); i++)
			getTool(i).setChart(value);
	}

	public void setTool(int index, Tool t)
	{
		set(index, t);
	}
}
