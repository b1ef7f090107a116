/*
 * Video node of the media composite; the base class holds its source, description and children,
 * and both preview methods return null.
 */
package com.soldatro.core.view.model;

import android.graphics.Bitmap;

/**
 *  Represent a video logical sequence description.
 */
public class VideoComposite extends BaseMediaComposite {

	private static final long serialVersionUID = 1L;
	public Bitmap iconPreview(SCALING_MODE scaling_mode) { return null; }
	public Bitmap imagePreview() {  return null; }
}
