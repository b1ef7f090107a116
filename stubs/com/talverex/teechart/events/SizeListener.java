// Stand-in for the absent chart-library core: the size listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told when something is resized.
 */
public interface SizeListener extends EventListener {

	void sizeChanged(ChangeEvent e);
}
