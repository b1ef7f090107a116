// Stand-in for the absent chart-library core: the change listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told when its source changes.
 */
public interface ChangeListener extends EventListener {

	void stateChanged(ChangeEvent e);
}
