package com.talverex.teechart.legend;

/**
 * Represents a LegendItem Coordinates in chart. It keep in memory the position
 * of each legend item with its respective their index.
 */
public class LegendItemCoordinates {

	/** LegendItem index. */
	private int idx;
	/** each LegendItem X coordinate. */
	private int x; 
	/** each LegendItem Y coordinate. */
	private int y; 	
	/** x Position in pixels of this item Color. */
	public int xColor;

	/**
	 * Holds plain values with no checks. Negative coordinates or indexes are stored as given.
	 */
	public LegendItemCoordinates(int index, int newX, int newY,
			int newColorPosition) {
		this.idx = index; 
		this.x = newX; 
		this.y = newY;
		this.xColor = newColorPosition;
	}

	/**
	 * Copy constructor; the copy holds the same index and coordinates, and later setX or setY
	 * calls do not affect the source.
	 */
	public LegendItemCoordinates(LegendItemCoordinates source) {
		this.idx = source.getIndex();
		this.x = source.getX();
		this.y = source.getY();
		this.xColor = source.getXColor();
	}

	/** LegendItem index. */ 
	public int getIndex() {
		return this.idx;
	}

	/** each LegendItem X coordinate. */
	public int getX() {
		return this.x;
	}

	/** x Position in pixels of this item Color. */
	public int getXColor() {
		return this.xColor;
	}

	/** each LegendItem Y coordinate. */
	public int getY() {
		return this.y;
	}

	/** each LegendItem X coordinate. */
	public void setX(int newX) {
		this.x = newX;
	}

	/** x Position in pixels of this item Color. */
	public void setXColor(int newXColor) {
		this.xColor = newXColor;
	}

	/** each LegendItem Y coordinate. */
	public void setY(int newY) {
		this.y = newY;
	}		
}
