/*
 * Holds strings with forgiving indexes: reads outside the list return "", and writes or inserts
 * past the end first pad the list with "".
 */
package com.talverex.teechart.styles;

import java.util.ArrayList;

final public class StringList extends ArrayList {

	private static final long serialVersionUID = 1L;

	public StringList(int capacity) {
		super(capacity);
	}
	
	public StringList(String[] array) {
		this(array.length);

		for (int t=0; t<array.length; t++) {
			add(array[t]);
		}
	}
	
	/**
	 * Goes through getString and setString, so an index past the end pads the list.
	 */
	public void exchange(int a, int b) {
		String tmp = getString(a);
		setString(a, getString(b));
		setString(b, tmp);
	}
	
	public int getCount() {
		return size();
	}
	
	public String getString(int index) {
		return (index < getCount() && index > -1) ? (String)get(index) : ""; //$NON-NLS-1$
	}
	
	public void insert(int index, String text) {
		while (getCount()<index) add(""); //$NON-NLS-1$
		super.add(index, text);
	}
	
	/**
	 * Overrides ArrayList's range removal with a count as the second argument: (2, 3) removes
	 * indices 2 to 4.
	 */
	public void removeRange(int index, int count) {
		super.removeRange(index, index+count);
	}
	
	public void setString(int index, String text) {
		while (getCount()<=index) add(""); //$NON-NLS-1$
		set(index, text);
	}
	
}
