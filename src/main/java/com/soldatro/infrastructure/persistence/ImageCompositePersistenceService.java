package com.soldatro.infrastructure.persistence;

import com.soldatro.core.view.model.ImageComposite;

import java.util.Collection;

public interface ImageCompositePersistenceService extends LocalPersistenceService {

	/**
	 * Search a image composite from its media filename
	 * 
	 * @param mediaFile Name of the source image file
	 * 
	 * @return ImageComposite A ImageComposite DTO object
	 */
	public ImageComposite findEqualsFilename(String mediaFile) throws IllegalArgumentException;

	/**
	 * Returns the image composites whose source is considered missing.
	 */
	public Collection<ImageComposite> findAllWithMissingSource();

	/**
	 * Create and link a image composite to the application dataset
	 * 
	 * @param imageInfos A ImageComposite DTO object to link
	 * 
	 * @return new created identifier
	 * 
	 * @throws IllegalArgumentException if any image composite object is null
	 */
	public long create(ImageComposite imageInfos) throws IllegalArgumentException;

	/**
	 * Update and link a image composite to the application dataset
	 * 
	 * @param imageInfos A ImageComposite DTO object to link
	 * 
	 * @return new created identifier
	 * 
	 * @throws IllegalArgumentException if any image composite object is null
	 */
	public long update(ImageComposite imageInfos) throws IllegalArgumentException;

}
