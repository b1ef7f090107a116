package com.aldebex.soldatro.fitboard.core.bo.environment;

/**
 * Kind of resource where a training session is executed.
 */
public class TrainingAreaDTO extends ResourceDTO {

	/** UID. */
	private static final long serialVersionUID = 1L;

	/** The city of the area. */
	private String city;

	/** The street of the area. */
	private String street;

	/**
	 * {@inheritDoc}
	 */
	public TrainingAreaDTO() {
		// this constructor is only available for the serializer
		super();
	}

	/**
	 * Converting object in DTO.
	 * @param trainingAreaDto
	 * 	core object, may be null.
	 */
	public TrainingAreaDTO(final com.soldatro.core.domain.model.environment.TrainingAreaDTO trainingAreaDto) {
		super(trainingAreaDto);
		// A null core object leaves city and street null, which gives the same empty state as the
		// serializer constructor.
		if (trainingAreaDto != null) {
			// Only references are copied, but strings are immutable, so later changes to the core
			// object do not reach this DTO.
			setCity(trainingAreaDto.getCity());
			setStreet(trainingAreaDto.getStreet());
		}
	}

	/**
	 * Retrieves the city of this area.
	 * @return The city.
	 */
	public String getCity() {
		return this.city;
	}

	/**
	 * Retrieves the street of this area.
	 * @return The street.
	 */
	public String getStreet() {
		return this.street;
	}

	/**
	 * Sets the city of this area.
	 * @param city
	 *            The city to set.
	 */
	public void setCity(final String city) {
		this.city = city;
	}

	/**
	 * Sets the street of this area.
	 * @param street
	 *            The street to set.
	 */
	public void setStreet(final String street) {
		this.street = street;
	}

}
