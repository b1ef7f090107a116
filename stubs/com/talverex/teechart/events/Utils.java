// Stand-in for the absent chart-library core: the event helpers.
package com.talverex.teechart.events;

/**
 * Helpers to dispatch events to listener lists.
 */
public final class Utils {

	private Utils() {
	}

	/** Hands a mouse move to the MouseMoveListeners of a (class, listener) pair array. */
	public static void handleMouseEvents(Object[] listeners, FrameworkMouseEvent e) {
		if (e.getID() != FrameworkMouseEvent.MOUSE_MOVED) {
			return;
		}
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == MouseMoveListener.class) {
				((MouseMoveListener) listeners[i + 1]).mouseMoved(e);
			}
		}
	}
}
