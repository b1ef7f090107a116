/*
 * Deprecated holder of an enum pairing breathing tasks with media file names.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

@Deprecated
public class MediaBreathingLibrary {

	public enum MediaBreathingTask {
		/**
		 * No constants are declared, so the constructor and its file name check never run.
		 */
		;

		private String mediaFilename;

		private MediaBreathingTask( String mediaFilename ) throws IllegalArgumentException {
			if( mediaFilename != null && !mediaFilename.equals( "" )) {
				this.mediaFilename = mediaFilename;
			} else {
				throw new IllegalArgumentException( "The file name parameter must be defined !" );
			}
		}

		@JsonIgnore
		public String mediaFilename() {
			return mediaFilename;
		}

	}

}
