/*
 * Defines the two panel margin units as constants, each appending itself on construction to a
 * static list so size() and atIndex() enumerate them in creation order.
 */
package com.talverex.teechart;

import java.util.ArrayList;

/**
 * Determines panel margin type units.
 */
public final class PanelMarginUnits extends com.talverex.teechart.misc.Enum
{

	private static final long serialVersionUID=1L;
	private static int upperBound=0;
	private static ArrayList values;
	public static final PanelMarginUnits PERCENT;
	public static final PanelMarginUnits PIXELS;
	
	private PanelMarginUnits (int value)
	{
		super(value);
		++upperBound;
		values.add(this);
	}
	
	static
	{
		// Must run before the constants are built, as each constructor adds itself here.
		values = new ArrayList();
		PERCENT = new PanelMarginUnits(0);
		PIXELS = new PanelMarginUnits(1);
	}
	
	public static int size()
	{
		return upperBound;
	}

	public PanelMarginUnits atIndex(final int index)
	{
		return (PanelMarginUnits) values.get(index);
	}

}
