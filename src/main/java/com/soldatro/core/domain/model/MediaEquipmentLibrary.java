package com.soldatro.core.domain.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Media Equipment Library.
 *
 * The Equipment enumeration contains the list of resources image for each equipment.
 *
 * @see MediaPostureLibrary
 */
@Deprecated
public class MediaEquipmentLibrary {

	/**
	 * This enumeration contains the 'Kettler' equipment list
	 */
	public enum KettlerEquipment {

		/**
		 * Each constant must pass a non-empty file name, since the constructor throws on null or
		 * empty and that would break loading of the whole enum.
		 */
		ROWER_TYPE1("rower-kettler-type1.jpg");


		private String mediaFilename=null;

		/**
		 * Define the enum Value
		 *
		 * @param mediaFilename
		 * @throws IllegalArgumentException
		 */
		private KettlerEquipment(final String mediaFilename)
				throws IllegalArgumentException {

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
			// Only the bare file name is returned; resolving it against the resources folder is
			// left to the caller.
			return mediaFilename;
		}

	}

}
