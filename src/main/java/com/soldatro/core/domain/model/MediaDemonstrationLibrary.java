/*
 * Deprecated holder of two enums that pair equipment and exercise demonstrations with media file
 * names. Only the equipment enum has a constant.
 */
package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

@Deprecated
public class MediaDemonstrationLibrary {

	public enum MediaEquipmentDemonstration {
		ELLIPTICAL_EQUIPMENT_FEMALE( "elliptical-equipment-female.png" );

		private String mediaFilename;

		/**
		 * Rejects a null or empty file name. Constants are built during class initialization, so a
		 * bad one would make the first use of the enum fail with an ExceptionInInitializerError.
		 */
		private MediaEquipmentDemonstration( String mediaFilename ) throws IllegalArgumentException {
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

	public enum MediaExerciseDemonstration {
		;

		private String mediaFilename;

		private MediaExerciseDemonstration( String mediaFilename ) throws IllegalArgumentException {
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
