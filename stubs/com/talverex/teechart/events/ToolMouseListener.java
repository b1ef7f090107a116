// Stand-in for the absent chart-library core: the tool mouse listener.
package com.talverex.teechart.events;

import java.util.EventListener;

/**
 * Told when a tool is clicked.
 */
public interface ToolMouseListener extends EventListener {

	void toolClicked(FrameworkMouseEvent e);
}
