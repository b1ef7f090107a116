package com.soldatro.core.service;

import javax.activation.MimeType;
import javax.activation.MimeTypeParseException;

/**
 * @overview
 * 
 *           Mapping of a set of supported file extensions to their corresponding {@link MimeType} configurations.
 * 
 */
public class MimeTypeReferential {

	/**
	 * Resolve the IANA {@link MimeType} metadata of the web media file whose name is passed as argument, based on the
	 * file name extension.
	 * 
	 * @param fileName
	 *            the name of the file for which the MIME type is sought
	 * @return the {@link MimeType} matching the file extension, or null if the file name is null or empty.
	 */
	public static MimeType getContentType(String fileName) {
		MimeType mimeType = null;

		if (fileName != null && !fileName.equals("")) {
			try {
				// An extension matching none of the checks below still returns this instance, not
				// null.
				mimeType = new MimeType();

				// Case is ignored through toLowerCase; the suffixes are mutually exclusive, so at
				// most one branch sets the types.
				if (fileName.toLowerCase().endsWith(".gif")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("gif");
				}

				if (fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".jpg")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("jpeg");
				}

				if (fileName.toLowerCase().endsWith(".pjpeg")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("pjpeg");
				}

				if (fileName.toLowerCase().endsWith(".png")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("png");
				}

				if (fileName.toLowerCase().endsWith(".bmp")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("bmp");
				}

				if (fileName.toLowerCase().endsWith(".svg")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("svg+xml");
				}

				if (fileName.toLowerCase().endsWith(".tiff")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("tiff");
				}

				if (fileName.toLowerCase().endsWith(".djvu")) {
					mimeType.setPrimaryType("image");
					mimeType.setSubType("vnd.djvu");
				}

				if (fileName.toLowerCase().endsWith(".mp4")) {
					mimeType.setPrimaryType("video");
					mimeType.setSubType("mp4");
				}

			} catch (MimeTypeParseException mtpe) {
				// setPrimaryType and setSubType throw MimeTypeParseException on invalid tokens;
				// any such failure yields null.
				mimeType = null;
			}
		}

		return mimeType;
	}
}
