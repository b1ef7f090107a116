package com.aldebex.soldatro.fitboard.core.bo.environment;

import java.io.Serializable;

/**
 * Abstract description of the resource used in practicing missions.
 */
@Deprecated
public class EquipmentKindDTO implements Serializable {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** Resource description. */
	private String describe;

	/** Resource name. */
	private String label;

	/**
	 * {@inheritDoc}
	 */
	public EquipmentKindDTO() {
		// this constructor is only available for the serializer
		super();
	}

	/**
	 * Converting object in DTO.
	 * @param equipmentKindDto
	 * 	core object to convert.
	 */
	public EquipmentKindDTO(final com.soldatro.core.domain.model.environment.EquipmentKindDTO equipmentKindDto) {
		// A null core object yields a kind with null description and label instead of failing.
		if (equipmentKindDto != null) {
			setDescribe(equipmentKindDto.getDescribe());
			setLabel(equipmentKindDto.getLabel());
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
	 * Accesses at resource local name.
	 * @return
	 * 	resource name.
	 */
	public String getLabel() {
		return this.label;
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
	 * Sets resource name.
	 * @param label
	 * 	resource name.
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

}
