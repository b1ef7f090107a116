// Stand-in for the absent chart-library core: the mouse move listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told when the mouse moves.
 */
public interface MouseMoveListener extends EventListener {

	void mouseMoved(FrameworkMouseEvent e);
}
