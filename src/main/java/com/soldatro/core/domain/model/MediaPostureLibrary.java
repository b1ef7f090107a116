package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Media Exercise Posture Library.
 *
 * The Exercise Posture enumeration contains the list of resources image for each exercise posture
 *
 * @see MediaEquipmentLibrary
 */
@Deprecated
public class MediaPostureLibrary {

	/**
	 * This enumeration contains the 'exercisePosture' list
	 */
	public enum MediaExercisePosture {

		/**
		 * Every constant must supply a non-empty file name; a null or empty one makes the
		 * constructor throw, which fails initialization of the whole enum class on first use.
		 */
		QUADRICEP_STRETCHING_STEP1("quadricep-stretching-step1.jpg"),
		QUADRICEP_STRETCHING_STEP2("quadricep-stretching-step2.jpg"),
		ROWING_POSTURE_TYPE1("rowing-posture-type1.jpg"),
		ROWING_POSTURE_TYPE2("rowing-posture-type2.jpg"),
		ROWING_POSTURE_TYPE3("rowing-posture-type3.jpg");


		private String mediaFilename=null;

		/**
		 * Define the enum Value
		 *
		 * @param mediaFilename
		 * @throws IllegalArgumentException
		 */
		private MediaExercisePosture(final String mediaFilename)
				throws IllegalArgumentException {

			// Null is checked before equals so an absent name gives the intended exception rather
			// than a NullPointerException.
			if(mediaFilename!=null && !mediaFilename.equals("")) {
				this.mediaFilename = mediaFilename;
			}else {
				throw new IllegalArgumentException("The file name parameter must be defined !");
			}

		}


		/**
		 * Return the file name on file system
		 *
		 * @return {@linkplain String} the file name containing into the resources folder
		 */
		@JsonIgnore
		public String mediaFilename() {
			// Marked JsonIgnore so the file name stays off the JSON form, which carries only the
			// constant name.
			return mediaFilename;
		}

	}

}
