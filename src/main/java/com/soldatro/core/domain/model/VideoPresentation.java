/*
 * Video media presentation whose equality compares media file names when both sides have one. It
 * falls back to the parent class comparison when either name is null or empty, or when the
 * comparison throws.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("VideoPresentation")
public class VideoPresentation extends MediaPresentation {
	private static final long serialVersionUID = 1l;
	
	@Override
	public boolean equals(Object obj) {
		boolean equality = false;
		
		if (obj == this)
			equality = true;
		else {
			try {
				VideoPresentation presentation = (VideoPresentation)obj;
				
				// Without a media file name on both sides, fall back to the parent comparison
				if (presentation.getMediaFileName() == null || presentation.getMediaFileName().equals("") ||
						this.getMediaFileName() == null || this.getMediaFileName().equals("")) {
					equality = super.equals(obj);
				} else if (this.getMediaFileName() == null)
					equality = false;
				else
					equality = presentation.getMediaFileName().equals(this.getMediaFileName());
			} catch (Exception e) {
				// Reached when obj is not a VideoPresentation, because the cast throws
				// ClassCastException, or when obj is null, because reading its file name throws.
				equality = super.equals(obj);
			} 
			
		}
		
		return equality;
	}
}
