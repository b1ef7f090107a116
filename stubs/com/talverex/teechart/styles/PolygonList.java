// Stand-in for the absent chart-library core: PolygonList, the shapes of a map series.
package com.talverex.teechart.styles;

import java.util.ArrayList;

/**
 * The shapes of a map series, one per point.
 */
public class PolygonList extends ArrayList {

	private static final long serialVersionUID = 1L;

	private final Map owner;

	public PolygonList(Map owner) {
		this.owner = owner;
	}

	public Map getOwner() {
		return owner;
	}

	/**
	 * Adds a shape and returns its index.
	 */
	public int add(Polygon polygon) {
		polygon.setIndex(size());
		super.add(polygon);
		return size() - 1;
	}

	/**
	 * Removes count shapes from the index on.
	 */
	public void removeRange(int index, int count) {
		super.removeRange(index, index + count);
	}

	public Polygon getPolygon(int index) {
		return (Polygon) get(index);
	}

	/**
	 * Replaces the shapes with those of the other list.
	 */
	public void assign(PolygonList value) {
		if (value != this) {
			clear();
			addAll(value);
		}
	}
}
