/*
 * Builds mark items on demand: getItem pads the list with nulls up to the requested index, then
 * fills an empty slot with a new item that has a size-1 gray shadow.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.TextShape;
import com.talverex.teechart.drawing.Color;

import java.util.ArrayList;

public class MarksItems extends ArrayList {

	
	private static final long serialVersionUID = 1L;
	
	protected boolean iLoadingCustom = false;
	protected TextShape iMarks;
	
	public MarksItems (SeriesMarks marks) {
		this.iMarks = marks;
	}

	public void clear() {
		super.clear();
		iMarks.invalidate();
	}

	public MarksItem getItem(int index) {

		// For example, with size 2 and index 4, three nulls are added, so slots 2 to 4 exist.
		while (index >= size()) {
			add(null);
		}

		if (super.get(index) == null) {
			MarksItem item = new MarksItem(iMarks.chart);
			item.getShadow().setSize(1);
			item.getShadow().setColor(Color.GRAY);
			super.set(index, item);
		}

		return (MarksItem) super.get(index);
	}

}
