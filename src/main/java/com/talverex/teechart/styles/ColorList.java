/*
 * Holds one Color per point index. Reads past the end return Color.EMPTY, writes past the end
 * extend the list, and exchange swaps two entries.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.drawing.Color;

import java.util.ArrayList;

public final class ColorList extends ArrayList {
	private static final long serialVersionUID = 1L;

	public ColorList(int capacity) {
		super(capacity);
	}

	void exchange(int a, int b){
			Color tc = getColor(a);
			setColor(a,getColor(b));
			setColor(b, tc);
	}

	public Color getColor(int valueIndex) {
		return valueIndex < getCount() ? (Color)get(valueIndex) : Color.EMPTY;	
	}
	
	public int getCount() {
		return super.size();
	}
	
	public void removeRange(int index, int count){
		// ArrayList.removeRange excludes its end index, so this removes count items.
		super.removeRange(index, index + count);
	}

	public void setColor(int valueIndex, Color value) {
		// Pads with EMPTY, so writing index 5 into a list of 3 first adds entries 3 and 4.
		while (getCount()<=valueIndex)
			add(Color.EMPTY);

		set(valueIndex, value);
	}
}
