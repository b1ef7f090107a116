package com.aldebex.soldatro.fitboard.core.bo.environment;

import java.io.Serializable;

/**
 * Main abstraction for resources.
 */
@Deprecated
public class ResourceDTO implements Serializable {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** Resource description. */
	private String describe;

	/** Resource name. */
	private String label;

	/** Technical local identifier, may be used only locally. */
	private Long technicalIdentifier;

	/**
	 * {@inheritDoc}
	 */
	public ResourceDTO() {
		// this constructor is only available for the serializer
		super();
	}
	
	/**
	 * Converting an object in DTO.
	 * @param resourceDto
	 * 	core object to convert.
	 */
	public ResourceDTO(final com.soldatro.core.domain.model.environment.ResourceDTO resourceDto) {
		// A null core object leaves description, label and technical identifier null instead of
		// failing.
		if (resourceDto != null) {
			setDescribe(resourceDto.getDescribe());
			setLabel(resourceDto.getLabel());
			// The local identifier from the core object becomes the technical identifier, which is
			// meaningful only for local references.
			setTechnicalIdentifier(resourceDto.getLocalId());
		}
	}
	
	/**
	 * Retrieves the resource description.
	 * @return The resource description.
	 */
	public String getDescribe() {
		return this.describe;
	}

	/**
	 * Retrieves the resource name.
	 * @return The resource name.
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * Retrieves the resource technical identifier.
	 * @return The resource technical identifier.
	 */
	public Long getTechnicalIdentifier() {
		return technicalIdentifier;
	}

	/**
	 * Sets the resource description.
	 * @param describe
	 *            The description to set.
	 */
	public void setDescribe(final String describe) {
		this.describe = describe;
	}

	/**
	 * Sets the resource name.
	 * @param label
	 *            The name to set.
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

	/**
	 * Sets the resource technical identifier. The technical identifier is only available for local object references.
	 * @param technicalIdentifier
	 *            The technical identifier to set.
	 */
	public void setTechnicalIdentifier(final Long technicalIdentifier) {
		this.technicalIdentifier = technicalIdentifier;
	}

}
