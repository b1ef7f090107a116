// Stand-in for the absent chart-library core: the number resolver.
package com.talverex.teechart.events;

import com.talverex.teechart.tools.SeriesAnimation;

/**
 * Decides the number an animation uses for a proposed number.
 */
public interface NumberResolver {

	int getNumber(SeriesAnimation animation, int number);
}
