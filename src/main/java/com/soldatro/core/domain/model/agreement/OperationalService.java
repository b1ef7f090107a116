package com.soldatro.core.domain.model.agreement;

/**
 * Enumeration of all possible operational services about and/or provided by the SoldaTro platform
 * 
 */
public enum OperationalService {

	SPORT_ASSISTANCE,
	WORKOUT_CUSTOMIZATION,
	PERSONAL_TRAINERS_MANAGEMENT,
	INDIVIDUAL_STATUS_MEETING,
	NUTRITION_ASSISTANCE;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Enum#toString()
	 */
	@Override
	public String toString() {
		// Returns the constant name, e.g. SPORT_ASSISTANCE, matching name() regardless of any
		// future display override.
		return name();
	}
}
