/*
 * Untyped list of breaks that skips duplicates on add and invalidates the owning tool on clear and
 * remove, which both use the tool field.
 */
package com.talverex.teechart.tools;

import java.util.ArrayList;

public class AxisBreaks extends ArrayList   
{
	private static final long serialVersionUID = 1L;

	protected AxisBreaksTool tool;

	/**
	 * Returns the list size after the call, not the item's index; an item already present, by
	 * equals, leaves the size unchanged.
	 */
	public int add(AxisBreak item)
	{
	    if (super.indexOf(item) == -1)
	    	super.add(item);
	    
	    return super.size();
	}

	public void clear()
	{
	    super.clear();
	    tool.invalidate();
	}
	
	public AxisBreak get(int i)
	{
	    return (AxisBreak) super.get(i);
	}
	
	public void remove(AxisBreak item)
	{
	    remove(indexOf(item));
	    tool.invalidate();
	}
}
