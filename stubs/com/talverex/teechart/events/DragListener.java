// Stand-in for the absent chart-library core: the drag listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told while something is dragged and when the drag ends.
 */
public interface DragListener extends EventListener {

	void dragMoving(ChangeEvent e);

	void dragFinished(ChangeEvent e);
}
