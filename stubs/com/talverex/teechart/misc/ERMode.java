// Stand-in for the absent chart-library core: the publishing mode hook.
package com.talverex.teechart.misc;

import com.talverex.teechart.Rectangle;
import com.talverex.teechart.drawing.IGraphics3D;

/**
 * Hook run when a chart image is made; this stand-in adds nothing to the image.
 */
public final class ERMode {

	private ERMode() {
	}

	public static void ERPublish(IGraphics3D g, Rectangle bounds) {
	}
}
