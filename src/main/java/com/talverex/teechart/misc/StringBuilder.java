/*
 * Wraps a String and builds a new String on each append or delete.
 */
package com.talverex.teechart.misc;

/**
 * Simple string builder.
 */
public class StringBuilder {

	private String text = "";

	public StringBuilder() {
	}

	public StringBuilder(int i) {
	}

	public StringBuilder(String value) {
		text = value;
	}

	public void append(String value) {
		text += value;
	}

	/**
	 * The second argument counts characters after start: "abcdef" with (1,2) gives "adef".
	 */
	public void delete(int start,int end) {
		String textStart = text.substring(0, start);
		String textEnd = text.substring(start + end);
		text = textStart + textEnd;
	}

	public int length() {
		return text.length();
	}

	public String toString() {
		return text;
	}
}
