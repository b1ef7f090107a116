// Stand-in for the absent chart-library core: the change event.
package com.talverex.teechart.events;

/**
 * Tells that its source changed.
 */
public class ChangeEvent extends java.util.EventObject {

	private static final long serialVersionUID = 1L;

	public ChangeEvent(Object source) {
		super(source);
	}
}
