// Stand-in for the absent chart-library core: ValuesLists, the value lists of a series.
package com.talverex.teechart.styles;

import java.util.ArrayList;

/**
 * The value lists of a series, X first and Y second.
 */
public class ValuesLists extends ArrayList {

	private static final long serialVersionUID = 1L;

	public ValueList getValueList(int index) {
		return (ValueList) get(index);
	}
}
