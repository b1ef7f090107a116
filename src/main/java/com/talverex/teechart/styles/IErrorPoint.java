package com.talverex.teechart.styles;

import java.io.Serializable;

/** 
 * Internal use storage point class. 
 * Holds temporary points while calculating errorseries.
 */
public class IErrorPoint implements Serializable
{
	/**
	 * Pixel extents of the error bars, computed for the point identified by ValueIndex.
	 */
	public int ErrorHorizSize;
	public int ErrorVertSize;
	public int ValueIndex;
	public int XPos;
	public int YPos;
	public int ZPos;
}
