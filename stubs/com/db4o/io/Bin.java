// Stand-in for db4o's com.db4o.io.Bin (db4o is not on Maven Central): only what AndroidFileStorage calls.
package com.db4o.io;

/**
 * A storage unit (file) of the database.
 */
public interface Bin {

	/**
	 * Closes the bin and frees its resources.
	 */
	void close();
}
