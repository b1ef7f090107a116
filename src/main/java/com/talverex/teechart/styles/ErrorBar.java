/*
 * Error series preset to draw bars with the TOP error style and labelled from the language table;
 * gallery previews widen the error pen to 2 before the base preparation.
 */
package com.talverex.teechart.styles;

import com.talverex.teechart.IBaseChart;
import com.talverex.teechart.languages.Language;

public class ErrorBar extends CustomError {

	private static final long serialVersionUID = 1L;

	public ErrorBar() {
		this(null);
	}

	public ErrorBar(IBaseChart c) {
		super(c);
		bDrawBar = true;
		iErrorStyle = ErrorStyle.TOP;
	}

	@Override
	public String getDescription() {
		return Language.getString("GalleryErrorBar");
	}

	@Override
	public void prepareForGallery(boolean asBitmap) {
		getErrorPen().setWidth(2);
		super.prepareForGallery(asBitmap);
	}

}
