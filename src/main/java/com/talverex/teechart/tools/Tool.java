package com.talverex.teechart.tools;

import com.talverex.teechart.Cursor;
import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.TeeBase;
import com.talverex.teechart.drawing.ChartBrush;
import com.talverex.teechart.drawing.ChartPen;
import com.talverex.teechart.events.ChangeEvent;
import com.talverex.teechart.events.ChangeListener;
import com.talverex.teechart.events.ChartDrawEvent;
import com.talverex.teechart.events.DragListener;
import com.talverex.teechart.events.EventListenerList;
import com.talverex.teechart.events.FrameworkMouseEvent;
import com.talverex.teechart.events.MouseMoveListener;
import com.talverex.teechart.events.SizeListener;
import com.talverex.teechart.events.ToolMouseListener;
import com.talverex.teechart.events.Utils;
import com.talverex.teechart.styles.ISeries;

import java.net.URL;
import java.util.EventListener;

public class Tool extends TeeBase
{
	private static final long serialVersionUID = 1L;

	public static int clickTolerance = 3;

	protected ChartPen pPen = null;
	protected ChartBrush bBrush = null;

	protected transient EventListenerList listenerList;

	private boolean active = true;

	
	/**
	 * 
	 * Observes specific tool
	 * 
	 */
	public static interface ToolListener extends EventListener 
	{
		public void toolActiveChanged();
	}
	
	protected Tool()
	{
		this((IBaseChart) null);
	}

	protected Tool(IBaseChart c)
	{
		super(c);

		// Registers with the chart's tools at construction; the collection's own add would call
		// setChart again.
		if (chart!=null)
			chart.getTools().add(this);

		// Creates the listener list here as well as after deserialization, since the transient
		// field is not restored from the stream.
		readResolve();
	}
	
	/**
	 * Clamps the series' visible range to valid indexes; result is false when the series is empty.
	 * Example: count 10, firstVisible -1, lastVisible 12 gives min 0, max 9.
	 */
	static GetFirstLast getFirstLastSeries(ISeries t)
	{
		GetFirstLast result = new GetFirstLast();
		
		result.result = false;

		result.min = t.getFirstVisible();

		if (result.min<0)
			result.min = 0;

		result.max = t.getLastVisible();

		// A negative last visible index means none was set, so the range runs to the last point.
		if (result.max<0)
			result.max = t.getCount()-1;
		else
			if (result.max >= t.getCount())
				result.max = t.getCount()-1;

		// Bounds are checked against count, not count-1, so min equal to count still passes.
		result.result = (t.getCount()>0) &&
					    (result.min <= t.getCount()) &&
						(result.max <= t.getCount());
		
		return result;
		
	}

	public void addMouseMotionListener(MouseMoveListener l)
	{
		listenerList.add(MouseMoveListener.class, l);
	}

	public void addToolListener(ToolListener l)
	{
		listenerList.add(ToolListener.class, l);
	}

	public void chartEvent(ChartDrawEvent chartRect)
	{
	}

	public void dispose()
	{
		setChart(null);
	}

	protected void fireActiveChanged(ChangeEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == ToolListener.class)
				((ToolListener) listeners[i + 1]).toolActiveChanged();
	}

	protected void fireChanged(ChangeEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (((Class) listeners[i]).isAssignableFrom(ChangeListener.class))
				((ChangeListener) listeners[i + 1]).stateChanged(e);
	}

	protected void fireClicked(FrameworkMouseEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == ToolMouseListener.class)
				((ToolMouseListener) listeners[i + 1]).toolClicked(e);
	}

	protected void fireDragged(ChangeEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == DragListener.class)
				((DragListener) listeners[i + 1]).dragFinished(e);
	}

	protected void fireDragging(ChangeEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == DragListener.class)
				((DragListener) listeners[i + 1]).dragMoving(e);
	}

	protected void fireMouse(FrameworkMouseEvent e)
	{
		Utils.handleMouseEvents(listenerList.getListenerList(), e);
	}

	protected void fireResized(ChangeEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		// Each listener occupies two elements - the first is the listener class
		// and the second is the listener instance
		for (int i = listeners.length - 2; i >= 0; i -= 2)
			if (listeners[i] == SizeListener.class)
				((SizeListener) listeners[i + 1]).sizeChanged(e);
	}

	public boolean getActive()
	{
		return active;
	}

	public URL getBitmapEditor()
	{
		String n = this.getClass().getName();
		// Looks up an icon named after the simple class name, e.g. "icons/ToolAxis.gif" next to
		// this class; returns null if absent.
		return Tool.class.getResource("icons/" + n.substring(n.lastIndexOf('.') + 1) + ".gif");
	}

	public String getDescription()
	{
		return "";
	}

	public String getSummary()
	{
		return "";
	}
	

	public Cursor mouseEvent(FrameworkMouseEvent e, Cursor def)
	{
		fireMouse(e);
		return def;
	}

	/**
	 * Deserialization hook that rebuilds the transient listener list; a tool read back from a
	 * stream would otherwise have a null list.
	 */
	protected Object readResolve()
	{
		listenerList = new EventListenerList();
		return this;
	}

	public void removeMouseMotionListener(MouseMoveListener l)
	{
		listenerList.remove(MouseMoveListener.class, l);
	}

	public void removeToolListener(ToolListener l)
	{
		listenerList.remove(ToolListener.class, l);
	}

	public void setActive(boolean b)
	{
		active = setBooleanProperty(active, b);
		// Listeners are notified even when the value did not change.
		fireActiveChanged(new ChangeEvent(this));
	}
	
	@Override
	public void setChart(IBaseChart c)
	{
		// Only reacts to a real change, which also stops the add/setChart calls from recursing.
		if (chart != c)
		{
			if (chart != null)
				chart.getTools().remove(this);
			
			super.setChart(c);

			// Internal-use tools are moved to the chart but never listed in its tools collection.
			if (chart!=null && (!InternalUse))
				chart.getTools().internalAdd(this);

			// Pen and brush follow the tool to the new chart so they repaint that chart.
			if (pPen != null)
				pPen.setChart(chart);
			
			if (bBrush != null)
				bBrush.setChart(chart);

			if (chart != null)
				chart.invalidate();
		}
	}

	@Override
	public String toString()
	{
		return getDescription();
	}
}
