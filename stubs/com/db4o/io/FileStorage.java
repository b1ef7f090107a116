// Stand-in for db4o's com.db4o.io.FileStorage (db4o is not on Maven Central): only what AndroidFileStorage calls.
package com.db4o.io;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;

/**
 * Storage opening its bins as files of the file system.
 */
public class FileStorage {

	/**
	 * Opens (creating it if needed) the file named by the configuration.
	 */
	public Bin open(BinConfiguration config) throws IOException {
		return new FileBin(config);
	}

	/**
	 * A bin over a file opened for reading and writing.
	 */
	public static class FileBin implements Bin {

		private RandomAccessFile _file;

		FileBin(BinConfiguration config) throws IOException {
			// Opens read-write even when the configuration asks read-only, unlike db4o.
			_file = new RandomAccessFile(config.uri(), "rw");
		}

		public boolean isClosed() {
			return _file == null;
		}

		/**
		 * Moves the file pointer to the given position.
		 */
		public void seek(long pos) throws IOException {
			_file.seek(pos);
		}

		public void close() {
			if (_file != null) {
				try {
					_file.close();
				} catch (IOException e) {
					throw new UncheckedIOException(e);
				} finally {
					_file = null;
				}
			}
		}
	}
}
