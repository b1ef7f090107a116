// Stand-in for db4o's com.db4o.io.StorageDecorator (db4o is not on Maven Central): only what AndroidFileStorage calls.
package com.db4o.io;

import java.io.IOException;

/**
 * A storage wrapping the bins opened by another storage through {@link #decorate}.
 */
public class StorageDecorator {

	protected final FileStorage _storage;

	public StorageDecorator(FileStorage storage) {
		_storage = storage;
	}

	/**
	 * Opens a bin of the wrapped storage, then decorates it.
	 */
	public Bin open(BinConfiguration config) throws IOException {
		return decorate(config, _storage.open(config));
	}

	/**
	 * Hook to wrap an opened bin; by default the bin itself.
	 */
	protected Bin decorate(BinConfiguration config, Bin bin) {
		return bin;
	}
}
