package com.aldebex.soldatro.fitboard.core.bo.environment;

/**
 * Kind of equipment which is used in mission settings in order to store extra
 * data (plans, timers, shoes...). An accessory is mainly used during life
 * sessions.
 */
public class AccessoryDTO extends EquipmentDTO {

	/***/
	private static final long serialVersionUID = 1L;

	/**
	 * {@inheritDoc}
	 */
	public AccessoryDTO() {
		// this constructor is only available for the serializer
		super();
	}

}
