package com.soldatro.infrastructure.media;

import com.soldatro.core.domain.model.ScreenSize;

/**
 * Resolves where media for a business entity type lives remotely and fetches image bytes from
 * there.
 */
public interface IMediaPlatform {

	/**
	 * Returns URL of remote repository with the given entity type name as the
	 * application could reach the media contents of the associated business
	 * objects
	 * 
	 * @param entityClazz The class type reference of business entity
	 * @param screenSize Targeted screen size
	 * 
	 * @return Remote repository URL path else null if not exists
	 */
	public String getMediaContentsBasePath(Class<?> entityClazz, ScreenSize screenSize);

	/**
	 * Returns image file
	 * 
	 * @param entityClazz The class type reference of business entity
	 * @param screenSize Targeted screen size
	 * @param fileName File name
	 * 
	 * @throws Exception
	 * @throws IllegalArgumentException is raised while an error is happened
	 * 
	 * @return The associated byte array image else null if not exists
	 */
	public byte[] getImageByteArray(Class<?> entityClazz, ScreenSize screenSize, String fileName) throws Exception;

}
