/*
 * Two mark tail styles, each holding an integer index; fromInt maps 0 to None and every other
 * value, 1 included, to WithPointer.
 */
package com.talverex.teechart.styles;

public enum MarksTail {

	None (0),
	WithPointer (1);
	
	int index;
	
	MarksTail(int index) {
		this.index = index;
	}
	
	public static MarksTail fromInt(int value) {
		MarksTail result;
		switch(value) {
			case 0:
				result = None;
				break;
			case 1:
				result = WithPointer;
				break;
			default:
				result = WithPointer;
				break;
		}
		return result;
	}
	
	public int getIndex() {
		return index;
	}
	
	/**
	 * The index belongs to the shared enum constant, so a change here is seen everywhere.
	 */
	public void setIndex(int value) {
		index = value;
	}

}
