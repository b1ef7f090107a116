package com.aldebex.soldatro.fitboard.core.bo.environment;

/**
 * Kind of equipment which is used in mission settings in order to measure
 * physical data. An HRD is mainly used during life sessions.
 */
public class HeartRateDeviceDTO extends EquipmentDTO {

	/***/
	private static final long serialVersionUID = 1L;

	/** Physical address of the device. */
	private String address;

	/** Battery charge. */
	private BatteryLevel batteryLevel;

	/** Connection code to the device. */
	private String codePIN;

	/** Human readable identifier. */
	private String name;

	/** Human raw identifier. */
	private int number;

	/** Resource identifier of color bounded to the HRD device. */
	private int resourceColorId;

	/** Connection flag: connected or not . */
	private boolean connected;

	/**
	 * {@inheritDoc}
	 */
	public HeartRateDeviceDTO() {
		super();
		// A new device starts with an unknown battery (code 0) rather than null, so callers can
		// read the level before any report arrives.
		batteryLevel = new UnkwonBatteryLevel();
		// A device counts as disconnected until a connection is set explicitly.
		connected = false;
	}

	/**
	 * Checks if the equality has to be computed relative to the remote address or if there is a difference between null object.
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object object) {
		boolean equality = false;
		if (object == this) {
			equality = true;
		} else {
			if (object instanceof HeartRateDeviceDTO) {
				HeartRateDeviceDTO heartRateDeviceDTO = (HeartRateDeviceDTO) object;
				// The address decides equality only when both sides have one; if either is null
				// the check falls back to the parent equality.
				if ((heartRateDeviceDTO.getAddress() != null) && (getAddress() != null)) {
					// Two devices with the same address are equal even if names, numbers or
					// battery levels differ; hashCode is derived from the address to match.
					equality = heartRateDeviceDTO.getAddress().equals(getAddress());
				} else {
					// With a missing address on either side, two distinct instances are not equal
					// under the inherited equality.
					equality = super.equals(object);
				}
			} else {
				equality = super.equals(object);
			}
		}
		return equality;
	}

	/**
	 * Computes the hash relative to the remote address when there is one.
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return (getAddress() != null) ? getAddress().hashCode() : super.hashCode();
	}

	/**
	 * Retrieves the heart rate device address.
	 * @return The device address.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Retrieves the battery level status.
	 * @return The battery level.
	 */
	public BatteryLevel getBatteryLevel() {
		return batteryLevel;
	}

	/**
	 * Retrieves the connection code.
	 * @return The PIN connection code.
	 */
	public String getCodePIN() {
		return codePIN;
	}

	/**
	 * Retrieves the human comprehensive device name.
	 * @return The device name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Retrieves the device number.
	 * @return The device number.
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Retrieves the associated resource color identifier.
	 * @return The resource color identifier attached.
	 */
	public int getResourceColorId() {
		return resourceColorId;
	}

	/**
	 * Checks if the HRD is connected or not.
	 * @return true if the HRD is connected, false if not.
	 */
	public boolean isConnected() {
		return connected;
	}

	/**
	 * Sets the device address.
	 * @param address The device address to set.
	 */
	public void setAddress(final String address) {
		this.address = address;
	}

	/**
	 * Sets the device battery level.
	 * @param batteryLevel The battery level charge to set.
	 */
	public void setBatteryLevel(final BatteryLevel batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	/**
	 * Sets the connection code.
	 * @param codePIN The PIN code to set.
	 */
	public void setCodePIN(final String codePIN) {
		this.codePIN = codePIN;
	}

	/**
	 * Sets the connection status.
	 * @param connected true if the HRD is connected, false if not.
	 */
	public void setConnected(final boolean connected) {
		this.connected = connected;
	}

	/**
	 * Sets the human comprehensive name.
	 * @param name The comprehensive device name to set.
	 */
	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Sets the device raw number.
	 * @param number The device number.
	 */
	public void setNumber(final int number) {
		this.number = number;
	}

	/**
	 * Sets the resource color identifier attached to the device.
	 * @param resourceColorId The resource identifier code to set.
	 */
	public void setResourceColorId(final int resourceColorId) {
		this.resourceColorId = resourceColorId;
	}

}
