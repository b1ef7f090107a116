package com.talverex.teechart.styles;

import java.util.ArrayList;

public class MarkPositions extends ArrayList {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns true if any non-null stored position is marked custom.
	 */
	public boolean existCustom() {
		boolean result = false;

		for (int t = 0; t < size(); t++) {
			SeriesMarksPosition p = getPosition(t);
			if (p != null && p.custom) {
				result = true;
				break;
			}
		}

		return result;
	}

	/**
	 * Returns null for an index past the end instead of throwing. A negative index is not guarded.
	 */
	public SeriesMarksPosition getPosition(int index) {
		return index < size() ? (SeriesMarksPosition) get(index) : null;
	}

	public void removeRange(int index, int numIndex) {
		// numIndex is converted into an exclusive end value of index + numIndex before being passed on.
		super.removeRange(index, index + numIndex);
	}

	public void setPosition(int valueIndex, SeriesMarksPosition point) {
		set(valueIndex, point);
	}

}
