/*
 * Audio media presentation whose equality rests on the media file name. When both sides have
 * non-empty names, they are equal exactly when the names match. Every other case defers to the
 * inherited equality.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonTypeName;

@JsonTypeName("AudioPresentation")
public class AudioPresentation extends MediaPresentation {

	private static final long	serialVersionUID	= 1L;

	@Override
	public boolean equals( Object obj ) {
		boolean equals = obj == this;
		if (!equals) {
			// A null obj or one that is not an AudioPresentation throws inside this block. The
			// exception is swallowed, and control falls to the inherited comparison below.
			try {
				AudioPresentation item = (AudioPresentation) obj;
				if (item.getMediaFileName() != null) {
					if (!item.getMediaFileName().equals( "" )) {
						if (this.getMediaFileName() != null) {
							if (!this.getMediaFileName().equals( "" )) {
								if (this.getMediaFileName() != null) {
									// Both names are non-empty, so this answer is final: "a.mp3"
									// against "b.mp3" returns false without consulting the parent.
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
			} catch ( Exception ignored ) {}
			if (!equals) {
				equals = super.equals( obj );
			}
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// Consistent with equals: a non-empty media file name decides, otherwise identity.
		if (this.getMediaFileName() != null && !this.getMediaFileName().equals( "" )) {
			return this.getMediaFileName().hashCode();
		}
		return super.hashCode();
	}

}
