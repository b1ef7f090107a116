// Stand-in for db4o's com.db4o.io.BinConfiguration (db4o is not on Maven Central): only what AndroidFileStorage calls.
package com.db4o.io;

/**
 * The configuration of a bin to open: the path of its file.
 */
public class BinConfiguration {

	private final String uri;

	/**
	 * db4o's constructor also takes lock, length and read-only arguments.
	 */
	public BinConfiguration(String uri) {
		this.uri = uri;
	}

	public String uri() {
		return uri;
	}
}
