package com.aldebex.soldatro.fitboard.core.bo.environment;

/**
 * Kind of resource which is used in mission settings.
 */
@Deprecated
public class EquipmentDTO extends ResourceDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** The equipment kind. */
	private EquipmentKindDTO kind;

	/**
	 * {@inheritDoc}
	 */
	public EquipmentDTO() {
		// this constructor is only available for the serializer
		super();
	}
	
	/**
	 * Converting object in DTO.
	 * @param equipmentDto
	 * 	core object.
	 */
	public EquipmentDTO(final com.soldatro.core.domain.model.environment.EquipmentDTO equipmentDto) {
		// A null core object leaves every inherited field unset, since the parent constructor
		// checks for null too.
		super(equipmentDto);
		// The kind stays null when the core object or its kind is absent, so callers of getKind
		// must handle null.
		if (equipmentDto != null && equipmentDto.getKind() != null) {
			setKind(new EquipmentKindDTO(equipmentDto.getKind()));
		}
	}

	/**
	 * Retrieves the kind of this equipment.
	 * @return The kind of this equipment.
	 */
	public EquipmentKindDTO getKind() {
		return this.kind;
	}

	/**
	 * Sets the kind of this equipment.
	 * @param kind
	 *            The kind to associate.
	 */
	public void setKind(final EquipmentKindDTO kind) {
		this.kind = kind;
	}

}
