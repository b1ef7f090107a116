// Stand-in for the absent chart-library core: the PDFResourceType constants.
package com.talverex.teechart.exports;

/**
 * Kinds of PDF resources.
 */
public final class PDFResourceType extends com.talverex.teechart.misc.Enum {

	private static final long serialVersionUID = 1L;


	private PDFResourceType(int value) {
		super(value);
	}
}
