/*
 * Image media presentation compared by media file name. Non-empty names on both sides decide the
 * result. Any other case falls back to the inherited equality, including a null or non-image
 * argument whose exception is swallowed. It keeps the inherited hashCode.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("ImagePresentation")
public class ImagePresentation extends MediaPresentation {

	private static final long	serialVersionUID	= 1L;

	@Override
	public boolean equals( Object obj ) {
		boolean equals = obj == this;
		if (!equals) {
			try {
				ImagePresentation item = (ImagePresentation) obj;
				if (item.getMediaFileName() != null) {
					if (!item.getMediaFileName().equals( "" )) {
						if (this.getMediaFileName() != null) {
							if (!this.getMediaFileName().equals( "" )) {
								if (this.getMediaFileName() != null) {
									return item.getMediaFileName().equals( this.getMediaFileName() );
								} else {
									equals = false;
								}
							} else {
								equals = false;
							}
						} else {
							equals = false;
						}
					} else {
						equals = false;
					}
				} else {
					equals = false;
				}
			} catch ( Exception ignored ) {
            }
            // Reached only when a name was null or empty, or when the cast or name lookup threw.
            if (!equals) {
				equals = super.equals( obj );
			}
		}
		return equals;
	}
}
