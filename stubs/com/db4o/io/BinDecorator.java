// Stand-in for db4o's com.db4o.io.BinDecorator (db4o is not on Maven Central): only what AndroidFileStorage calls.
package com.db4o.io;

/**
 * A bin delegating to another bin, to be extended to change some of its behaviour.
 */
public class BinDecorator implements Bin {

	protected final Bin _bin;

	public BinDecorator(Bin bin) {
		_bin = bin;
	}

	/**
	 * Only close is forwarded; db4o's also forwards read and write.
	 */
	public void close() {
		_bin.close();
	}
}
