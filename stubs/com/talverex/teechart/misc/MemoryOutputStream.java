// Stand-in for the absent chart-library core: an in-memory output stream.
package com.talverex.teechart.misc;

import java.io.ByteArrayOutputStream;

/**
 * Bytes written to memory.
 */
public class MemoryOutputStream extends ByteArrayOutputStream {

	/** The number of bytes written so far. */
	public int getCount() {
		return count;
	}
}
