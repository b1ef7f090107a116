package com.talverex.teechart;

import com.talverex.teechart.events.ChangeEvent;
import com.talverex.teechart.events.ChangeListener;
import com.talverex.teechart.events.EventListenerList;

/**
 * Class used to control a chart being divided into discrete pages. This 
 * is only used by Chart.
 * A chart with more than MaxPointsPerPage points will divide into pages, 
 * showing MaxPointsPerPage points per page.<br>
 */
public class Page extends TeeBase
{
	private static final long serialVersionUID=1L;
	
	/**
	 * Requests the Chart to autoscale.<br>
	 */
	private boolean autoScale;
	protected transient ChangeEvent changeEvent;
	protected transient EventListenerList listenerList;
    private int maxPoints = 0;
	private int current = 1;
    private boolean scaleLast = true;

    public Page(Chart chart)
	{
        super(chart);
        // Creates the listener list, since the transient field would otherwise stay null and make
        // addChangeListener fail.
        this.readResolve();
    }

    /**
	 * Subscribes to change events.<br>
	 * With the AddChangeListener method user interface elements can
	 * subscribe to the Change method that is called when the current
	 * page changes.<br>
	 *  @param change The listener to add.
	 */
    public void addChangeListener(final ChangeListener change)
    {
         listenerList.add(ChangeListener.class, change);
    }

    protected void fireStateChanged() 
    {
        final Object[] listeners = listenerList.getListenerList();

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==ChangeListener.class) {
                // Lazily create the event:
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
            }          
        }
    }

    /**
	 * Requests the Chart to autoscale.<br>
	 *  @return boolean Requests the Chart to autoscale.
	 */
	public boolean getAutoScale()
	{
		return autoScale;
	}
	
	/**
	 * Returns the subscribed change listeners.<br>
	 * @return ChangeListener[] The subscribed change listeners.
	 */
    public ChangeListener[] getChangeListeners()
    {
         return (ChangeListener[]) listenerList.getListeners(ChangeListener.class);
    }
	
	/**
	 * Number of valid pages.<br>
	 *  @return int Number of valid pages.
	 */
	public int getCount()
	{
		return chart.getNumPages();
	}
	
	/**
	 * Specifies the current page.<br>
	 *  @return int Specifies the current page.
	 */
	public int getCurrent()
	{
		return current;
	}

	/**
	 * Order of first point to be shown in current page.<br>
	 *  @return int Order of first point to be shown in current page.
	 */
	public int getFirstValueIndex()
	{
		// Page numbers start at 1; with 50 points per page, page 3 starts at index 100.
		return (current - 1) * getMaxPointsPerPage();
	}

	/**
	 * Maximum number of points per page.<br>
	 *  @return int Maximum number of points per page.
	 */
	public int getMaxPointsPerPage()
	{
		return this.maxPoints;
	}
	
	/**
	 * Allows the last page to contain less than MaxPointsPerPage points.<br>
	 *  @return boolean Allows the last page to contain less than MaxPointsPerPage points.
	 */
	public boolean getScaleLastPage()
	{
		return scaleLast;
	}

	/**
	 * Changes Chart to show Page.Current +1<br>
	 */
	public void next()
	{
		// Does nothing while maxPoints is 0 (paging off) or when already on the last page.
		if (maxPoints > 0 && current < getCount())
			setCurrent(current + 1);
	}
	
	/**
	 * Changes Chart to show Page.Current -1<br>
	 */
	public void previous()
	{
		if (maxPoints > 0 && current > 1)
			setCurrent(current - 1);
	}
	
	/**
	 * Deserialization skips transient fields, so this rebuilds the listener list; the constructor
	 * calls it for the same reason.
	 */
	protected Object readResolve()
    {
		this.listenerList = new EventListenerList();
        return this;
    }

	/**
	 * Removes a previously subscribed change listener.<br>
	 * @param change The listener to remove.
	 */
    public void removeChangeListener(final ChangeListener change)
    {
         listenerList.remove(ChangeListener.class, change);
    }

    /**
	 * Requests the Chart to autoscale.<br>
	 *  @param value Requests the Chart to autoscale.
	 */
	public void setAutoScale(final boolean value)
	{
		this.autoScale = value;
        invalidate();
	}
	
	/**
	 * Specifies the current page.<br>
	 *  @param value Specifies the current page.
	 */
	public void setCurrent(final int value)
	{
		// Accepts 1 up to getCount(); any other value is ignored and no change event
		// fires.
		if (value >= 1 && value <= getCount())
		{
	        current = setIntegerProperty(current, value);
	                
			// Fires on every accepted call, even when the value equals the current page.
			fireStateChanged();
		}
	}

	/**
	 * Maximum number of points per page.<br>
	 *  @param value Maximum number of points per page.
	 */
	public void setMaxPointsPerPage(final int value)
	{
        // Page positions are not recomputed here; current stays as it was when the page size
        // changes.
        this.maxPoints = setIntegerProperty(this.maxPoints, value);
	}
	
	/**
	 * Allows the last page to contain less than MaxPointsPerPage points.<br>
	 *  @param value Allows the last page to contain less than MaxPointsPerPage points.
	 */
	public void setScaleLastPage(final boolean value)
	{
        this.scaleLast = setBooleanProperty(this.scaleLast, value);
	}
}
