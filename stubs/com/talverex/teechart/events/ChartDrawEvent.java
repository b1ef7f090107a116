// Stand-in for the absent chart-library core: the chart paint event.
package com.talverex.teechart.events;

/**
 * Sent while a chart is painted: the step (PAINTING or PAINTED) as id, and the part drawn.
 */
public class ChartDrawEvent extends ChartEvent {

	public static final int PAINTING = 54874549;
	public static final int PAINTED = 54874550;

	/** The whole chart. */
	public static final int CHART = 1;

	private final int drawPart;

	public ChartDrawEvent(Object source, int id, int drawPart) {
		super(source, id);
		this.drawPart = drawPart;
	}

	public int getDrawPart() {
		return drawPart;
	}
}
