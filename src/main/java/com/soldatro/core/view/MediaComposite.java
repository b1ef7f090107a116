package com.soldatro.core.view;

import android.graphics.Bitmap;

import com.soldatro.core.domain.model.MediaPresentation;
import com.soldatro.core.domain.model.ScreenSize;

/**
 * Composite of media descriptions. Each node carries a presentation, raw source bytes and a target
 * screen, and may hold child composites reached by index.
 */
public interface MediaComposite {

	
	/**
	 * Which dimension a preview scaling should follow when fitting an image into a bounded area.
	 */
	public enum SCALING_MODE {
		WIDTH_FILL, HEIGHT_FILL;
	}
	
	/**
	 * Add media composite description
	 * @param description target description
	 */
	void add(MediaComposite description);
	
	/**
	 * Return the suitable child at given index
	 * @param idx index of child
	 * @return MediaComposite instance
	 */
	MediaComposite getChild(int idx);
	
	/**
	 * Retrieve description
	 * @return MediaPresentation instance
	 */
	MediaPresentation getDescription();
	
	/**
	 * Retrieve the media source
	 * 
	 * @return media source
	 */
	byte [] getSource();
	
	/**
	 * Apply specific scaling and return icon preview
	 * @param scaling_mode scaling mode to apply    
	 * @return generated bitmap
	 */
	Bitmap iconPreview(MediaComposite.SCALING_MODE scaling_mode);
	
	/**
	 * Generate a image preview
	 * @return generated bitmap
	 */
	Bitmap imagePreview();
	
	/**
	 * 
	 * @param description target description
	 */
	void setDescription(MediaPresentation description);
	
	/**
	 * Define target screen received
	 * @return ScreenSize instance
	 */
	ScreenSize targetScreen();
}
